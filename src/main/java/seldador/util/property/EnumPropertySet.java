package seldador.util.property;

import java.util.EnumMap;

/**
 * A <code>PropertySet</code> backed by a set of <code>EnumMaps</code>.
 * 
 * <p>Because enum properties are often used when writing settings or generally
 * defining properties known at compile time, this class provides a
 * <code>PropertySet</code> backed by enum maps: one each for the stored
 * values, the mappers, the validators and the providers. */
public final class EnumPropertySet<T extends Enum<T>> extends AbstPropertySet<T> {

  /**
   * Create a new <code>PropertySet</code> instance backed by a set of
   * <code>EnumMaps</code>.
   * 
   * @param mapKeys The enum class whose constants are the keys of this set. */
  public EnumPropertySet(Class<T> mapKeys) {
    // Each map is an EnumMap for the same enum class, so every map rejects null keys and iterates
    // keys in declaration order.
    super(new EnumMap<T, Object>(mapKeys), new EnumMap<T, PropertyMapper>(mapKeys),
          new EnumMap<T, PropertyValidator>(mapKeys),
          new EnumMap<T, PropertyDefaultProvider<T, ?>>(mapKeys));
  }

}
