/*
 * Gson TypeToken subclass that captures the generic type List<Long>, so Gson can turn JSON arrays
 * into a list of Long values.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.gson.reflect.TypeToken;

import java.util.List;

class SkinCare3RecommendationHandlerRecommendationSettingClosure extends TypeToken<List<Long>> {
    SkinCare3RecommendationHandlerRecommendationSettingClosure(SkinCare3RecommendationHandler.RecommendationSetting setting) {
    }
}
