package sequential;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

/**
 * Wraps a reader to create a source from the lines returned by the reader.
 */

public class ReaderSource extends TemplateSource<String> {
	private BufferedReader reader;
	
	private ReaderSource() {
		reader = null;
	}
	
	/**
	 * Constructs a <code>ReaderSource</code> instance wrapping the
	 * <code>BufferedReader</code> instance <code>rdr</code>.
	 * 
	 * @param rdr <code>BufferedReader</code> to wrap.
	 */

	public ReaderSource(BufferedReader rdr) {
		reader = rdr;
	}
	
	/**
	 * Constructs a <code>ReaderSource</code> instance wrapping the
	 * <code>Reader</code> instance <code>rdr</code>.
	 * 
	 * @param rdr <code>Reader</code> to wrap.
	 */

	public ReaderSource(Reader rdr) {
		reader = new BufferedReader(rdr);
	}
	
	/**
	 * Constructs a <code>ReaderSource</code> instance wrapping the file named by<code>f</code>.
	 * 
	 * @param f File that is the source of the lines to be read.
	 */

	public ReaderSource(File f) {
		try {
			// If the file cannot be opened, the exception is stored and the source starts done.
			// hasItem returns false and getException returns the error; the constructor does not
			// throw.
			reader = new BufferedReader(new FileReader(f));
		} catch (Exception ex) {
			ex.fillInStackTrace();
			setDone(ex);
		}
	}

	/**
	 * Constructs a <code>ReaderSource</code> instance wrapping the file named by
	 * <code>fnm</code>.
	 * 
	 * @param fnm Filename of the file that is the source of the lines to be read.
	 */

	public ReaderSource(String fnm) {
		try {			
			reader = new BufferedReader(new FileReader(fnm));
		} catch (Exception ex) {
			ex.fillInStackTrace();
			setDone(ex);
		}
	}
	
	/**
	 * Constructs a <code>ReaderSource</code> instance wrapping an input stream.
	 * 
	 * @param istrm Stream containing the lines to be read.
	 */

	public ReaderSource(InputStream istrm) {
		try {
			reader = new BufferedReader(new InputStreamReader(istrm));
		} catch (Exception ex) {
			ex.fillInStackTrace();
			setDone(ex);
		}
	}
	
	/**
	 * Constructs a <code>ReaderSource</code> instance wrapping a resource
	 * accessible through a URL.
	 * 
	 * @param url URL of source providing the lines to be read.
	 */

	public ReaderSource(URL url) {
		try {
			// Opening the URL stream may fail. As with the file constructors, the failure is
			// reported through getException.
			Reader streamReader = new InputStreamReader(url.openStream());
			reader = new BufferedReader(streamReader);
		} catch (Exception ex) {
			ex.fillInStackTrace();
			setDone(ex);
		}
	}
	
	/**
	 * Defines the <code>validate</code> method of <code>TemplateSource</code> that
	 * is lazily executed when the next item is retrieved using a method like
	 * <code>hasItem</code> or <code>getItem</code>. It stores then next item in the
	 * reader as the current item in this source.
	 */

	@Override
	protected void validate() {
		try {
			// readLine strips the line terminator. Null means end of input, which closes the reader
			// and ends the source with no exception.
			String item = reader.readLine();
			if (item != null) 
				setCurrentItem(item);
			else {
				reader.close();
				setDone();
			}
		} catch (IOException ex) {
			// A read error ends the source with that exception, and no further lines are read.
			ex.fillInStackTrace();
			setDone(ex);
		}
	}

}
