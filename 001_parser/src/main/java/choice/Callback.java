/*
 * A single action that models run to tell observers something changed.
 */
package choice;

public interface Callback
{
    public void execute();
}
