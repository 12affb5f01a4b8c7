/*
 * Closeable whose close() ends only the current entry of a ZipInputStream through closeEntry,
 * leaving the stream open for later entries.
 */
package com.renvivel.common.downloader;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.ZipInputStream;

final class ZipEntryCloser implements Closeable {

    final ZipInputStream zipStream;

    ZipEntryCloser(ZipInputStream zipStream) {
        this.zipStream = zipStream;
    }

    @Override
    public void close() throws IOException {
        zipStream.closeEntry();
    }
}
