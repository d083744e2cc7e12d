/*
 * Checks that a caller can build a property set on AbstPropertySet with String keys and plain
 * HashMaps, and that defaults, change reporting, key listing and the null-store check work there.
 */
package seldador.util.property;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import seldador.util.property.provider.ConstantProvider;

class CustomPropertySetTest {

  /**
   * A caller's own property set with String keys over HashMaps. */
  private static final class MapPropertySet extends AbstPropertySet<String> {

    MapPropertySet(Map<String, Object> store) {
      // The caller's map is the value store, and the other three maps are fresh for each instance.
      super(store, new HashMap<>(), new HashMap<>(), new HashMap<>());
    }

  }

  @Test
  void worksOverCallersMaps() throws PropertyInvalidException {
    PropertySet<String> set = new MapPropertySet(new HashMap<>());
    set.setPropertyProvider("port", new ConstantProvider<String, Integer>(80));
    assertEquals(80, (int) set.getProperty("port"));

    assertTrue(set.setProperty("port", 81));
    // Writing an equal value again reports no change, so this returns false.
    assertFalse(set.setProperty("port", 81));
    assertEquals(81, (int) set.getProperty("port"));
    assertEquals(Collections.singleton("port"), set.getKeys());

    assertThrows(IllegalArgumentException.class, () -> new MapPropertySet(null));
  }

}
