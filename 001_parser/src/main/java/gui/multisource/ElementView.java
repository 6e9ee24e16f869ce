/*
 * Shows a Swing document's element hierarchy as a tree beside a text pane that lists the selected
 * element's attributes. setRoot installs a root element into the tree model, and refresh rereads
 * it. Choosing a node clears the pane and prints that element's attributes, then those of each
 * resolve parent.
 */
package gui.multisource;

import gui.Viewable;

import java.awt.GridLayout;
import java.util.Enumeration;

import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeSelectionModel;

public class ElementView implements Viewable {
    private JTree tree;
    private DefaultTreeModel treeModel;
    private JTextArea textArea;
    private JPanel panel;

    // lists the attributes of the element, followed by those of its resolve parents
    private void displayAttributes(AttributeSet e) {
        if (e == null)
            return;

        Enumeration<?> enumeration = e.getAttributeNames();

        while (enumeration.hasMoreElements()) {
            Object name = enumeration.nextElement();
            Object value = e.getAttribute(name);
            // The leading empty string makes this a string concatenation, so a null value prints
            // as "null".
            textArea.append("" + name + ": " + value + "\n");
        }

        // A resolve parent may be an element or a style; null ends the recursion.
        displayAttributes(e.getResolveParent());
    }

    public ElementView() {
        // The model starts with a null root, so the tree stays empty until setRoot is called.
        treeModel = new DefaultTreeModel(null);
        tree = new JTree(treeModel);
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

        textArea = new JTextArea();

        tree.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent ev) {
                // Cleared once here, since each resolve parent appends its own lines. With no
                // selection the pane stays empty.
                textArea.setText("");
                if (tree.getSelectionPath() == null)
                    return;
                Object element = tree.getSelectionPath().getLastPathComponent();
                // This cast assumes every node is an AbstractDocument.AbstractElement, as the root
                // passed to setRoot is.
                AbstractDocument.AbstractElement selectedElement = (AbstractDocument.AbstractElement) element;
                displayAttributes(selectedElement);
            }
        });

        // One row and two columns give the tree and the text area equal halves side by side.
        panel = new JPanel(new GridLayout(1, 2));
        panel.add(tree);
        panel.add(textArea);
    }

    public void setRoot(AbstractDocument.AbstractElement r) {
        treeModel.setRoot(r);
    }

    public void refresh() {
        // reload tells the tree that everything under the root may have changed, so it rereads the
        // elements' children.
        treeModel.reload();
    }

    public JTree getTree() {
        return tree;
    }

    @Override
    public JPanel getViewComponent() {
        return panel;
    }
}
