/*
 * Declares a public class in the parsing package that has no members.
 */
package parsing;

public class TokenDecider {

  
  
}
