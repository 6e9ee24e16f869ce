package renaming;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.SpinnerNumberModel;

/**
 * Describes one mnemonic: the order and kind of its operands and an adjustable latency.
 */
public class InstructionType {
	private String mnemonic;
	private SpinnerNumberModel latencyModel;
	private List<OperandType> operandTypes;
	
	/**
	 * Construct an instruction type
	 * @param mn instruction type mnemonic
	 * @param lmin minimal and initial latency for this instruction type
	 * @param lmax max latency for this instruction type
	 * @param ot list of operand types for this instruction type
	 */
	public InstructionType(String mn, int lmin, int lmax, OperandType... ot) {
		mnemonic = mn;
		// The latency starts at lmin and stays within lmin..lmax in steps of 1. The model rejects
		// an lmin greater than lmax.
		latencyModel = new SpinnerNumberModel(lmin, lmin, lmax, 1);
		// Operand types must be listed in the order the operands are written in the instruction
		// text.
		operandTypes = Arrays.asList(ot);
	}
	
	/**
	 * Obtain the mnemonic of the instruction type
	 * @return mnemonic of the instruction type
	 */
	public String getMnemonic() {
		return mnemonic;
	}
	
	/**
	 * Get the number of operands for this instruction type
	 * @return number of operands for this instruction type
	 */
	public int getOperandCount() {
		return operandTypes.size();
	}
	
	/**
	 * Obtain an iterator to the operand types of the instruction type
	 * @return iterator yielding the types of the operands of the instruction type
	 */
	public Iterator<OperandType> getOperandTypes() {
		return operandTypes.iterator();
	}
	
	/**
	 * Obtain the actual latency of the instruction type
	 * @return actual latency for this instruction type
	 */
	public int getLatency() {
		// Read at each use, so a latency change affects only instructions built afterwards.
		return latencyModel.getNumber().intValue();
	}
	
	/**
	 * Obtain the latency model for this instruction type
	 * @return latency model for this instruction type.
	 *         The latency models allows the specification of the latency for an instruction type
	 */
	public SpinnerNumberModel getLatencyModel() {
		return latencyModel;
	}
}
