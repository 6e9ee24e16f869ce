/*
 * Leaf parse-tree node for one scanned token. It pairs a ParseType with a TextLocator, reads its
 * text back from the source between the locator's start and end, and prints as "text:
 * Full(Short)".
 */
package parsing;

public class Terminal extends ParseNode {
  
  private TextLocator textLocator;
  
  public Terminal(ParseType pt, TextLocator tl) {
    super(pt);
    this.textLocator = tl;
  }

  public void escort(Visitor v) {
    v.visit(this);
  }
  
  public TextLocator getTextLocator() {
    return textLocator;
  }

  public String getText() {
    CharSequence source = textLocator.getSource();
    int start = textLocator.getStart();
    int end = textLocator.getEnd();
    CharSequence text = source.subSequence(start, end);
    return text.toString();
  }

  @Override
  public String toString() {
    return getText() + ": " + super.toString();
  }

}
