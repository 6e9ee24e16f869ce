package sequential;

import conversion.Condition;
import conversion.Converter;

/**
 * Converts items from a <code>Condition</code> of type <i>S</i> into a
 * <code>Condition</code> of type <i>T</i>. Both <i>S</i> and <i>T</i> are
 * type parameters.
 */

public class ConvertedCondition<S,T> implements Condition<T> {
	/**
	 * The converter runs from T, the tested type, to S, the base condition's type. This is the
	 * reverse of the order in ConvertedSink.
	 */
	private Converter<T,S> converter;
	private Condition<S> baseCondition;
	
	private ConvertedCondition() {
	}
	
	/**
	 * Constructs an <code>ConvertedCondition</code> instance using a
	 * <code>Converter</code> to convert items of type <i>T</i> to items of
	 * type <i>S</i>, and a <code>Condition</code> of type <i>S</i> whose
	 * <code>isSatisfiedBy</code> method will be used to determine the result
	 * of a similar call on this instance.
	 * 
	 * @param cnv <code>Converter</code> to convert from type <i>T</i> to type
	 * <i>S</i>
	 * @param cond <code>Condition</code> used to test converted items
	 */
	
	public ConvertedCondition(Converter<T,S> cnv, Condition<S> cond) {
		converter = cnv;
		baseCondition = cond;
	}

	/**
	 * Converts the <i>T</i> value to an <i>S</i> value using the
	 * <code>Converter</code> used to construct this instance. Then
	 * tests the resulting converted value using the <code>Condition</code>
	 * used to construct this instance.
	 */
	
	public boolean isSatisfiedBy(T t) {
		// Each test converts the value again and nothing is cached. An exception from the
		// converter or the condition reaches the caller.
		return baseCondition.isSatisfiedBy(converter.convertTo(t));
	}

}
