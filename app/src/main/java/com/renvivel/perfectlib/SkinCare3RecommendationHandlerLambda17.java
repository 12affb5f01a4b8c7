/*
 * Turns the recommend-rule response into the next step of a reactive chain. apply casts each item
 * to RequestTask.Response. It returns whatever SkinCare3RecommendationHandler.downloadScript
 * produces from that response, the captured preferences editor, the sync callback and the cancel
 * handle.
 */
package com.renvivel.perfectlib;

import android.content.SharedPreferences;

import com.renvivel.common.network.RequestTask;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkinCare3RecommendationHandlerLambda17
implements Function {
    private final SharedPreferences.Editor editor;
    private final RecommendationHandler.SyncServerCallback callback;
    /**
     * The cancel handle is only forwarded to downloadScript; this class never checks it itself.
     */
    private final DownloadTaskCancelable cancelable;

    private SkinCare3RecommendationHandlerLambda17(SharedPreferences.Editor editor, RecommendationHandler.SyncServerCallback syncServerCallback, DownloadTaskCancelable downloadTaskCancelable) {
        this.editor = editor;
        this.callback = syncServerCallback;
        this.cancelable = downloadTaskCancelable;
    }

    public static Function create(SharedPreferences.Editor editor, RecommendationHandler.SyncServerCallback syncServerCallback, DownloadTaskCancelable downloadTaskCancelable) {
        return new SkinCare3RecommendationHandlerLambda17(editor, syncServerCallback, downloadTaskCancelable);
    }

    @Override
    public Object apply(Object object) throws Exception {
        // Because this is a Function and not a Consumer, the object returned here is what the
        // chain continues with downstream.
        return SkinCare3RecommendationHandler.downloadScript(this.editor, this.callback, this.cancelable, (RequestTask.Response)object);
    }
}
