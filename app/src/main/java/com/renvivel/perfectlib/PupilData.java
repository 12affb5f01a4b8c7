/*
 * Exposes an estimated pupil distance and its success flag from a wrapped EstimatedPDInfo as a
 * public read-only view. Only code in this package can create one.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.makeupcam.camera.EstimatedPDInfo;

@Keep
@KeepPublicClassMembers
public final class PupilData
{

    private final EstimatedPDInfo info;

    PupilData(final EstimatedPDInfo info)
    {
        this.info = info;
    }

    public float getPupilDistance()
    {
        return info.pd;
    }

    /**
     * getPupilDistance returns the stored value whatever this flag says, so callers must check
     * this flag themselves.
     */
    public boolean isValid()
    {
        return info.is_success;
    }
}
