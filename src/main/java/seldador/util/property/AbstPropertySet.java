/*
 * Stores property values in a map supplied by the caller, and keeps a mapper, a validator and a
 * default provider for each key in three more maps. setProperty passes the value through the key's
 * mapper, then its validator, then stores it. It notifies the listener only when the value
 * actually changed. getProperty reads the stored value and, when a provider is registered for the
 * key, returns the provider's result instead. Subclasses choose the map implementations through
 * the constructor.
 */
package seldador.util.property;

import java.util.Map;
import java.util.Set;

/**
 * A skeleton implementation of a <code>PropertySet</code>.
 * 
 * <p>This can be used as an implementing repository for a custom property set.
 * The maps which store the properties, mappers, validators and
 * <code>PropertyDefaultProvider</code>s need to be provided in the
 * constructor. */
public abstract class AbstPropertySet<T> implements PropertySet<T> {

  protected final Map<T, Object> store;
  protected final Map<T, PropertyMapper> mapping;
  protected final Map<T, PropertyValidator> validators;
  protected final Map<T, PropertyDefaultProvider<T, ?>> providers;

  protected PropertyListener<T> listener;


  protected AbstPropertySet(Map<T, Object> store,
                            Map<T, PropertyMapper> mapping,
                            Map<T, PropertyValidator> validators,
                            Map<T, PropertyDefaultProvider<T, ?>> providers)
  {
    // All four maps are required because every later method uses them directly, without checking
    // for null.
    if(store == null)
      throw new IllegalArgumentException("'store' must not be null");
    if(mapping == null)
      throw new IllegalArgumentException("'mapping' must not be null");
    if(validators == null)
      throw new IllegalArgumentException("'validators' must not be null");
    if(providers == null)
      throw new IllegalArgumentException("'providers' must not be null");

    this.store = store;
    this.mapping = mapping;
    this.validators = validators;
    this.providers = providers;
  }

  @Override
  public void setPropertyMapping(T key, PropertyMapper mapper) {
    // A null mapper removes the association rather than storing null, so setProperty then skips
    // mapping for this key.
    if(mapper == null)
      mapping.remove(key);
    else
      mapping.put(key, mapper);
  }

  @Override
  public void setPropertyValidator(T key, PropertyValidator validator) {
    if(validator == null)
      validators.remove(key);
    else
      validators.put(key, validator);
  }

  @Override
  public void setPropertyProvider(T key, PropertyDefaultProvider<T, ?> provider) {
    if(provider == null)
      providers.remove(key);
    else
      providers.put(key, provider);
  }

  @Override
  public PropertyMapper getPropertyMapping(T key) {
    return mapping.get(key);
  }

  @Override
  public PropertyValidator getPropertyValidator(T key) {
    return validators.get(key);
  }

  @Override
  public PropertyDefaultProvider<T, ?> getPropertyProvider(T key) {
    return providers.get(key);
  }

  @Override
  public void setListener(PropertyListener<T> listener) {
    this.listener = listener;
  }

  @Override
  public void removeListener() {
    this.listener = null;
  }

  @Override
  public PropertyListener<T> getListener() {
    return listener;
  }

  @Override
  public boolean setProperty(T key, Object newValue)
                                                            throws PropertyInvalidException
  {
    // Mapping runs before validation, so the validator checks the converted value. If the
    // validator throws, nothing has been stored yet and the old value stays.
    PropertyMapper mapper = mapping.get(key);
    if(mapper != null)
      newValue = mapper.mapTo(newValue);

    PropertyValidator validator = validators.get(key);
    if(validator != null)
      validator.validate(newValue);

    // put returns the previous value, which is null both when the key was absent and when null was
    // stored.
    Object oldValue = store.put(key, newValue);


    // The value counts as changed unless old and new are both null or equal. For example, "a" to
    // "a" gives false, null to "b" gives true and "a" to null gives true.
    boolean isUpdate =
        (oldValue != null || newValue != null) &&
        (oldValue == null || !oldValue.equals(newValue));

    // The listener runs after the store is updated, so a getProperty call from inside it already
    // sees the new value.
    if(isUpdate && listener != null) {
      PropertyChangedEvent<T> event =
          new PropertyChangedEvent<T>(key, oldValue, newValue);
      listener.onPropertyChange(event);
    }

    return isUpdate;
  }

  @SuppressWarnings("unchecked")
  @Override
  public <U> U getProperty(T key) {
    Object value = store.get(key);

    PropertyDefaultProvider<T, ?> provider = providers.get(key);
    // The provider is consulted even when a value is stored, and receives that value, possibly
    // null. The unchecked cast fails only at the caller's assignment.
    if(provider != null) return (U) provider.provide(this, key, value);

    return (U) value;
  }

  @Override
  public boolean hasProperty(T key) {
    // A key that was never set still counts as present when it has a provider.
    return isPropertySet(key) || providers.containsKey(key);
  }

  @Override
  public boolean isPropertySet(T key) {
    return store.containsKey(key);
  }

  @Override
  public boolean clearProperty(T key) {
    // This is checked before removal so that it reports the earlier state. The provider is kept,
    // so hasProperty may still be true afterwards.
    boolean hadProperty = hasProperty(key);

    store.remove(key);

    return hadProperty;
  }

  @Override
  public Set<T> getKeys() {
    // This is the store's key set only, so keys that have nothing but a provider are left out.
    return store.keySet();
  }

}
