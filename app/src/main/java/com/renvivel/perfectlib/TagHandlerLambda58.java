/*
 * Carries one captured progress value to a subscriber, casting it to TagHandler.SyncServerCallback
 * and reporting the value multiplied by 0.49.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.utility.EventPublisher;

final class TagHandlerLambda58 implements EventPublisher.Publisher {
  private final double progress;

  private TagHandlerLambda58(double progress) {
    this.progress = progress;
  }

  public static EventPublisher.Publisher create(double progress) {
    return new TagHandlerLambda58(progress);
  }

  /**
   * A subscriber that is not a SyncServerCallback fails the cast; an input of 0.5 reports 0.245
   * and an input of 1.0 reports 0.49.
   */
  @Override
  public void deliver(EventPublisher.Subscriber subscriber) {
    ((TagHandler.SyncServerCallback) subscriber).progress(progress * 0.49);
  }
}
