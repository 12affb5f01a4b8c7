package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

/**
 * Marker type for survey forms; it declares no members.
 */
@Keep
@KeepPublicClassMembers
public interface SurveyForm {
}
