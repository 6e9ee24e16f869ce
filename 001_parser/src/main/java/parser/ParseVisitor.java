package parser;

/**
 * Every callback is a no-op, so subclasses override only the ones they need.
 */
public class ParseVisitor {
    /**
     * Action to perform when a nonterminal node is entered. The nonterminal
     * node tells the visitor to enter a node. The visitor then asks the 
     * node to escort the visitor of this parse node and xits with a call
     * to `leave` on the same node.
     *
     * @param node the node being entered
     */
    public void enter(NonterminalNode node) { }
    /**
     * This method is called when the visitor is finished with a node and
     * all of its children.
     *
     * @param node the node being left
     */
    public void leave(NonterminalNode node) { }
    /**
     * This method is called to evaluate a Token when it is told to escort this
     * visitor.
     *
     * @param node the node to evaluate
     */
    public void visit(Token node) { }
}
