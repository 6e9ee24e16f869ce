package gui.multisource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultCaret;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.DocumentFilter;
import javax.swing.text.SimpleAttributeSet;

// Encapsulates a Swing document that can support information from multiple sources.
// The source information is stored in a segment list.

public class MultisourceDocument extends DefaultStyledDocument {
  /**
   * Only this exact object means user text, because updateSegmentList compares sources with ==.
   */
  public static final Object USER = 
    new Object() { public String toString() { return "user"; } };

  private static final Object SOURCE_ATTRIBUTE = 
    new Object() { public String toString() { return "source"; } };

  private TextConsumer        textConsumer;    // recipient of user input text
  private boolean             autoCommit;      // true, if newline commits user text
  private List<SourceSegment> segmentList;     // list of text source segments
  private int                 startNewText;    // offset of start of user segment
  private DefaultCaret        caret;           // attachment point of caret
  

  public class SourceSegment {
    private Object source;                     // source of this segment's text
    private int startOffset;                   // text offset of segment's start
    private int endOffset;                     // text offset of segment's end

    private SourceSegment(Object src, int so, int eo) {
      source = src;
      startOffset = so;
      endOffset = eo;
    }

    public Object getSource() {
      return source;
    }

    public int getStartOffset() {
      return startOffset;
    }

    public int getEndOffset() {
      return endOffset;
    }

    public String toString() {
      return "SourceSegment["+source+", "+startOffset+", "+endOffset+"]";
    }
  }
  

  // Private class defining filtering methods associated with this Document.
  private class SegmentFilter extends DocumentFilter {
    // insertString treats the string as user text if there is no SOURCE_ATTRIBUTE, or no attributes.
    public void insertString(DocumentFilter.FilterBypass fb, int off, String txt, AttributeSet attr) 
      throws BadLocationException 
    {
      Object source = (attr == null) ? null : attr.getAttribute(SOURCE_ATTRIBUTE);
      
      if (source==null) {
        doUserSourceReplace(fb,off,0,txt,attr);
      } else {
        doOtherSourceReplace(fb, off, 0, txt, source);
      }
    }

    public void remove(DocumentFilter.FilterBypass fb, int off, int len) throws BadLocationException {
      // Removals starting before the committed boundary are silently dropped.
      if (startNewText<=off) {
        fb.remove(off,len);
      }
    }
    
    public void replace(DocumentFilter.FilterBypass fb, int off, int len, String txt, AttributeSet attr) 
      throws BadLocationException 
    {
      Object source = (attr == null) ? null : attr.getAttribute(SOURCE_ATTRIBUTE);
      
      if (source==null) {
        doUserSourceReplace(fb,off,len,txt,attr);
      } else {
        doOtherSourceReplace(fb,off,len,txt,source);
      }
    }
  }

  


  /**
   * Segments stay sorted and contiguous, each starting where the previous one ended. Text from the
   * same source (==) as the last segment extends it instead of adding one.
   */
  private void updateSegmentList(int eo, Object src) {
    SourceSegment segment = null;
    int segmentCount = segmentList.size();
    
    if (segmentCount>0)
      segment = segmentList.get(segmentCount-1);
    
    if (segment!=null && segment.getSource()==src) { // extend previous segment
      segment.endOffset = eo;
    
    } else { // create and add a new segment
      segment = new SourceSegment(src, startNewText, eo);
      segmentList.add(segment);
    }
    
    startNewText = eo;
  }



