/*
 * Function bound to one MakeupItem that turns a finished download's CompleteReport into the result
 * of LookHandler.onLookDownloaded for that item.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.DownloadReport;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class LookHandlerLambda61 implements Function {
    private final MakeupItem makeupItem;

    private LookHandlerLambda61(MakeupItem makeupItem) {
        this.makeupItem = makeupItem;
    }

    public static Function create(MakeupItem makeupItem) {
        return new LookHandlerLambda61(makeupItem);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The cast means only a CompleteReport may reach this function; any other report kind
        // would throw ClassCastException.
        return LookHandler.onLookDownloaded(this.makeupItem, (DownloadReport.CompleteReport) obj);
    }
}
