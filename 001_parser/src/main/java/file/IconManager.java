/*
 * Loads icons by name from the icons folder next to this class and caches each one, so every
 * caller asking for the same name shares one Icon.
 */
package file;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * This class centralizes loading of icons in order to allow
 * sharing.
 */
public class IconManager {
    
    private static Map<String, Icon> icons = new HashMap<String, Icon>();
            
    public static Icon getIcon(String name) {
        
        if (icons.containsKey(name)) {
            
            return icons.get(name);
        }
        
        // The path is relative to this class's package, and a name with no resource gives a null
        // URL.
        URL iconURL = IconManager.class.getResource("icons/" + name);
        Icon icon = new ImageIcon(iconURL);
        icons.put(name, icon);
        
        return icon;
    }
}
