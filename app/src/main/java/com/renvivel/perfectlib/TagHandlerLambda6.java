/*
 * Defers a call to TagHandler.syncAll with a captured EventPublisher and DownloadTaskCancelable,
 * exposing it as a Callable whose result is whatever syncAll returns.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.utility.EventPublisher;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

final class TagHandlerLambda6 implements Callable {
  private final EventPublisher publisher;
  private final DownloadTaskCancelable cancelable;

  private TagHandlerLambda6(EventPublisher publisher, DownloadTaskCancelable cancelable) {
    this.publisher = publisher;
    this.cancelable = cancelable;
  }

  public static Callable create(EventPublisher publisher, DownloadTaskCancelable cancelable) {
    return new TagHandlerLambda6(publisher, cancelable);
  }

  @Override
  public Object call() throws Exception {
    // Nothing runs until call is invoked, and any exception from syncAll propagates out of call
    // unchanged because call declares Exception.
    return TagHandler.syncAll(publisher, cancelable);
  }
}
