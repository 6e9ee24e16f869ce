package renaming;

import diagram.Diagram;
import diagram.DiagramConnection;
import diagram.DiagramConnector;
import diagram.DiagramNode;
import diagram.DiagramPanel;
import diagram.EllipticalNode;
import diagram.HiddenNode;

import display.Arrowhead;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Stroke;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import style.ArrowheadStyle;
import style.ConnectionStyle;
import style.NodeStyle;
import style.StrokeType;
import style.TextStyle;
import style.TextType;

/**
 * Class for generating a diagram of the timing of iterations of a loop
 */
class Layout {
	/**
	 * Field values are rebuilt by drawTiming from the loop given to it.
	 */
	private Diagram diagram;
	private DiagramPanel diagramPanel;
	private Loop loop;
	private Processor processor;
	private float fontSize;
	private double nodeSize;
	private double margin;
	private double x0, xSpacing, blockWidth;
	private double y0, ySpacing, blockHeight;
	private TextStyle textStyle;
	private NodeStyle nodeStyle;
	private ConnectionStyle connectionStyle;
	private Map<DataSource, DiagramNode> nodes;
	private Positions positions;
	private double currentX;
	private int iterationCount;
	private TimeDisplayMode timeDisplayMode;
	private IterationDisplayMode iterationDisplayMode;
	
	/**
	 * Create styles for use in diagram
	 */
	private void createStyles() {
		// Create text style
		Font textFont = TextType.sans.createFont(fontSize);
		textStyle = new TextStyle(textFont, Color.BLACK);

		// Create node style
		Stroke stroke = StrokeType.solid.createStroke(3.0f);
		// Node diameter scales with the font: at the default 18 a node is 54 wide.
		nodeSize = 3.0f * fontSize;
		nodeStyle = new NodeStyle((int) nodeSize, (int) nodeSize, stroke, Color.BLACK, textStyle);
		nodeStyle.setFillColor(new Color(232, 232, 232));
		nodeStyle.setSelectedColor(Color.GREEN);

		// Create arrowhead style
		ArrowheadStyle arrowheadStyle = new ArrowheadStyle(2.0f * fontSize / 3.0f, 60.0, ArrowheadStyle.Type.SOLID);
		Arrowhead arrowhead = new Arrowhead(arrowheadStyle);

		// Create connection style
		connectionStyle = new ConnectionStyle(stroke, Color.BLACK, textStyle, arrowhead);
		connectionStyle.setSelectedColor(Color.GREEN);
	}

	/**
	 * Set the grid size based on the node size and the extent of the
	 * instruction positions.
	 */
	private void resizeGrid() {
		Dimension dimensions = positions.getDimensions();
		// With nodeSize 54: margin about 16.2, xSpacing 35.1 and ySpacing 108.
		margin = 0.3f * nodeSize;
		xSpacing = (nodeSize + margin) / 2.0d;
		ySpacing = 2.0d * nodeSize;
		// X positions are in half steps, so a block spans twice the largest x. A largest x of 4
		// gives 2 * 4 * 35.1 = 280.8.
		blockWidth = 2 * dimensions.width * xSpacing;
		blockHeight = dimensions.height * ySpacing + 2.0d * margin + nodeSize;
		// Positions mark node centers, so the origin is offset by the margin plus half a node.
		x0 = margin + nodeSize / 2.0d;
		y0 = margin + nodeSize / 2.0d;
	}

	/**
	 * Add a node to the diagram
	 * @param type the node text
	 * @param x x position for the center of the node
	 * @param y y position for the center of the node
	 * @return node inserted in the diagram
	 */
	private DiagramNode addNode(String type, double x, double y) {
		DiagramNode node = new EllipticalNode(type, x, y, nodeStyle);
		diagram.addNode(node);
		return node;
	}

	/**
	 * Add a connection to the diagram
	 * @param from the "from" endpoint of the connection
	 * @param to the "to" endpoint of the connection
	 * @param fr the connection's readytime
	 */
	private void addConnection(DiagramNode from, DiagramNode to, int fr) {
		DiagramConnector fromConn = from.getConnector(null);
		DiagramConnector toConn = to.getConnector(null);
		// The connection text is the source's ready time.
		DiagramConnection connection = fromConn.createConnection("" + fr, toConn, connectionStyle);
		diagram.addConnection(connection);
	}

	/**
	 * Resize the DiagramPanel for the current iteration count
	 */
	private void resizePanel() {
		// Width covers every drawn iteration plus one margin for the end arrows. Adding 0.5 before
		// the cast rounds to the nearest pixel.
		int width = (int) (blockWidth * iterationCount + margin + 0.5);
		int height = (int) (blockHeight + 0.5);
		Dimension dimensions = new Dimension(width, height);
		diagramPanel.setMinimumSize(dimensions);
		diagramPanel.setMaximumSize(dimensions);
		diagramPanel.setPreferredSize(dimensions);
		diagramPanel.revalidate();
	}
	
