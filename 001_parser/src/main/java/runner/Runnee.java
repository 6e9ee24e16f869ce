/*
 * Work that a runner drives one step at a time until it reports termination.
 */
package runner;

public interface Runnee {

  public void setRunInterrupter(RunInterrupter interrupter);

  public boolean isTerminated();

  public void doStep();

}
