package file;

import java.io.File;
import java.io.FileFilter;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

/**
 * This class is intended to associate information with a file type
 * through it file name suffix.  The static initialization of this class
 * sets up all of the file types that are known.  It also provides a static
 * method for obtaining the type by file.
 */
public class FileType {

    /**
     * Created by addSuffixes because the constants below register themselves during static
     * initialization; any initializer for it must run before them.
     */
    private static Map<String, FileType> fileTypes;
    
    /**
     * This type is used to represent folders or directories.
     */
    public static final FileType FOLDER_TYPE =
        new FileType("Folder", "", "folder_yellow.png");
    
    /**
     * This unknown type uses a special file icon and has no registered
     * suffixes.
     */
    public static final FileType UNKNOWN_TYPE =
        new FileType("Unknown", "", "i-regular.png");

	/*
     * Static type initializations
     */
    public static FileType JAVA_TYPE =
        new FileType("Java Source", "java", "gnome-text-x-java.png");
    public static FileType CLASS_TYPE =
        new FileType("Java Byte Code", "class",
        "gnome-application-x-java-byte-code.png");
    public static FileType JAR_TYPE =
        new FileType("Jar Archive", "jar", "gnome-application-x-jar.png");
    public static FileType SH_TYPE =
        new FileType("Bourne Shell Script", "sh", "gnome-text-x-sh.png");
    public static FileType CSH_TYPE =
        new FileType("C Shell Script", "csh", "gnome-text-x-csh.png");
    public static FileType GIF_TYPE =
        new FileType("GIF Image", "gif", "gnome-image-gif.png");
    public static FileType JPEG_TYPE =
        new FileType("JPEG Image", "jpeg jpg", "gnome-image-jpeg.png");
    public static FileType PGM_TYPE =
        new FileType("PGM Image", "pgm", "gnome-image-pgm.png");
    public static FileType HTML_TYPE =
        new FileType("HTML", "html htm", "gnome-text-html.png");
    public static FileType XML_TYPE =
        new FileType("XML", "xml", "gnome-text-xml.png");
    public static FileType PS_TYPE =
        new FileType("PostScript", "ps", "gnome-application-postscript.png");
    public static FileType SQL_TYPE =
        new FileType("SQL", "sql", "gnome-text-x-sql.png");
    public static FileType TEX_TYPE =
        new FileType("TeX", "tex", "gnome-tex.png");
    
    
    public static FileType getType(File file) {

        // Directories are checked first, so a folder named like "src.java" still gets FOLDER_TYPE.
        if (file.isDirectory()) {
            
            return FOLDER_TYPE;
        }
        
        // Null until a type with suffixes has been constructed.
        if (fileTypes == null) {
            
            return UNKNOWN_TYPE;
        }
        
        String name = file.getName();
        int dotIndex = name.lastIndexOf(".");
        if (dotIndex == -1) {
            return UNKNOWN_TYPE;
        }
        
        // Only the last suffix counts and matching is case-sensitive: "a.tar.gz" looks up "gz",
        // and "PHOTO.JPG" is unknown.
        String suffix = name.substring(dotIndex + 1);
        FileType fileType = fileTypes.get(suffix);
        
        if (fileType == null) {
            return UNKNOWN_TYPE;
        }

        return fileType;
    }
    
    private String name;
    private Icon icon;
    private String[] suffixArray;
    private FileFilter filter;
    
    private void addSuffixes(String suffixes) {

        if (suffixes == null || suffixes.length() == 0) {
            return;
        }

        // "jpeg jpg" gives {"jpeg", "jpg"}; leading whitespace yields an empty first entry, which
        // is skipped below.
        suffixArray = suffixes.split("\\s+");

        if (fileTypes == null) {

            fileTypes = new HashMap<String, FileType>();
        }

        for (int i = 0; i < suffixArray.length; ++i) {

            String suffix = suffixArray[i];

            if (suffix.length() > 0) {
                // A suffix registered twice is kept by the last type constructed.
                fileTypes.put(suffix, this);
            }
        }
    }


    private FileType() {}

    /*
     * Each type object can be constructed for association with file
     * suffixes.
     * @param typeName the name of the type for display to the user.
     * @param suffixes a list a file suffixes seperated by spaces.
     * @param iconName the name of the icon resource.
     */
    public FileType(String typeName, String suffixes, String iconName) {
        name = typeName;
        addSuffixes(suffixes);
        icon = IconManager.getIcon(iconName);
    }
    
    public Icon getIcon() { return icon; }
    
    /**
     * Built once per type and cached. It accepts a name that ends in a dot and one of the
     * suffixes, case-sensitive, as getType reads the suffix after the last dot.
     */
    public FileFilter getFilter() {
        
        if (filter == null) {
            
            filter = new FileFilter () {
                
                public boolean accept(File file) {
                    String fileName = file.getName();
                    
                    for (int i = 0; i < suffixArray.length; ++i) {
                        
                        if (fileName.endsWith("." + suffixArray[i])) {
                            
                            return true;
                        }
                    }
                    return false;   
                }
            };
        }
        return filter;
    }
}
