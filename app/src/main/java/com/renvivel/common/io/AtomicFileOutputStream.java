/*
 * Writes to a temporary file beside the target, and the target is replaced only if the writer
 * calls setTransactionSuccessful before close. Bytes go to a .part file in the target's directory.
 * On close, a successful transaction deletes the old target and renames the temp file onto it, and
 * any other close discards the temp file. An optional FileCommitListener is called first with the
 * finished temp file and then with the renamed target, and an exception from either call aborts
 * the commit. After setTransactionSuccessful, only close may be called.
 */
package com.renvivel.common.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class AtomicFileOutputStream extends OutputStream {

   private final File target;
   private final File tempFile;
   private FileOutputStream stream;
   private boolean transactionSuccessful;
   private FileCommitListener listener;

   public AtomicFileOutputStream(final File target) throws IOException {
      if (target.isDirectory()) {
         throw new IOException(target + " is a directory.");
      }
      this.target = target;
      // Creating the temp file in the target's directory keeps the later rename on one filesystem;
      // createTempFile needs a prefix of at least three characters, so a target named "a" throws
      // IllegalArgumentException.
      tempFile = File.createTempFile(target.getName(), ".part", target.getParentFile());
      stream = new FileOutputStream(tempFile);
   }

   private void ensureWritable() {
      if (transactionSuccessful) {
         throw new IllegalStateException("No method can be called except close() after setTransactionSuccessful() being invoked.");
      }
   }

   public AtomicFileOutputStream setListener(final FileCommitListener listener) {
      this.listener = listener;
      return this;
   }

   public void setTransactionSuccessful() {
      transactionSuccessful = true;
   }

   @Override
   public void close() throws IOException {
      if (stream != null) {
         boolean files_failure = true;
         try {
            stream.close();
            stream = null; // makes a repeated close() a no-op.
            if (transactionSuccessful) {
               if (listener != null) {
                  listener.onCommit(tempFile);
               }
               // The old target is deleted first because File.renameTo can fail when the
               // destination exists; if the rename still fails, the old file is already gone and
               // the finally block deletes the temp file.
               target.delete();
               if (!tempFile.renameTo(target)) {
                  throw new IOException("Could not rename " + tempFile + " to " + target);
               }
               files_failure = false;
               if (listener != null) {
                  try {
                     listener.onCommit(target);
                  } catch (Throwable thr) {
                     // When the listener rejects the committed file, the renamed target is removed
                     // and the exception is rethrown.
                     target.delete();
                     throw thr;
                  }
               }
            }
         } finally {
            if (files_failure) {
               tempFile.delete();
            }
         }
      }
   }

   @Override
   protected void finalize() throws Throwable {
      try {
         // Clearing the flag makes a stream that was never closed discard its temp file instead of
         // committing it.
         transactionSuccessful = false;
         close();
      } finally {
         super.finalize();
      }
   }

   public static interface FileCommitListener {
      void onCommit(File file) throws IOException;
   }

   @Override
   public void flush() throws IOException {
      ensureWritable();
      stream.flush();
   }

   @Override
   public void write(final byte[] buffer) throws IOException {
      ensureWritable();
      stream.write(buffer);
   }

   @Override
   public void write(final byte[] buffer, final int offset, final int count) throws IOException {
      ensureWritable();
      stream.write(buffer, offset, count);
   }

   @Override
   public void write(final int oneByte) throws IOException {
      ensureWritable();
      stream.write(oneByte);
   }
}
