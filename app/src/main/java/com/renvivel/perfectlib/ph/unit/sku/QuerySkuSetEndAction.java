/*
 * Logs the end of the whole ID fetch and sync chain; syncSkuSetsToDb attaches it with doFinally,
 * so it runs on success, error or disposal.
 */
package com.renvivel.perfectlib.ph.unit.sku;

import com.renvivel.common.utility.Log;
import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class QuerySkuSetEndAction implements Action {
    private static final QuerySkuSetEndAction INSTANCE = new QuerySkuSetEndAction();

    public static Action getInstance() {
        return INSTANCE;
    }

    private QuerySkuSetEndAction() {

    }

    @Override
    public void run() throws Exception {
        Log.d(SkuSetUnit.TAG, "[querySkuSetListAndInsertToDB] end");
    }
}
