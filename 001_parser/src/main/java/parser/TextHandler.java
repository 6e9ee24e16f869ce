package parser;

/**
 * Each handler picks its own slot on the processor: default, end, prefixed or matched.
 */
public interface TextHandler<T> {

    // Registers this handler with the processor at the top level.
    void addTo(TextProcessor<T> processor);

}
