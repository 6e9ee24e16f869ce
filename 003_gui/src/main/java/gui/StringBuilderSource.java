/*
 * Hands out one reusable StringBuilder per thread, emptied on each get, so formatting code avoids
 * allocating a builder for each call.
 */
package gui;

//**********************************************************************
//  Class StringBuilderSource
//**********************************************************************
public class StringBuilderSource {
    private static final ThreadLocal<StringBuilder>   stringBuilderSource =
            new ThreadLocal<StringBuilder>() {
        @Override
        protected StringBuilder initialValue() {
            return new StringBuilder();
        }
    };
    
    
    //------------------------------------------------------------------
    //  get method
    //------------------------------------------------------------------
    public static StringBuilder get() {
        StringBuilder   stringBuilder;
        
        stringBuilder = stringBuilderSource.get();
        // Because each get empties the builder, a second get on the same thread wipes text from
        // the first; callers must take toString before fetching again.
        stringBuilder.setLength(0);
        
        return stringBuilder;
    }
    
}
