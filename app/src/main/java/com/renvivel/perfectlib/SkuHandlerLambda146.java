/*
 * Reactive Consumer that appends every element of a received list to the captured queue.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Queue;

final class SkuHandlerLambda146 implements Consumer {

    private final DownloadTaskCancelable cancelable;
    private final SkuDataForProtocol protocol;
    private final Queue queue;

    private SkuHandlerLambda146(final DownloadTaskCancelable cancelable,
            final SkuDataForProtocol protocol,
            final Queue queue) {
        this.cancelable = cancelable;
        this.protocol = protocol;
        this.queue = queue;
    }

    public static Consumer create(DownloadTaskCancelable cancelable, SkuDataForProtocol protocol, Queue queue) {
        return new SkuHandlerLambda146(cancelable, protocol, queue);
    }

    @Override
    public void accept(Object list) throws Exception {
        // addAll adds the elements in the list's iteration order. An empty list changes nothing,
        // and a null list throws NullPointerException. Because the queue is shared by reference,
        // the added items are visible to its other holders.
        queue.addAll((List) list);
    }
}
