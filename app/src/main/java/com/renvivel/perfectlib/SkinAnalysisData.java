/*
 * Holds one feature name with its integer score; it cannot be changed after creation.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

@KeepPublicClassMembers
@Keep
public final class SkinAnalysisData {
    private final String feature;
    private final int score;

    /**
     * Only package code can create it, and the feature name and score are stored without any
     * checks.
     */
    SkinAnalysisData(String feature, int score) {
        this.feature = feature;
        this.score = score;
    }

    public String getFeature() {
        return this.feature;
    }

    public int getScore() {
        return this.score;
    }
}
