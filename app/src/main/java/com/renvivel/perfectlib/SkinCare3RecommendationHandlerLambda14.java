/*
 * Consumes the network response of the survey download: accept casts the item to
 * RequestTask.Response and passes it, with the captured preferences editor and sync callback, to
 * SkinCare3RecommendationHandler.saveSurveyContent.
 */
package com.renvivel.perfectlib;

import android.content.SharedPreferences;

import com.renvivel.common.network.RequestTask;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class SkinCare3RecommendationHandlerLambda14
implements Consumer {
    /**
     * The editor object is shared with whoever created this consumer, so values put into it here
     * join that creator's pending edits.
     */
    private final SharedPreferences.Editor editor;
    private final RecommendationHandler.SyncServerCallback callback;

    private SkinCare3RecommendationHandlerLambda14(SharedPreferences.Editor editor, RecommendationHandler.SyncServerCallback syncServerCallback) {
        this.editor = editor;
        this.callback = syncServerCallback;
    }

    public static Consumer create(SharedPreferences.Editor editor, RecommendationHandler.SyncServerCallback syncServerCallback) {
        return new SkinCare3RecommendationHandlerLambda14(editor, syncServerCallback);
    }

    @Override
    public void accept(Object object) throws Exception {
        SkinCare3RecommendationHandler.saveSurveyContent(this.editor, this.callback, (RequestTask.Response)object);
    }
}
