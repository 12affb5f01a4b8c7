/*
 * Holds the static entry point that the split-screen info-init listener singleton hands each
 * initialised bitmap to; it returns nothing.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

@KeepPublicClassMembers
@Keep
class PhotoMakeup$On4SplitScreenInfoInitListener$ {
    PhotoMakeup$On4SplitScreenInfoInitListener$() {
    }

    static void access$6100(Bitmap bitmap) {
    }
}
