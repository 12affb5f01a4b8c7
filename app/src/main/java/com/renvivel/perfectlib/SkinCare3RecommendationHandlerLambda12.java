/*
 * Runs the handler's completion step when a reactive chain finishes: create captures a shared
 * AtomicReference, a preferences editor and the sync callback, and run hands all three to
 * SkinCare3RecommendationHandler.finishSync.
 */
package com.renvivel.perfectlib;

import android.content.SharedPreferences;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

import java.util.concurrent.atomic.AtomicReference;

final class SkinCare3RecommendationHandlerLambda12
implements Action {
    /**
     * Held by reference, so finishSync sees whatever value any other holder of this same object
     * has set by the time run executes.
     */
    private final AtomicReference reference;
    private final SharedPreferences.Editor editor;
    private final RecommendationHandler.SyncServerCallback callback;

    private SkinCare3RecommendationHandlerLambda12(AtomicReference atomicReference, SharedPreferences.Editor editor, RecommendationHandler.SyncServerCallback syncServerCallback) {
        this.reference = atomicReference;
        this.editor = editor;
        this.callback = syncServerCallback;
    }

    public static Action create(AtomicReference atomicReference, SharedPreferences.Editor editor, RecommendationHandler.SyncServerCallback syncServerCallback) {
        return new SkinCare3RecommendationHandlerLambda12(atomicReference, editor, syncServerCallback);
    }

    @Override
    public void run() throws Exception {
        SkinCare3RecommendationHandler.finishSync(this.reference, this.editor, this.callback);
    }
}
