package seldador.util.property;

/**
 * Thrown by a <code>PropertyValidator</code> when a value is not acceptable
 * for a property. */
public class PropertyInvalidException extends Exception {

  /**
   * Tests read this message back through getMessage.
   */
  public PropertyInvalidException(String message) {
    super(message);
  }

}
