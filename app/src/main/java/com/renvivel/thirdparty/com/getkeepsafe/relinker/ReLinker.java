/*
 * Static entry points that create a new ReLinkerInstance on each call, plus the interfaces that
 * instance works with. The interfaces cover native-library loading and name mapping, library
 * installation into a folder, load results and log output. SystemLibraryOperations is the shown
 * implementation of LibraryLoader.
 */
package com.renvivel.thirdparty.com.getkeepsafe.relinker;

import android.content.Context;

import java.io.File;

public class ReLinker {
    private ReLinker() {

    }

    /**
     * Each call returns a new instance, so the logger set here applies only to loads made through
     * that instance.
     */
    public static ReLinkerInstance withLogger(final Logger logger) {
        return new ReLinkerInstance().log(logger);
    }

    public static void loadLibrary(final Context context, final String libName, final String version,
            final LoadListener listener) {
        new ReLinkerInstance().loadLibrary(context, libName, version, listener);
    }

    /**
     * Passes null for both the version and the listener.
     */
    public static void loadLibraryDefault(final Context context, final String libName) {
        loadLibrary(context, libName, null, null);
    }

    public interface LibraryLoader {
        void loadLibrary(String libName);

        String[] supportedAbis();

        void loadPath(String path);

        /**
         * Inverse of mapLibraryName; for example, SystemLibraryOperations turns "libfoo.so" back
         * into "foo".
         */
        String unmapLibraryName(String libraryFileName);

        String mapLibraryName(String libName);
    }

    public interface LibraryInstaller {
        void installLibrary(final Context context, final String[] abis, final String libName, final File destFolder, final ReLinkerInstance loader);
    }

    public interface LoadListener {
        void onSuccess();
        void onFailure(final Throwable failure);
    }

    public interface Logger {
        void log(String message);
    }
}
