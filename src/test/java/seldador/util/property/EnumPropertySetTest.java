/*
 * Exercises EnumPropertySet over the test enum Key: storing, reading and clearing values, how
 * providers differ from stored values, when the listener fires, and the order of mapping and
 * validation on a write.
 */
package seldador.util.property;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.junit.jupiter.api.Test;

import seldador.util.property.provider.ConstantProvider;

class EnumPropertySetTest {

  private final PropertySet<Key> set = new EnumPropertySet<>(Key.class);

  @Test
  void storesAndReadsValues() throws PropertyInvalidException {
    assertTrue(set.setProperty(Key.A, "a"));
    // A distinct String equal to "a" counts as no change, so values are compared by equality, not
    // identity.
    assertFalse(set.setProperty(Key.A, new String("a")));
    assertTrue(set.setProperty(Key.A, "b"));
    assertEquals("b", set.getProperty(Key.A));

    // Storing null in an unset key returns false, yet B now counts as set, because null is kept as
    // a value.
    assertFalse(set.setProperty(Key.B, null));
    assertTrue(set.isPropertySet(Key.B));
    assertNull(set.getProperty(Key.B));
    assertEquals(EnumSet.of(Key.A, Key.B), set.getKeys());

    set.setPropertyProvider(Key.C, new ConstantProvider<Key, String>("c"));
    assertTrue(set.hasProperty(Key.C));
    assertFalse(set.isPropertySet(Key.C));
    assertFalse(set.hasProperty(Key.D));

    assertTrue(set.clearProperty(Key.A));
    assertFalse(set.isPropertySet(Key.A));
    assertFalse(set.clearProperty(Key.A));
    // C was never given a value, only a provider, yet clearing it returns true.
    assertTrue(set.clearProperty(Key.C));
    assertEquals(EnumSet.of(Key.B), set.getKeys());
  }

  @Test
  void listenerHearsRealChanges() throws PropertyInvalidException {
    set.setProperty(Key.A, "a");
    List<PropertyChangedEvent<Key>> events = new ArrayList<>();
    List<Object> seen = new ArrayList<>();
    set.setListener(event -> {
      events.add(event);
      // Reading inside the callback gives "b", so the event fires after the new value is stored.
      seen.add(set.getProperty(event.key));
    });

    set.setProperty(Key.A, "b");
    set.setProperty(Key.A, "b");
    assertEquals(1, events.size());
    assertEquals(Key.A, events.get(0).key);
    assertEquals("a", events.get(0).oldValue);
    assertEquals("b", events.get(0).newValue);
    assertEquals("b", seen.get(0));

    List<PropertyChangedEvent<Key>> other = new ArrayList<>();
    // setListener replaces the earlier listener, so the next write reaches only other, and after
    // removeListener neither list grows.
    set.setListener(other::add);
    set.setProperty(Key.A, "c");
    set.removeListener();
    set.setProperty(Key.A, "d");
    assertEquals(1, events.size());
    assertEquals(1, other.size());
  }

  @Test
  void validatorRejectsMappedValue() throws PropertyInvalidException {
    set.setPropertyMapping(Key.A, in -> ((String) in).trim());
    set.setPropertyValidator(Key.A, value -> {
      if(((String) value).isEmpty()) throw new PropertyInvalidException("empty");
    });
    // The mapping runs before the validator: " a " trims to "a" and passes, while "  " trims to
    // the empty string and is refused, which leaves "a" stored.
    set.setProperty(Key.A, " a ");

    PropertyInvalidException e =
        assertThrows(PropertyInvalidException.class, () -> set.setProperty(Key.A, "  "));
    assertEquals("empty", e.getMessage());
    assertEquals("a", set.getProperty(Key.A));
  }

}
