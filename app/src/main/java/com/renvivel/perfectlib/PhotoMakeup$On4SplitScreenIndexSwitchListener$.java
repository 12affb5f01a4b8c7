/*
 * Holds the static entry point that the split-screen index-switch listener singleton hands each
 * switched index to, expecting a Single back.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.thirdparty.io.reactivex.Single;

@KeepPublicClassMembers
@Keep
class PhotoMakeup$On4SplitScreenIndexSwitchListener$ {
    PhotoMakeup$On4SplitScreenIndexSwitchListener$() {
    }

    static Single access$6100(int i) {
        return null;
    }
}
