package sequential;

import conversion.Converter;

/**
 * <code>ConvertedSource</code> allows a source of items of type
 * <i>S</i> to be used as a source of items of
 * type <i>T</i> by wrapping it and converting
 * the items from <i>S</i> into <i>T</i>.
 * 
 * @see conversion.Converter
 */

public class ConvertedSource<S, T> extends TemplateSource<T> {
	protected Source<S> baseSource;
	private Converter<S, T> converter;

	private ConvertedSource() {
		baseSource = null;
		converter = null;
	}

	/**
	 * Constructs a source by wrapping the <code>Source</code><i>src</i>
	 * and converting the items from that source according to the 
	 * <code>Converter</code> <i>cnvrtr</i>. 
	 * 
	 * @param src The source to wrap
	 * @param cnvrtr <code>Converter</code> to convert items from type 
	 * <i>S</i> to <i>T</i>
	 */
	
	public ConvertedSource(Source<S> src, Converter<S, T> cnvrtr) {
		baseSource = src;
		converter = cnvrtr;
	}

	/**
	 * If the source has another item, convert it and set the converted
	 * item as the current item. Otherwise, retrieve the exception
	 * from the contained source, if there is one, and set that exception
	 * as the current exception.
	 */
	
	protected void validate() {
		if (baseSource.hasItem()) {
			// Converts before advancing the base source, so if the converter throws, the base item
			// stays current.
			setCurrentItem(converter.convertTo(baseSource.getItem()));
			baseSource.advance();
		}
		else {
			// When the base source ends, its exception, possibly null, becomes this source's
			// exception.
			setDone(baseSource.getException());
		}
	}
}
