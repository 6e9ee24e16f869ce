/*
 * Declares no members, so any class can act as a node type.
 */
package base;

public interface NodeType {
  
}
