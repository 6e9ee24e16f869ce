/*
 * A model that also has a name, combining both interfaces.
 */
package choice;

import conversion.Named;

public interface NamedModel<T> extends Named, Model<T>
{
}
