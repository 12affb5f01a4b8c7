/*
 * Chains several iterables into one iterator that walks each in turn and skips empty ones.
 * ConcatenatingIterator keeps current on the first inner iterator that still has elements, or sets
 * it to null once all are used, so hasNext is a simple check. remove is forwarded to whichever
 * inner iterator produced the last element. ConcatenatedIterable creates a fresh iterator on each
 * iterator() call.
 */
package com.renvivel.common.utility;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class Iterables {
  private Iterables() {}

  static class ConcatenatingIterator<E> implements Iterator<E> {
    private Iterator<? extends E> current;
    private Iterator<? extends E> lastReturnedFrom;
    private final Iterator<? extends Iterable<? extends E>> outer;

    ConcatenatingIterator(Iterable<? extends Iterable<? extends E>> outer) {
      this.outer = outer.iterator();
      // Positions current before the first hasNext call, so leading empty iterables are already
      // skipped.
      advance();
    }

    /**
     * Pulls inner iterators until one has an element. If outer runs out first, current ends up
     * null; for [[], []], for example, hasNext is false from the start.
     */
    private void advance() {
      while (outer.hasNext()) {
        current = outer.next().iterator();
        if (current.hasNext()) {
          return;
        }
      }
      if (current != null && !current.hasNext()) {
        current = null;
      }
    }

    @Override
    public boolean hasNext() {
      return current != null && current.hasNext();
    }

    @Override
    public E next() {
      if (current == null) {
        throw new NoSuchElementException();
      }
      // Saved before advance can move current on, so remove still reaches the iterator that
      // produced result.
      lastReturnedFrom = current;
      E result = current.next();
      if (!current.hasNext()) {
        advance();
      }
      return result;
    }

    @Override
    public void remove() {
      // Throws IllegalStateException when next has not yet returned an element.
      if (lastReturnedFrom == null) {
        throw new IllegalStateException();
      }
      lastReturnedFrom.remove();
      // Re-checks current so that a non-null current still always has an element left.
      if (current != null && !current.hasNext()) {
        advance();
      }
    }
  }

  public static class ConcatenatedIterable<E>
      implements Iterable<E> {
    private List<Iterable<? extends E>> iterables;

    public ConcatenatedIterable(final List<Iterable<? extends E>> iterables) {
      // The list is held rather than copied, so later changes to it show up in iterators created
      // afterwards.
      this.iterables = iterables;
    }

    @Override
    public Iterator<E> iterator() {
      return new ConcatenatingIterator<>(iterables);
    }
  }
}
