/*
 * DownloadTaskSpec whose cache root is the directory string fixed at construction;
 * putResourceWithExtract creates one for each resource URL.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

final class UrlDownloadSpec extends DownloadTaskSpec {
    final String cacheDir;

    UrlDownloadSpec(String fileName, String url, boolean temporary, final String cacheDir) {
        super(fileName, url, temporary);
        this.cacheDir = cacheDir;
    }

    @Override
    public String getCacheDir() {
        return cacheDir;
    }
}
