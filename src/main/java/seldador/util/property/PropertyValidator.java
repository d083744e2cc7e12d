package seldador.util.property;

/**
 * The interface used for a validator of a property.
 * 
 * <p>Note that this can be used in combination with a
 * <code>PropertyMapper</code>; validation happens after mapping. */
public interface PropertyValidator {

  /**
   * Validate whether or not the given value is acceptable for the property.
   *
   * @throws PropertyInvalidException If the value is not acceptable. */
  public void validate(Object value) throws PropertyInvalidException;

}
