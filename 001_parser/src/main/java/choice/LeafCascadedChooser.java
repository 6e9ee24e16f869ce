/*
 * An end node of a cascaded chooser: a fixed named value with no view component and no spacing.
 */
package choice;

import javax.swing.JComponent;

public class LeafCascadedChooser<T> extends ConstantModel<T> implements CascadedChooser<T>
{
    public LeafCascadedChooser(String nm, T t) { super(nm, t); }
    @Override public JComponent getViewComponent()  { return null; }
    @Override public void setSpacerSizeEm(float wEm, float hEm)  {}
}
