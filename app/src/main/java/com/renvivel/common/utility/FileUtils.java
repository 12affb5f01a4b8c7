/*
 * Static file helpers for copying files or directory trees, copying streams with a 4 KB buffer,
 * deleting and sizing recursively, reading extensions and reading UTF-8 text. copy dispatches on
 * isDirectory and recurses through copyRecursively, which calls back into copy for each child, so
 * a tree is copied depth-first. The delete and text-reading helpers log failures through Log and
 * report them through their return value instead of throwing.
 */
package com.renvivel.common.utility;

import com.renvivel.common.java7.Objects;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Locale;

public final class FileUtils {
  private FileUtils() {}

  private static void copyRecursively(final File from, final File to)
      throws IOException {
    // mkdir makes only the final directory, so the parent of to must already exist.
    if (!to.exists()) {
      to.mkdir();
    }
    // list() returns names relative to from, so each name is resolved against both from and to.
    for (final String path : from.list()) {
      copy(new File(from, path), new File(to, path));
    }
  }

  public static void copy(final File from, final File to) throws IOException {
    if (from.isDirectory()) {
      copyRecursively(from, to);
    } else {
      copyStreamAndClose(new FileInputStream(from), new FileOutputStream(to), true);
    }
  }

  public static void copyStream(final InputStream in, final OutputStream out) throws IOException {
    // Passes true, so out is closed along with in.
    copyStreamAndClose(in, out, true);
  }

  public static void copyStreamAndClose(
      final InputStream in, final OutputStream out, boolean closeOut) throws IOException {
    try {
      final byte[] buffer = new byte[4096];
      int bytesRead;
      // The loop ends when read returns -1 at end of stream, and also on a read of 0.
      while ((bytesRead = in.read(buffer)) > 0) {
        out.write(buffer, 0, bytesRead);
      }
    } finally {
      // Closing happens in finally, so the streams are closed even when a read or write throws.
      in.close();
      if (closeOut) {
        out.close();
      }
    }
  }

  public static boolean deleteRecursive(final File fileOrDirectory) {
    try {
      Objects.requireNonNullWithMessage(fileOrDirectory, "fileOrDirectory == null");
      boolean success = true;
      if (fileOrDirectory.isDirectory()) {
        File[] files = fileOrDirectory.listFiles();
        if (files != null) {
          for (File child : files) {
            // The recursive call comes first in the &&, so every child is attempted even after an
            // earlier failure; success only records whether all children succeeded.
            success = (deleteRecursive(child) && success);
          }
        }
      }
      // A directory can be deleted only once the loop above has emptied it. The result is true
      // only if this delete and every child delete succeeded.
      return fileOrDirectory.delete() && success;
    } catch (Throwable t) {
      Log.error(FileUtils.class.getSimpleName(), "[deleteRecursive] failed.", t);
    }
    return false;
  }


  public static long getSize(final File fileOrDirectory) {
    if (fileOrDirectory == null) return 0;
    long size = 0;
    // listFiles returns null for a plain file, so passing a single file yields 0 rather than its
    // length.
    File[] files = fileOrDirectory.listFiles();
    if (files != null) {
      for (File child : files) {
        size += (child != null && child.isDirectory()) ? getSize(child) : //
            ((child != null && child.isFile()) ? child.length() : 0);
      }
    }
    return size;
  }

  public static String getExtension(final File file) {
    final String name = file.getName();
    // For example, "photo.JPG" gives "jpg", while ".hidden" (dot at index 0) and "name." (trailing
    // dot) both give "".
    final int i = name.lastIndexOf('.');
    return (i > 0) && (i < name.length() - 1) ? //
        name.substring(i + 1).toLowerCase(Locale.US) : "";
  }

  public static String readText(final InputStream inputStream) {
    final StringBuilder builder = new StringBuilder();
    try (InputStream in = inputStream;
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
      String next;
      // readLine strips line terminators and they are not added back, so "a\nb" is read as "ab".
      while ((next = reader.readLine()) != null) {
        builder.append(next);
      }
    } catch (final IOException e) {
      Log.error(FileUtils.class.getSimpleName(), "[readText] failed.", e);
    }
    return builder.toString();
  }

  public static String readTextFromPath(final String srcPath) {
    try {
      // A missing file makes FileInputStream throw; the error is logged and "" is returned.
      return readText(new FileInputStream(srcPath));
    } catch (Throwable t) {
      Log.error(FileUtils.class.getSimpleName(), "[readText] failed.", t);
    }
    return "";
  }
}
