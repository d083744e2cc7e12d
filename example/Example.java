/*
 * Demonstrates an EnumPropertySet keyed by Setting. PORT gets a constant default of 8080 and a
 * validator that refuses non-positive numbers. HOSTS passes through UnmodifiableCollection when
 * stored, and a listener prints each change. main reads the default, makes one accepted write and
 * one refused write, then tries to alter the stored host list.
 */
import java.util.Arrays;
import java.util.List;

import seldador.util.property.EnumPropertySet;
import seldador.util.property.PropertyInvalidException;
import seldador.util.property.PropertySet;
import seldador.util.property.mapper.UnmodifiableCollection;
import seldador.util.property.provider.ConstantProvider;

/**
 * A caller's settings kept in an <code>EnumPropertySet</code>. */
public class Example {

  enum Setting { PORT, HOSTS }

  public static void main(String[] args) throws PropertyInvalidException {
    PropertySet<Setting> settings = new EnumPropertySet<>(Setting.class);

    settings.setPropertyProvider(Setting.PORT, new ConstantProvider<Setting, Integer>(8080));
    settings.setPropertyValidator(Setting.PORT, value -> {
      // The null check comes first because unboxing a null Integer for the comparison would throw
      // NullPointerException.
      if(value != null && (Integer) value <= 0)
        throw new PropertyInvalidException("PORT must be positive, not " + value);
    });
    settings.setPropertyMapping(Setting.HOSTS, new UnmodifiableCollection());
    settings.setListener(event -> System.out.println(
        "changed " + event.key + ": " + event.oldValue + " -> " + event.newValue));

    System.out.println("PORT by default: " + settings.getProperty(Setting.PORT));
    settings.setProperty(Setting.PORT, 9000);
    try {
      settings.setProperty(Setting.PORT, -1);
    } catch(PropertyInvalidException e) {
      System.out.println("rejected: " + e.getMessage());
    }
    System.out.println("PORT: " + settings.getProperty(Setting.PORT));

    settings.setProperty(Setting.HOSTS, Arrays.asList("alpha", "beta"));
    List<String> hosts = settings.getProperty(Setting.HOSTS);
    try {
      // Arrays.asList allows set, so this exception comes from the read-only view the mapping
      // stored.
      hosts.set(0, "gamma");
    } catch(UnsupportedOperationException e) {
      System.out.println("HOSTS is read-only");
    }
    System.out.println("HOSTS: " + hosts);
  }

}
