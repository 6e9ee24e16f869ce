package parser;

/**
 * Factories for descriptors. Only the end and garbage kinds are required by Scanner, which checks
 * for an end handler and a default handler.
 */
public class TokenTypeDescriptors {
    // Some suggested (but not required) TokenTypes.
    // Other suggested TokenTypes can be defined via PrefixedTypeDescriptor.

    // Terminal type representing the end token. Recommended to define exactly one with this descriptor.
    public static TokenTypeDescriptor end() {
        return new EndTypeDescriptor();
    }

    // Default type representing incompletely parsed text. Recommended to define exactly one with this descriptor.
    public static TokenTypeDescriptor garbage() {
        return new GarbageTypeDescriptor();
    }

    // Creates a type descriptor for simple prefixed text.
    public static TokenTypeDescriptor simple(String prefix) {
        // No suffix and no filter, so the token is the prefix text alone.
        return new PrefixedTypeDescriptor(prefix, null, null);
    }

    // Creates a type descriptor for unescaped delimited text.
    public static TokenTypeDescriptor delimited(String prefix, String suffix) {
        // With no filter, the suffix text cannot be escaped.
        return new PrefixedTypeDescriptor(prefix, suffix, null);
    }

    // Creates a type descriptor for escaped delimited text.
    public static TokenTypeDescriptor escaped(String prefix, String suffix, TextFilter filter) {
        return new PrefixedTypeDescriptor(prefix, suffix, filter);
    }

    // Creates a type descriptor for identifiers of at least one Unicode character long.
    public static TokenTypeDescriptor unicodeIdentifier() {
        // First and rest follow Character.isUnicodeIdentifierStart and
        // Character.isUnicodeIdentifierPart.
        Matcher first = MatcherFactory.createUnicodeFirstMatcher();
        Matcher rest = MatcherFactory.createUnicodeRestMatcher();
        // Every identifier kind here shares the same ignore matcher; only the first and rest
        // matchers differ.
        Matcher ignore = MatcherFactory.createIdentifierIgnoreMatcher();
        return new IdentifierTypeDescriptor(first, rest, ignore);
    }

    // Creates a type descriptor for Java identifiers.
    public static TokenTypeDescriptor javaIdentifier() {
        Matcher first = MatcherFactory.createJavaFirstMatcher();
        Matcher rest = MatcherFactory.createJavaRestMatcher();
        Matcher ignore = MatcherFactory.createIdentifierIgnoreMatcher();
        return new IdentifierTypeDescriptor(first, rest, ignore);
    }

    // Creates a type descriptor for Unicode identifiers that additionally accept
    // the given characters, both at the start and in the rest.
    public static TokenTypeDescriptor augmentedUnicodeIdentifier(String additional) {
        // The same characters are used for both sets, so "$" would be allowed at the start and
        // afterwards.
        return TokenTypeDescriptors.augmentedUnicodeIdentifier(
                additional, additional);
    }

    // Creates a type descriptor for Unicode identifiers that additionally accept
    // the first given characters at the start and the rest given characters afterwards.
    public static TokenTypeDescriptor augmentedUnicodeIdentifier(String additionalFirst, String additionalRest) {
        Matcher first = MatcherFactory.createAugmentedUnicodeFirstMatcher(additionalFirst);
        Matcher rest = MatcherFactory.createAugmentedUnicodeRestMatcher(additionalRest);
        Matcher ignore = MatcherFactory.createIdentifierIgnoreMatcher();
        return new IdentifierTypeDescriptor(first, rest, ignore);
    }
}
