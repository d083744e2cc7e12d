/*
 * Supplies a fixed default string whenever the stored value is null, and otherwise returns the
 * stored value as a String.
 */
package seldador.util.property.provider;

import seldador.util.property.PropertyDefaultProvider;
import seldador.util.property.PropertySet;

/**
 * A provider for a constant default string. */
public final class StringProvider<T> implements PropertyDefaultProvider<T, String> {

  private final String defaultValue;

  public StringProvider(String defaultValue) {
    this.defaultValue = defaultValue;
  }

  @Override
  public String provide(PropertySet<T> collection, T key, Object original) {
    // A stored null counts as missing. A stored value that is not a String makes the cast throw
    // ClassCastException.
    return original == null ? defaultValue : (String) original;
  }

}
