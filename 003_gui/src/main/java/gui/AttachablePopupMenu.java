/*
 * A popup menu that any component can open with the platform's popup mouse gesture once attachTo
 * has been called on it.
 */
package gui;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

public class AttachablePopupMenu
  extends JPopupMenu {

  private void
  popUpOnTrigger( Component c, MouseEvent ev ) {
    if( ev.isPopupTrigger() ) show(c,ev.getX(),ev.getY());
  }

  public AttachablePopupMenu() {}
  public AttachablePopupMenu( String ttl ) { super(ttl); }

  public void
  attachTo( final Component c ) {
    // Pressed, clicked and released are all checked because platforms differ in which of these
    // events reports isPopupTrigger.
    c.addMouseListener(
      new MouseAdapter() {
        public void mousePressed(  MouseEvent ev ) { popUpOnTrigger(c,ev); }
        public void mouseClicked(  MouseEvent ev ) { popUpOnTrigger(c,ev); }
        public void mouseReleased( MouseEvent ev ) { popUpOnTrigger(c,ev); }
      });
  }
}
