/*
 * Lets a runnee hold its runner's stepping and later resume it.
 */
package runner;

public interface RunInterrupter {

  public void hold();
  
  public void resume();
  
}
