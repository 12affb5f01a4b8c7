/*
 * Logs the end of the SKU set ID fetch; getSkuSetIdListFromServer attaches it through doFinally,
 * so it runs on success, error or disposal.
 */
package com.renvivel.perfectlib.ph.unit.sku;

import com.renvivel.common.utility.Log;
import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class FetchIdsEndAction implements Action {
    /**
     * One shared instance suffices because the action holds no state.
     */
    private static final FetchIdsEndAction INSTANCE = new FetchIdsEndAction();

    public static Action getInstance() {
        return INSTANCE;
    }

    private FetchIdsEndAction() {

    }

    @Override
    public void run() throws Exception {
        Log.d(SkuSetUnit.TAG, "[getSkuSetIDListFromServer] end");
    }
}
