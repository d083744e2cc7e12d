/*
 * Tests UnmodifiableCollection both as a property mapping inside an EnumPropertySet and called
 * directly. It covers the read-only view the mapper stores, what happens when a mapping throws,
 * which collection kinds the mapper keeps, and how it passes other values through.
 */
package seldador.util.property.mapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Deque;
import java.util.List;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import seldador.util.property.EnumPropertySet;
import seldador.util.property.Key;
import seldador.util.property.PropertyInvalidException;
import seldador.util.property.PropertySet;

class UnmodifiableCollectionTest {

  private final UnmodifiableCollection mapper = new UnmodifiableCollection();

  @Test
  void storesReadOnlyView() throws PropertyInvalidException {
    PropertySet<Key> set = new EnumPropertySet<>(Key.class);
    set.setPropertyMapping(Key.A, mapper);
    List<String> list = new ArrayList<>(Arrays.asList("x"));
    set.setProperty(Key.A, list);

    List<String> stored = set.getProperty(Key.A);
    assertThrows(UnsupportedOperationException.class, () -> stored.add("y"));
    // A change to the original list shows up in the stored one, so the mapping stores a view
    // rather than a copy.
    list.add("y");
    assertEquals(list, stored);

    set.setPropertyMapping(Key.A, in -> { throw new IllegalStateException(); });
    // The mapping's own exception reaches the caller unwrapped, and the stored value stays the
    // same instance.
    assertThrows(IllegalStateException.class, () -> set.setProperty(Key.A, "z"));
    assertSame(stored, set.getProperty(Key.A));
  }

  @Test
  void keepsTheKindOfCollection() {
    // A TreeSet comes back as a NavigableSet and a TreeMap as a SortedMap, and each refuses
    // changes.
    Object navigable = mapper.mapTo(new TreeSet<>(Arrays.asList("x")));
    assertTrue(navigable instanceof NavigableSet);
    assertThrows(UnsupportedOperationException.class,
                 () -> ((NavigableSet<?>) navigable).pollFirst());

    Object sorted = mapper.mapTo(new TreeMap<String, String>());
    assertTrue(sorted instanceof SortedMap);
    assertThrows(UnsupportedOperationException.class,
                 () -> ((SortedMap<String, String>) sorted).put("k", "v"));

    // An ArrayDeque is not kept as a Deque; it comes back only as a read-only Collection.
    Object plain = mapper.mapTo(new ArrayDeque<String>());
    assertFalse(plain instanceof Deque);
    assertThrows(UnsupportedOperationException.class,
                 () -> ((Collection<String>) plain).add("x"));

    Object other = "x";
    // A value that is not a collection comes back as the same object, and null stays null.
    assertSame(other, mapper.mapTo(other));
    assertNull(mapper.mapTo(null));
  }

}
