package sequential;

import conversion.Converter;

/**
 * <code>ConvertedSink</code> is a wrapper for a <code>Sink</code>
 * instance of type <i>T</i> that uses a <code>Converter</code> to convert
 * the items to type <i>T</i> before putting them in the sink.
 */

public class ConvertedSink<S,T> implements Sink<S> {
	protected Sink<T> baseSink;
	private Converter<S,T> converter;
	
	private ConvertedSink() {
		baseSink = null;
		converter = null;
	}
	
	/**
	 * Constructs an <code>ConvertedSink</code> instance using another
	 * <code>Sink</code> that will hold the converted items, and a 
	 * <code>Converter</code> that will convert the items from type
	 * <i>S</i> into the appropriate type for that sink. 
	 * 
	 * @param bs <code>Sink</code> to hold the converted items.
	 * @param cnv <code>Converter</code> to convert items from type <i>S</i> to type
	 * <i>T</i>.
	 */

	public ConvertedSink(Sink<T> bs, Converter<S,T> cnv) {
		baseSink = bs;
		converter = cnv;
	}

	/**
	 * Sends the item provided to the underlying holding <code>Sink</code>
	 * after converting it using the <code>Converter</code> used to construct
	 * this instance.
	 */

	public void putItem(S o) {
		// Each item is converted when it is put. If conversion throws, nothing reaches the base
		// sink.
		baseSink.putItem(converter.convertTo(o));
	}

}
