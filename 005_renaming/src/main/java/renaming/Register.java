package renaming;

/**
 * Class implementing a register
 */
public class Register implements DataSource {
	private String name;
	private DataType dataType;
	private DataSource startSource;
	/**
	 * The latest writer among issued instructions, or startSource after a clear. Readers capture
	 * it when they are constructed.
	 */
	private DataSource source;
	
	/**
	 * Class implementing a StartSource that may be initially used as a source of a Register.
	 * It provides a "0" ready time, which can be regarded as a constant.
	 */
	private class StartSource implements DataSource {
		DataType dataType;
		
		public StartSource(DataType dt) {
			dataType = dt;
		}

		@Override
		public Register getRegister() {
			// Reports its register so Layout can place the start value on that register's row.
			return Register.this;
		}

		@Override
		public DataType getDataType() {
			return dataType;
		}

		@Override
		public int getReadyTime() {
			// Ready at cycle 0, so reading a register not yet written never delays execution.
			return 0;
		}
	}
	
	/**
	 * Reset the register's source to its start source
	 */
	private void doClear() {
		source = startSource;
	}
	
	/**
	 * Construct an instruction register
	 * @param nm register name
	 * @param dt data type of the register
	 */
	public Register(String nm, DataType dt) {
		name = nm;
		dataType = dt;
		// Created once and reused by every clear.
		startSource = new StartSource(dataType);
		doClear();
	}
	
	/**
	 * Obtain the name of the register
	 */
	@Override
	public String toString() {
		return name;
	}
	
	/**
	 * Return the register
	 * Note: provided for DataSource compatibility
	 */
	@Override
	public Register getRegister() {
		return this;
	}
	
	/**
	 * Obtain the data type of the register
	 * @return data type of the register
	 */
	@Override
	public DataType getDataType() {
		return dataType;
	}

	/**
	 * Obtain the ready time of the source instruction
	 * @return ready time of the source instruction
	 */
	@Override
	public int getReadyTime() {
		if (source == this) {
			return 0;
		}
		return source.getReadyTime();
	}
	
	/**
	 * Obtain the source of the register
	 * @return source of the register
	 */
	public DataSource getSource() {
		return source;
	}
	
	/**
	 * Set the source of the register
	 * @param src source of the register
	 */
	public void setSource(Processor.Instruction src) {
		// Only later readers see this instruction. Readers already built keep the source they
		// captured.
		source = src;
	}
	
	/**
	 * Clear the instruction results
	 * Note: must be run before executing a loop.
	 */
	public void clear() {
		// Processor.clear calls this for every register.
		doClear();
	}

}
