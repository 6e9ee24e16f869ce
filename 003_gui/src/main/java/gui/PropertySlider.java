/*
 * Binds a 0 to 100 Swing slider to one double property of an arbitrary object through reflection.
 * The constructor stores the target, then createViewable finds getX() and setX(double) from the
 * property name, reads the starting value and maps it onto the slider. Each slider move is mapped
 * back into [min, max], passed to the setter, cached, and shown in the titled border of the
 * returned panel. The target must be set before createViewable runs, because method lookup uses
 * the target's class.
 */
package gui;

import java.awt.BorderLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

//**********************************************************************
//  Class PropertySlider
//**********************************************************************
public class PropertySlider implements Viewable {
    private Object              target;
    private String              property;
    private Method              setter;
    private JSlider             slider;
    private TitledBorder        border;
    private JPanel              viewComponent;
    /**
     * Last value successfully passed to the setter, or the getter's value at construction; it is
     * never re-read from the target.
     */
    private double              value;
    /**
     * Format applied to value for the border title; it starts as the property name plus "%1$ .3f".
     */
    private String              format;
    
    
    //------------------------------------------------------------------
    //  createGetter method
    //------------------------------------------------------------------
    private Method createGetter(String property) {
        char            firstChar;
        String          getterName;
        
        // Only the first letter is capitalized, so "speed" looks up getSpeed; an empty property
        // name throws StringIndexOutOfBoundsException, and a missing public getter becomes an
        // Error.
        firstChar = Character.toUpperCase(property.charAt(0));
        getterName = "get" + firstChar + property.substring(1);
        try {
            return target.getClass().getMethod(getterName);
        } catch (NoSuchMethodException | SecurityException ex) {
            throw new Error(ex);
        }
    }
    
    
    
    //------------------------------------------------------------------
    //  createSetter
    //------------------------------------------------------------------
    private Method createSetter(String property) {
        char            firstChar;
        String          setterName;
        
        firstChar = Character.toUpperCase(property.charAt(0));
        setterName = "set" + firstChar + property.substring(1);
        try {
            // getMethod matches parameter types exactly, so the setter must take a primitive
            // double; setSpeed(Double) is not found.
            return target.getClass().getMethod(setterName, double.class);
        } catch (NoSuchMethodException | SecurityException ex) {
            throw new Error(ex);
        }
    }

    
    //------------------------------------------------------------------
    //  getTitle method
    //------------------------------------------------------------------
    private String getTitle() {
        // e.g. with the default format, property "speed" and value 2.5 give "speed:  2.500"; the
        // space flag pads positive numbers, so -1.25 gives "speed: -1.250" at the same width.
        return String.format(format, value);
    }
    
    
    
    //------------------------------------------------------------------
    //  setValue method
    //------------------------------------------------------------------
    private void setValue(double value) {
        try {
            // The setter runs first; the cached value and title change only if it returns
            // normally, and any reflection failure or exception from the setter becomes an Error.
            setter.invoke(target, value);
            this.value = value;
            border.setTitle(getTitle());
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
            throw new Error(ex);
        }
    }
    
    
    
    //------------------------------------------------------------------
    //  createViewable method
    //------------------------------------------------------------------
    private void createViewable(String property, final double min, final double max) {
        Method              getter;
        final double        range;
        
        getter = createGetter(property);
        setter = createSetter(property);
        range = max - min;
        try {
            // The getter's result is cast to Double and unboxed, so a getter returning another
            // type, such as int, fails with ClassCastException.
            value = (double)getter.invoke(target);
            // Maps [min, max] linearly onto 0 to 100, truncating and then clamping, e.g. min 0,
            // max 2 and value 0.5 give position 25, and a value above max starts at 100 without
            // being written back.
            int intValue = (int)((value - min) * 100.0 / range);
            if (intValue < 0) {
                intValue = 0;
            }
            if (intValue > 100) {
                intValue = 100;
            }
            slider = new JSlider(0, 100, intValue);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
            throw new Error(ex);
        }
        format = property + ": %1$ .3f";
        viewComponent = new JPanel(new BorderLayout());
        border =new TitledBorder(getTitle());
        viewComponent.setBorder(border);
        viewComponent.add(slider, BorderLayout.CENTER);
        slider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent ev) {
                // Inverse of the starting map: position 25 with min 0 and max 2 gives 25 * 2 / 100
                // + 0 = 0.5; with 101 positions, only values in steps of range/100 can be set.
                setValue(slider.getValue() * range / 100.0 + min);
                viewComponent.repaint();
            }
        });
    }
    
    
    //------------------------------------------------------------------
    //  Constructor
    //------------------------------------------------------------------
    public PropertySlider(Object target, String property, double min, double max) {
        this.target = target;
        this.property = property;
        createViewable(property, min, max);
    }

    
    
    //------------------------------------------------------------------
    //  getViewComponent method
    //------------------------------------------------------------------
    public JComponent getViewComponent() {
        return viewComponent;
    }
    
    
    
    //------------------------------------------------------------------
    //  addChangeListener method
    //------------------------------------------------------------------
    public void addChangeListener(ChangeListener listener) {
        // Listeners added here get the slider's change events alongside the internal listener that
        // updates the target.
        slider.addChangeListener(listener);
    }
    
    
    
    //------------------------------------------------------------------
    //  removeChangeListener method
    //------------------------------------------------------------------
    public void removeChangeListener(ChangeListener listener) {
        slider.removeChangeListener(listener);
    }
    
    
    
    //------------------------------------------------------------------
    //  getValue method
    //------------------------------------------------------------------
    public double getValue() {
        return value;
    }

    
    //------------------------------------------------------------------
    //  setValueFormat method
    //------------------------------------------------------------------
    public void setValueFormat(String format) {
        // The argument replaces only the part after "%1$", so ".1f" yields titles like "speed:
        // 2.5".
        this.format = property + ": %1$" + format;
        border.setTitle(getTitle());
    }
    
}
