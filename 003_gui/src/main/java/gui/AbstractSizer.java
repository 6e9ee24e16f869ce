/*
 * Keeps a Swing component's preferred, minimum and maximum sizes equal to a size that a subclass
 * computes from the component's actual size. The sizes are recomputed whenever the component is
 * resized, and whenever setWidth or setHeight forces a new size.
 */
package gui;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JComponent;

public abstract class AbstractSizer {

  private JComponent component;
  private Dimension lastActualSize;

  private void setSizeConstraints() {
    Dimension actualSize = component.getSize();
    Dimension computedSize = computePreferredSize(actualSize);
    // Constraints are left alone when the component already has the computed size, or when its
    // size has not changed since the last check.
    if( !actualSize.equals(computedSize) &&
        !actualSize.equals(lastActualSize) ) {
      component.setPreferredSize(computedSize);
      component.setMinimumSize(computedSize);
      component.setMaximumSize(computedSize);
    }
    // This is recorded on every call, so only the first check at a given size can update the
    // constraints.
    lastActualSize = actualSize;
  }

  protected abstract Dimension computePreferredSize(Dimension actualSize);

  public AbstractSizer( JComponent c ) {
    component = c;
    lastActualSize = component.getSize();
    component.addComponentListener(new ComponentAdapter() {
      public void componentResized(ComponentEvent ev) { setSizeConstraints(); }
    });
  }

  public void
  setWidth( int w ) {
    component.setSize(new Dimension(w,2000));
    setSizeConstraints();
  }

  public void
  setHeight( int h ) {
    component.setSize(new Dimension(2000,h));
    setSizeConstraints();
  }
}
