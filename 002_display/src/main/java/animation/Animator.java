package animation;

/**
 * A class to manage an animation of some object between an initial state
 * and a final state.  
 */
public class Animator<T> {
  
  /**
   * Returns a value indicating the current state between initial
   * and final state.
   * @param initial the initial state of the object
   * @param last the final state
   * @param t the elapsed time as a fraction of total animation time.
   * A value of 1 means that the animation is complete and the
   * final state should be returned.
   * @return the current state
   */
  public T animate(T initial, T last, double t) {
    // No interpolation: the value jumps to the final state; subclasses override this to produce
    // in-between states.
    return last;
  }
}
