package parsing;

/**
 * Locates a piece of text in its source: from start up to, not including, end.
 * The source is kept by reference, not copied.
 */
public class TextLocator {

  private CharSequence source;
  private int start;
  private int end;

  public TextLocator(CharSequence source, int start, int end) {
    this.source = source;
    this.start = start;
    this.end = end;
  }

  public CharSequence getSource() {
    return source;
  }

  public int getStart() {
    return start;
  }

  public int getEnd() {
    return end;
  }

}
