package renaming;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.SpinnerNumberModel;

/**
 * Class implementing an abstract processor with a set of instruction types
 * and a set of general-purpose and floating-point registers.
 *
 * The registers are named uniformly with respect to the kind of the values
 * stored in them: registers for values of class X have the same prefix
 */
public class Processor {
	
	/**
	 * Class implementing an instruction
	 * The instructions are issued, executed, ready, and committed.
	 * The following inequalities apply:
	 * issue time <= execution time <= ready time < commit time.
	 */
	public class Instruction extends AbstractInstruction {
		/**
		 * Register used by the instruction to hold the result (if present)
		 */
		private Register destinationRegister;
		/**
		 * Stays null when the instruction type has no destination.
		 */
		private DataType dataType;
		
		/**
		 * Instruction fetch, issue, ready, execution and commit times
		 */
		private int fetchTime;
		private int issueTime;
		private int executeTime;
		private int readyTime;
		private int commitTime;
		
		/**
		 * Construct an instruction
		 * Parse the instruction
		 * Validate the instruction
		 * @param txt text of the instruction
		 */
		private Instruction(String txt) {
			// Create the instruction
			super(txt);
			
			// Determine the instruction type
			InstructionType instructionType = instructionTypes.get(getMnemonic());
			if (instructionType == null) {
				throw new IllegalArgumentException("Unknown instruction " + getMnemonic());
			}
			// Counts must match exactly. A parenthesized operand counts as two.
			if (instructionType.getOperandCount() != getOperandCount()) {
				throw new IllegalArgumentException("Incorrect operand count");
			}
			
			// Determine the events related to the instruction
			Iterator<OperandType> operandTypes = instructionType.getOperandTypes();
			Iterator<String> operands = getOperands();
			destinationRegister = null;
			while (operandTypes.hasNext()) {
				// Get the operand parameters
				OperandType operandType = operandTypes.next();
				String operand = operands.next();
				
				if (operandType.isRegister()) {
					Register register = registerMap.get(operand);
					if (register == null) {
						throw new IllegalArgumentException("Unknown register " + operand);
					}
					// The register's declared type must match what the operand type expects.
					if (operandType.getDataType() != register.getDataType()) {
						throw new IllegalArgumentException("Incorrect operand data type");
					}
					if (operandType.isSource()) {
						// Register a source from the corresponding register
						addSource(register.getSource());
					} else if (operandType.isDestination()) {
						// Recognize the destination register
						dataType = register.getDataType();
						// addIType guarantees at most one destination per instruction type.
						destinationRegister = register;
					}
				}
			}
			// The destination is claimed only after all sources were taken. An instruction that
			// reads and writes the same register therefore depends on the previous writer, not on
			// itself.
			if (destinationRegister != null) {
				// Register self as the source for the destination register
				destinationRegister.setSource(this);
			}
			
			// Schedule the issue time of the instruction
			issueTime = Processor.this.getIssueTime();
			
			// Schedule the execution of the instruction
			executeTime = issueTime;
			// Execution waits for the latest source. Issued at 3 with sources ready at 2 and 5,
			// the instruction executes at 5.
			Iterator<DataSource> sources = getSources();
			while (sources.hasNext()) {
				DataSource source = sources.next();
				int sourceReadyTime = source.getReadyTime();
				if (sourceReadyTime > executeTime) {
					executeTime = sourceReadyTime;
				}
			}
			// Executing at 5 with latency 3 gives ready time 8.
			readyTime = executeTime + instructionType.getLatency();
			// Commit comes at least one cycle after the ready time.
			commitTime = Processor.this.getCommitTime(readyTime);
		}
		
		/**
		 * Obtain the destination register
		 * @return destination register
		 */
		@Override
		public Register getRegister() {
			return destinationRegister;
		}
		
		/**
		 * Obtain the data type of the instruction
		 * @return data type of the instruction
		 */
		@Override
		public DataType getDataType() {
			return dataType;
		}
		
