/*
 * RxJava Function that hands each server response to SkinCare3RecommendationHandler.saveScript and
 * emits whatever saveScript returns. The SharedPreferences editor, sync callback and
 * recommendation setting passed along with it are captured at creation.
 */
package com.renvivel.perfectlib;

import android.content.SharedPreferences;

import com.renvivel.common.network.RequestTask;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkinCare3RecommendationHandlerLambda69 implements Function {
    private final SharedPreferences.Editor editor;
    private final RecommendationHandler.SyncServerCallback callback;
    private final SkinCare3RecommendationHandler.RecommendationSetting setting;

    private SkinCare3RecommendationHandlerLambda69(SharedPreferences.Editor editor, RecommendationHandler.SyncServerCallback callback, SkinCare3RecommendationHandler.RecommendationSetting setting) {
        this.editor = editor;
        this.callback = callback;
        this.setting = setting;
    }

    public static Function create(SharedPreferences.Editor editor, RecommendationHandler.SyncServerCallback callback, SkinCare3RecommendationHandler.RecommendationSetting setting) {
        return new SkinCare3RecommendationHandlerLambda69(editor, callback, setting);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The item is cast to RequestTask.Response. The same editor instance is passed on every
        // call, so edits from successive responses build up in it until it is applied or
        // committed.
        return SkinCare3RecommendationHandler.saveScript(this.editor, this.callback, this.setting, (RequestTask.Response) obj);
    }
}
