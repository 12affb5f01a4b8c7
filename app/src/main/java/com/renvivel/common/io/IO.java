/*
 * Static stream utilities for closing without throwing, copying one stream into another, and
 * building UTF-8 readers and slash-terminated URLs. closeAll and closeAllArray close every
 * element, even after a failure, and return whether all of them closed.
 */
package com.renvivel.common.io;

import android.text.TextUtils;

import com.renvivel.common.java7.Charsets;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;

import java.io.Closeable;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Arrays;

public final class IO {

   private static class IOHelper {
   }

   private IO() {
   }

   public static boolean closeQuietly(final Closeable closeable) {
      if (closeable != null) {
         try {
            closeable.close();
         } catch (Throwable t) {
            Log.error("IO", "closeNoThrow", t);
            // A failure is logged and reported as false rather than thrown, and a null closeable
            // counts as success.
            return false;
         }
      }
      return true;
   }

   public static boolean closeAll(final Iterable<? extends Closeable> closeables) {
      boolean success = true;
      for (final Closeable closeable : closeables) {
         // The non-short-circuit &= keeps closing the remaining items after one fails.
         success &= closeQuietly(closeable);
      }
      return success;
   }

   public static boolean closeAllArray(final Closeable... closeables) {
      return closeAll(Arrays.asList(closeables));
   }

   public static boolean copy(final InputStream in, final OutputStream out, final boolean closeAfterOperation) {
      try {
         final byte[] buf = new byte[8192];
         // Copies until read returns -1; a read of zero bytes just loops again.
         for (int read; (read = in.read(buf, 0, buf.length)) >= 0; ) {
            out.write(buf, 0, read);
         }
         return true;
      } catch (Throwable exp) {
         throw Unchecked.asRuntime(exp);
      } finally {
         if (closeAfterOperation) {
            // Runs in finally, so when closing is requested both streams are closed on failure as
            // well.
            closeAllArray(in, out);
         }
      }
   }

   public static String withTrailingSlash(final String url) {
      // Null or empty gives "", e.g. "a/b" becomes "a/b/" and "a/b/" is unchanged.
      return TextUtils.isEmpty(url) ? "" : url.endsWith("/") ? url : url + "/";
   }

   public static InputStreamReader newUtf8Reader(final InputStream in) {
      return new InputStreamReader(in, Charsets.UTF_8);
   }
}
