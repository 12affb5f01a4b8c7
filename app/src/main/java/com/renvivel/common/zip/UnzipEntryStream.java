/*
 * Wraps the stream of one ZipFile entry and, when the entry records a CRC, checks that CRC after
 * the entry is read to its end. The constructor looks up the entry and wraps its stream in a
 * CheckedInputStream. Each read passes its result through verifyCrc, which compares the checksums
 * once a read reports end of stream. The static factories choose either a plain stream or a
 * subclass that also closes the ZipFile, and close nulls the stream so a repeated close does
 * nothing.
 */
package com.renvivel.common.zip;

import com.renvivel.common.io.IO;
import com.renvivel.common.java7.Objects;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class UnzipEntryStream extends InputStream
{
    private final String entryName;
    private final long crc32;
    protected InputStream stream;

    private int verifyCrc(int c) throws ZipException
    {
        // A negative result means end of stream, so the running checksum now covers every byte.
        // When crc32 is -1 the stream was never wrapped, and the short-circuit stops the cast from
        // being reached.
        if (c < 0 && crc32 != -1 && crc32 != ((CheckedInputStream)stream).getChecksum().getValue())
        {
            throw new ZipException("CRC mismatch. " + this);
        }
        return c;
    }

    public static UnzipEntryStream open(ZipFile zip, String entryName) throws IOException
    {
        return openEntry(zip, entryName, false);
    }

    /**
     * With autoClose true, the returned stream owns the ZipFile and closes it along with itself.
     */
    public static UnzipEntryStream openEntry(ZipFile zip, String entryName, boolean autoClose) throws IOException
    {
        return autoClose ? new OwningUnzipEntryStream(zip, entryName) : new UnzipEntryStream(zip, entryName);
    }

    @Override
    public int available() throws IOException
    {
        return stream.available();
    }
    
    public long getCrc()
    {
        return crc32;
    }

    @Override
    public void close() throws IOException
    {
        if (stream != null)
        {
            IO.closeQuietly(stream);
            // Nulling the field marks the stream as closed, so a later call skips the close.
            stream = null;
        }
    }

    @Override
    public int read() throws IOException
    {
        return verifyCrc(stream.read());
    }

    @Override
    public String toString() {
        // Only the low 32 bits are shown, as eight uppercase hex digits; for example, 0x1A2B shows
        // as 00001A2B.
        return "UnzipEntryStream [entryName='" + entryName + "', crc32=" + String.format(Locale.US, "%08X", (int)crc32) + "]";
    }

    private UnzipEntryStream(ZipFile zip, String entryName) throws IOException
    {
        ZipEntry entry = zip.getEntry(entryName);
        if (entry == null)
        {
            throw new EntryNotFoundException(entryName + " entry does not exist.");
        }
        InputStream entryStream = Objects.requireNonNullWithMessage(zip.getInputStream(entry), "FATAL: zip.getInputStream(entry) == null.");
        this.entryName = entryName;
        // ZipEntry.getCrc returns -1 when the CRC is unknown, and in that case no checksum is
        // tracked.
        crc32 = entry.getCrc();
        stream = crc32 != -1 ? new CheckedInputStream(entryStream, new CRC32()) : entryStream;
    }

    @Override
    public int read(byte[] buf) throws IOException
    {
        return verifyCrc(stream.read(buf));
    }

    @Override
    public int read(byte[] buf, int offset, int len) throws IOException
    {
        return verifyCrc(stream.read(buf, offset, len));
    }

    /**
     * Thrown by the constructor when the named entry is absent; since it extends ZipException,
     * handlers for that type catch it too.
     */
    public static final class EntryNotFoundException extends ZipException
    {
        EntryNotFoundException(String message) {
            super(message);
        }
    }

    private static class OwningUnzipEntryStream extends UnzipEntryStream
    {
        private final ZipFile zipFile;

        @Override
        public void close() throws IOException
        {
            if (stream != null)
            {
                IO.closeQuietly(stream);
                stream = null;
                // The zip file is closed after the entry stream, and only on the first close.
                zipFile.close();
            }
        }

        private OwningUnzipEntryStream(ZipFile zip, String entryName) throws IOException
        {
            super(zip, entryName);
            this.zipFile = zip;
        }
    }
}
