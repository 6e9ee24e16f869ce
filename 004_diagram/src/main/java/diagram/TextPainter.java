/*
 * Draws multi-line text as an HTML-rendered Swing label placed around an anchor point, with one
 * constant for each horizontal and vertical alignment. Callers pick a constant with getPainter.
 * getBounds then sets up a single static label shared by all constants and offsets the label's
 * preferred size from the anchor. drawText calls getBounds and paints that same label onto the
 * Graphics, so its text, font and colour are whatever the last getBounds call set.
 */
package diagram;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public enum TextPainter
{
	LEFT_TOP(HorizontalPlacement.LEFT, VerticalPlacement.TOP),
	LEFT_MIDDLE(HorizontalPlacement.LEFT, VerticalPlacement.MIDDLE),
	LEFT_BOTTOM(HorizontalPlacement.LEFT, VerticalPlacement.BOTTOM),
	CENTER_TOP(HorizontalPlacement.CENTER, VerticalPlacement.TOP),
	CENTER_MIDDLE(HorizontalPlacement.CENTER, VerticalPlacement.MIDDLE),
	CENTER_BOTTOM(HorizontalPlacement.CENTER, VerticalPlacement.BOTTOM),
	RIGHT_TOP(HorizontalPlacement.RIGHT, VerticalPlacement.TOP),
	RIGHT_MIDDLE(HorizontalPlacement.RIGHT, VerticalPlacement.MIDDLE),
	RIGHT_BOTTOM(HorizontalPlacement.RIGHT, VerticalPlacement.BOTTOM);

	private static JLabel label=new JLabel();
	private static JPanel dummy=new JPanel();
	/**
	 * Rows run LEFT, CENTER, RIGHT and columns TOP, MIDDLE, BOTTOM, so lookup by ordinal requires
	 * both placement enums to declare their constants in that order.
	 */
	private static TextPainter[][] painters={
				{LEFT_TOP, LEFT_MIDDLE, LEFT_BOTTOM},
				{CENTER_TOP, CENTER_MIDDLE, CENTER_BOTTOM},
				{RIGHT_TOP, RIGHT_MIDDLE, RIGHT_BOTTOM},
											};

	private HorizontalPlacement horizontalPlacement;
	private VerticalPlacement verticalPlacement;

	// wraps every line of the text in its own centered HTML block
	private String htmlText(String text)
	{
		String html="<html><body>";
		int startPosition=0;
		int newLinePosition=text.indexOf("\n", startPosition);
		// Each newline closes a block, so "a\nb" gives two blocks, and a trailing newline leaves
		// an empty final block.
		while (newLinePosition!=-1)
		{
			html+="<center>";
			html+=text.substring(startPosition, newLinePosition);
			html+="</center>";
			startPosition=newLinePosition+1;
			newLinePosition=text.indexOf("\n", startPosition);
		}
		html+="<center>";
		html+=text.substring(startPosition);
		html+="</center>";
		html+="</body></html>";
		return html;
	}

	TextPainter(HorizontalPlacement hp, VerticalPlacement vp)
	{
		horizontalPlacement=hp;
		verticalPlacement=vp;
	}

	public static TextPainter getPainter(HorizontalPlacement hp,
										 VerticalPlacement vp)
	{
		return painters[hp.ordinal()][vp.ordinal()];
	}

	/**
	 * dy chooses the horizontal placement and dx the vertical one, with a dead zone of 1% of the
	 * vector's length. For (0, 50), dr is 0.5 and dy>dr gives LEFT, while dx within ±0.5 gives
	 * MIDDLE, so the result is LEFT_MIDDLE; (0, 0) gives CENTER_MIDDLE.
	 */
	public static TextPainter getPainter(double dx, double dy)
	{
		int hpOrd;
		double dr=Math.hypot(dx, dy)/100.0;
		if (dy>dr)
		{
			hpOrd=HorizontalPlacement.LEFT.ordinal();
		}
		else if (dy<-dr)
		{
			hpOrd=HorizontalPlacement.RIGHT.ordinal();
		}
		else
		{
			hpOrd=HorizontalPlacement.CENTER.ordinal();
		}
		int vpOrd;
		if (dx<-dr)
		{
			vpOrd=VerticalPlacement.TOP.ordinal();
		}
		else if (dx>dr)
		{
			vpOrd=VerticalPlacement.BOTTOM.ordinal();
		}
		else
		{
			vpOrd=VerticalPlacement.MIDDLE.ordinal();
		}
		return painters[hpOrd][vpOrd];
	}

	public HorizontalPlacement getHorizontalPlacement()
	{
		return horizontalPlacement;
	}

	public VerticalPlacement getVerticalPlacement()
	{
		return verticalPlacement;
	}

	public Rectangle getBounds(Graphics g, String txt, int x, int y)
	{
		txt=htmlText(txt);
		label.setText(txt);
		label.setFont(g.getFont());
		// Plain text takes the graphics colour, not the last style's.
		label.setForeground(g.getColor());
		// The preferred size is taken after text, font and colour are set, so the bounds match the
		// rendered HTML.
		Dimension dim=label.getPreferredSize();

		return new Rectangle
				(x+horizontalPlacement.getHorizontalOffset(dim.width),
				 y+verticalPlacement.getVerticalOffset(dim.height),
				 dim.width, dim.height);
	}

	public void drawText(Graphics g, String txt, int x, int y)
	{
		Rectangle bounds=getBounds(g, txt, x, y);
		// The dummy panel is the container paintComponent requires, and the label is stamped at
		// the computed bounds.
		SwingUtilities.paintComponent(g, label, dummy,
				bounds.x, bounds.y, bounds.width, bounds.height);
	}

	public void drawText(Graphics g, String txt, double x, double y)
	{
		// Rounds to the nearest pixel with halves going up, so 2.5 becomes 3 and -2.5 becomes -2.
		int xi=Math.round((float)x);
		int yi=Math.round((float)y);
		drawText(g, txt, xi, yi);
	}

	public Rectangle getBounds(Graphics g, String txt, int x, int y,
									TextStyle fs)
	{
		txt=htmlText(txt);
		label.setText(txt);
		// Font and colour come from the style, which resolves any unset value through its parent
		// chain.
		label.setFont(fs.getFont());
		label.setForeground(fs.getColor());
		Dimension dim=label.getPreferredSize();

		return new Rectangle
				(x+horizontalPlacement.getHorizontalOffset(dim.width),
				 y+verticalPlacement.getVerticalOffset(dim.height),
				 dim.width, dim.height);
	}

	public void drawText(Graphics g, String txt, int x, int y, TextStyle fs)
	{
		Rectangle bounds=getBounds(g, txt, x, y, fs);
		SwingUtilities.paintComponent(g, label, dummy,
				bounds.x, bounds.y, bounds.width, bounds.height);
	}

	public void drawText(Graphics g, String txt, double x, double y,
												TextStyle fs)
	{
		int xi=Math.round((float)x);
		int yi=Math.round((float)y);
		drawText(g, txt, xi, yi, fs);
	}

}
