/*
 * Declares no members, so it serves only as a common type for its implementations.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

@Keep
@KeepPublicClassMembers
public interface RecommendationData
{
}
