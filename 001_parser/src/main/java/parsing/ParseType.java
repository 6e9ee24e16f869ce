/*
 * Describes node kinds as a single-parent hierarchy, each with a full and a short name, printed as
 * "Full(Short)". The public constructor rejects a null parent, so only types built inside this
 * class can lack one.
 */
package parsing;

public class ParseType {

  private String fullName;
  private String shortName;
  
  private ParseType parent;

  public static final ParseType PARSE_NODE = 
          new ParseType("ParseNode", "PN");
  public static final ParseType TERMINAL = 
          new ParseType("Terminal", "Term", PARSE_NODE);
  public static final ParseType NONTERMINAL = 
          new ParseType("Nonterminal", "NonT", PARSE_NODE);
  public static final ParseType END = 
          new ParseType("End", "End", NONTERMINAL);

  private ParseType() {}
  
  private ParseType(String fnm, String snm) {
    this.fullName = fnm;
    this.shortName = snm;
  }

  public ParseType(String fnm, String snm, ParseType par) {
    this(fnm, snm);
    if(par == null)
      throw new IllegalArgumentException("Null parent");
    parent = par;
  }

  public String getFullName() {
    return fullName;
  }
  
  public String getShortName() {
    return shortName;
  }
  
  /**
   * Walks up the parent chain comparing with equals. For example, END.inheritsFrom(PARSE_NODE)
   * checks END, then NONTERMINAL, then PARSE_NODE and returns true, while
   * END.inheritsFrom(TERMINAL) reaches the root and returns false.
   */
  public boolean inheritsFrom(ParseType pt1) {
    if (this.equals(pt1))
      return true;
    // the root type has no parent
    if (parent == null)
      return false;
    return parent.inheritsFrom(pt1);
  }
  
  public String toString() {
    return fullName + "(" + shortName + ")";
  }

}
