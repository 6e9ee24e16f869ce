/*
 * Common view of a value's producer: its register, data type and ready time.
 */
package renaming;

public interface DataSource {
	public Register getRegister();
	public DataType getDataType();
	public int getReadyTime();
}
