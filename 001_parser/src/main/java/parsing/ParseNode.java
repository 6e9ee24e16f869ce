/*
 * Base of every parse-tree node: it holds the node's ParseType, prints as that type and leaves the
 * visitor walk to its subclasses.
 */
package parsing;

public abstract class ParseNode {
  
  private ParseType parseType;
  
  private ParseNode() {}
  
  protected ParseNode(ParseType pt) {
    parseType = pt;
  }
  
  public ParseType getParseType() {
    return parseType;
  }
 
  public abstract void escort(Visitor v);

  public String toString() {
    return parseType.toString();
  }
  
}
