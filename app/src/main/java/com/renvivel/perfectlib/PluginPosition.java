/*
 * Lists the two plugin positions, FRONT and BACK.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

@Keep
@KeepPublicClassMembers
public enum PluginPosition {
  FRONT,
  BACK
}
