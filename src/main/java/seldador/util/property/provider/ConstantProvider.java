package seldador.util.property.provider;

import seldador.util.property.PropertyDefaultProvider;
import seldador.util.property.PropertySet;

/**
 * A provider for a constant default value, used when no value is stored. */
public class ConstantProvider<T, C> implements PropertyDefaultProvider<T, C> {

  private final C defaultValue;

  public ConstantProvider(C defaultValue) {
    this.defaultValue = defaultValue;
  }

  @SuppressWarnings("unchecked")
  @Override
  public C provide(PropertySet<T> collection, T key, Object original) {
    // Only a null stored value gets the default, whether the key is missing or set to null; the
    // cast is unchecked and fails at the caller's use.
    return original == null ? defaultValue : (C) original;
  }

}
