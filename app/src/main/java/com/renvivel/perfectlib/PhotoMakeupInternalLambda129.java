/*
 * Converts each list emitted upstream into earrings configure data by calling
 * toEarringsConfigureData on the PhotoMakeupInternal captured at creation.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class PhotoMakeupInternalLambda129 implements Function {
    private final PhotoMakeupInternal internal;

    private PhotoMakeupInternalLambda129(PhotoMakeupInternal photoMakeupInternal) {
        this.internal = photoMakeupInternal;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupInternalLambda129(photoMakeupInternal);
    }

    @Override
    public Object apply(Object obj) {
        // No checked exception is declared, so only unchecked failures from the conversion can
        // escape this step.
        return this.internal.toEarringsConfigureData((List) obj);
    }
}