	/**
	 * Add an instruction to the diagram
	 * The instruction is prescribed with a label to be used in source references
	 * and with a time to be shown under the label.
	 * A connection is added from each source of the instruction
	 * @param ins the instruction
	 */
	private void drawInstruction(Processor.Instruction ins) {
		// Get the instruction position
		String label = ins.getLabel();
		Point placement = positions.getInstructionPosition(label);
		// The node shows the label and, on a second line, the time chosen by the time display
		// mode.
		String diagramLabel = label + "\n" + timeDisplayMode.getTime(ins);

		// Add to diagram
		double x = currentX + placement.x * xSpacing + x0;
		double y = placement.y * ySpacing + y0;
		DiagramNode node = addNode(diagramLabel, x, y);

		// Add arrows from the sources of the instruction
		Iterator<DataSource> sources = ins.getSources();
		while (sources.hasNext()) {
			DataSource source = sources.next();
			int readyTime = source.getReadyTime();
			// Only instructions drawn in this drawing have nodes. Start sources and instructions
			// from earlier, undrawn iterations do not.
			DiagramNode sourceNode = nodes.get(source);
			if (sourceNode == null) {
				// this is a constant source - connect with an empty node
				Register register = source.getRegister();
				Integer yregi = positions.getRegisterPosition(register);
				// A source whose register has no reserved row gets no arrow.
				if (yregi == null) {
					continue;
				}
				double yreg = yregi.intValue() * ySpacing + y0;
				// A hidden node at x 0 makes the arrow enter from the left edge on the register's
				// row.
				sourceNode = new HiddenNode("", 0d, yreg);
			}
			addConnection(sourceNode, node, readyTime);
		}

		// Update the nodes map
		nodes.put(ins, node);
	}

	/**
	 * Add a block of instructions to the diagram
	 * @param itnum iteration to be drawn
	 */
	private void drawBlock(int itnum) {
		int instructionCount = loop.getInstructionCount();
		for (int i = 0; i < instructionCount; i++) {
			// Instructions are stored in issue order, so iteration itnum occupies itnum * count ..
			// itnum * count + count - 1. With 3 instructions, iteration 2 is at indices 6..8.
			drawInstruction(processor.getInstruction(itnum * instructionCount + i));
		}
		// The next iteration is drawn one block to the right.
		currentX += blockWidth;
	}

	/**
	 * Draw the end of the loop
	 */
	private void drawEnd() {
		// For each register with a reserved row, draws an arrow from its final writer to the right
		// edge. This shows the value leaving the last drawn iteration.
		Iterator<Register> registers = positions.getRegisters();
		while (registers.hasNext()) {
			Register register = registers.next();
			double y = positions.getRegisterPosition(register).intValue() * ySpacing + y0;
			DiagramNode lastNode = new HiddenNode("", currentX + margin, y);
			DataSource source = register.getSource();
			DiagramNode sourceNode = nodes.get(source);
			addConnection(sourceNode, lastNode, source.getReadyTime());
		}
	}

	/**
	 * Create a layout
	 */
	public Layout() {
		// Create the diagram
		diagram = new Diagram();
		diagramPanel = new DiagramPanel(diagram);
		fontSize = 18.0f;
		createStyles();

		// Create the nodes map
		nodes = new HashMap<>();
		
		// Set the default time display mode
		timeDisplayMode = TimeDisplayMode.executeTime;
		
		// Set the default iteration display mode
		iterationDisplayMode = IterationDisplayMode.first;
	}

	/**
	 * Obtain the diagram panel
	 * @return diagram panel
	 */
	public DiagramPanel getDiagramPanel() {
		return diagramPanel;
	}
	
	/**
	 * Obtain the loop
	 * @return loop last drawn
	 */
	public Loop getLoop() {
		return loop;
	}
	
	/**
	 * Set the font size used for node and connection labels
	 * @param fs font size used for node and connection labels
	 */
	public void setFontSize(float fs) {
		fontSize = fs;
		// Nodes take their style when created, so styles are rebuilt before the redraw.
		createStyles();
		resizePanel();
		if (loop != null) {
			drawTiming(loop);
		}
	}

	/**
	 * Set the iteration count
	 * @param ic number of iterations to be drawn
	 */
	public void setIterationCount(int ic) {
		iterationCount = ic;
		// Redraws only once some loop has been drawn.
		if (loop != null) {
			drawTiming(loop);
		}
	}
	
	/**
	 * Obtain the time display mode
	 * @return time display mode
	 */
	public TimeDisplayMode getTimeDisplayMode() {
		return timeDisplayMode;
	}
	
	/**
	 * Set the time display mode
	 * @param tdm time display mode to be set
	 */
	public void setTimeDisplayMode(TimeDisplayMode tdm) {
		// Takes effect on the next drawTiming.
		timeDisplayMode = tdm;
	}
	
	/**
	 * Obtain the iteration display mode
	 * @return iteration display mode
	 */
	public IterationDisplayMode getIterationDisplayMode() {
		return iterationDisplayMode;
	}
	
	/**
	 * Set the iteration display mode
	 * @param idm iteration display mode to be set
	 */
	public void setIterationDisplayMode(IterationDisplayMode idm) {
		// Takes effect on the next drawTiming.
		iterationDisplayMode = idm;
	}
	
	/**
	 * Draw the diagram into the panel
	 * @param l the loop for which the diagram is to be drawn
	 */
	public void drawTiming(Loop l) {
		// Local variables
		loop = l;
		processor = l.getProcessor();
		positions = l.getPositions();

		// Initializations
		diagram.clear();
		// Nodes from an earlier drawing belong to earlier instruction objects and would never
		// match new ones.
		nodes.clear();
		currentX = 0;

		// Set up processor for producing the data
		processor.clear();

		// Adapt the grid to the current parameters
		resizeGrid();
		
		// Resize the panel
		resizePanel();

		// Reproduce the execution
		int startIteration = iterationDisplayMode.getStartIteration(this);
		// Execution starts at iteration 0 so register sources carry over from undrawn iterations.
		// In mode "last" with 5 iterations, 100 iterations run and 95..99 are drawn.
		l.execute(startIteration + iterationCount);

		// Draw the model
		for (int i = 0; i < iterationCount; i++) {
			drawBlock(startIteration + i);
		}
		// Must follow drawBlock, because it reads the register sources left after the last drawn
		// iteration.
		drawEnd();

		// Show the diagram
		diagramPanel.repaint();
	}
}
