/*
 * Public input bundle for a skin-care recommendation that pairs skin analysis results with survey
 * answers. Its fields are package-visible.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.java7.Objects;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;

import java.util.List;

@Keep
@KeepPublicClassMembers
public final class SkinCareRecommendationData implements RecommendationData {
    final List<SkinAnalysisData> skinAnalysisData;
    final SurveyAnswer surveyAnswer;

    public SkinCareRecommendationData(List<SkinAnalysisData> list, SurveyAnswer surveyAnswer) {
        // Null arguments fail at once with the given message. The list is copied into an immutable
        // list, so later changes to the caller's list do not affect this object, and a null
        // element also throws.
        this.skinAnalysisData = ImmutableList.copyOf(Objects.requireNonNullWithMessage(list, "skinAnalysisData can't be null"));
        this.surveyAnswer = Objects.requireNonNullWithMessage(surveyAnswer, "surveyAnswer can't be null");
    }
}
