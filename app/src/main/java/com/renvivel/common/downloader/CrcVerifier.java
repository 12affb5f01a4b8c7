/*
 * Runs as a commit callback for an atomic file write: it hashes the written file with CRC-32 and
 * throws ZipException when the result differs from the expected checksum.
 */
package com.renvivel.common.downloader;

import com.renvivel.common.io.AtomicFileOutputStream;
import com.renvivel.thirdparty.com.google.common.hash.Hashing;
import com.renvivel.thirdparty.com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipException;

final class CrcVerifier implements AtomicFileOutputStream.FileCommitListener {

    final long expectedCrc;

    CrcVerifier(long expectedCrc) {
        this.expectedCrc = expectedCrc;
    }

    @Override
    public void onCommit(File file) throws IOException {
        // The long is cast to int, so only its low 32 bits are compared against the 32-bit CRC
        // value.
        if (Files.hash(file, Hashing.crc32()).asInt() != (int) expectedCrc) {
            throw new ZipException("CRC mismatch. The disk is bad.");
        }
    }
}
