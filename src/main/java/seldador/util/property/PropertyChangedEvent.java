/*
 * Carries one change that setProperty builds and passes to the listener: the key, the previous
 * value and the new value, in final fields.
 */
package seldador.util.property;

/**
 * A simple class representing a <code>PropertyChangedEvent</code>. */
public final class PropertyChangedEvent<T> {

  public final T key;
  public final Object oldValue;
  public final Object newValue;


  public PropertyChangedEvent(T key, Object oldValue, Object newValue) {
    this.key = key;
    this.oldValue = oldValue;
    this.newValue = newValue;
  }

}
