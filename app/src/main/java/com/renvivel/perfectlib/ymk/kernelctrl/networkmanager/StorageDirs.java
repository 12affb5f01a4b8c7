/*
 * Resolves the app's storage root and its temp subfolder; useExternalStorage returns false, so the
 * temp directory is always Globals.getFilesDirPath() plus /temp.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networkmanager;

import com.renvivel.perfectlib.ymk.Globals;

public enum StorageDirs
{
    ;

    public static boolean useExternalStorage() {
        return false;
    }

    public static String getStorageRoot() {
        return useExternalStorage() ? Globals.getExternalFilesDirPath() : Globals.getFilesDirPath();
    }


    public static String getTempDir()
    {
        return getStorageRoot() + "/temp";
    }

}
