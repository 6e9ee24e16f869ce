/*
 * Shows a text string through a TextPainter and keeps its own copy of the text for toString.
 * setText changes both; its cast holds because every constructor hands the superclass a
 * TextPainter.
 */
package display;

import java.awt.Font;

import painter.TextPainter;

public class TextVisual extends PainterVisual
{

String text;

public TextVisual(char character)
    {
    this(Character.toString(character));
    }


public TextVisual(String text)
    {
    // Defaults: a TextPainter built with 20.0F and an EllipticalMover(1.0).
    super(new TextPainter(text, 20.0F), new EllipticalMover(1.0));
    this.text = text;
    }


public TextVisual(String text, Font font, double padding, Mover mover)
    {
    super(new TextPainter(text, font, padding), mover);
    this.text = text;
    }


public TextVisual(TextPainter textPainter, Mover mover)
    {
    super(textPainter, mover);
    text = textPainter.getText();
    }


public void setText(String text)
    {
    TextPainter painter = (TextPainter)getPainter();
    painter.setText(text);
    this.text = text;
    }


@Override
public String toString()
    {
    return text;
    }

}
