/*
 * Result holder with a success flag, false by default, and pd starting at -1.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.annotation.proguard.KeepClassMembers;

@KeepClassMembers
public final class EstimatedPDInfo {
    public boolean is_success;
    public float pd = -1f;
}
