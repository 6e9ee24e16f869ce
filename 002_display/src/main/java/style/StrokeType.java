/*
 * Builds AWT strokes of a given width as solid, dashed or dotted lines. The offset becomes the
 * dash phase, and the one-argument form uses phase 0.
 */
package style;

import java.awt.BasicStroke;
import java.awt.Stroke;

public enum StrokeType {
    solid {
        @Override
        public Stroke createStroke(float width, float offset) {
            return new BasicStroke(width);
        }
    },
    dashed {
        @Override
        public Stroke createStroke(float width, float offset) {
            // Dash and gap both equal 2 * width, so width 1.5 gives 3 on, 3 off.
            return new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, new float[]{2.0f * width, 2.0f * width}, offset);
        }
    },
    dotted {
        @Override
        public Stroke createStroke(float width, float offset) {
            // Zero-length dashes with round caps draw dots of diameter width, one every 2 * width.
            return new BasicStroke(width, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 10.0f, new float[]{0.0f, 2.0f * width}, offset);
        }
    };
    
    
    public abstract Stroke createStroke(float width, float offset);
    
    public final Stroke createStroke(float width) {
        return createStroke(width, 0.0f);
    }
}
