package gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The image type list shown beside the export file chooser, kept in step with the chooser's
 * selected file. When the user picks a type, the selected file's suffix is rewritten to match.
 * When the chooser's file changes some other way, the list selects the type that the file's suffix
 * names, or none. The selfChange flag stops the rename from feeding back into the list.
 */
class ImageTypeChooser
      extends JList<ImageType>
      implements PropertyChangeListener {

    private JFileChooser chooser;
    /**
     * True only while the list listener is setting the chooser's file, so that change does not
     * reset the list selection.
     */
    private boolean selfChange;

    /**************************************************************************************************
     * PROPERTY CHANGE LISTENER
     **************************************************************************************************/

    private void
    doFileChange() {
        /* If the change of file that triggers this method
          were not made by this list's list selection listener,
          update the selected value of this list */
        if( selfChange ) return;
        ListSelectionModel selectionModel = getSelectionModel();
        // Cleared first, so a file with no known suffix leaves no type selected. The clearing
        // fires the list listener, which returns early because nothing is selected.
        selectionModel.clearSelection();
        File file = chooser.getSelectedFile();
        if( file == null ) return;
        ImageType type = ImageType.getFileType(file);
        if( type == null ) return;
        // The second argument scrolls the list to the type. This fires the list listener, which
        // sets the same file again under selfChange.
        setSelectedValue(type,true);
    }

    /**************************************************************************************************
     * CONSTRUCTION
     **************************************************************************************************/

    public ImageTypeChooser( JFileChooser fc ) {
        chooser = fc;
        selfChange = false;
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The list holds every registered type, sorted by name.
        setListData(ImageType.getTypes());
        Border inside = BorderFactory.createEmptyBorder(0,5,0,10);
        Border outside = BorderFactory.createTitledBorder("Type");
        Border border = BorderFactory.createCompoundBorder(outside,inside);
        setBorder(border);
        // The list listens for changes on the chooser; propertyChange filters them down to
        // selected-file changes.
        chooser.addPropertyChangeListener(this);

        /*********************************************************************************************
         * LIST SELECTION LISTENER
         **************************************************************************************************/

        addListSelectionListener(new ListSelectionListener() {
            public void
            valueChanged( ListSelectionEvent ev ) {
                /* No file selected yet: nothing to rename */
                File oldFile = chooser.getSelectedFile();
                if( oldFile == null ) return;

                /* Change the file suffix according to the new setting */
                ImageType type = getSelectedValue();
                if( type == null ) return;

                // The flag is set around the call because setSelectedFile fires
                // SELECTED_FILE_CHANGED_PROPERTY back into doFileChange.
                selfChange = true;
                // Only the suffix changes, so "plot.png" becomes "plot.jpg" when jpg is picked.
                chooser.setSelectedFile(type.changeSuffix(oldFile));
                selfChange = false;
            }
        });
    }

    /**************************************************************************************************
     * PROPERTY CHANGE
     **************************************************************************************************/

    public void
    propertyChange( PropertyChangeEvent changeEvent ) {
        String changeName = changeEvent.getPropertyName();
        // Other chooser properties, such as directory changes, are ignored.
        if( !changeName.equals(JFileChooser.SELECTED_FILE_CHANGED_PROPERTY) ) return;
        doFileChange();
    }

    /**************************************************************************************************
     * PUBLIC INTERFACE
     **************************************************************************************************/

    public boolean hasValidSelection() {
        ImageType imageType = getSelectedValue();
        // This is what approveSelection checks before it lets the export go ahead.
        return imageType != null;
    }
}
