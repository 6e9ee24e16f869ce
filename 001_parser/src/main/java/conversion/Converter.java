/*
 * Maps one value of type F to a value of type T in a single call.
 */
package conversion;

public interface Converter<F, T> {
    T convertTo(F from);
}
