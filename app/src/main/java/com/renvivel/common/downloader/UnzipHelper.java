/*
 * Extracts a zip archive into a directory, either from a file or stream or, through unzipAsync,
 * from a future's file on a given executor. Entries are written into a sibling staging directory
 * whose name ends in "_temp", and paths that resolve outside it are rejected. The staging
 * directory is renamed to the target only after all entries were extracted. On any failure both
 * directories are deleted and the error is rethrown as a runtime exception.
 */
package com.renvivel.common.downloader;

import com.renvivel.common.io.AtomicFileOutputStream;
import com.renvivel.common.io.IO;
import com.renvivel.common.utility.FileUtils;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.thirdparty.com.google.common.io.ByteStreams;
import com.renvivel.thirdparty.com.google.common.util.concurrent.Futures;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class UnzipHelper {
	private UnzipHelper() {
	}

	private static void createNoMediaFile(final File dir) {
		// Android's media scanner skips directories holding a .nomedia file, so extracted images
		// or audio stay out of media listings.
		final File file = new File(dir, ".nomedia");
		if (file.exists()) {
			return;
		}
		try {
			if (!file.createNewFile()) {
				throw new IOException("createNewFile() failed.");
			}
		} catch (Throwable e) {
			Log.warn("UnzipHelper", "Failed to create file " + file.getAbsolutePath(), e);
		}
	}

	private static void extractEntries(final ZipInputStream zis, final File dstRoot) throws Throwable {
		while (true) {
			final ZipEntry entry = zis.getNextEntry();
			if (entry == null) {
				break;
			}
			final File dstFile = new File(dstRoot, entry.getName());
			// getCanonicalPath resolves ".." segments; for example, root /d with entry "a/../../x"
			// resolves to /x, which fails the check below.
			final String canonicalPath = dstFile.getCanonicalPath();
			final String rootPath = dstRoot.getCanonicalPath();
			// the entry must be the root itself or lie below it
			if (!canonicalPath.equals(rootPath) && !canonicalPath.startsWith(rootPath + File.separator)) {
				throw new SecurityException("zip file contains unsafe unzipping patterns, dstFile canonicalPath=" + canonicalPath);
			}

			// Directory entries only create the directory. Parents of file entries are created
			// below, because an archive need not list a directory before its files.
			if (entry.isDirectory()) {
				//noinspection ResultOfMethodCallIgnored
				dstFile.mkdirs();
				continue;
			}

			{
				final File parentDir = dstFile.getParentFile();
				if (!parentDir.isDirectory()) {
					if (!parentDir.mkdirs()) {
						throw new IOException("mkdirs() failed at " + parentDir);
					}
				}
			}
			extractEntry(zis, dstFile, entry.getCrc());
		}
	}

	private static void extractEntry(final ZipInputStream zis, final File dstFile, final long crc32) throws IOException {
		AtomicFileOutputStream afos = null;
		try {
			afos = new AtomicFileOutputStream(dstFile);

			// -1 means the entry has no known CRC
			if (crc32 != -1L) {
				afos.setListener(new CrcVerifier(crc32));
			}

			ByteStreams.copy(zis, afos);
			// This is reached only after the whole entry was copied, so after a failed copy afos
			// is closed without it.
			afos.setTransactionSuccessful();
		} catch (Throwable e) {
			IO.closeQuietly(new ZipEntryCloser(zis));
			if (afos != null) {
				afos.close();
			}
			// This rethrows the original error after cleanup; an exception thrown by afos.close
			// above would replace it.
			throw e;
		}
		IO.closeQuietly(new ZipEntryCloser(zis));
		afos.close();
	}

	public static ListenableFuture<File> unzipAsync(final ListenableFuture<File> srcZip, final File dstDirectory, Executor executor) {
		return Futures.transform(srcZip, new UnzipFunction(dstDirectory), executor);
	}

	public static void unzip(final File srcZip, final File dstDirectory) {
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(srcZip);
			unzipStream(fis, dstDirectory);
		} catch (Throwable e) {
			throw Unchecked.asRuntime(e);
		} finally {
			IO.closeQuietly(fis);
		}
	}

	public static void unzipStream(final InputStream is, final File dstDirectory) {
		// unzip to a temp directory
		final File tempDstDirectory = new File(dstDirectory.getAbsolutePath() + "_temp");
		//noinspection ResultOfMethodCallIgnored
		tempDstDirectory.mkdirs();

		// The marker goes into the staging directory, so the rename carries it into the target
		// with the extracted entries.
		createNoMediaFile(tempDstDirectory);

		ZipInputStream zis = null;
		BufferedInputStream bis = null;
		InputStream is2 = null;

		try {
			// unzipStream takes ownership of the given stream: it is closed in finally together
			// with its wrappers.
			is2 = is;
			bis = new BufferedInputStream(is2);
			zis = new ZipInputStream(bis);

			extractEntries(zis, tempDstDirectory);

			// Only a successful rename makes the extracted tree appear under dstDirectory.
			if (!tempDstDirectory.renameTo(dstDirectory)) {
				throw new IOException("Can't rename src=\"" + tempDstDirectory + "\" to dst=\"" + dstDirectory + "\"");
			}
		} catch (Throwable e) {
			// delete partial output on failure
			FileUtils.deleteRecursive(tempDstDirectory);
			FileUtils.deleteRecursive(dstDirectory);
			throw Unchecked.asRuntime(e);
		} finally {
			// The three references stay null if setup failed before they were assigned.
			IO.closeAllArray(zis, bis, is2);
		}
	}
}
