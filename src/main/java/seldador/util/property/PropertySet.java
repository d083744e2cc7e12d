package seldador.util.property;

import java.util.Set;

/**
 * A mapping of keys to properties.
 * 
 * <p>Besides storing values, a property set allows a mapper, a validator and a
 * <code>PropertyDefaultProvider</code> to be associated with each key, as
 * well as a listener which is notified of changes.
 * 
 * @see AbstPropertySet
 * 
 * @param <T> The key type associated with this property object. */
public interface PropertySet<T> {

  /**
   * Set a mapper for the specified property. After property mapping,
   * validation will be done to the resulting value and the resulting value
   * will be stored.
   * 
   * @param key The property to associate with this mapper.
   * @param mapper The mapper which needs to be associated with the property,
   *               or null to disassociate any mapper from the property. */
  public void setPropertyMapping(T key, PropertyMapper mapper);

  /**
   * Set a validator for the specified property. This method can be used to
   * either disassociate or associate a validator with the property.
   * 
   * <p>When a property is set, the value will be validated, regardless of
   * whether it was mapped or not, and stored. Any violations will result in an
   * exception being thrown.
   * 
   * @param key The property to associate with this validator.
   * @param validator The validator which must be associated with the property,
   *                  or null to disassociate any validator from the
   *                  property. */
  public void setPropertyValidator(T key, PropertyValidator validator);

  /**
   * Add or alter a mapping from a <code>PropertyDefaultProvider</code>.
   * 
   * <p>The provider is consulted whenever the property is obtained, and can
   * supply a default value or a value derived from the stored one.
   * 
   * @param key The property to associate with this provider.
   * @param provider The provider for that property, or null to disassociate
   *                 any provider from the property. */
  public void setPropertyProvider(T key, PropertyDefaultProvider<T, ?> provider);

  /** Obtain a <code>PropertyMapper</code> for the specified property. If none
   * exists, this should return null. */
  public PropertyMapper getPropertyMapping(T key);

  /** Obtain a <code>PropertyValidator</code> for the specified property. If none
   * exists, this should return null. */
  public PropertyValidator getPropertyValidator(T key);

  /** Obtain a <code>PropertyDefaultProvider</code> for the specified property.
   * If none exists, this should return null. */
  public PropertyDefaultProvider<T, ?> getPropertyProvider(T key);

  /**
   * Only one listener is held; setting another replaces the previous one.
   */
  public void setListener(PropertyListener<T> listener);

  public PropertyListener<T> getListener();

  /**
   * Clears the single listener; later changes notify no one.
   */
  public void removeListener();

  /**
   * Set the specified property with the specified key.
   * 
   * @param key The key of the element which is being set.
   * @param newValue The value which is to be set as the value of the specified
   *        key.
   * @return Whether the current value is altered.
   * @throws PropertyInvalidException If the value is not valid for this
   *         property. */
  public boolean setProperty(T key, Object newValue) throws PropertyInvalidException;

  /**
   * Obtain the value associated with the specified key. Property providers
   * may be called by this method.
   * 
   * @return The value associated with that key. */
  public <U> U getProperty(T key);

  /**
   * Check whether the specified key is either stored or has a provider
   * associated with it. */
  public boolean hasProperty(T key);

  /**
   * Check whether or not a property is actually being stored for the specified
   * key. */
  public boolean isPropertySet(T key);

  /**
   * Remove a key from the property set and check whether it existed in the
   * first place.
   * 
   * @return Whether <code>hasProperty(key)</code> would have been
   *         <code>true</code>, before this mutation was called. */
  public boolean clearProperty(T key);

  /**
   * Obtain all the keys which are currently set in this property set. */
  public Set<T> getKeys();

}
