/*
 * Lookup step that maps each emitted string key to its value in a captured map.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Map;

final class SkuHandlerLambda183 implements Function {
    private final DownloadTaskCancelable cancelable;
    private final Map map;

    private SkuHandlerLambda183(DownloadTaskCancelable cancelable, Map map) {
        this.cancelable = cancelable;
        this.map = map;
    }

    public static Function create(DownloadTaskCancelable cancelable, Map map) {
        return new SkuHandlerLambda183(cancelable, map);
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        // A key absent from the map yields null. A reactive mapping step reports a null result as
        // an error, so each key passed in needs an entry.
        return this.map.get((String) obj);
    }
}
