/*
 * Declares no members, so any class can serve as a connector.
 */
package base;

public interface Connector {
  
}
