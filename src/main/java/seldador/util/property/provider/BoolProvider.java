package seldador.util.property.provider;

/**
 * A simple provider object for a Boolean value which will default to the
 * given value if the property is omitted. */
public final class BoolProvider<T> extends ConstantProvider<T, Boolean> {

  /**
   * The boolean is boxed once; the same Boolean is returned whenever the stored value is null.
   */
  public BoolProvider(boolean defaultValue) {
    super(defaultValue);
  }

}
