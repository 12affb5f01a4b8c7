/*
 * Logs one event per list: the first element, taken as EventData, is passed with the instance's
 * live setting controller to the instance's logger.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class PhotoMakeupInternalLambda142 implements Consumer {
    private final PhotoMakeupInternal internal;

    private PhotoMakeupInternalLambda142(PhotoMakeupInternal photoMakeupInternal) {
        this.internal = photoMakeupInternal;
    }

    public static Consumer create(PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupInternalLambda142(photoMakeupInternal);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // get(0) throws IndexOutOfBoundsException on an empty list; elements after the first are
        // not logged.
        this.internal.logger.logEvent((MakeupCamInternal.ConfigureData.EventData) ((List) obj).get(0), this.internal.liveSettingCtrl);
    }
}
