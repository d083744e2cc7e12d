package seldador.util.property.provider;

import seldador.util.property.PropertyDefaultProvider;
import seldador.util.property.PropertySet;

/**
 * A <code>PropertyDefaultProvider</code> which will forward the fallback
 * property's value when the requested property is not set. */
public final class FallbackProvider<T, O> implements PropertyDefaultProvider<T, O> {

  private final T fallbackKey;


  public FallbackProvider(T fallbackProperty) {
    this.fallbackKey = fallbackProperty;
  }

  @SuppressWarnings("unchecked")
  @Override
  public O provide(PropertySet<T> collection, T key, Object original) {
    // A key set to null returns null here instead of the fallback, since isPropertySet is true for
    // it.
    if(collection.isPropertySet(key)) return (O) original;
    // The fallback key's own provider also runs; fallbacks that point back at each other recurse
    // without end.
    return collection.getProperty(fallbackKey);
  }

}
