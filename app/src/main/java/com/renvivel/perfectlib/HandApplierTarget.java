package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.thirdparty.io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.EnumSet;
import java.util.Set;

/**
 * A target the hand appliers (nail, ring, watch, bracelet) draw on: a {@link HandCam} or a
 * {@link PhotoHandAr}.
 */
@Keep
public abstract class HandApplierTarget {

    /**
     * Tasks of the appliers made for this target; they end with the target.
     */
    final CompositeDisposable taskDisposables = new CompositeDisposable();

    final HandEngineCtrl handEngineCtrl = new HandEngineCtrl();

    private final Set<Functionality> functionalities = EnumSet.noneOf(Functionality.class);

    private volatile boolean released;

    HandApplierTarget() {
    }

    synchronized void enableFunctionality(Functionality functionality) {
        assertNotReleased();
        functionalities.add(functionality);
    }

    File loadWrist3dObject(String path) {
        return load3dObject(path);
    }

    File loadRing3dObject(String path) {
        return load3dObject(path);
    }

    private static File load3dObject(String path) {
        final File file = new File(path);
        if (!file.isFile()) {
            throw new IllegalArgumentException("3D object not found, path=" + path);
        }
        return file;
    }

    void assertNotReleased() {
        if (released) {
            throw new IllegalStateException("The hand target was released.");
        }
    }

    /**
     * Ends the tasks of every applier made for this target; the target can't be used again.
     */
    public void release() {
        released = true;
        taskDisposables.dispose();
    }
}
