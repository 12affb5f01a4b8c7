/*
 * Logs the end of queryAndSyncToDB; attached with doFinally, it runs once the Single succeeds,
 * fails or is disposed.
 */
package com.renvivel.perfectlib.ph.unit.sku;

import com.renvivel.common.utility.Log;
import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class SyncEndAction implements Action {
    private static final SyncEndAction INSTANCE = new SyncEndAction();

    public static Action getInstance() {
        return INSTANCE;
    }

    private SyncEndAction() {

    }

    @Override
    public void run() throws Exception {
        Log.d(SkuSetUnit.TAG, "[queryAndSyncToDB] end");
    }
}