  private void doCommitUserText() {
    try {
      // The pending text is read before updateSegmentList moves startNewText to the end.
      int endOffset = getLength();
      int textLength = endOffset-startNewText;
      String text = getText(startNewText,textLength);
      
      updateSegmentList(endOffset,USER);
      
      // The consumer runs later on the event thread, after the document lock is released. An empty
      // commit still sends "".
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          textConsumer.consumeText(text);
        }
      });
    } catch (BadLocationException ex) {
    }
  }

  

  private void doUserSourceReplace(DocumentFilter.FilterBypass fb, int off, int len, String txt, AttributeSet attr) 
  throws BadLocationException 
  {
    if (startNewText<=off) {
      boolean hasNewline = false;

      // With auto-commit, a trailing newline is moved to the document's end and commits everything
      // from startNewText, newline included. Typing "ab" then Enter sends "ab\n".
      if (autoCommit && txt.endsWith("\n")) {
        txt = txt.substring(0,txt.length()-1);
        hasNewline = true;
      }

      fb.replace(off,len,txt,attr);

      if (hasNewline) {
        int endOffset = getLength();
        fb.replace(endOffset,0,"\n",attr);
        doCommitUserText();
        // Moves the caret to the new startNewText, the earliest place the navigation filter
        // allows.
        caret.setDot(getLength());
      }
    
    } 
  }
  


  private void doOtherSourceReplace(DocumentFilter.FilterBypass fb, int off, int len, String txt, Object src) 
  throws BadLocationException 
  {
    // Other-source text carries no attributes; only its segment records the source. With
    // startNewText at 10, inserting "hi\n" makes segment [10,13), and pending user text shifts
    // behind it.
    fb.replace(off,len,txt,null);
    updateSegmentList(off + txt.length() - len, src);
  }

  

  /**
   * Binary search over the sorted, contiguous segments for the one containing off. A negative
   * offset gives 0; an offset past the last segment gives size().
   */
  private int findIndex(int off) {
    if (off<0)
      return 0;
    int minIndex = 0;
    int maxIndex = segmentList.size() - 1;

    while (minIndex<=maxIndex) { // binary search
      int midIndex = (minIndex + maxIndex) / 2;
      SourceSegment midSegment = segmentList.get(midIndex);
      int startOffset = midSegment.getStartOffset();
      int endOffset = midSegment.getEndOffset();

      if (startOffset>off)
        maxIndex = midIndex - 1;
      else if (off<endOffset)
        return midIndex;
      else
        minIndex = midIndex + 1;
    }

    return segmentList.size();
  }



  /// Constructor
  
  public MultisourceDocument(TextConsumer tc) {
    textConsumer = tc;
    autoCommit = true;
    segmentList = new ArrayList<SourceSegment>();
    startNewText = 0;

    // The document keeps its own caret so it can move it after a commit; the viewer installs it in
    // the pane.
    caret = new DefaultCaret();
    setDocumentFilter(new SegmentFilter());
  }



  // returns an iterator on the segments between offsets in the given range
  public Iterator<SourceSegment> segments(int so, int eo) {
    // Covers segments from the one containing so up to and including the one containing eo.
    // The iterator is a view of the list and fails if text is added before it is used up.
    int startIndex = findIndex(so);
    int endIndex = Math.min(findIndex(eo) + 1, segmentList.size());
    List<SourceSegment> sublist = segmentList.subList(startIndex,endIndex);
    return sublist.iterator();
  }

  
  public int getStartNewText() {
    return startNewText;
  }

  

  public DefaultCaret getCaret() {
    return caret;
  }
  

  
  public void setTextConsumer(TextConsumer tc) {
    textConsumer = tc;
  }



  // send text input by user to consumer
  public void commitUserText() {
   writeLock();
   
    try {
      doCommitUserText();
    } 
    
    finally {
      writeUnlock();
    }
  }



  // Adds the given text with the given source.
  public void addText(String txt, Object src) {
    // A null source could not be told apart from user text in the filter.
    if (src==null) {
      throw new IllegalArgumentException("src is null");
    }
    
    AttributeSet attr;

    // Added text always ends with a newline; an empty string becomes "\n".
    if (txt.length()==0 || txt.charAt(txt.length()-1)!='\n') {
      txt = txt + "\n";
    }

    attr = new SimpleAttributeSet();
    ((SimpleAttributeSet) attr).addAttribute(SOURCE_ATTRIBUTE,src);

    try {
      // Inserting at startNewText keeps pending user input after the new text.
      replace(startNewText,0,txt,attr);
    } catch (BadLocationException ex) {
    }
  }


  
  public void clear() {
    writeLock();
    
      try {
        segmentList.clear();
        // Reset before removing, so the filter's remove check lets the whole-document removal
        // through.
        startNewText = 0;
        remove(0,getLength());

      } catch (BadLocationException ex) {
      } finally {
        writeUnlock();
    }
  }
}
