package com.renvivel.common;

import com.renvivel.common.utility.Log;

import java.util.List;

/** Process-wide set-up of the common module: its optional native libraries and platform workarounds. */
public final class CommonSupport {

    private static volatile boolean librariesLoaded;

    private CommonSupport() {
    }

    /** Loads the optional native libraries named at {@link PfCommons#init}; false when one can't be loaded. */
    public static synchronized boolean loadNativeLibraries() {
        if (librariesLoaded) {
            return true;
        }
        final List<String> names = PfCommonsJni.getNames();
        if (names != null) {
            for (String name : names) {
                try {
                    System.loadLibrary(name);
                } catch (UnsatisfiedLinkError e) {
                    Log.warn("CommonSupport", "Cannot load library " + name, e);
                    return false;
                }
            }
        }
        librariesLoaded = true;
        return true;
    }

    /** Applies the platform workarounds the SDK needs before its first use: its native libraries. */
    public static void applyWorkarounds() {
        loadNativeLibraries();
    }
}
