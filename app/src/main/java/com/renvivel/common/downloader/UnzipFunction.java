/*
 * Adapts unzipping to a Function: apply extracts the given zip file into the fixed target
 * directory through UnzipHelper and returns that directory, not the zip file.
 */
package com.renvivel.common.downloader;

import com.renvivel.thirdparty.com.google.common.base.Function;

import java.io.File;

final class UnzipFunction implements Function<File, File> {

    final File targetDirectory;

    UnzipFunction(File targetDirectory) {
        this.targetDirectory = targetDirectory;
    }

    @Override
    public File apply(File zipFile) {
        return unzipTo(zipFile);
    }

    public File unzipTo(File zipFile) {
        final long beginTime = System.nanoTime();
        UnzipHelper.unzip(zipFile, targetDirectory);
        return targetDirectory;
    }
}
