package com.renvivel.perfectlib.makeupcam.camera;

import com.torletro.clgpuimage.CLMakeupLiveFilter;

import java.io.File;
import java.io.FilenameFilter;

/**
 * FilenameFilter whose accept decision is made by Object3dLoader, using the material data captured
 * at creation.
 */
final class Object3dLoaderFilter implements FilenameFilter {

    private final CLMakeupLiveFilter.LiveObject3DMaterialData data;

    private Object3dLoaderFilter(CLMakeupLiveFilter.LiveObject3DMaterialData data) {
        this.data = data;
    }

    public static FilenameFilter create(CLMakeupLiveFilter.LiveObject3DMaterialData data) {
        return new Object3dLoaderFilter(data);
    }

    @Override
    public boolean accept(File dir, String filename) {
        return ApplyEffectCtrl.Object3dLoader.access$6100(data, dir, filename);
    }
}
