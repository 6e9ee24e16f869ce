/*
 * Presents an integral range model as a slider whose moves update the model.
 */
package choice;

import javax.swing.BoundedRangeModel;
import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class IntegralSlider extends IntegralRange.Controller
{
    private JSlider slider;

    @Override
    protected JComponent createViewComponent()
    {
        slider = new JSlider();
        slider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent ev) { setModelValue(); }
        });

        return slider;
    }

    @Override
    protected void setBounds(int lo, int hi)
    {
        // This order keeps the model's min <= value <= max rule: from 0..100 at 50 to a new range
        // 200..300, setMinimum(200) lifts maximum and value to 200, setValue keeps 200, and
        // setMaximum(300) ends at 200..300. Each change fires the listener.
        BoundedRangeModel boundedRangeModel = slider.getModel();
        boundedRangeModel.setMinimum(lo);
        boundedRangeModel.setValue(lo);
        boundedRangeModel.setMaximum(hi);
    }

    @Override protected int getViewValue()          { return slider.getValue(); }
    @Override protected void setViewValue (int val)  { slider.setValue(val); }

    public IntegralSlider(IntegralRange.Model m)
    {
        super(m);
    }
}
