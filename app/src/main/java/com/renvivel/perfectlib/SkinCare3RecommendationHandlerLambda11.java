/*
 * Adapts a content-URL result into the handler's content sync step inside a reactive Function
 * chain. create captures two strings, a preferences editor, a cancel handle, the sync callback, a
 * flag and a shared AtomicReference. apply casts each incoming item to ContentUrlsResult and
 * passes it, together with every captured value, to SkinCare3RecommendationHandler.syncContents.
 * It returns whatever that call returns.
 */
package com.renvivel.perfectlib;

import android.content.SharedPreferences;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare.ContentUrlsResponse.ContentUrlsResult;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicReference;

final class SkinCare3RecommendationHandlerLambda11
implements Function {
    private final String firstString;
    private final String secondString;
    private final SharedPreferences.Editor editor;
    private final DownloadTaskCancelable cancelable;
    private final RecommendationHandler.SyncServerCallback callback;
    private final boolean flag;
    /**
     * Held by reference, so every apply call hands syncContents the same AtomicReference object,
     * and any value stored in it is seen by all other holders.
     */
    private final AtomicReference reference;

    private SkinCare3RecommendationHandlerLambda11(String firstString, String secondString, SharedPreferences.Editor editor, DownloadTaskCancelable downloadTaskCancelable, RecommendationHandler.SyncServerCallback syncServerCallback, boolean bl, AtomicReference atomicReference) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.editor = editor;
        this.cancelable = downloadTaskCancelable;
        this.callback = syncServerCallback;
        this.flag = bl;
        this.reference = atomicReference;
    }

    public static Function create(String firstString, String secondString, SharedPreferences.Editor editor, DownloadTaskCancelable downloadTaskCancelable, RecommendationHandler.SyncServerCallback syncServerCallback, boolean bl, AtomicReference atomicReference) {
        return new SkinCare3RecommendationHandlerLambda11(firstString, secondString, editor, downloadTaskCancelable, syncServerCallback, bl, atomicReference);
    }

    @Override
    public Object apply(Object object) throws Exception {
        // If the upstream emits anything other than a ContentUrlsResult, the cast throws
        // ClassCastException before syncContents runs, and the exception leaves apply.
        return SkinCare3RecommendationHandler.syncContents(this.firstString, this.secondString, this.editor, this.cancelable, this.callback, this.flag, this.reference, (ContentUrlsResult)object);
    }
}
