package choice;

import conversion.NamedNamer;
import conversion.Namer;

import gui.Spacer;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A chooser whose options are other cascaded choosers: a list of their names sits on top, and the
 * selected sub-chooser's own view sits below it.
 */
public class NonLeafCascadedChooser<T> 
extends CompositeModel<T,CascadedChooser<T>>
implements CascadedChooser<T> {

	private JPanel viewComponent;
	private JPanel mainPanel;
	private CascadedChooser<T> selectedSubmodel;
	private ListChooser<CascadedChooser<T>> submodelChooser; 
	private Spacer spacer;
	
	private void replaceSelectedSubmodelView(CascadedChooser<T> sm) {
		
		// Reselecting the current submodel leaves the panel untouched; the constructor has already
		// installed the initial view.
		if(sm == selectedSubmodel) return;

		
		//Remove the old submodel view from the panel if it exists 
		JComponent submodelViewComponent = selectedSubmodel.getViewComponent(); 
		if(submodelViewComponent!=null)
			mainPanel.remove(submodelViewComponent); 
		
		//Update the selected submodel  
		JComponent newSubmodelViewComponent = sm.getViewComponent();
		if(newSubmodelViewComponent!=null) {
			// Refresh the look and feel of a view that was outside the component tree before
			// adding it.
			SwingUtilities.updateComponentTreeUI(newSubmodelViewComponent);
			mainPanel.add(newSubmodelViewComponent, BorderLayout.CENTER);
		}
		selectedSubmodel = sm;

		//This is necessary to make the new view show up if it's bigger than 
		//the old one. Alternatively, you could just call the revalidate method
		//for viewComponent from the same method that resets selectedSubmodel. 		
		viewComponent.validate();
		viewComponent.repaint();
	}

	
	public NonLeafCascadedChooser(String nm, Iterable<CascadedChooser<T>> sc) {
		super(nm, new Choice<CascadedChooser<T>>(sc));
		viewComponent = new JPanel(new BorderLayout());
		viewComponent.setBackground(Color.WHITE);
		spacer = new Spacer(1.5f);
		viewComponent.add(spacer, BorderLayout.NORTH);
		mainPanel = new JPanel(new BorderLayout());
		viewComponent.add(mainPanel, BorderLayout.CENTER);
		
		Choice.Model<CascadedChooser<T>> submodelModel = getSubmodelModel();

		Namer<CascadedChooser<T>> namer = new NamedNamer<CascadedChooser<T>>();
		
		submodelChooser = new ListChooser<CascadedChooser<T>>(submodelModel, namer);
		mainPanel.add(submodelChooser.getViewComponent(), BorderLayout.NORTH);
		
		// The initial view is installed directly, because the callback below fires only on later
		// selection changes.
		selectedSubmodel = getSelectedSubmodel();
		
		JComponent submodelViewComponent = selectedSubmodel.getViewComponent();
		if(submodelViewComponent!=null)
			mainPanel.add(submodelViewComponent, BorderLayout.CENTER);
		
		//Respond to changes in the selected model  
		getSubmodelModel().addCallback(new Callback(){
			public void execute(){
				replaceSelectedSubmodelView(getSelectedSubmodel());
			}			
		});		
	}
	
	
	public JPanel getViewComponent() {
		return viewComponent;
	}

	
	/**
	 * Every sub-chooser gets the size, not only the selected one, so switching keeps the spacing
	 * consistent. Invalidating leaves relayout to the next validation.
	 */
	public void setSpacerSizeEm(float wEm, float hEm) {
		spacer.setSizeEm(wEm, hEm);
		Choice<CascadedChooser<T>> choice = getSubmodelModel().getChoice();
		for(CascadedChooser<T> chooser: choice)
			chooser.setSpacerSizeEm(wEm, hEm);
		viewComponent.invalidate();
	}
	
}
