/*
 * Work run on the operation thread; whenDone follows only a normal end.
 */
package mvc;

public interface Operation<M extends Model<M>> {

	public void operate(M model);
	public void whenDone();
}