		/**
		 * Obtain the fetch time
		 * @return fetch time
		 */
		@Override
		public int getFetchTime() {
			return fetchTime;
		}
		
		/**
		 * Obtain the issue time
		 * @return issue time
		 */
		@Override
		public int getIssueTime() {
			return issueTime;
		}
		
		/**
		 * Obtain the ready time
		 * @return ready time
		 */
		@Override
		public int getReadyTime() {
			return readyTime;
		}
		
		/**
		 * Obtain the execute time
		 * @return execute time
		 */
		@Override
		public int getExecuteTime() {
			return executeTime;
		}
		
		/**
		 * Obtain the commit time
		 * @return commit time
		 */
		@Override
		public int getCommitTime() {
			return commitTime;
		}
	}

	/**
	 * Map of instruction types
	 */
	private Map<String, InstructionType> instructionTypes;
	
	/**
	 * Map of registers
	 */
	private Map<String, Register> registerMap;
	
	/**
	 * List of executed instructions
	 */
	private List<Instruction> instructionList;

	/**
	 * Issue logic
	 */
	private int lastIssueTime;
	private int issueCount;
	private SpinnerNumberModel issueModel;
	
	/**
	 * Retire logic
	 */
	private int lastCommitTime;
	private int commitCount;
	private SpinnerNumberModel commitModel;
	
	/**
	 * Determine an instruction's issue time
	 * @return issue time for an instruction
	 */
	private int getIssueTime() {
		// Up to the issue width per cycle, independent of dependencies. With width 2 the issue
		// times run 0, 0, 1, 1, 2, 2.
		issueCount++;
		if (issueCount > issueModel.getNumber().intValue()) {
			lastIssueTime = lastIssueTime + 1;
			issueCount = 1;
		}
		return lastIssueTime;
	}

	/**
	 * Determine an instruction's commit time
	 * @param rt ready time of the instruction
	 * @return commit time for an instruction
	 */
	private int getCommitTime(int rt) {
		// In-order commit: times never decrease, at most the commit width per cycle, never before
		// ready + 1. With width 1, ready times 4 then 2 commit at 5 then 6.
		commitCount++;
		if (commitCount > commitModel.getNumber().intValue()) {
			lastCommitTime = lastCommitTime + 1;
			commitCount = 1;
		}
		// A later ready time opens a fresh cycle, so the count restarts at 1.
		if (rt + 1 > lastCommitTime) {
			lastCommitTime = rt + 1;
			commitCount = 1;
		}
		return lastCommitTime;
	}

	/**
	 * Initialize the processor
	 */
	public Processor() {
		// Local variables
		instructionTypes = new HashMap<>();
		registerMap = new HashMap<>();
		instructionList = new ArrayList<>();
		lastIssueTime = 0;
		issueCount = 0;
		// Issue and commit widths default to 1 within 1..5. They are read on every call, so
		// changes apply to the next execution.
		issueModel = new SpinnerNumberModel(1, 1, 5, 1);
		lastCommitTime = 0;
		commitCount = 0;
		commitModel = new SpinnerNumberModel(1, 1, 5, 1);
	}

	/**
	 * Add an instruction type to the processor
	 * @param nm mnemonic of the instruction type to be added
	 * @param lmin minimal and initial latency for instruction type
	 * @param lmax maximal latency for instruction type
	 * @param ot operand types
	 */
	public void addIType(String nm, int lmin, int lmax, OperandType... ot) {
		// Validate
		int destinationCount = 0;
		// Counts destination operands, because an instruction can name only one destination
		// register.
		for (int i = 0; i < ot.length; i++) {
			if (ot[i].isDestination()) {
				destinationCount++;
			}
		}
		if (destinationCount > 1) {
			throw new IllegalArgumentException("More than one destination");
		}
		
		// Add
		instructionTypes.put(nm, new InstructionType(nm, lmin, lmax, ot));
	}

