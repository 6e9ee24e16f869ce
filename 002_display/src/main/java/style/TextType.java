package style;

import java.awt.Font;

public enum TextType {
    sans {
        @Override
        public Font createFont(float size) {
            // TODO: load fonts from external directory
            Font font = new Font("SansSerif", Font.BOLD, 12); //--TODO: don't use bold
            // deriveFont keeps family and style and replaces the base size 12, so only the family
            // and bold style carry over.
            return font.deriveFont(size);
        }
    },
    
    serif {
        @Override
        public Font createFont(float size) {
            // TODO: load fonts from external directory
            Font font = new Font("Serif", Font.BOLD, 12); //--TODO: don't use bold
            return font.deriveFont(size);
        }
    },
    
    mono {
        @Override
        public Font createFont(float size) {
            // TODO: load fonts from external directory
            Font font = new Font("Monospaced", Font.BOLD, 12); //--TODO: don't use bold
            return font.deriveFont(size);
        }
    };
    
    
    /**
     * Each call builds a new Font of the given size in points.
     */
    public abstract Font createFont(float size);
}
