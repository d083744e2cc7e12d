package seldador.util.property.provider;

import java.util.function.Function;

import seldador.util.property.PropertyDefaultProvider;
import seldador.util.property.PropertySet;

/**
 * A <code>PropertyDefaultProvider</code> which calls a functional interface. */
public final class FunctionProvider<T, O> implements PropertyDefaultProvider<T, O> {

  /**
   * Flag indicating that the function will always be called, whether or not
   * the property is set. */
  public static final int FLAG_ALWAYS  = 1;
  /**
   * Flag indicating that the function will only be called when the property
   * is not set. */
  public static final int FLAG_ON_MISS = 1 << 1;


  private int flag;
  private final Function<Object, O> function;


  /**
   * Create a new <code>PropertyDefaultProvider</code> which calls the
   * specified function with the flag set to <code>FLAG_ALWAYS</code>.
   * 
   * @param function The function to be called whether the object is present
   *                 or not.
   * @throws IllegalArgumentException When the function is null. */
  public FunctionProvider(Function<Object, O> function) {
    this(FLAG_ALWAYS, function);
  }

  /**
   * Initialize this provider with certain settings.
   * 
   * @param flag Determines when the function is called.
   * @param function The function to be called on a properties return.
   * @throws IllegalArgumentException When the function is null.
   * @see #FLAG_ALWAYS
   * @see #FLAG_ON_MISS */
  public FunctionProvider(int flag, Function<Object, O> function) {
    if(function == null) throw new IllegalArgumentException();

    this.flag = flag;
    this.function = function;
  }

  @SuppressWarnings("unchecked")
  @Override
  public O provide(PropertySet<T> collection, T key, Object original) {
    // The flag is compared exactly, so a combined value such as FLAG_ALWAYS | FLAG_ON_MISS, or any
    // other number, calls no function and returns the stored value.
    switch(flag) {
      case FLAG_ALWAYS:
        return function.apply(original);
      case FLAG_ON_MISS:
        // A key stored as null counts as set, so the function is not called for it.
        if(!collection.isPropertySet(key)) return function.apply(original);
    }
    return (O) original;
  }

}
