/*
 * A view whose PaintContext receives the model's show-changes flag and show calls.
 */
package mvc;

import display.PaintContext;

public interface PaintContextView<M extends Model<M>> extends View<M> {

	public PaintContext getPaintContext();
}
