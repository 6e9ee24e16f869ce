package conversion;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This class builds an inverse map between the target results 
 * of given one-to-one converter and its source results.  The converter
 * determines whether the given elements of type T are unique 
 * (one-to-one) as defined by the given converter. 
 * @param <F> the intermediate value in the conversion.
 * @param <T> the type of value to be converted to.
 */
public class InverseConverter<F, T> implements Converter<F, T> {

    /**
     * Maps each converted value back to the element it came from; filled once by a constructor and
     * not changed afterwards.
     */
    private Map<F, T> map;

    /**
     * Puts the (key, value) pair into the hash map,
     * checking that they key has not already been used.
     * @param key cannot be in the map.
     * @param value the inverse map set here.
     * @throws IllegalArgumentException
     */
    private void checkedPut(F key, T value) {

        // Two elements converting to the same key mean the converter is not one-to-one on these
        // elements; the constructor then throws, so a partially filled map never escapes.
        if (map.containsKey(key)) {
            throw new IllegalArgumentException("Duplicate keys");
        }
        map.put(key, value);
    }

    /**
     * Sets the inverse map using its iterable elements
     * and a converting function applied in both directions.
     * @param converter the one-to-one converter.
     * @param iterable the elements to be converted.
     */
    private void setConversion(Converter<T, F> converter, Iterable<T> iterable) {

        // Clearing keeps the map an exact inverse of this one collection.
        map.clear();
        
        for (T element: iterable) {
            checkedPut(converter.convertTo(element), element);
        }
    }
    
    /**
     * Sets the inverse map using the element iterator and the converter.
     * @param converter one-to-one converter whose inverse is required.
     * @param iterator the iterator for converter domain elements.
     */
    private void setConversion(Converter<T, F> converter, Iterator<T> iterator) {
     
        map.clear();
        
        // The caller's iterator is left exhausted.
        while (iterator.hasNext()) {
            T element = iterator.next();
            checkedPut(converter.convertTo(element), element);
        }
    }
    
    
    /**
     * Sets the inverse of the converter applied to the elements of an array.
     * @param converter the one-to-one converter whose inverse is required.
     * @param array the elements to be converted.
     */
    private void setConversion(Converter<T, F> converter, T[] array) {
        map.clear();
        
        for (T element: array) {
            checkedPut(converter.convertTo(element), element);
        }
    }
    
    /**
     * The default constructor that also serves as an auxiliary for 
     * the others.
     */
    private InverseConverter() {
        // Each public constructor calls this first, since the setConversion methods write into the
        // map.
        map = new HashMap<F, T>();
    }
    
    /**
     * Creates an inverse converter for a given converter and a collections of
     * elements to be converted.
     * @param converter one-to-one converter whose inverse is required.
     * @param iterable collection of elements to be converted.
     */
    public InverseConverter(Converter<T, F> converter, Iterable<T> iterable) {
        this();
        setConversion(converter, iterable);  
    }
        
     /**
     * Creates an inverse converter for a given converter and an iterator
     * of elements to be converted.
     * @param converter one-to-one converter whose inverse is required.
     * @param iterator iterator over the elements to be converted.
     */
    public InverseConverter(Converter<T, F> converter, Iterator<T> iterator) {
        this();
        setConversion(converter, iterator);
    }
    
    /**
     * Constructs an inverse converter from a converter and an array of elements.
     * 
     * @param converter the given one-to-one conversion function.
     * @param array the array of elements to be converted.
     */
    public InverseConverter(Converter<T, F> converter, T[] array) {
        this();
        setConversion(converter, array);
    }

    /**
     * The converter implemented with the calculated inverse map.
     * 
     * @param from the value to be converted.
     */
    public T convertTo(F from) {
        // Values never produced by the converter give null. Example: with a SimpleClassNameNamer
        // converter, "LinearScaler" returns the element whose class has that name.
        return map.get(from);
    }

}
