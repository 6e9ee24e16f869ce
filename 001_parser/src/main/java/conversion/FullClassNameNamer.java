package conversion;

/**
 * This class uses the full class name for the name of all classes.
 */
public class FullClassNameNamer implements Namer<Object> {

   /**
    * Package-qualified name, such as conversion.LinearScaler; a null object throws.
    */
   public String getName(Object object) {
      return object.getClass().getName();
   }
}
