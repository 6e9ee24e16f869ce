/*
 * Callback the runner invokes after a batch of steps or a single step.
 */
package runner;

public interface RunUpdater {

  public void update();
  
}
