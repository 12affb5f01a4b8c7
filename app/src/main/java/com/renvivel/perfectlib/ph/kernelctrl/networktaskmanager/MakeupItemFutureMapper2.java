/*
 * Stateless, raw-typed AsyncFunction, shared through getInstance, that casts its input to
 * MakeupItem and returns the future from DownloadTask2.parseZipInfo; an input of any other type
 * throws ClassCastException.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.thirdparty.com.google.common.util.concurrent.AsyncFunction;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;

final class MakeupItemFutureMapper2 implements AsyncFunction {

    private static final MakeupItemFutureMapper2 INSTANCE = new MakeupItemFutureMapper2();

    private MakeupItemFutureMapper2() {
    }

    public static AsyncFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public ListenableFuture apply(final Object value) throws Exception {
        return MakeupDownloader.DownloadTask2.parseZipInfo((MakeupItem) value);
    }
}
