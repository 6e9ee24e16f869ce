/*
 * Tokenizes a character sequence with one combined regular expression. Each registered pattern
 * sits in its own capturing group, in the order it was added, and a final empty group matches only
 * at end of input. Patterns are added, then sealed with endPatternAdds, and after that each
 * startScan begins a pass driven by more, get and take. Scanning is lazy: take only clears the
 * validated flag, and the next more or get runs find to produce the following Terminal. If the
 * text at the current position matches no pattern, more returns false before END is reached.
 */
package parsing;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Scanner {

  String                patternString;
  Pattern               pattern;
  Matcher               matcher;
  /**
   * Index i holds the type for capturing group i, and index 0 is a whitespace placeholder for
   * group 0, the whole match, so types line up with group numbers.
   */
  List<ParseType>       parseTypes = new ArrayList<>();
  
  CharSequence          inputText;
  boolean               validated;
  Terminal              currentToken;

  // called ONLY when validated == false
  private void createCurrentToken(int groupNumber) {
    ParseType currentTokenType = parseTypes.get(groupNumber);
    int start = matcher.start(groupNumber);
    int end = matcher.end(groupNumber);
    TextLocator locator = new TextLocator(inputText, start, end);
    currentToken = new Terminal(currentTokenType, locator);
  }

  // validated must be false when this is called
  private void validate() {
    
    // Once END has been taken, the scan finishes here instead of searching again, so END is handed
    // out once.
    if(currentToken != null && currentToken.getParseType() == ParseType.END) {
      // can only happen if validate is called again after taking the END
      currentToken = null;
      validated = true;
      return;
    }
    
    // on failure, find returns false and currentToken stays null
    currentToken = null;
    // The first group that took part in the match decides the token type; a start of -1 means that
    // group did not match.
    if (matcher.find())
      for (int groupIndex = 1; groupIndex <= matcher.groupCount(); groupIndex++)
        if (matcher.start(groupIndex) != -1) {
          createCurrentToken(groupIndex);
          break;
        }

    // Failure means that we found no valid token    
    validated = true;
    
  }
  
  public Scanner() {
    parseTypes.add(new ParseType("WhiteSpace", "WS", ParseType.NONTERMINAL));
    // \G pins each match to where the previous one ended and \s* skips leading whitespace, so
    // tokens may be separated only by whitespace.
    patternString = "\\G\\s*(?:";
  }
  
  /**
   * The pattern must hold no capturing groups of its own, because an extra group shifts the
   * group-to-type mapping and makes endPatternAdds throw. When several patterns match at one
   * position, the earlier one wins because alternation tries them in order.
   */
  public void addPattern(String ps, ParseType pt) {
    if(!pt.inheritsFrom(ParseType.TERMINAL))
        throw new IllegalArgumentException("Not a terminal type");
    if(pattern != null)
        throw new IllegalStateException("Pattern adds ended");
    parseTypes.add(pt);
    patternString += "(" + ps + ")|";
  }
  
  /**
   * With two patterns p1 and p2 the result is \G\s*(?:(p1)|(p2)|(\z)), with groups 1 to 3 and
   * parseTypes WhiteSpace, p1, p2, END, so 3 + 1 == 4 passes the check.
   */
  public void endPatternAdds() {
    parseTypes.add(ParseType.END);
    patternString += "(\\z))";
    pattern = Pattern.compile(patternString);
    matcher = pattern.matcher("");
    if(matcher.groupCount() + 1 != parseTypes.size())
        throw new IllegalStateException("Sanity Check - size mismatch");
  }
  
  public void startScan(CharSequence cs) {
    if(pattern == null)
        throw new IllegalStateException("Pattern adds not ended");
    inputText = cs;
    matcher.reset(inputText);
    // The END taken in an earlier scan must not end this one.
    currentToken = null;
    validated = false;
  }
  
  public boolean more() {
    if(!validated)
        validate();
    return currentToken != null;
  }

  public Terminal get() {
    if (!more())
        throw new IllegalStateException("No more tokens");
    return currentToken;
  }
  
  /**
   * Returns the same token as get, but clearing validated makes the next more() move past it.
   */
  public Terminal take() {
    if (!more())
        throw new IllegalStateException("No more tokens");
    validated = false;
    return currentToken;
  }
  
  public String patternString() {
    return (pattern == null) ? "null" : pattern.pattern();
  }
  
  public String toString() {
    return getClass().getName() + "[" + patternString() + "]";
  }

}
