/*
 * Holds a mutable 3D point whose public coordinates start at zero.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.annotation.proguard.KeepClassMembers;

@KeepClassMembers
public final class PointF3D {
   public float x = 0.0F;
   public float y = 0.0F;
   public float z = 0.0F;
}
