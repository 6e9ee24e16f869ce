package diagram;

/**
 * Holds the label and the selection state shared by nodes, connections and sprites.
 * Drawing and hit testing are left to the subclasses.
 */
public abstract class TemplateElement implements DiagramElement
{

    private String label;

    private boolean selected;

    public TemplateElement(String label)
    {
        this.label = label;
    }

    @Override public String getLabel() { return label; }

    @Override public void setLabel(String label) { this.label = label; }

    @Override public void select() { selected = true; }

    @Override public void deselect() { selected = false; }

    @Override public boolean isSelected() { return selected; }

}
