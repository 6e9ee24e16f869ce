/*
 * A named model that is also viewable and accepts spacer sizes in em units.
 */
package choice;

import gui.Viewable;

public interface CascadedChooser<T> extends Viewable, NamedModel<T>
{
    void setSpacerSizeEm(float wEm, float hEm);
}
