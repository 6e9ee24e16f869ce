/*
 * A file chooser for image export that shows the available image types as an accessory list and
 * filters files by known image suffixes. It refuses approval until a type is selected in that
 * list.
 */
package gui;

import java.awt.Component;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class ImageFileChooser
  extends JFileChooser {

  private static String typeErrorMessage =
    "<html>You must choose a<br> recognized file type</html>";
  private ImageTypeChooser typeChooser = new ImageTypeChooser(this);

  public ImageFileChooser() {
    setDialogTitle("Export Image");
    setControlButtonsAreShown(true);
    setAccessory(typeChooser);
    setFileFilter(ImageType.getFileFilter());
  }

  /** Check the file type when user clicks Okay */
  public void
  approveSelection() {
    // Without a selected type the dialog stays open and shows an error.
    if( !typeChooser.hasValidSelection() ) {
      JOptionPane.showMessageDialog
        (this,
         typeErrorMessage,
         "Export Error",
         JOptionPane.ERROR_MESSAGE);
      return;
    }
    super.approveSelection();
  }
  public int showDialog() {
    // The button text doubles as the approve label, and the dialog has no parent component.
    return showDialog(null,"Export");
  }

  public int showDialog(Component component) {
    return showDialog(component,"Export");
  }
  public ImageType getFileType() { return typeChooser.getSelectedValue(); }
}
