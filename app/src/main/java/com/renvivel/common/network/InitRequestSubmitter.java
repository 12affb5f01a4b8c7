/*
 * Interface that submits an init-request handler and returns a future for its result.
 */
package com.renvivel.common.network;

import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;

public interface InitRequestSubmitter<T> {
    ListenableFuture<T> submit(NetworkTaskManager.InitRequestHandler taskHandler);
}
