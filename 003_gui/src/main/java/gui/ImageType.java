/*
 * Describes one exportable image format, keyed by a lowercase name that is both the file suffix
 * and the ImageIO format name. A shared, sorted table of the known types and a matching FileFilter
 * are built on first use by getTypes or getFileFilter. Each type can rewrite a file's suffix to
 * its own name, and can write a component by painting it into an RGB BufferedImage; EPSImageType
 * replaces that writing step.
 */
package gui;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.filechooser.FileFilter;

/** Kind of image, for export */
public class ImageType {

  /**********************************************************************************************
   * COMPONENT TO IMAGE
   **********************************************************************************************/

  private static BufferedImage
  getImage( Component c ) {
    int width = c.getWidth();
    int height = c.getHeight();
    // The image has no alpha channel, and its size is the component's current size.
    BufferedImage image = new BufferedImage(width,height,BufferedImage.TYPE_INT_RGB);
    Graphics graphics = image.getGraphics();
    c.paint(graphics);
    return image;
  }

  /**********************************************************************************************
   * ATTRIBUTES
   **********************************************************************************************/

  private static SortedMap<String,ImageType> types;
  /**
   * Built together with the type table by createImageTypes.
   */
  private static FileFilter filter;

  private static String getSuffix( File f ) {
    String name = f.getName();
    // Only the text after the last dot counts, lowercased: "Plot.Final.PNG" gives "png".
    int dotPosition = name.lastIndexOf(".");
    // A name with no dot has no suffix, so it matches no type.
    if( dotPosition < 0 ) return null;
    String suffix = name.substring(dotPosition+1);
    return suffix.toLowerCase();
  }

  /**********************************************************************************************
   * TYPE LIST
   **********************************************************************************************/

  private static void
  addType( ImageType t ) { types.put(t.name,t); }

  private static void
  createImageTypes() {
	// A TreeMap keeps the types sorted by name, which is the order getTypes returns them in.
	types = new TreeMap<String,ImageType>();

	addType(new ImageType("bmp"));
	addType(new ImageType("gif"));
	addType(new ImageType("jpeg"));
	addType(new ImageType("jpg"));
	addType(new ImageType("png"));

	EPSImageType epsImageType = new EPSImageType();
    // EPS is the last type added, and only if it reports itself available.
    if( epsImageType.isAvailable() ) addType(epsImageType);

	filter = new FileFilter() {
	    public boolean accept(File f) {
		// Directories are accepted so the user can browse into them.
		if( f.isDirectory() ) return true;
		String suffix = getSuffix(f);
		if( suffix == null ) return false;
		// The suffix is lowercased, so "IMG.JPG" matches the "jpg" type.
		return types.containsKey(suffix);
	    }
	    public String getDescription() { return "Image Files"; }
	};
    }

  /**********************************************************************************************
   * CONSTRUCTION
   **********************************************************************************************/

  private String name;

  public  ImageType(String nm) { name = nm; }
  public static Vector<ImageType>
	  getTypes() {
    // The table is built on first use and reused afterwards; callers get a new Vector each time.
    if( types == null ) createImageTypes();
    return new Vector<ImageType>(types.values());
  }

  public static FileFilter
  getFileFilter() {
	  if( types == null ) createImageTypes();
	  return filter;
  }
  public static ImageType
  getFileType(File f) {
    String suffix = getSuffix(f);
    if( suffix == null ) return null;
    else return types.get(suffix);
  }

  public File
  changeSuffix(File f) {
	  // Replaces the text after the last dot in the file name, so "/d/plot.png" becomes
	  // "/d/plot.jpg". With no dot in the name, the suffix is appended.
	  String path = f.getAbsolutePath();
    int dotPosition = path.lastIndexOf(".");
    // A dot counts only when it comes after the last separator, so "/d.x/plot" becomes
    // "/d.x/plot.png" rather than being cut at "/d".
    if( dotPosition > path.lastIndexOf(File.separatorChar) ) path = path.substring(0,dotPosition);
    return new File(path + "." + name);
  }

  public void
  write(File f,Component c) throws IOException {
	  BufferedImage image = getImage(c);
    // The type name is the format name passed to ImageIO.
    ImageIO.write(image,name,f);
  }

  /**********************************************************************************************
   * DISPLAY
   **********************************************************************************************/

  public String toString() { return name; }
}
