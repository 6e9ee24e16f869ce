package conversion;

/**
 * This converter uses a namer to make a converter that gets names from
 * objects.
 * @param <T>
 */
public class NamerConverter<T> implements Converter<T, String> {
    
    /**
     * "? super T" lets one Namer<Object> serve converters of any element type.
     */
    Namer<? super T> namer;
    
    private NamerConverter() {}
    
    public NamerConverter(Namer<? super T> nmr) {
        namer = nmr;
    }

    public String convertTo(T t) {
        return namer.getName(t);
    }

}
