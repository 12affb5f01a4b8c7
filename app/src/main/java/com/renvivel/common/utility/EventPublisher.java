/*
 * Keeps, for each subscriber interface class, an identity-based set of subscriber objects and
 * sends events to them by running a caller-supplied Publisher callback on each one. Publishing
 * takes a snapshot of the set under the map's lock and then hands the delivery loop to an
 * executor. Deliveries therefore run outside the lock, and subscribe or unsubscribe calls made
 * later do not change a delivery that is already queued. All access to the map goes through blocks
 * synchronized on the map itself.
 */
package com.renvivel.common.utility;

import com.renvivel.common.concurrent.CallingThread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public class EventPublisher {
  public interface Subscriber {}

  public interface Publisher<T extends Subscriber> {
    void deliver(T subscriber);
  }

  /**
   * Keyed by Class identity. Each value set is built on an IdentityHashMap, so the same subscriber
   * object added twice is stored once, while two equal but distinct objects are both kept.
   */
  private final Map<Class<? extends Subscriber>, Set<? extends Subscriber>> subscribers =
      new IdentityHashMap<>();

  private <T extends Subscriber> Iterable<T> copySubscribers(final Class<T> eventClass) {
    synchronized (subscribers) {
      final Set<T> subscribers = getSubscribers(eventClass);
      if (subscribers == null) {
        return null;
      }
      return new ArrayList<>(subscribers);
    }
  }

  /**
   * Callers must hold the map lock. The unchecked cast holds because subscribe only stores a
   * Set<T> under a Class<T> key.
   */
  private <T extends Subscriber> Set<T> getSubscribers(final Class<T> eventClass) {
    @SuppressWarnings("unchecked")
    final Set<T> subscribers = (Set<T>) this.subscribers.get(eventClass);
    return subscribers;
  }

  private <T extends Subscriber> Set<T> getOrCreateSubscribers(final Class<T> eventClass) {
    Set<T> subscribers = getSubscribers(eventClass);
    if (subscribers == null) {
      subscribers = Collections.newSetFromMap(new IdentityHashMap<T, Boolean>());
      this.subscribers.put(eventClass, subscribers);
    }
    return subscribers;
  }

  public <T extends Subscriber> void publish(final Class<T> eventClass,
      final Publisher<T> publisher) {
    publishOn(eventClass, publisher, CallingThread.MAIN);
  }

  public <T extends Subscriber> void publishOn(final Class<T> eventClass,
      final Publisher<T> publisher,
      final Executor publishExecutor) {
    // The copy lets the loop below iterate a private list. When no subscriber set exists for the
    // class, nothing is queued on the executor.
    final Iterable<T> subscribers = copySubscribers(eventClass);
    if (subscribers != null) {
      publishExecutor.execute(new Runnable() {
        @Override
        public void run() {
          for (T subscriber : subscribers) {
            publisher.deliver(subscriber);
          }
        }
      });
    }
  }

  public <T extends Subscriber> void subscribe(final Class<T> eventClass, final T subscriber) {
    synchronized (subscribers) {
      getOrCreateSubscribers(eventClass).add(subscriber);
    }
  }

  /**
   * Drops every subscriber for that class at once; there is no way to remove a single subscriber.
   */
  public <T extends Subscriber> void unsubscribe(final Class<T> eventClass) {
    synchronized (subscribers) {
      subscribers.remove(eventClass);
    }
  }
}
