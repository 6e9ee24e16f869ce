/*
 * Callbacks for a parse-tree walk: around each nonterminal, and at each terminal.
 */
package parsing;

public interface Visitor {

  public void previsit(Nonterminal node);

  public void postvisit(Nonterminal node);

  public void visit(ParseNode node);

}
