/*
 * Adapts an EventPublisher into a ProgressCallback. Each progress value is published to
 * SyncServerCallback subscribers with CallingThread.ANY, wrapped in a TagHandlerLambda58 that
 * scales it into the lower half of the range.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.common.utility.EventPublisher;
import com.renvivel.common.concurrent.CallingThread;

final class TagHandlerLambda56 implements ProgressCallback {
  private final EventPublisher publisher;

  private TagHandlerLambda56(EventPublisher publisher) {
    this.publisher = publisher;
  }

  public static ProgressCallback create(EventPublisher publisher) {
    return new TagHandlerLambda56(publisher);
  }

  @Override
  public void onProgress(double progress) {
    // The value is captured in the wrapper when it is published. TagHandlerLambda58 multiplies it
    // by 0.49, so an input of 1.0 arrives as 0.49, just below the 0.5 where TagHandlerLambda57's
    // range starts.
    publisher.publishOn(TagHandler.SyncServerCallback.class, TagHandlerLambda58.create(progress), CallingThread.ANY);
  }
}
