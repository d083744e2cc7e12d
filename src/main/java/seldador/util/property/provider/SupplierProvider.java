/*
 * Returns the stored value when the key is set, and otherwise the supplier's result, which is
 * fetched again on each getProperty call.
 */
package seldador.util.property.provider;

import java.util.function.Supplier;

import seldador.util.property.PropertyDefaultProvider;
import seldador.util.property.PropertySet;

/**
 * A <code>PropertyDefaultProvider</code> which calls a supplier when the
 * property is not set. */
public final class SupplierProvider<T, O> implements PropertyDefaultProvider<T, O> {

  private final Supplier<O> supply;


  public SupplierProvider(Supplier<O> supply) {
    if(supply == null) throw new IllegalArgumentException();

    this.supply = supply;
  }

  @SuppressWarnings("unchecked")
  @Override
  public O provide(PropertySet<T> collection, T key, Object original) {
    // Checks isPropertySet rather than null, so a key explicitly stored as null yields null and
    // not the supplier's value.
    if(collection.isPropertySet(key)) return (O) original;
    else return supply.get();
  }

}
