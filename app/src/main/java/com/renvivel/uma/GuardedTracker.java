package com.renvivel.uma;

/**
 * Throws {@link IllegalStateException} if onTerminate() was called, otherwise returns the
 * no-op {@link Tracker}.
 */
final class GuardedTracker extends DelegatingUma {
  GuardedTracker() {}

  @Override
  protected Tracker delegate() {
    // The flag is read each time, so nothing obtained before termination is reused here.
    if (UmaSettings.terminated) {
      throw new IllegalStateException("Already terminated! onTerminate() was called.");
    } else {
      return Tracker.noOp;
    }
  }
}