	/**
	 * Add registers to the machine
	 * The registers have uniform names of the form prefix + "#"
	 * @param dt data type description
	 * @param prfx register name prefix
	 * @param c register count
	 */
	public void addRegisters(DataType dt, String prfx, int c) {
		// Add the registers to the map
		for (int i = 0; i < c; i++) {
			// Get the register details
			String name = prfx + i;
			
			// Register the register
			Register register = new Register(name, dt);
			
			// Add the register to the map
			registerMap.put(name, register);
		}
	}

	/**
	 * Obtain an iterator to the mnemonics of the instruction types
	 * @return iterator to the mnemonics of the instruction types
	 */
	public Iterator<String> instructionTypes() {
		return instructionTypes.keySet().iterator();
	}

	/**
	 * Clear the loop-dependent data
	 */
	public void clear() {
		// Resets instructions, register sources and cycle counters. Instruction types, latencies
		// and widths are kept.
		instructionList.clear();
		Iterator<Register> registers = registerMap.values().iterator();
		while (registers.hasNext()) {
			registers.next().clear();
		}
		lastIssueTime = 0;
		issueCount = 0;
		lastCommitTime = 0;
		commitCount = 0;
	}

	/**
	 * Issue an instruction to the processor
	 * @param itxt instruction to be added
	 */
	public void issueInstruction(String itxt) {
		// Construction computes all timing and updates register sources. Instructions must
		// therefore be issued in program order.
		instructionList.add(new Instruction(itxt));
	}
	
	/**
	 * Obtain the instruction count
	 * @return instruction count
	 */
	public int getInstructionCount() {
		return instructionList.size();
	}

	/**
	 * Obtain the instruction from the instruction list
	 * @param indx index of the instruction  to be returned
	 * @return the instruction obtained
	 */
	public Instruction getInstruction(int indx) {
		return instructionList.get(indx);
	}
	
	/**
	 * Obtain the statistics for the instructions and registers
	 * @return statistics for the instructions and registers
	 */
	public String getStatistics() {
		// Count the number of instructions in flight
		// Count also the number of values
		int valueCount = 32; // base count of register values
		int inFlightCount = 0;
		Iterator<Instruction> instructions = instructionList.iterator();
		while (instructions.hasNext()) {
			Instruction instruction = instructions.next();
			// Counts instructions that commit after the last issue cycle. Each of them that has a
			// destination holds one more value.
			if (instruction.getCommitTime() > lastIssueTime) {
				inFlightCount += 1;
				if (instruction.getRegister() != null) {
					valueCount += 1;
				}
			}
		}
		
		// Prepare a description
		String statistics = "\n After issuing the last\n shown instruction\n\n";
		statistics += " In Flight: " + inFlightCount + "\n";
		statistics += " Values:    " + valueCount + "\n";
		return statistics;
	}
	
	/**
	 * Obtain an iterator to the instruction types
	 * @return iterator to the instruction types
	 */
	public Iterator<String> getInstructionTypes() {
		return instructionTypes.keySet().iterator();
	}
	
	/**
	 * Obtain an instruction type, given a mnemonic
	 * @param mn mnemonic of the instruction type
	 * @return instruction type obtained
	 */
	public InstructionType getInstructionType(String mn) {
		return instructionTypes.get(mn);
	}

	/**
	 * Obtain a register by name
	 * @param rnm register name
	 * @return the register with that name, or null if none
	 */
	public Register getRegister(String rnm) {
		return registerMap.get(rnm);
	}
	
	/**
	 * Obtain the issue model of the processor
	 * @return issue model of the processor
	 */
	public SpinnerNumberModel getIssueModel() {
		return issueModel;
	}
	
	/**
	 * Obtain the commit model of the processor
	 * @return commit model of the processor
	 */
	public SpinnerNumberModel getCommitModel() {
		return commitModel;
	}
}
