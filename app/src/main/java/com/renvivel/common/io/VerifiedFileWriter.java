package com.renvivel.common.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes to a ".part" file beside the target; commit() closes it, runs every verifier on the
 * written file and only then moves it to the target. Closing without commit drops the part file.
 */
public final class VerifiedFileWriter extends FilterOutputStream {

    /** Checks a written file; throws when it is not right. */
    public interface Verifier {
        void verify(File file) throws IOException;
    }

    private final File target;
    private final File partFile;
    private final List<Verifier> verifiers = new ArrayList<>();
    private boolean closed;

    public VerifiedFileWriter(File target) throws IOException {
        this(target, new File(target.getPath() + ".part"));
    }

    private VerifiedFileWriter(File target, File partFile) throws IOException {
        super(new FileOutputStream(partFile));
        this.target = target;
        this.partFile = partFile;
    }

    public void addVerifier(Verifier verifier) {
        verifiers.add(verifier);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    public void commit() throws IOException {
        close();
        for (Verifier verifier : verifiers) {
            verifier.verify(partFile);
        }
        if (target.exists() && !target.delete() || !partFile.renameTo(target)) {
            throw new IOException("Cannot move " + partFile + " to " + target);
        }
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;
        super.close();
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            close();
        } finally {
            super.finalize();
        }
    }
}
