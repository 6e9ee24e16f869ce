package renaming;

/**
 * Enum for the various types of operands
 * Allows making connections between the syntax (operand type)
 * and the semantics (data type) of each operand.
 */
public enum OperandType {
	/**
	 * Each operand type pairs a data type with a storage kind. Ignore registers are looked up and
	 * type checked, but are neither read nor written.
	 */
	immSrc(DataType.integer, StorageType.immediate),
	intRegSrc(DataType.integer, StorageType.sourceRegister),
	intRegDest(DataType.integer, StorageType.destinationRegister),
	intRegIgnore(DataType.integer, StorageType.ignoreRegister),
	fpRegSrc(DataType.floatingPoint, StorageType.sourceRegister),
	fpRegDest(DataType.floatingPoint, StorageType.destinationRegister),
	fpRegIgnore(DataType.floatingPoint, StorageType.ignoreRegister);
	
	DataType dataType;
	StorageType storageType;
	
	/**
	 * Construct an operand type
	 * @param dt data type of the operand
	 * @param st storage type of the operand
	 */
	OperandType(DataType dt, StorageType st) {
		dataType = dt;
		storageType = st;
	}
	
	/**
	 * Obtain the data type of the operand type
	 * @return data type of the operand type
	 */
	public DataType getDataType() {
		return dataType;
	}
	
	/**
	 * Obtain the storage type of the operand type
	 * @return storage type of the operand type
	 */
	public StorageType getStorageType() {
		return storageType;
	}
	
	/**
	 * Determine if an operand of this type is stored in a register or not
	 * @return true if an operand of this type is stored in a register, false otherwise
	 */
	public boolean isRegister() {
		// Everything except an immediate names a register, ignore registers included. Immediates
		// are never looked up or type checked.
		return storageType != StorageType.immediate;
	}
	
	/**
	 * Determine if an operand of this type is a source
	 * @return true if an operand of this type is a source, false otherwise
	 */
	public boolean isSource() {
		// Both isSource and isDestination are false for immediates and ignore registers.
		return storageType == StorageType.sourceRegister;
	}
	
	/**
	 * Determine if an operand of this type is a destination
	 * @return true if an operand of this type is a destination, false otherwise
	 */
	public boolean isDestination() {
		return storageType == StorageType.destinationRegister;
	}
}
