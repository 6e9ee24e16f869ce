/*
 * Joins an origin and a destination connector fixed at construction, passing the name to
 * TemplateElement; there is no setter, so reconnecting needs a new object.
 */
package diagram;

public abstract class TemplateConnection extends TemplateElement
                                                    implements DiagramConnection
{

    private DiagramConnector origin, destination;

    public TemplateConnection(String nm,
                              DiagramConnector orig, DiagramConnector dest)
    {
        super(nm);
        origin = orig;
        destination = dest;
    }

    @Override public DiagramConnector getOrigin() { return origin; }

    @Override public DiagramConnector getDestination() { return destination; }

}
