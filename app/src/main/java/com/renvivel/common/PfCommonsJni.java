/*
 * Keeps a read-only copy of the optional native library names passed in by PfCommons.init, and
 * finds the folder holding the app's native libraries by asking the application class loader where
 * the "perfect" library lives.
 */
package com.renvivel.common;

import dalvik.system.PathClassLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PfCommonsJni
{
    private static List<String> names;
    
    private PfCommonsJni()
    {
    }
    
    /* pp */static List<String> getNames()
    {
        return names;
    }
    
    /* pp */static void setNames(final List<String> names)
    {
        // Copies before wrapping, so later changes to the caller's list don't show through here.
        PfCommonsJni.names = Collections.unmodifiableList(new ArrayList<String>(names));
    }
    
    public static String getLibraryDirectory()
    {
        // PfCommons.getContext throws until PfCommons.init has run.
        final ClassLoader loader = PfCommons.getContext().getClassLoader();
        // This assumes the application class loader is a PathClassLoader
        final PathClassLoader myPathLoader = (PathClassLoader) loader;
        final String pfcommonFileName = myPathLoader.findLibrary("perfect");
        final File pfcommon = new File(pfcommonFileName);
        return pfcommon.getParent();
    }
}
