/*
 * Copies one zip entry into a file through VerifiedFileWriter, adding a CRC check whenever the
 * entry records a CRC. The copy finishes before commit is called. Both streams are closed in the
 * finally block, whichever step fails.
 */
package com.renvivel.common.zip;

import com.renvivel.common.io.IO;
import com.renvivel.common.io.VerifiedFileWriter;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

public final class ZipEntryExtractor
{
    public static void extract(ZipFile zip, String entryName, File destFile) throws IOException
    {
        UnzipEntryStream entryStream = null;
        VerifiedFileWriter destStream = null;
        try
        {
            entryStream = UnzipEntryStream.open(zip, entryName);
            destStream = new VerifiedFileWriter(destFile);
            long crc32 = entryStream.getCrc();
            // A value of -1 means the entry has no known CRC, so no verifier is added.
            if (crc32 != -1)
            {
                destStream.addVerifier(new CrcVerifier(crc32));
            }
            IO.copy(entryStream, destStream, false);
            // If the copy throws, commit is skipped, but the finally block still closes the
            // writer.
            destStream.commit();
        }
        finally
        {
            IO.closeQuietly(entryStream);

            if (destStream != null)
            {
                destStream.close();
            }
        }
    }

}
