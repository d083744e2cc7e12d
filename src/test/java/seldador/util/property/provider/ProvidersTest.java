/*
 * Covers each default provider in an EnumPropertySet: constants, functions with their flags, a
 * supplier, a path under another path, a fallback to another key and a chain. Each test reads a
 * key before and after a value is stored.
 */
package seldador.util.property.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;

import seldador.util.property.EnumPropertySet;
import seldador.util.property.Key;
import seldador.util.property.PropertyDefaultProvider;
import seldador.util.property.PropertyInvalidException;
import seldador.util.property.PropertySet;

class ProvidersTest {

  private final PropertySet<Key> set = new EnumPropertySet<>(Key.class);

  @Test
  void constantDefaults() throws PropertyInvalidException {
    set.setPropertyProvider(Key.A, new ConstantProvider<Key, Integer>(5));
    set.setPropertyProvider(Key.B, new BoolProvider<Key>(true));
    set.setPropertyProvider(Key.C, new StringProvider<Key>("none"));
    assertEquals(5, (int) set.getProperty(Key.A));
    assertEquals(true, set.getProperty(Key.B));
    assertEquals("none", set.getProperty(Key.C));

    // An explicit null still reads as the constant default, so these providers fill in for null as
    // well as for unset keys.
    set.setProperty(Key.A, null);
    set.setProperty(Key.C, null);
    assertEquals(5, (int) set.getProperty(Key.A));
    assertEquals("none", set.getProperty(Key.C));

    set.setProperty(Key.A, 7);
    set.setProperty(Key.C, "set");
    assertEquals(7, (int) set.getProperty(Key.A));
    assertEquals("set", set.getProperty(Key.C));
  }

  @Test
  void computedValues() throws PropertyInvalidException {
    // Without flags the function gets the stored value, which is null while the key is unset, so
    // reading A gives "f(null)" and later "f(a)".
    set.setPropertyProvider(Key.A, new FunctionProvider<Key, Object>(v -> "f(" + v + ")"));
    // With FLAG_ON_MISS the function answers only for an unset key, so after B is set to null the
    // read gives null.
    set.setPropertyProvider(Key.B,
        new FunctionProvider<Key, Object>(FunctionProvider.FLAG_ON_MISS, v -> "miss"));
    // With both flags set, the test expects null while unset and the stored "c" once set, never
    // the function's result.
    set.setPropertyProvider(Key.C, new FunctionProvider<Key, Object>(
        FunctionProvider.FLAG_ALWAYS | FunctionProvider.FLAG_ON_MISS, v -> "never"));
    assertEquals("f(null)", set.getProperty(Key.A));
    assertEquals("miss", set.getProperty(Key.B));
    assertNull(set.getProperty(Key.C));

    set.setProperty(Key.A, "a");
    set.setProperty(Key.B, null);
    set.setProperty(Key.C, "c");
    assertEquals("f(a)", set.getProperty(Key.A));
    assertNull(set.getProperty(Key.B));
    assertEquals("c", set.getProperty(Key.C));

    AtomicInteger calls = new AtomicInteger();
    set.setPropertyProvider(Key.D, new SupplierProvider<Key, Integer>(calls::incrementAndGet));
    assertEquals(1, (int) set.getProperty(Key.D));
    // After an explicit null the read returns null and the supplier is not called again, so calls
    // stays at 1.
    set.setProperty(Key.D, null);
    assertNull(set.getProperty(Key.D));
    assertEquals(1, calls.get());
  }

  @Test
  void pathUnderAnother() throws PropertyInvalidException {
    AtomicReference<Path> base = new AtomicReference<>(Paths.get("home"));
    set.setPropertyProvider(Key.A, new PathExtensionProvider<Key>(base::get, "conf"));
    assertEquals(Paths.get("home", "conf"), set.getProperty(Key.A));
    // The base path is fetched on every read, so changing it moves the default under the new base.
    base.set(Paths.get("other"));
    assertEquals(Paths.get("other", "conf"), set.getProperty(Key.A));

    set.setProperty(Key.A, Paths.get("own"));
    assertEquals(Paths.get("own"), set.getProperty(Key.A));
  }

  @Test
  void fallsBackToOtherKey() throws PropertyInvalidException {
    set.setPropertyProvider(Key.A, new FallbackProvider<Key, String>(Key.B));
    set.setPropertyProvider(Key.B, new StringProvider<Key>("b"));
    // A reads B through B's own provider and gets "b", though neither key holds a value.
    assertEquals("b", set.getProperty(Key.A));

    set.setProperty(Key.A, "a");
    assertEquals("a", set.getProperty(Key.A));
  }

  @Test
  @SuppressWarnings("unchecked")
  void chainsProviders() throws PropertyInvalidException {
    set.setPropertyProvider(Key.A, new ChainedProvider<Key, Integer>(
        new ConstantProvider<Key, Integer>(5),
        new FunctionProvider<Key, Integer>(v -> (Integer) v * 2)));
    // While A is unset the constant gives 5 and the function doubles it to 10; after 3 is stored
    // the constant passes 3 on and the function gives 6.
    assertEquals(10, (int) set.getProperty(Key.A));
    set.setProperty(Key.A, 3);
    assertEquals(6, (int) set.getProperty(Key.A));

    // A null array and an empty list of providers are both refused.
    assertThrows(IllegalArgumentException.class,
                 () -> new ChainedProvider<Key, Integer>((PropertyDefaultProvider<Key, Integer>[]) null));
    assertThrows(IllegalArgumentException.class, () -> new ChainedProvider<Key, Integer>());
  }

}
