/*
 * Value kinds; an operand's type must match its register's kind.
 */
package renaming;

public enum DataType {
	integer,
	floatingPoint
}
