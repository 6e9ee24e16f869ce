package gui.multisource;

import gui.Viewable;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.NavigationFilter;
import javax.swing.text.Position;

// Has a JTextPane.
// Input (text typed at the end) is sent to a TextConsumer when enter is pressed.
// Text from multiple sources can be marked with different colors.
// Each segment displayed has a color strip in its left margin that shows the color of the segment's source.

public class MultisourceViewer implements Viewable {
	private JTextPane textPane; // visible text area
	private MultisourceDocument document; // text document
	private MultisourceBorder margin; // border showing source colors

	// returns a NavigationFilter that prevents moving the cursor before the
	// start of the new user text
	private NavigationFilter createNavigationFilter() {
		// Caret positions before startNewText are clamped to it. Both setDot and moveDot are
		// filtered, so clicks and drag selections cannot enter committed text.
		return new NavigationFilter() {
			public void moveDot(NavigationFilter.FilterBypass fb, int dot, Position.Bias b) {
				if (dot<document.getStartNewText())
					dot = document.getStartNewText();
				super.moveDot(fb, dot, b);
			}

			public void setDot(NavigationFilter.FilterBypass fb, int dot, Position.Bias b) {
				if (dot<document.getStartNewText())
					dot = document.getStartNewText();
				super.setDot(fb, dot, b);
			}
		};
	}

	// Constructor
	public MultisourceViewer() {
		// Default consumer discards committed text.
		this(new TextConsumer() {
			@Override
			public void consumeText(String txt) {
			}
		});
	}

	// Constructor
	public MultisourceViewer(TextConsumer tc) {
		document = new MultisourceDocument(tc);
		textPane = new JTextPane(document);
		// Uses the document's caret, so commits can move the visible caret.
		textPane.setCaret(document.getCaret());
		// A strip width of 8 gives a 12-pixel left inset.
		margin = new MultisourceBorder(textPane, document, 8);
		textPane.setBorder(margin);
		textPane.setEditable(true);
		textPane.setNavigationFilter(createNavigationFilter());
		margin.setSourceColor(MultisourceDocument.USER, Color.BLUE);
	}

	public JTextPane getViewComponent() {
		return textPane;
	}

	public void setFontSize(int sz) {
		textPane.setFont(new Font("Monospaced", Font.PLAIN, sz));
	}

	// Methods that simply pass along their arguments.

	public void setSourceColor(Object src, Color c) {
		margin.setSourceColor(src, c);
	}

	public void setTextConsumer(TextConsumer tc) {
		document.setTextConsumer(tc);
	}

	public void setEditable(boolean ed) {
		textPane.setEditable(ed);
	}

	// invokes addText on the MultisourceDocument
	public void addText(String s, Object src) {
		// Deferred to the event thread, so it can be called from any thread; text appears in call
		// order.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				document.addText(s, src);
			}
		});
	}

	public void clear() {
		// Queued on the event thread like addText, so it takes its turn in call order.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				document.clear();
			}
		});
	}
}
