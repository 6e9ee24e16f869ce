/*
 * Declares no members, so any class can act as a connection type.
 */
package base;

public interface ConnectionType {
  
}
