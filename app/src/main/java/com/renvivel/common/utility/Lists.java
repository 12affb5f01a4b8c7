/*
 * Presents several lists as one List without copying them. get and size walk the held lists on
 * every call, so their cost grows with the number of lists, and the view reflects later changes to
 * the inner lists. Iteration reuses Iterables.ConcatenatingIterator.
 */
package com.renvivel.common.utility;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class Lists {
  private Lists() {}

  public static <E> List<E> concatenate(
      final Iterable<? extends List<? extends E>> lists) {
    return new ConcatenatedList<>(lists);
  }

  @SafeVarargs
  public static <E> List<E> concatenateAll(final List<? extends E>... lists) {
    // Arrays.asList wraps the varargs array rather than copying it.
    final List<List<? extends E>> listOfList = Arrays.asList(lists);
    return Lists.concatenate(listOfList);
  }

  private static class ConcatenatedList<E> extends AbstractList<E> {
    private final Iterable<? extends List<? extends E>> lists;

    public ConcatenatedList(final Iterable<? extends List<? extends E>> lists) {
      this.lists = lists;
    }

    @Override
    public E get(final int index) {
      if (index < 0) {
        throw new IndexOutOfBoundsException("Invalid index " + index);
      }
      // Example: for lists of sizes 2 and 3 and index 3, the first list covers 0..1 (max 2) and
      // the second covers 2..4 (max 5), so the call returns second.get(1).
      int min = 0;
      for (final List<? extends E> list : lists) {
        final int max = min + list.size();
        if (index < max) {
          return list.get(index - min);
        }
        min = max;
      }

      // Reached when index is at least the total size, which min then holds.
      throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + min);
    }

    @Override
    public Iterator<E> iterator() {
      return new Iterables.ConcatenatingIterator<>(lists);
    }

    @Override
    public int size() {
      // Sums the sizes on every call; no total is cached.
      int count = 0;
      for (final List<? extends E> list : lists) {
        count += list.size();
      }
      return count;
    }
  }
}
