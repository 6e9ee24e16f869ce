package animation;

/**
 * Implements an animatable value. Work in progress.
 * @param <T> the data type for the animated value
 */
public class AnimatedValue<T> {

  private T oldValue;  // the old state
  private T newValue;  // the new state
  private Animator<T> animator;
  
  public AnimatedValue(T initialValue) {
    this(initialValue, new Animator<T>());
  }
  
  public AnimatedValue(T initialValue, Animator<T> animator) {
    oldValue = initialValue;
    newValue = initialValue;
    
    this.animator = animator;
  }
  
  /**
   * get a value that represents the state of this object when the
   * animation is "t" percent complete.
   * @param t a value between 0 and 1
   * @return the current state of this object
   */
  public final T get(double t) {
    // The animator is called only for t strictly between 0 and 1; at or past either end the stored
    // values are returned directly, even with a custom animator.
    if (t <= 0) {
      return oldValue;
    }
    else if (t >= 1) {
      return newValue;
    }
    else {
      return animator.animate(oldValue, newValue, t);
    }
  }
  
  /**
   * Gets the initial value for this AnimatedValue.
   * @return the old state.
   */
  public final T getOldValue() {
    return oldValue;
  }

  /**
   * Gets the new value for this AnimatedValue.
   * @return the new state.
   */
  public final T getNewValue() {
    return newValue;
  }
  
  /**
   * Sets the new value for this AnimatedValue.
   * @param newValue the new value
   */
  public final void setNewValue(T newValue) {
    this.newValue = newValue;
  }
  
  /**
   * Transfers the new value into the old value.
   */
  public void commit() {
    // After commit, get returns the same value for every t until setNewValue is called again.
    oldValue = newValue;
  }
}
