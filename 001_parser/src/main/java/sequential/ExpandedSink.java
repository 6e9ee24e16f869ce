package sequential;

/**
 * <code>ExpandedSink</code> wraps a <code>Sink</code> and
 * an <code>Expander</code> so that each item put into it is replaced by
 * the items of its expansion, if it has one, before being sent to the
 * wrapped <code>Sink</code>.
 */

public class ExpandedSink<T> implements Sink<T> {
	private Sink<T> baseSink;
	private Expander<T> expander;
	
	private ExpandedSink() {
		baseSink = null;
		expander = null;
	}
	
	/**
	 * Constructs an <code>ExpandedSink</code> that sends items of type <i>T</i> to
	 * <code>Sink</code> <code>bs</code> and uses the <code>Expander</code>
	 * <code>exp</code> to expand the items put into it.
	 * 
	 * @param bs The wrapped <code>Sink</code>
	 * @param exp The <code>Expander</code> used to expand the items
	 */

	public ExpandedSink(Sink<T> bs, Expander<T> exp) {
		baseSink = bs;
		expander = exp;
	}
	
	/**
	 * Defines the <code>putItem</code> method of the <code>Sink</code> interface that is implemented by
	 * this class. It takes the item given and attempts to find an expansion for it.
	 * If an expansion is found, the expanded items are sent to the wrapped sink.
	 * If the expansion returned is null, the item itself is sent.
	 */

	public void putItem(T o) {
		Source<T> expansion = expander.getExpansion(o);
		
		// With no expansion, the item itself is passed on unchanged.
		if (expansion == null) {
			baseSink.putItem(o);
			return;
		}
		
		// Otherwise the whole expansion is drained into the base sink and the original item is not
		// sent. An empty expansion sends nothing.
		while (expansion.hasItem()) {
			baseSink.putItem(expansion.getItem());
			expansion.advance();
		}
	}
}
