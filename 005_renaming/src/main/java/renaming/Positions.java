package renaming;

import java.awt.Dimension;
import java.awt.Point;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Class collecting the instructions, instruction order and grid positions of
 * all nodes of a loop that may be visualized for this loop
 */
public class Positions {
	/**
	 * Keyed by label, so every iteration of an instruction uses the same grid point. Layout shifts
	 * each iteration by one block.
	 */
	private Map<String, Point> instructionPositions; // Maps the instruction labels to grid positions
	private Map<Register, Integer> registerPositions; // Maps registers to y coordinates
	
	/**
	 * Construct a positions object
	 */
	public Positions() {
		instructionPositions = new HashMap<>();
		registerPositions = new HashMap<>();
	}
	
	/**
	 * Return an iterator for the labels of the registered instructions
	 * @return an iterator for the labels of the registered instructions
	 */
	public Iterator<String> getInstructions() {
		return instructionPositions.keySet().iterator();
	}
	
	/**
	 * Return the position to be used for an instruction
	 * @param lbl label of the instruction whose position is requested
	 * @return position to be used for an instruction
	 */
	public Point getInstructionPosition(String lbl) {
		// Returns null for a label that has no position.
		return instructionPositions.get(lbl);
	}
	
	/**
	 * Return the largest instruction coordinates
	 * @return the largest x and y coordinates of the instruction positions
	 */
	public Dimension getDimensions() {
		// Find the largest coordinates
		int maxX = 0;
		// Starts at 0, so an empty map gives 0 by 0. Points (2,1) and (4,0) give 4 by 1.
		int maxY = 0;
		for (Point p : instructionPositions.values()) {
			if (p.x > maxX) {
				maxX = p.x;
			}
			if (p.y > maxY) {
				maxY = p.y;
			}
		}
		// Width and height are the largest coordinates, not counts.
		return new Dimension(maxX, maxY);
	}

	/**
	 * Set the position to be used for an instruction
	 * @param lbl label of the instruction to be positioned
	 * @param x x position of the instruction
	 * @param y y position of the instruction
	 */
	public void setInstructionPosition(String lbl, int x, int y) {
		// Replaces any earlier position for the same label.
		instructionPositions.put(lbl, new Point(x, y));
	}
	
	/**
	 * Return an iterator for the registers that have positions defined
	 * @return an iterator for the registers that have positions defined
	 */
	public Iterator<Register> getRegisters() {
		// Iteration order is that of a HashMap and is unspecified.
		return registerPositions.keySet().iterator();
	}

	/**
	 * Return the position to be used for a register
	 * @param r register whose position is requested
	 * @return position to be used for a register
	 */
	public Integer getRegisterPosition(Register r) {
		// Returns null for a register without a reserved row. Layout then draws no arrow for it.
		return registerPositions.get(r);
	}
	
	/**
	 * Set the position to be used for a register
	 * @param r register to be positioned
	 * @param y y position of the register
	 */
	public void setRegisterPosition(Register r, int y) {
		registerPositions.put(r, y);
	}
}
