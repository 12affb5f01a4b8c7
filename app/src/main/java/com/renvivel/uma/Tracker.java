/*
 * Defines the analytics calls (views, properties, events with segmentation, count and sum,
 * start/stop lifecycle, flush) and two shared instances: noOp discards everything, and guarded
 * throws after termination and otherwise hands out noOp.
 */
package com.renvivel.uma;

import java.util.Map;

interface Tracker {

  Tracker noOp = new NoOpTracker();
  Tracker guarded = new GuardedTracker();

  void recordView(String viewName);

  void setProperty(String key, String value);

  void onStart();

  void recordEvent(String key, Map<String, String> segmentation, int count, double sum);

  void onStop();

  void flush();

  /**
   * Each method ignores its arguments, so calls have no effect.
   */
  class NoOpTracker implements Tracker {

    @Override
    public void recordView(String viewName) {
      // no-op
    }

    @Override
    public void setProperty(String key, String value) {
      // no-op
    }

    @Override
    public void onStart() {
      // no-op
    }

    @Override
    public void recordEvent(
        String key, Map<String, String> segmentation, int count, double sum) {
      // no-op
    }

    @Override
    public void onStop() {
      // no-op
    }

    @Override
    public void flush() {
      // no-op
    }
  }
}
