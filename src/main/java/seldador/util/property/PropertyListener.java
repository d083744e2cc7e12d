package seldador.util.property;

/**
 * An interface describing a simple listener for a PropertySet. */
public interface PropertyListener<T> {

  /**
   * Called when a property is being set which is different from an already
   * set property. */
  public void onPropertyChange(PropertyChangedEvent<T> event);

}
