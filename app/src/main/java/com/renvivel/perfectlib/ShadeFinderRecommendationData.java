/*
 * Pairs shade-finder data with the delta E thresholds as one RecommendationData. Both parts are
 * required at construction and kept in package-private fields for code in this package to read.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.java7.Objects;

@Keep
@KeepPublicClassMembers
public final class ShadeFinderRecommendationData implements RecommendationData {
    final ShadeFinderData shadeFinderData;
    final ShadeFinderDeltaE shadeFinderDeltaE;

    public ShadeFinderRecommendationData(ShadeFinderData shadeFinderData, ShadeFinderDeltaE shadeFinderDeltaE) {
        // Readers of these fields never see null, but whether the shade-finder data is valid is
        // not checked here.
        this.shadeFinderData = Objects.requireNonNullWithMessage(shadeFinderData, "shadeFinderData can't be null");
        this.shadeFinderDeltaE = Objects.requireNonNullWithMessage(shadeFinderDeltaE, "shadeFinderDeltaE can't be null");
    }
}
