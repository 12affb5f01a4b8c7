/*
 * Mutable settings for one earring object, with its fields kept by the annotations. Copy
 * overwrites every field from another instance. The defaults mark the object invalid, with mass
 * and length 1, parent_index -1, and all radii, rotation, damping and base coordinates 0.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepClassMembers;

@Keep
@KeepClassMembers
public final class EarringObjectSettings {

    public boolean is_valid = false;
    float mass = 1.0f;
    float length = 1.0f;
    float radius_x = 0.0f;
    float radius_y = 0.0f;
    float radius_z = 0.0f;
    float rotation = 0.0f;
    float damping = 0.0f;
    int parent_index = -1;
    float base_x = 0.0f;
    float base_y = 0.0f;
    float base_z = 0.0f;

    /**
     * A null source is ignored and leaves this object unchanged; otherwise all twelve fields are
     * copied.
     */
    void Copy(EarringObjectSettings copySrc) {
        if (copySrc == null)
            return;

        is_valid = copySrc.is_valid;
        mass = copySrc.mass;
        length = copySrc.length;
        radius_x = copySrc.radius_x;
        radius_y = copySrc.radius_y;
        radius_z = copySrc.radius_z;
        rotation = copySrc.rotation;
        damping = copySrc.damping;
        parent_index = copySrc.parent_index;
        base_x = copySrc.base_x;
        base_y = copySrc.base_y;
        base_z = copySrc.base_z;
    }
}
