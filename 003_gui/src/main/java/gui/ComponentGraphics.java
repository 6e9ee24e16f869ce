/*
 * Builds Swing actions that print a component or export it to an image file. The print action
 * passes a Printable to a PrinterJob. That job is created on first use and created again whenever
 * it has no print service; the Printable draws the component as a single page scaled to fit. The
 * export action shows an ImageFileChooser and writes the component with the ImageType the user
 * chose, and an IOException is shown in an error dialog. Each action is created on first request
 * and then reused; the static helpers make a new instance on every call.
 */
package gui;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class ComponentGraphics {

    /**********************************************************************************************
     * ATTRIBUTES
     **********************************************************************************************/

    private JComponent component;

    /**********************************************************************************************
     * PRINTING
     **********************************************************************************************/

    private Action printAction;
    /**
     * Stays null until the first print request, and is replaced whenever it reports no print
     * service.
     */
    private PrinterJob printerJob;

    /* Renders the component scaled to fit the printable area of the page */
    private Printable printable;

    /**********************************************************************************************
     * EXPORTING
     **********************************************************************************************/

    private Action exportAction;
    private ImageFileChooser chooser;

    /**********************************************************************************************
     * CONSTRUCTION
     **********************************************************************************************/

    public  ComponentGraphics(JComponent c) {
        this.component = c;
        printAction = null;
        printerJob = null;
        // Only page index 0 exists, so the job prints exactly one page.
        printable = new Printable() {
            public int print(Graphics g, PageFormat fmt, int pgnum) {
                if (pgnum > 0) return Printable.NO_SUCH_PAGE;
                Graphics2D g2d = (Graphics2D) g;
                // moves where we actually paint
                g2d.translate(fmt.getImageableX(), fmt.getImageableY());
                // scaling component size
                double xScale = fmt.getImageableWidth() / component.getWidth();
                double yScale = fmt.getImageableHeight() / component.getHeight();
                // The smaller factor keeps the aspect ratio and fits both sides. For an imageable
                // area of 468 by 648 and a component of 936 by 324, xScale is 0.5 and yScale is 2,
                // so the scale is 0.5.
                double scale = Math.min(xScale, yScale);
                g2d.scale(scale, scale);

                // g is the same object as g2d, so the translate and scale above apply to this
                // drawing.
                component.print(g);
                return Printable.PAGE_EXISTS;
            }
        };
        exportAction = null;
        chooser = new ImageFileChooser();
    }

    /**********************************************************************************************
     * ACTIONS
     **********************************************************************************************/
    private void
    startPrint() {
	/* A print service may become available later (e.g. once a printer is installed),
          so the printer job is created again as long as it has none. */
        if( printerJob == null ) {
            printerJob = PrinterJob.getPrinterJob();
            printerJob.setPrintable(printable);
        }
        // When no service is found, the job is created again and the user is told if there is
        // still none; no dialog is shown in that case.
        if( printerJob.getPrintService() == null ) {
            /* Create the printer job again */
            printerJob = PrinterJob.getPrinterJob();
            printerJob.setPrintable(printable);
            if( printerJob.getPrintService() == null ) {
                JOptionPane.showMessageDialog(component,
                                              "No print service available",
                                              "Print Error",
                                              JOptionPane.ERROR_MESSAGE);
            }
        } else if( printerJob.printDialog() ) {
            try { printerJob.print(); }
            catch(PrinterException e) {
                JOptionPane.showMessageDialog(component,
                                              e.toString(),
                                              "Print Error",
                                              JOptionPane.ERROR_MESSAGE);
            }
        }
    }
	
    private void
    startExport() {
	// The dialog is anchored on the component, and a file is written only if the user approves.
	int result = chooser.showDialog(component);
	if( result == JFileChooser.APPROVE_OPTION ) {
	    try  {
            File file = chooser.getSelectedFile();
            ImageType type = chooser.getFileType();
            // The type comes from the chooser's type list, not from the file's suffix.
            type.write(file,component);
	    }
	    catch(IOException ex) {
	    	JOptionPane.showMessageDialog(component,
                                          ex.getMessage(),
                                          "Export Error",
                                          JOptionPane.ERROR_MESSAGE);
	    }
	}
    }
        /**********************************************************************************************
         * PUBLIC INTERFACE
         **********************************************************************************************/

    public Action
    getPrintAction() {
        // Built once and cached, so every caller shares the same Action instance.
        if( printAction == null ) {
            printAction = new AbstractAction() {
                public void actionPerformed(ActionEvent e) { startPrint(); }
            };
            printAction.putValue(Action.NAME,"Print...");
        }
        return printAction;
    }
	public Action
	getExportAction() {
	    if( exportAction == null ) {
		exportAction = new AbstractAction() {
		    public void
			actionPerformed(ActionEvent e) { startExport(); }
		};
		exportAction.putValue(Action.NAME,"Export...");
	    }
	    return exportAction;
	}
    public static Action
    getPrintAction(JComponent c) {
        // Each call creates its own ComponentGraphics, so actions from separate calls share no
        // printer job or chooser.
        ComponentGraphics pc = new ComponentGraphics(c);
        return pc.getPrintAction();
    }
	
    public static Action
    getExportAction(JComponent c) {
	ComponentGraphics pc = new ComponentGraphics(c);
	return pc.getExportAction();
    }
}
