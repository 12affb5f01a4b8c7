/*
 * Defers a server sync until call() runs. It keeps the handler, a DownloadTaskCancelable and an
 * EventPublisher. On call(), it passes the cancelable and a new
 * SkinCare3RecommendationHandlerClosure, built from the handler and publisher, to
 * SkinCare3RecommendationHandler.runSyncServer, and returns whatever that method returns.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.utility.EventPublisher;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

final class SkinCare3RecommendationHandlerLambda5 implements Callable {
  private final SkinCare3RecommendationHandler handler;
  private final DownloadTaskCancelable cancelable;
  private final EventPublisher publisher;

  private SkinCare3RecommendationHandlerLambda5(final SkinCare3RecommendationHandler handler, final DownloadTaskCancelable cancelable, final EventPublisher publisher) {
    this.handler = handler;
    this.cancelable = cancelable;
    this.publisher = publisher;
  }

  public static Callable create(final SkinCare3RecommendationHandler handler, final DownloadTaskCancelable cancelable, final EventPublisher publisher)
  {
    return new SkinCare3RecommendationHandlerLambda5(handler, cancelable, publisher);
  }

  @Override
  public Object call() throws Exception {
    // A new closure is built on every call, so repeated calls do not share closure instances. The
    // handler and publisher are always the ones given to create.
    return SkinCare3RecommendationHandler.runSyncServer(this.cancelable, new SkinCare3RecommendationHandlerClosure(this.handler, this.publisher));
  }
}
