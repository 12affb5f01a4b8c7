/*
 * Holds a map from names to texture bitmaps and the eyewear filter info for a cube eyewear effect.
 * The constructor keeps the given map reference as is, without copying it.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import android.graphics.Bitmap;

import com.torletro.clgpuimage.CLMakeupLiveCubeEyewearFilter;
import com.renvivel.common.utility.MoreCollections;

import java.util.Map;

public final class CubeEyewearPayload implements ConfigValidator {
    final Map<String, Bitmap> textures;
    final CLMakeupLiveCubeEyewearFilter.LiveCubeEyewearInfo eyewearInfo;

    public CubeEyewearPayload(Map<String, Bitmap> textures, CLMakeupLiveCubeEyewearFilter.LiveCubeEyewearInfo eyewearInfo) {
        this.textures = textures;
        this.eyewearInfo = eyewearInfo;
    }

    @Override
    public void validate() {
        // A null map and an empty map both fail here, and the texture check runs before the info
        // check, so its message wins when both are missing.
        if (MoreCollections.isMapNullOrEmpty(textures)) {
            throw new IllegalArgumentException("textureList is empty");
        }
        if (eyewearInfo == null) {
            throw new IllegalArgumentException("eyewearInfo is null");
        }
    }
}
