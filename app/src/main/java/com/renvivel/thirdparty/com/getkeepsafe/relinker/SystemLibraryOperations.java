/*
 * Library loader backed by the platform: it loads libraries with System.loadLibrary and
 * System.load, maps names to and from their file form, and lists the device's supported ABIs.
 */
package com.renvivel.thirdparty.com.getkeepsafe.relinker;

import android.annotation.SuppressLint;
import android.os.Build;

final class SystemLibraryOperations implements ReLinker.LibraryLoader {
    @Override
    public void loadLibrary(final String libName) {
        System.loadLibrary(libName);
    }

    @SuppressLint("UnsafeDynamicallyLoadedCode")
    @Override
    public void loadPath(final String path) {
        System.load(path);
    }

    @Override
    public String mapLibraryName(final String libName) {
        // Names already shaped like lib*.so pass through unchanged. Others go to
        // System.mapLibraryName, which on Android turns "foo" into "libfoo.so".
        return libName.startsWith("lib") && libName.endsWith(".so") ? libName : System.mapLibraryName(libName);
    }

    @Override
    public String unmapLibraryName(final String libraryFileName) {
        // Drops three characters from each end, so "libfoo.so" becomes "foo". A name shorter than
        // six characters makes substring throw.
        return libraryFileName.substring(3, libraryFileName.length() - 3);
    }

    @Override
    public String[] supportedAbis() {
        // Build.SUPPORTED_ABIS exists from Lollipop on. Older or empty cases fall back to CPU_ABI,
        // adding CPU_ABI2 only when it is non-empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.SUPPORTED_ABIS.length > 0) {
            return Build.SUPPORTED_ABIS;
        } else if (!StringUtil.isEmpty(Build.CPU_ABI2)) {
            return new String[] { Build.CPU_ABI, Build.CPU_ABI2 };
        } else {
            return new String[] { Build.CPU_ABI };
        }
    }
}
