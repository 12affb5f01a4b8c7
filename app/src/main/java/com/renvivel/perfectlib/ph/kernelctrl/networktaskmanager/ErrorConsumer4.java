/*
 * Hands each error from an RxJava stream to the static TaskGroup.onError handler, together with
 * the group the consumer was created for.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.MakeupDownloader.TaskGroup;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class ErrorConsumer4 implements Consumer<Throwable> {

    private final TaskGroup owner;

    private ErrorConsumer4(final TaskGroup owner) {
        this.owner = owner;
    }

    /**
     * Returns a fresh consumer bound to the given group.
     */
    public static Consumer<Throwable> create(final TaskGroup owner) {
        return new ErrorConsumer4(owner);
    }

    @Override
    public void accept(final Throwable throwable) throws Exception {
        TaskGroup.onError(this.owner, throwable);
    }
}
