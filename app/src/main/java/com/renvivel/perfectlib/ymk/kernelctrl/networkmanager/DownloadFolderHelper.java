/*
 * Builds the paths where downloaded content is stored, keyed by a metadata folder, id and version,
 * and creates empty target files under the temp directory. isExternalStorage and
 * StorageDirs.useExternalStorage both return false, so every path here resolves under
 * Globals.getFilesDirPath().
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networkmanager;

import android.text.TextUtils;

import com.renvivel.perfectlib.ymk.Globals;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.download.DownloadMetadata;
import com.renvivel.thirdparty.com.google.common.base.Preconditions;

import java.io.File;
import java.io.IOException;
import java.net.URI;

public final class DownloadFolderHelper
{
    private DownloadFolderHelper()
    {
    }

    /**
     * Keeps only the last path segment of the URL, so path /a/b/pic.png with parent image gives
     * temp/mcsdk/download/image/pic.png. An existing file is returned as it is, because
     * createNewFile does not overwrite.
     */
    private static File createDownloadFile(String parentDirName, URI url) throws IOException
    {
        final File f = new File(url.getPath());
        final String dest = StorageDirs.getTempDir() + "/mcsdk/download/" + parentDirName + "/" + f.getName();
        final File file = new File(dest);
        final File parentFile = file.getParentFile();
        parentFile.mkdirs();
        file.createNewFile();
        return file;
    }

    /**
     * Prefixes the URL's file name with id and version. For example, id abc, version 2, folder
     * looks and URL path /x/file.zip give base/mcsdk/download/looks/abc_2_file.zip. A malformed
     * URL makes URI.create throw.
     */
    public static String getDownloadFilePath(DownloadMetadata metadata)
    {
        final String downloadFileName = metadata.getId() + "_" + metadata.getVersion();
        return getBaseDir() + "/mcsdk/download/" + metadata.getFolder() + "/" + downloadFileName + "_" + new File(URI.create(metadata.getUrl()).getPath()).getName();
    }

    public static String getDownloadDir()
    {
        return getBaseDir() + "/mcsdk/download";
    }

    public static String getBaseDir()
    {
        return isExternalStorage() ? Globals.getExternalFilesDirPath() : Globals.getFilesDirPath();
    }

    /**
     * Uses the same prefix as getDownloadFilePath without the file name, for example
     * base/mcsdk/download/looks/abc_2.
     */
    public static String getDownloadFolderPath(DownloadMetadata metadata)
    {
        return getBaseDir() + "/mcsdk/download/" + metadata.getFolder() + "/" + metadata.getId() + "_" + metadata.getVersion();
    }

    public static String getIdSystemDataDir()
    {
        return getDownloadDir() + "/id_system_data";
    }

    public static String getImageDir()
    {
        return getDownloadDir() + "/image";
    }

    public static String getInplaceDir()
    {
        return getDownloadDir() + "/inplace";
    }

    public static String getInitSettingDir()
    {
        return getDownloadDir() + "/init_setting";
    }

    /**
     * Returns null instead of throwing when parentDirName is null or empty, or when directory or
     * file creation fails.
     */
    public static File createDownloadFileSafely(String parentDirName, URI url)
    {
        try {
            Preconditions.checkState(!TextUtils.isEmpty(parentDirName), "folderName can't be empty");
            return createDownloadFile(parentDirName, url);
        } catch (Throwable ignore) {
        }

        return null;
    }

    public static boolean isExternalStorage() {
        return false;
    }

    public static final class Folder
    {
        private Folder()
        {
        }
    }
}
