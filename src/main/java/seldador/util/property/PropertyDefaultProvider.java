package seldador.util.property;

/**
 * This interface describes the behaviour of an object that can provide a
 * default value for a property. It can be used for various purposes,
 * such as adding a default value for certain properties (using a
 * <code>ConstantProvider</code>), or providing a value dynamically (e.g.
 * when a property which is a subset of another property needs to be
 * calculated).
 * 
 * <p>Note that the provider is being given the value found for that property,
 * so a provider installed on an existing property can alter that property
 * in a backwards compatible manner. */
public interface PropertyDefaultProvider<K, O> {

  /**
   * Obtain the value for a property.
   * 
   * @param props The property collection being accessed.
   * @param key   The property being requested.
   * @param stored The value currently stored for that property, or
   *              <code>null</code> if there is none. */
  public O provide(PropertySet<K> props, K key, Object stored);

}
