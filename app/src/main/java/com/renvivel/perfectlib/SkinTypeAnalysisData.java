/*
 * Immutable pair of a feature string and its SkinType, created only within the package and read
 * through two getters. Neither value is checked, so either one can be null.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

/** Represents skin analysis result data.
 *
 * @see    SkinType */
@Keep
@KeepPublicClassMembers
public final class SkinTypeAnalysisData
{
    private final String feature;
    private final SkinType skinType;

    SkinTypeAnalysisData(final String feature, final SkinType skinType)
    {
        this.feature = feature;
        this.skinType = skinType;
    }

    public String getFeature()
    {
        return feature;
    }

    public SkinType getSkinType()
    {
        return skinType;
    }
}
