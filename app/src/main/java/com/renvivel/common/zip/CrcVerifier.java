/*
 * Checks a finished file against an expected CRC-32 by hashing the whole file and comparing the
 * result with the stored value, throwing ZipException when they differ.
 */
package com.renvivel.common.zip;

import com.renvivel.common.io.VerifiedFileWriter;
import com.renvivel.thirdparty.com.google.common.hash.HashCode;
import com.renvivel.thirdparty.com.google.common.hash.Hashing;
import com.renvivel.thirdparty.com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipException;

final class CrcVerifier implements VerifiedFileWriter.Verifier
{
    final long crc;

    CrcVerifier(long crc)
    {
        this.crc = crc;
    }

    @Override
    public void verify(File file) throws IOException
    {
        HashCode hash = Files.hash(file, Hashing.crc32());
        int CRC = hash.asInt();
        // The cast keeps only the low 32 bits of the stored long, so it can be compared with the
        // int form of the file hash.
        if(CRC != (int) crc)
        {
            throw new ZipException("CRC mismatch. The disk is bad.");
        }
    }
}
