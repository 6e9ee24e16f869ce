/*
 * Tests whether an element of type T meets a condition, returning true when it does.
 */
package conversion;

public interface Condition<T> {
    
    public boolean isSatisfiedBy(T element);
}
