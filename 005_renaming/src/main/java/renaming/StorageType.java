/*
 * Enumerates four storage kinds: immediate, source, destination and ignored registers.
 */
package renaming;

public enum StorageType {
    immediate,
    sourceRegister,
    destinationRegister,
    ignoreRegister
}
