package gui;

/**
 * A SimpleModel whose state consists of an instance of
 * an arbitrary class T.
 */
public
abstract class DirectModel<T>
  implements SimpleModel<T> {

  /**********************************************************************************************
   * NOTIFYING OBSERVERS
   **********************************************************************************************/

  /** This method should be called whenever the state
      of the model changes. */
  protected void notifyObservers() { notifier.executeCallbacks(); }

  /**********************************************************************************************
   * CALLBACKS
   **********************************************************************************************/

  CallbackExecutor notifier = new CallbackExecutor();

  /**
   * Observers are held by notifier. Subclasses call notifyObservers() after each state change to
   * run them in registration order.
   */
  public void addCallback(Callback cbk) { notifier.addCallback(cbk); }
  /**
   * Removes only the first registration of cbk.
   */
  public void removeCallback(Callback cbk) { notifier.removeCallback(cbk); }
}
