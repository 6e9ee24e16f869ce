/*
 * Converts any object to a string by calling that object's own toString method.
 */
package conversion;

public class ToStringConverter implements Converter<Object, String> {

    public String convertTo(Object t) {
        return t.toString();
    }
}
