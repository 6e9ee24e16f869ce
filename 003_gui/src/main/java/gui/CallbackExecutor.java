/*
 * Keeps callbacks in the order they were added and runs them in that order. A callback added twice
 * runs twice, and remove drops only its first match.
 */
package gui;

import java.util.ArrayList;
import java.util.List;

public
class CallbackExecutor
  implements CallbackRegistry {

  private List<Callback> callbackList = new ArrayList<Callback>();

  protected void
  executeCallbacks() { 
    for( Callback callback: callbackList ) {
      callback.execute();
    }
  }

  public void
  addCallback( Callback cbk ) {
    callbackList.add(cbk);
  }

  public void
  removeCallback( Callback cbk ) {
    callbackList.remove(cbk);
  }
}
