/*
 * Stateless singleton index-switch listener that forwards each switched index to a static helper
 * and returns the Single it gets back; create() always returns the one instance built in the
 * static initialiser.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.Single;

final class PhotoMakeupOn4SplitScreenIndexSwitchListenerLambda1 implements PhotoMakeup.On4SplitScreenIndexSwitchListener {
    private static final PhotoMakeupOn4SplitScreenIndexSwitchListenerLambda1 instance;

    private PhotoMakeupOn4SplitScreenIndexSwitchListenerLambda1() {
    }

    static {
        instance = new PhotoMakeupOn4SplitScreenIndexSwitchListenerLambda1();
    }

    public static PhotoMakeup.On4SplitScreenIndexSwitchListener create() {
        return instance;
    }

    @Override
    public Single onIndexSwitched(int i) {
        return PhotoMakeup$On4SplitScreenIndexSwitchListener$.access$6100(i);
    }
}
