/*
 * The registration side of a callback list, implemented by CallbackExecutor.
 */
package gui;

public
interface CallbackRegistry {
  void addCallback(Callback cbk);
  void removeCallback(Callback cbk);
}
