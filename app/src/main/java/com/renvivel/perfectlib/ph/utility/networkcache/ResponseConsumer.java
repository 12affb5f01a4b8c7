/*
 * Wraps a LookFactory as a Consumer of request responses: each response passed to accept goes
 * straight to the factory's refresh. Subscribing it to a stream therefore refreshes the factory
 * once for every response emitted.
 */
package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.common.network.RequestTask;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class ResponseConsumer implements Consumer<RequestTask.Response> {

  private final NetworkRequestFactories.LookFactory target;

  private ResponseConsumer(NetworkRequestFactories.LookFactory target) {
    this.target = target;
  }

  public static Consumer<RequestTask.Response> create(NetworkRequestFactories.LookFactory target) {
    return new ResponseConsumer(target);
  }

  @Override
  public void accept(RequestTask.Response response) throws Exception {
    target.refresh(response);
  }
}
