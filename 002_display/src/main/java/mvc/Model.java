/*
 * Keeps a model's views in two lists, plain views and views with a paint context, and refreshes
 * them on request. A show-changes flag decides whether showChanges refreshes anything, and it is
 * copied to every paint context.
 */
package mvc;

import java.util.ArrayList;
import java.util.List;

public abstract class Model<M extends Model<M>> {

	private List<View<? super M>> views = new ArrayList<>();
	private List<PaintContextView<? super M>> paintContextViews = new ArrayList<>();
	
	private boolean showChanges;
	
	public void addView(View<? super M> view) {
		views.add(view);
	}
	
	public void removeView(View<? super M> view) {
		views.remove(view);
	}

	public void addView(PaintContextView<? super M> view) {
		paintContextViews.add(view);
		// Gives a view added later the flag already set on the model.
		view.getPaintContext().setShowChanges(showChanges);
	}
	
	public void removeView(PaintContextView<? super M> view) {
		paintContextViews.remove(view);
	}

	public void setShowChanges(boolean showChanges) {
		this.showChanges = showChanges;
		// Pushes the new flag to each registered paint context so they all agree with the model.
		for (PaintContextView<? super M> view: paintContextViews) {
			view.getPaintContext().setShowChanges(showChanges);
		}
	}
	
	@SuppressWarnings("unchecked")
	public void notifyViews() {
		for (View<? super M> view: views) {
			view.updateView();
		}		
		for (PaintContextView<? super M> view: paintContextViews) {
			view.updateView();
		}		
	}
	
	/**
	 * Refreshes only while the flag is on, whereas notifyViews refreshes every time.
	 */
	public void showChanges() {
		if (showChanges) {
			notifyViews();
		}
	}
	
	@SuppressWarnings("unchecked")
	public void show() {
		for (PaintContextView<? super M> view: paintContextViews) {
			view.getPaintContext().show();
		}
	}
}
