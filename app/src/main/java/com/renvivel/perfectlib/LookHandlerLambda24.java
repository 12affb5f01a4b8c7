/*
 * Function bound to a LookHandler and a LookInfo that hands a finished download's CompleteReport
 * to the handler's keepDownloadedLook, together with that LookInfo.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.DownloadReport;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class LookHandlerLambda24 implements Function {
    private final LookHandler handler;
    private final LookInfo lookInfo;

    private LookHandlerLambda24(LookHandler lookHandler, LookInfo lookInfo) {
        this.handler = lookHandler;
        this.lookInfo = lookInfo;
    }

    public static Function create(LookHandler lookHandler, LookInfo lookInfo) {
        return new LookHandlerLambda24(lookHandler, lookInfo);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The LookInfo is fixed at creation, so every report applied through one instance is
        // paired with the same look. Input must be a DownloadReport.CompleteReport.
        return this.handler.keepDownloadedLook(this.lookInfo, (DownloadReport.CompleteReport) obj);
    }
}
