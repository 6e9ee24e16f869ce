/*
 * Declares no members, so any class can serve as a connection.
 */
package base;

public interface Connection {
  
}
