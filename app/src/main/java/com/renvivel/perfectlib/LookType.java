/*
 * Kinds of look the library distinguishes: makeup and nail looks.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

@Keep
@KeepPublicClassMembers
public enum LookType {
	MAKEUP,
	NAIL
}
