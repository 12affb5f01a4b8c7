/*
 * Collection helpers that tolerate null. The emptiness checks and size treat null as empty, and
 * the wrappers swap null for an immutable empty collection from java.util.Collections, so callers
 * can iterate without null checks.
 */
package com.renvivel.common.utility;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MoreCollections {

  /**
   * A single shared raw EmptySet instance, handed out for any element type by getEmptySet through
   * an unchecked conversion.
   */
  @SuppressWarnings("rawtypes")
  private static final Set emptySet = new EmptySet();

  private MoreCollections() {}

  public static <E> Set<E> getEmptySet() {
    return emptySet;
  }

  public static boolean isCollectionNullOrEmpty(final Collection<?> collection) {
    return collection == null || collection.isEmpty();
  }

  public static boolean isMapNullOrEmpty(final Map<?, ?> map) {
    return map == null || map.isEmpty();
  }

  public static <T> boolean isArrayNullOrEmpty(final T array[]) {
    // An array length cannot be negative, so <= 0 is the same as == 0.
    return array == null || array.length <= 0;
  }

  public static <E> Collection<E> nullToEmptyCollection(final Collection<E> c) {
    // A null collection becomes an empty Set, not an empty List.
    return c == null ? Collections.<E>emptySet() : c;
  }

  public static <E> List<E> nullToEmptyList(final List<E> list) {
    return list == null ? Collections.<E>emptyList() : list;
  }

  public static <K, V> Map<K, V> nullToEmptyMap(final Map<K, V> c) {
    return c == null ? Collections.<K, V>emptyMap() : c;
  }

  public static int sizeOf(final Collection<?> collection) {
    return collection != null ? collection.size() : 0;
  }
}
