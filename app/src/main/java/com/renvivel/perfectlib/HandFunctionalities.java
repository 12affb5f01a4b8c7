/*
 * Immutable snapshot of eight on/off flags for hand try-on features (nail, ring, watch and
 * bracelet), each split into a live mode and a photo mode. The no-argument constructor turns every
 * flag off. The other constructor reads each flag once from SdkPreferences, so later preference
 * changes do not show in an existing instance. toString lists all eight flags.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.kernelctrl.preference.SdkPreferences;
import com.renvivel.thirdparty.com.google.common.base.MoreObjects;

/**
 * Functionalities for the hand detection.
 */
final class HandFunctionalities {
    public final boolean nailLiveEnabled;
    public final boolean nailPhotoEnabled;
    public final boolean ringLiveEnabled;
    public final boolean ringPhotoEnabled;
    public final boolean watchLiveEnabled;
    public final boolean watchPhotoEnabled;
    public final boolean braceletLiveEnabled;
    public final boolean braceletPhotoEnabled;

    /** Construct a {@link HandFunctionalities} with vto disabled by default */
    HandFunctionalities() {
        nailLiveEnabled = false;
        nailPhotoEnabled = false;
        ringLiveEnabled = false;
        ringPhotoEnabled = false;
        watchLiveEnabled = false;
        watchPhotoEnabled = false;
        braceletLiveEnabled = false;
        braceletPhotoEnabled = false;
    }

    /**
     * Construct a {@link HandFunctionalities} from {@link SdkPreferences}
     * @param sdkPreferences The sdkPreferences
     */
    HandFunctionalities(SdkPreferences sdkPreferences) {
        // sdkPreferences must be non-null, or this first call throws NullPointerException.
        nailLiveEnabled = sdkPreferences.isNailLiveEnabled();
        nailPhotoEnabled = sdkPreferences.isNailPhotoEnabled();
        ringLiveEnabled = sdkPreferences.isRingLiveEnabled();
        ringPhotoEnabled = sdkPreferences.isRingPhotoEnabled();
        watchLiveEnabled = sdkPreferences.isWatchLiveEnabled();
        watchPhotoEnabled = sdkPreferences.isWatchPhotoEnabled();
        braceletLiveEnabled = sdkPreferences.isBraceletLiveEnabled();
        braceletPhotoEnabled = sdkPreferences.isBraceletPhotoEnabled();
    }

    @Override
    public String toString() {
        // Labels use an "is" prefix that the field names do not have.
        return MoreObjects.toStringHelper("HandFunctionalities")
                .add("isNailLiveEnabled", nailLiveEnabled)
                .add("isNailPhotoEnabled", nailPhotoEnabled)
                .add("isRingLiveEnabled", ringLiveEnabled)
                .add("isRingPhotoEnabled", ringPhotoEnabled)
                .add("isWatchLiveEnabled", watchLiveEnabled)
                .add("isWatchPhotoEnabled", watchPhotoEnabled)
                .add("isBraceletLiveEnabled", braceletLiveEnabled)
                .add("isBraceletPhotoEnabled", braceletPhotoEnabled)
                .toString();
    }
}
