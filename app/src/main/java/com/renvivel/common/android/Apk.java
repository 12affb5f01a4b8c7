package com.renvivel.common.android;

import android.content.Context;

import com.renvivel.common.zip.ZipEntryExtractor;
import com.renvivel.common.zip.UnzipEntryStream;
import com.renvivel.thirdparty.com.google.common.base.Predicates;
import com.renvivel.thirdparty.com.google.common.collect.FluentIterable;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableSet;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.zip.ZipFile;

/**
 * Tool for accessing files within the APK.
 */
public final class Apk {

    /**
     * APK paths that already yielded an entry. Later lookups try these first.
     */
    private static final Collection<String> openedApkPaths = new ConcurrentLinkedQueue<String>();

    private Apk() {
    }

    /**
     * On success the ZipFile is left open for the returned stream. Only a failed open closes it
     * here.
     */
    private static InputStream openEntryStream(final String apkPath, final String entryPath) throws IOException {
        @SuppressWarnings("SpellCheckingInspection")
        final ZipFile zipfile = new ZipFile(apkPath);
        boolean succeeded = false;
        try {
            final InputStream result = UnzipEntryStream.openEntry(zipfile, entryPath, true);
            succeeded = true;
            openedApkPaths.add(apkPath);
            return result;
        } finally {
            if (!succeeded) {
                try {
                    zipfile.close();
                } catch (Throwable ignore) {
                    // only the first exception should be thrown
                }
            }
        }
    }

    private static String assetPath(final String name) {
        return "assets/" + name;
    }

    private static List<String> getApkPaths(final Context context) {
        // A snapshot, so paths added by other threads during this call do not change the order.
        final ImmutableSet<String> alreadyUsedPaths = ImmutableSet.copyOf(openedApkPaths);
        final FluentIterable<String> main = FluentIterable.of(context.getApplicationInfo().sourceDir);
        // splitSourceDirs is null or empty when the app has no split APKs.
        final FluentIterable<String> all = (context.getApplicationInfo().splitSourceDirs != null && context.getApplicationInfo().splitSourceDirs.length > 0)
                ? main.append(context.getApplicationInfo().splitSourceDirs)
                : main;
        // The order is paths that already succeeded, then the base APK and the unused splits. For
        // example, if split B succeeded earlier, the order is B, base, A.
        return FluentIterable.concat(
                alreadyUsedPaths, // used first
                all.filter(Predicates.not(Predicates.in(alreadyUsedPaths))) // not used yet
        ).toList();
    }

    private static void copyEntryToFile(final String apkPath, final String entryPath, final File destination) throws IOException {
        @SuppressWarnings("SpellCheckingInspection")
        final ZipFile zipfile = new ZipFile(apkPath);
        boolean succeeded = false;
        try {
            ZipEntryExtractor.extract(zipfile, entryPath, destination);
            succeeded = true;
            openedApkPaths.add(apkPath);
        } finally {
            // The zip is always closed here. A close failure is thrown only after a successful
            // extraction; otherwise the extraction error is the one that propagates.
            try {
                zipfile.close();
            } catch (Throwable e) {
                // after a failure only the first exception should be thrown
                if (succeeded) {
                    throw e;
                }
            }
        }
    }

    /**
     * Copies an APK asset to a local file.
     * @param context an Android context for accessing APK
     * @param name the path of the asset within APK's assets/ directory
     * @param destination a local path
     * @throws IOException when an IO error occurs
     */
    public static void copyAsset(final Context context, final String name, final File destination) throws IOException {
        final List<String> apkPaths = getApkPaths(context);
        final String entryPath = assetPath(name);
        // In every APK but the last, a missing entry moves on to the next one, while other
        // IOExceptions propagate. The last APK is tried outside the loop so that its
        // EntryNotFoundException reaches the caller. The list always holds at least the base APK.
        for (int i = 0; i < apkPaths.size() - 1; ++i) {
            try {
                copyEntryToFile(apkPaths.get(i), entryPath, destination);
                return;
            } catch (UnzipEntryStream.EntryNotFoundException ignored) {
            }
        }
        copyEntryToFile(apkPaths.get(apkPaths.size() - 1), entryPath, destination);
    }

    /**
     * Opens an APK asset.
     * @param context an Android context for accessing APK
     * @param name the path of the asset within APK's assets/ directory
     * @return an InputStream of the content. Must be closed after use.
     * @throws IOException when an IO error occurs
     */
    public static InputStream openAsset(final Context context, final String name) throws IOException {
        final List<String> apkPaths = getApkPaths(context);
        final String entryPath = assetPath(name);
        // The same search order as copyAsset; the first APK that contains the entry wins.
        for (int i = 0; i < apkPaths.size() - 1; ++i) {
            try {
                return openEntryStream(apkPaths.get(i), entryPath);
            } catch (UnzipEntryStream.EntryNotFoundException ignored) {
            }
        }
        return openEntryStream(apkPaths.get(apkPaths.size() - 1), entryPath);
    }

}
