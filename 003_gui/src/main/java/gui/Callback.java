/*
 * A single no-argument hook that CallbackExecutor runs when it notifies.
 */
package gui;

public
interface Callback {
  void execute();
}
