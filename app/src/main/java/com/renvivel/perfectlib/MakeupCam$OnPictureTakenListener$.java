/*
 * Supplies an empty static picture-taken handler, so a taken event routed here does nothing.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

@Keep
@KeepPublicClassMembers
class MakeupCam$OnPictureTakenListener$ {
   static void handleTaken() {
   }
}
