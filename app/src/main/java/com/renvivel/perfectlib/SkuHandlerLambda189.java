/*
 * Mapping step that unwraps a network response into its result, after first checking that the
 * download task has not been canceled.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.RequestTask;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Map;

final class SkuHandlerLambda189 implements Function {
    private final DownloadTaskCancelable cancelable;
    private final String text;
    private final Map map;

    private SkuHandlerLambda189(DownloadTaskCancelable cancelable, String text, Map map) {
        this.cancelable = cancelable;
        this.text = text;
        this.map = map;
    }

    public static Function create(DownloadTaskCancelable cancelable, String text, Map map) {
        return new SkuHandlerLambda189(cancelable, text, map);
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        // Checking before unwrapping means a canceled task ends the chain with an error here, even
        // when the response has already arrived.
        this.cancelable.throwIfCanceled();
        // The cast assumes upstream emits RequestTask.Response. Its result is handed on as is.
        return ((RequestTask.Response) obj).getResult();
    }
}
