/*
 * Shows a TextPainter in a window for checking text placement by eye. The text is drawn at the
 * panel's centre, which a small red square marks. A combo box switches the TextPlacement and
 * repaints, which rebuilds the layout. A check box draws the painter's bounds as an orange
 * rectangle, showing whether the box and the glyph outline line up.
 */
package painter;

import display.TextPlacement;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TextPainterTest extends JPanel {
       
    private TextPainter textPainter;
    private boolean showBox;
    
    public TextPainterTest() {
        
        super(new BorderLayout());
        
        // Capitals and letters that descend below the line make both the top and the bottom of the
        // box visible.
        textPainter = new TextPainter("JgqM", 96f, 0);
        
        
        JCheckBox showBoxCheckBox = new JCheckBox();
        showBoxCheckBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                setShowBox(showBoxCheckBox.isSelected());
            }
        });
        JPanel controlPanel = new JPanel(new FlowLayout());
        controlPanel.add(new JLabel("Show Box"));
        controlPanel.add(showBoxCheckBox);
        
        add(controlPanel, BorderLayout.NORTH);
        
        final JComboBox<TextPlacement> textPlacementSelector = new JComboBox<>();
        for (TextPlacement choice: TextPlacement.values()) {
            textPlacementSelector.addItem(choice);
        }
        // Starts on the painter's current placement, which the size constructor sets to
        // CENTER_MIDDLE.
        textPlacementSelector.setSelectedItem(textPainter.getPlacement());
        textPlacementSelector.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                int index = textPlacementSelector.getSelectedIndex();
                TextPlacement selection = textPlacementSelector.getItemAt(index);
                textPainter.setPlacement(selection);
                TextPainterTest.this.repaint();
            }
        });
        
        controlPanel.add(textPlacementSelector);
        
        showBox = false;
        
        setPreferredSize(new Dimension(500, 300));
    }
    
    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;       
        int x = getWidth()/2;
        int y = getHeight()/2;
        if (showBox) {
            // The box is relative to the drawing point, so the rectangle is drawn at the same x
            // and y as the text.
            Rectangle2D bounds = textPainter.getBounds();
            RectanglePainter rectanglePainter = new RectanglePainter(bounds, 1.0);
            g2.setColor(Color.orange);
            rectanglePainter.drawOn(g2, x, y);
        }
        // The text is filled in this colour, since TextPainter uses the current paint.
        g2.setColor(Color.black);        
        textPainter.drawOn(g2, x, y);
        // Makes a 2 by 2 square on the drawing point: setFrameFromCenter with a corner one pixel
        // away spans x-1 to x+1.
        Point2D cp = new Point2D.Double(x, y);
        Point2D cnr = new Point2D.Double(x + 1, y + 1);
        Rectangle2D cpRect = new Rectangle2D.Double();
        cpRect.setFrameFromCenter(cp, cnr);
        g2.setColor(Color.red);
        g2.fill(cpRect);
    }
    
    public void setShowBox(boolean f) {
        showBox = f;
        repaint();
    }
    
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setLayout(new BorderLayout());
        frame.add(new TextPainterTest(), BorderLayout.CENTER);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setLocation(100, 100);
        frame.pack();
        frame.setVisible(true);
    }
}
