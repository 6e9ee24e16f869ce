/*
 * An export type that produces EPS with the JDK's PostScript printer classes instead of ImageIO.
 * It prints the component as one page, with a bounding box the size of the component.
 */
package gui;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

import javax.swing.JOptionPane;

import sun.print.PSPrinterJob;

/** Special image type for eps,
 written through the PostScript printer
 instead of an image writer */
public class EPSImageType
  extends ImageType {

  private Printable
  createPrintable( final Component c ) {
    return new Printable() {
      public int print( Graphics g, PageFormat fmt, int pageNum ) {
        // Only the first page index exists, so the output holds a single page.
        if( pageNum > 0 ) return NO_SUCH_PAGE;
        else {
          c.print(g);
          return PAGE_EXISTS;
        }
      }
    };
  }

  public EPSImageType() { super("eps"); }

  public boolean isAvailable() { return true; }

  public void write(File f, Component c)
    throws IOException {
    // An IOException from opening the file is passed to the caller.
    PrintStream outputStream = new PrintStream(f);
    try {
      Printable printable = createPrintable(c);
      // The bounding box runs from the origin to the component's current width and height.
      PSPrinterJob.EPSPrinter printer =
          new PSPrinterJob.EPSPrinter(printable,"",outputStream,0,0,c.getWidth(),c.getHeight());
      printer.print();
    }
    catch( PrinterException ex ) {
      // A printing failure is shown in a dialog and not rethrown, so the caller sees the write as
      // finished.
      JOptionPane.showMessageDialog(c,
                                    ex.getMessage(),
                                    "Export Error",
                                    JOptionPane.ERROR_MESSAGE);
    }
    finally {
      // The stream is closed on every path, including after a PrinterException.
      outputStream.close();
    }
  }
}
