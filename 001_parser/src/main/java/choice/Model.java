/*
 * Something with a current value that observers can subscribe to for changes.
 */
package choice;

public interface Model<T> extends CallbackRegistry
{
    public T getValue();
}
