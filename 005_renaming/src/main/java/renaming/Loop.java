package renaming;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Class collecting the instructions, instruction order and grid positions of
 * all nodes of a loop that may be visualized for this loop.
 * The loop keeps a list of all instructions, which is a region of instructions
 * that appears repeatedly in the execution of a program.
 */
public class Loop {
	/**
	 * Name of loop
	 */
	private String name;

	/**
	 * Processor for which this loop is defined
	 */
	private Processor processor;

	/**
	 * List of the loop's instruction texts
	 */
	private List<String> instructionList;
	
	/**
	 * Layout positions of the instruction
	 */
	private Positions positions;
	
	/**
	 * Text representation of the loop
	 */
	private String text;

	/**
	 * Construct a loop
	 * Implemented for a processor
	 * 
	 * @param nm name of the loop
	 * @param p  processor to be used by the loop
	 */
	public Loop(String nm, Processor p) {
		name = nm;
		processor = p;
		instructionList = new ArrayList<String>();
		positions = new Positions();
		// The listing starts with a title line. addInstruction appends one line per instruction.
		text = "\n " + name + " Code\n\n";
	}

	/**
	 * Obtain name of the loop
	 * 
	 * @return name of the loop
	 */
	@Override
	public String toString() {
		return name;
	}

	/**
	 * Return the processor implementing the loop
	 * 
	 * @return processor implementing the loop
	 */
	public Processor getProcessor() {
		return processor;
	}

	/**
	 * Add an instruction to the loop
	 * 
	 * @param itxt instruction text
	 */
	public void addInstruction(String itxt) {
		// Only the text is stored. It is parsed on every execute, so bad instructions are rejected
		// there with IllegalArgumentException.
		instructionList.add(itxt);
		text += " " + itxt + " \n";
	}

	/**
	 * Register the position of an instruction
	 * 
	 * @param lbl instruction label
	 * @param x   x position of the instruction
	 * @param y   y position of the instruction
	 */
	public void setInstructionPosition(String lbl, int x, int y) {
		positions.setInstructionPosition(lbl, x, y);
	}

	/**
	 * Register the position reserved for displaying a register
	 * 
	 * @param lbl register name
	 * @param y   y position reserved for displaying the register
	 */
	public void setRegisterPosition(String lbl, int y) {
		// The name is resolved now, so the processor's registers must be added before this call.
		Register register = processor.getRegister(lbl);
		positions.setRegisterPosition(register, y);
	}

	/**
	 * Obtain the positions object which describes the layout of the various
	 * instructions and modified registers
	 * 
	 * @return positions object which describes the layout of the various
	 *         instructions and modified registers
	 */
	public Positions getPositions() {
		return positions;
	}

	/**
	 * Obtain the number of instructions in the loop
	 * 
	 * @return number of instructions in the loop
	 */
	public int getInstructionCount() {
		return instructionList.size();
	}

	/**
	 * Execute the loop and save the instructions and their timings
	 * 
	 * @param itc number of times to execute the loop
	 */
	public void execute(int itc) {
		// Starts timings at cycle 0 and registers at their start sources.
		processor.clear();
		// Iterations are issued in sequence, so instruction k of iteration i lands at processor
		// index i * count + k.
		for (int i = 0; i < itc; i++) {
			Iterator<String> instructions = instructionList.iterator();
			while (instructions.hasNext()) {
				String instruction = instructions.next();
				processor.issueInstruction(instruction);
			}
		}
	}

	/**
	 * Obtain the text representation of the loop
	 * 
	 * @return text representation of the loop
	 */
	public String getText() {
		return text;
	}

}
