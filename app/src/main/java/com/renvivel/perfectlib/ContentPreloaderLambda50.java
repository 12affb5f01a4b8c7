/*
 * A pass-through step that logs how many entries a HashMap holds and then emits the same map
 * unchanged.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networkmanager.task.JsonStringResult;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.HashMap;
import com.renvivel.common.utility.Log;

final class ContentPreloaderLambda50 implements Function {
    private final JsonStringResult jsonStringResult;

    private ContentPreloaderLambda50(JsonStringResult jsonStringResult) {
        this.jsonStringResult = jsonStringResult;
    }

    public static Function create(JsonStringResult jsonStringResult) {
        return new ContentPreloaderLambda50(jsonStringResult);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The cast requires a HashMap input. The log marks the count as taken after a version
        // filter in the look preload path; for example, a map with 12 entries logs size=12.
        Log.info("ContentPreloader", "[preloadLook] after version filter size=" + ((HashMap) obj).size());
        return obj;
    }
}
