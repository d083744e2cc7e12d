package seldador.util.property;

/**
 * A simple API to map an object input for a specific property to its
 * internally stored type.
 * 
 * <p>Note that this should be used in combination with a
 * <code>PropertyValidator</code> to throw an exception when a property is
 * given a value that is not an acceptable value. */
public interface PropertyMapper {

  /**
   * Map the value to be associated with the property of the key to its
   * internally stored type. */
  public Object mapTo(Object in);

}
