/*
 * FilenameFilter for listing a directory. Each name is accepted exactly when
 * Object3dLoader.isTextureFile accepts it for the captured material data, the directory and the
 * name.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.torletro.clgpuimage.CLHandARFilter;

import java.io.File;
import java.io.FilenameFilter;

final class Object3dLoaderFilter implements FilenameFilter {

    private final CLHandARFilter.LiveObject3DMaterialData data;

    private Object3dLoaderFilter(CLHandARFilter.LiveObject3DMaterialData data) {
        this.data = data;
    }

    public static FilenameFilter create(CLHandARFilter.LiveObject3DMaterialData data) {
        return new Object3dLoaderFilter(data);
    }

    @Override
    public boolean accept(File dir, String filename) {
        return ApplyEffectCtrl.Object3dLoader.isTextureFile(data, dir, filename);
    }
}
