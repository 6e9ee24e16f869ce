package gui;

 /** * Class for producing an indented string.
 Reduces alloc/collect by reusing one growing buffer */

public
class Indent {
  /**
   * Each level adds this many spaces.
   */
  private int spacesPerLevel;
  private StringBuilder indentString;
  private int level;

  public Indent( int spacesPerLevel ) {
    this.spacesPerLevel = spacesPerLevel;
    indentString = new StringBuilder();
    level = 0;
  }

  public void setSpacesPerLevel( int spacesPerLevel ) {
    this.spacesPerLevel = spacesPerLevel;
  }

  /**
   * Move one level deeper
   */
  public void enter() { ++level; }

  /**
   * Move one level back
   */
  public void leave() { --level; }

  /**
   * Back to level zero
   */
  public void reset() { level = 0; }

  /**
   * The buffer only grows, up to the longest indent seen. With 2 spaces per level, level 3 gives 6
   * spaces and level 0 gives "".
   */
  public String toString() {
    int size = spacesPerLevel * level;
    while (indentString.length() < size) indentString.append(' ');
    return indentString.substring(0,size);
  }
}
