package parser;

/**
 * Start and end are offsets into getSource(); the tokens shown use end as the position just after
 * their last character.
 */
public interface ParseNode {
    public CharSource getSource();
    public int getStart();
    public int getEnd();
    
    // Tell the node the visitor to use in visiting its children
    public void escort(ParseVisitor visitor);

}
