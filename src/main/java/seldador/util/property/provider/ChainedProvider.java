package seldador.util.property.provider;

import seldador.util.property.PropertyDefaultProvider;
import seldador.util.property.PropertySet;

/**
 * A <code>PropertyDefaultProvider</code> which calls other providers.
 * 
 * <p>Each provider receives the result of the previous one; the result of the
 * last provider is returned. */
public final class ChainedProvider<K, O> implements PropertyDefaultProvider<K, O> {

  private final PropertyDefaultProvider<K, O>[] chain;


  public ChainedProvider(@SuppressWarnings("unchecked") PropertyDefaultProvider<K, O>... chain) {
    // Each provider gets the previous result as its stored value; for example ConstantProvider(5)
    // then a doubling FunctionProvider turns a missing value into 10.
    if(chain == null)
      throw new IllegalArgumentException("'chain' must not be null");
    if(chain.length == 0)
      throw new IllegalArgumentException("At least one provider needs to be supplied");

    this.chain = chain;
  }

  @SuppressWarnings("unchecked")
  @Override
  public O provide(PropertySet<K> collection, K key, Object original) {
    // The key and set are passed unchanged, so providers that check isPropertySet still see the
    // real stored state, not the chained value.
    for(PropertyDefaultProvider<K, O> provider : chain)
      original = provider.provide(collection, key, original);
    return (O) original;
  }

}
