/*
 * Interior parse-tree node that keeps its children in insertion order and walks them for a
 * visitor, calling previsit before the children and postvisit after them.
 */
package parsing;

import java.util.ArrayList;
import java.util.List;

public class Nonterminal extends ParseNode {
  
  private List<ParseNode> children = new ArrayList<ParseNode>();
  
  protected void addChild(ParseNode c) {
    children.add(c);
  }
   
  public Nonterminal(ParseType pt) {
    super(pt);
  }
  
  public void escort(Visitor v) {
    v.previsit(this);
    for(ParseNode child : children)
      child.escort(v);
    v.postvisit(this);
  }

}
