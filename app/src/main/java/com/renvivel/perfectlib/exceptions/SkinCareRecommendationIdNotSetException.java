/*
 * IllegalStateException subtype created with a detail message; being unchecked, it need not appear
 * in throws clauses.
 */
package com.renvivel.perfectlib.exceptions;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

@Keep
@KeepPublicClassMembers
public final class SkinCareRecommendationIdNotSetException extends IllegalStateException {
    public SkinCareRecommendationIdNotSetException(String message) {
        super(message);
    }
}
