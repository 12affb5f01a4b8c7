/*
 * Resolves file paths for the engine's model files. Files only checks whether a named file already
 * sits in a given directory, and either throws or returns null when it does not. Assets copies a
 * versioned model out of the APK assets into the app's files directory on first use, after
 * deleting other files that share its prefix and postfix, and returns the stored path. A file
 * already at that path is returned without copying again.
 */
package com.renvivel.perfectlib.core2;

import android.content.Context;
import android.text.TextUtils;

import com.renvivel.common.android.Apk;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.Log;
import com.renvivel.thirdparty.com.google.common.base.Preconditions;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipException;

public final class VenusModel {

  public static final class Files {

    private final String fileName;

    public Files(String fileName) {
      this.fileName = fileName;
    }

    public static String requireModelPath(String modelDirectory, Files model) {
      // This is plain concatenation, so modelDirectory must end with a separator: "dir/" and
      // "face.dat" give "dir/face.dat".
      final String path = modelDirectory + model.fileName;
      if (new File(path).exists()) {
        return path;
      }
      throw new RuntimeException("Cannot find model. fileName=" + model.fileName);
    }

    /**
     * Same lookup as requireModelPath, but a missing file is logged and null is returned, so
     * callers must handle null.
     */
    public static String findModelPath(String modelDirectory, Files files) {
      final String path = modelDirectory + files.fileName;
      if (new File(path).exists()) {
        return path;
      } else {
        Log.warn("VenusModel", "Doesn't have model " + path);
        return null;
      }
    }
  }

  public static final class Assets {

    final String prefix;
    final String postfix;
    final String versionedName;

    public Assets(String prefix, String postfix, String versionedName) {
      // Guava's checkState throws IllegalStateException, not IllegalArgumentException, on a null
      // or empty value.
      Preconditions.checkState(!TextUtils.isEmpty(prefix), "prefix can't be null or empty");
      Preconditions.checkState(!TextUtils.isEmpty(postfix), "postfix can't be null or empty");
      Preconditions.checkState(
          !TextUtils.isEmpty(versionedName), "versionedName can't be null or empty");

      this.prefix = prefix;
      this.postfix = postfix;
      this.versionedName = versionedName;
    }

    private static void deleteOldVersions(Context context, Assets assets) throws IOException {
      if (TextUtils.isEmpty(assets.prefix) || TextUtils.isEmpty(assets.postfix)) {
        return;
      }
      // Deletes every file in the model directory that starts with prefix and ends with postfix,
      // except the current versionedName.
      deleteMatching(
          new File(getModelDirectory(context)),
          (dir, filename) ->
              filename.startsWith(assets.prefix)
                  && filename.endsWith(assets.postfix)
                  && !filename.equals(assets.versionedName));
    }

    private static void extractAssetWithRetry(Context context, String assetName, File outputFile)
        throws IOException {
      File parentFile = Objects.requireNonNull(outputFile.getParentFile());
      if (!parentFile.isDirectory()) {
        if (!parentFile.mkdirs()) {
          throw new IOException(
              "Could not create directory at " + parentFile.getAbsolutePath());
        }
      }

      int counter = 0;
      // The first five attempts swallow a ZipException, while any other IOException leaves at
      // once. After five ZipExceptions, a sixth and last attempt runs outside the try, so its
      // exception reaches the caller.
      while (counter < 5) {
        try {
          Apk.copyAsset(context, assetName, outputFile);
          return;
        } catch (ZipException e) {
          ++counter;
        }
      }

      Apk.copyAsset(context, assetName, outputFile);
    }

    private static void deleteMatching(File directory, FilenameFilter accept) throws IOException {
      // listFiles returns null when the directory is missing or cannot be read, and that counts as
      // nothing to delete.
      File[] oldFiles = directory.listFiles(accept);
      if (oldFiles != null) {
        deleteFiles(oldFiles);
      }
    }

    private static void deleteFiles(File... oldFiles) throws IOException {
      for (File oldFile : oldFiles) {
        // A failed delete is an error only if the file is still there, so a file that has already
        // gone is not reported.
        if (!oldFile.delete() && oldFile.exists()) {
          throw new IOException("Delete file failed. file=" + oldFile.getAbsolutePath());
        }
      }
    }

    public static String getModelDirectory(Context context) {
      // The path always ends with a slash, which the path concatenations below rely on.
      return context.getFilesDir().getAbsolutePath() + "/mcsdk/makeup_model/";
    }

    /**
     * Get the model path, copying the model from the APK assets if it doesn't exist yet.
     */
    public static String getOrCopyModel(
        Context context, String modelPrefix, Assets assets) {
      final Context appContext = context.getApplicationContext();
      // The asset name and the stored file name share versionedName; modelPrefix is prepended only
      // to the asset name.
      final String modelFullPath = modelPrefix + assets.versionedName;
      final String outputModelPath = getModelDirectory(appContext) + assets.versionedName;
      final File outputModelFile = new File(outputModelPath);

      // Existence alone decides; the file's content is not checked.
      if (!outputModelFile.exists()) {
        try {
          deleteOldVersions(appContext, assets);
          extractAssetWithRetry(appContext, modelFullPath, outputModelFile);
        } catch (IOException e) {
          // Any copy failure, including a final ZipException, becomes an unchecked
          // RuntimeException with the cause kept.
          throw new RuntimeException("Cannot copy model. fileName=" + assets.versionedName, e);
        }
      }

      return outputModelPath;
    }

    /**
     * Get the model path or return null if the model asset doesn't exist. Before copying, this
     * method removes all old model files whose prefix and postfix are the same as this class.
     */
    public static String getOrCopyModelIfAvailable(
        Context context, String modelPrefix, Assets assets) {
      final Context appContext = context.getApplicationContext();
      final String modelFullPath = modelPrefix + assets.versionedName;
      final String outputModelPath = getModelDirectory(appContext) + assets.versionedName;
      final File outputModelFile = new File(outputModelPath);
      if (outputModelFile.exists()) {
        return outputModelPath;
      }

      try {
        // Old versions are deleted before the probe, so when the asset is missing they are already
        // gone and null is still returned.
        deleteOldVersions(appContext, assets);
        try (InputStream ins = Apk.openAsset(appContext, modelFullPath)) {
          // only probes that the asset exists
        }
        catch (Throwable t) {
          // Any Throwable from opening or closing the stream, not only an IOException, is treated
          // as a missing asset.
          Log.warn("VenusModel", "Doesn't have model " + modelFullPath);
          return null;
        }

        extractAssetWithRetry(appContext, modelFullPath, outputModelFile);
      } catch (IOException e) {
        throw new RuntimeException("Cannot copy model. fileName=" + assets.versionedName, e);
      }

      return outputModelPath;
    }
  }
}
