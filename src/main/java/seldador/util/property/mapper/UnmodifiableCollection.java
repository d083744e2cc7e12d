package seldador.util.property.mapper;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

import seldador.util.property.PropertyMapper;

/**
 * A <code>PropertyMapper</code> which wraps any <code>Collection</code> or
 * <code>Map</code> mapped to a property into an unmodifiable view.
 * 
 * <p>If the value is not a <code>Collection</code> or <code>Map</code> it is
 * returned unaltered. */
public final class UnmodifiableCollection implements PropertyMapper {

  @Override
  public Object mapTo(Object in) {
    // Order matters: NavigableSet and NavigableMap must be checked before SortedSet and SortedMap,
    // and those before Set and Map, or the more specific view type would be lost.
    if(in instanceof List<?>)
      return Collections.unmodifiableList((List<?>) in);
    if(in instanceof NavigableSet<?>)
      return Collections.unmodifiableNavigableSet((NavigableSet<?>) in);
    if(in instanceof SortedSet<?>)
      return Collections.unmodifiableSortedSet((SortedSet<?>) in);
    if(in instanceof Set<?>)
      return Collections.unmodifiableSet((Set<?>) in);
    if(in instanceof NavigableMap<?, ?>)
      return Collections.unmodifiableNavigableMap((NavigableMap<?, ?>) in);
    if(in instanceof SortedMap<?, ?>)
      return Collections.unmodifiableSortedMap((SortedMap<?, ?>) in);
    if(in instanceof Map<?, ?>)
      return Collections.unmodifiableMap((Map<?, ?>) in);
    // Checked last, since List and Set are also Collections and would otherwise get the plainest
    // view.
    if(in instanceof Collection<?>)
      return Collections.unmodifiableCollection((Collection<?>) in);

    // Null and other values pass through, so a null stays null.
    return in;
  }

}
