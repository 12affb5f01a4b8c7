/*
 * Final map step of downloadComponents that logs completion and replaces the list of per-spec
 * download results with the original component map.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.common.utility.Log;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Map;

final class ResultMapFunction implements Function {

    private final int requestId;
    private final Map components;

    private ResultMapFunction(final int requestId, final Map components) {
        this.requestId = requestId;
        this.components = components;
    }

    public static Function create(final int requestId, final Map components) {
        return new ResultMapFunction(requestId, components);
    }

    @Override
    public Object apply(final Object list) throws Exception {
        Log.info(IdSystemDataHelper.TAG, "[#" + requestId + "] #getDownloadImageObservable(); done");
        // The list argument is discarded: callers get back the same map they passed in, emitted
        // only after every download has finished.
        return components;
    }
}
