package gui.multisource;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JTextPane;
import javax.swing.border.AbstractBorder;
import javax.swing.plaf.TextUI;
import javax.swing.text.BadLocationException;

// A Swing AbstractBorder that displays the source color of text segments.
// A small color strip is displayed in the left inset of the pane for each segment.

public class MultisourceBorder extends AbstractBorder {
  private JTextPane        textPane;     // pane with which border is associated
  private MultisourceDocument document;       // document contained in textPane
  private int              leftInset;    // left inset width in pixels
  private Map<Object, Color>   colorMap;     // map of source colors, keyed by source

  
 
  // returns y coordinate of top of line containing text offset
  private int getMinY(int off) {
    // Returns -1 for an offset outside the document.
    try {
      Rectangle bounds = textPane.modelToView(off);
      return bounds.y;
    } catch (BadLocationException ex) {
      System.out.println(ex.getMessage() + ": " + off);
      return -1;
    }
  }


  // returns y coordinate of bottom of line containing text offset
  private int getMaxY(int off) {
    try {
      Rectangle bounds = textPane.modelToView(off);
      return bounds.y + bounds.height;
    } catch (BadLocationException ex) {
      System.out.println(ex.getMessage() + ": " + off);
      return -1;
    }
  }
  
  
  
  // Constructors
  
  
  public MultisourceBorder(JTextPane tp, MultisourceDocument msd) {
    this(tp, msd, 4);
  }
  
  
  public MultisourceBorder(JTextPane tp, MultisourceDocument msd, int w) {
    textPane = tp;
    document = msd;
    // Four extra pixels separate the strip from the text; w=8 gives a 12-pixel inset and an
    // 8-pixel strip.
    leftInset = w+4;
    colorMap = new HashMap<Object,Color>();
  }
  


  // Mutator
  
  
  // Methods for establishing segment source colors
  
  public void setSourceColor(Object s, Color c) {
    colorMap.put(s, c);
  }



  // Methods overriding those of AbstractBorder. 
  
  
  public Insets getBorderInsets(Component c) {
	  return getBorderInsets(c,new Insets(0,0,0,0));
  }


  public Insets getBorderInsets(Component c, Insets ins) {
    // Only the associated pane gets the left inset; any other component gets zero.
    int li = textPane.equals(c)?leftInset:0;
    ins.set(0,li,0,0);
    return ins;
  }


  public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
    if (!textPane.equals(c))
      return;
    // Nothing is painted unless the strip fits left of the text, that is, unless x+4 is less than
    // leftInset.
    if (x+4>=leftInset)
      return;

    int width = leftInset-4;
    TextUI mapper = textPane.getUI();
    // Points at the text's left edge, at the top and bottom of the painted area, give the offsets
    // of the visible lines, so only those segments are drawn.
    Point upperLeft = new Point(x+leftInset,y);
    int startOffset = mapper.viewToModel(textPane,upperLeft);
    Point lowerLeft = new Point(x+leftInset,y+h);
    int endOffset = mapper.viewToModel(textPane,lowerLeft);

    Iterator<MultisourceDocument.SourceSegment> iterator = document.segments(startOffset,endOffset);

    while (iterator.hasNext()) {
      MultisourceDocument.SourceSegment segment = iterator.next();
      int yMin = getMinY(segment.getStartOffset());
      // End offsets are exclusive, so the line of the last character gives the strip's bottom.
      int height = getMaxY(segment.getEndOffset()-1)-yMin;
      Object source = segment.getSource();
      Color color = colorMap.get(source);

      // Sources without a registered color are drawn black. Keys match by equals, which for the
      // anonymous source objects is identity.
      if (color==null) {
        color = Color.black;
      }

      g.setColor(color);
      g.fillRect(x,yMin,width,height);
    }
  }
}
