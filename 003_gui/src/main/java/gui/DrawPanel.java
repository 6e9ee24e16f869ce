/*
 * A panel that sends all its painting to a subclass's draw method, starts with a 200 by 200
 * preferred size, and provides print and export actions for itself.
 */
package gui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Action;
import javax.swing.JPanel;

public abstract class DrawPanel
  extends JPanel {

  protected abstract void draw(Graphics2D g);

  public DrawPanel() {
    setPreferredSize(new Dimension(200,200));
  } 

  /**
   * Being final, this cannot be overridden, so all painting goes through draw. The Graphics passed
   * in is cast to Graphics2D, and nothing else is painted first.
   */
  public final void
  paintComponent(Graphics g) { draw( (Graphics2D) g); }

  /**********************************************************************************************
   * MENU ACTIONS
   **********************************************************************************************/

  private Action printAction;
  private Action exportAction;

  /**********************************************************************************************
   * ACCESS
   **********************************************************************************************/

  public final Action
  getPrintAction() {
    // Each action comes from its own ComponentGraphics and is cached, so repeated calls return the
    // same Action.
    if( printAction == null ) {
      ComponentGraphics componentGraphics = new ComponentGraphics(this);
      printAction = componentGraphics.getPrintAction();
    }
    return printAction;
  }

  public final Action
  getExportAction() {
    if( exportAction == null ) {
      ComponentGraphics componentGraphics = new ComponentGraphics(this);
      exportAction = componentGraphics.getExportAction();
    }
    return exportAction;
  }
}
