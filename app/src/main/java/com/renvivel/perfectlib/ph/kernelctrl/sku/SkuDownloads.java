/*
 * Builds download metadata and on-disk paths for SKU zip files. createMetadata picks a metadata
 * subclass for each download type; the subclasses share the "sku" folder and take the record's
 * last-modified time as their version, and they differ in their id and in the URL they read from
 * the record. getDownloadPath derives a file path from the GUID, the last-modified time and the
 * type, the scheme SkuDownloader uses to check and delete files. hashMatches compares a file's MD5
 * with an expected hash.
 */
package com.renvivel.perfectlib.ph.kernelctrl.sku;

import android.text.TextUtils;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.DownloadFolderHelper;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.download.DownloadMetadata;
import com.renvivel.thirdparty.com.google.common.hash.Hashing;
import com.renvivel.thirdparty.com.google.common.io.Files;

import java.io.File;

/**
 * Helper functions for skus.
 */
public final class SkuDownloads
{
	/**
	 * Create SkuDownloadMetadata by specified download type.
	 *
	 * @param sku The SkuRecord of sku.
	 * @param downloadType SKu download type.
	 * @return SkuDownloadMetadata
	 */
	public static SkuDownloadMetadata createMetadata(final SkuRecord sku, final DownloadType downloadType)
	{
		// Only CONTENT_ZIP and IMAGE_ZIP have metadata; DFP_ZIP falls to the default and throws
		// UnsupportedOperationException.
		switch (downloadType)
		{
			case CONTENT_ZIP:
				return new ContentZipMetadata(sku);
			case IMAGE_ZIP:
				return new ImageZipMetadata(sku);
			default:
				throw new UnsupportedOperationException("DownloadType doesn't match");
		}
	}

	/**
	 * Example: GUID g, last modified 5 and IMAGE_ZIP give
	 * <baseDir>/mcsdk/download/sku/g_5_IMAGE_ZIP. A new last-modified value gives a new path, so
	 * files of an older version are not found through it.
	 */
	public static String getDownloadPath(SkuEntity skuEntity, SkuDownloads.DownloadType downloadType)
	{
		return DownloadFolderHelper.getBaseDir()
			+ "/mcsdk/download" +
			"/sku/" +
			skuEntity.getSkuGuid() +
			"_" + skuEntity.getLastModified() + "_" +
			downloadType;
	}

	public enum DownloadType
	{
		CONTENT_ZIP,

		IMAGE_ZIP,

		DFP_ZIP
	}

	/**
	 * Base metadata: the version comes from the record's last-modified time and the MIME type is
	 * zip; by default the URL is empty and the size is 0.
	 */
	public static class SkuDownloadMetadata implements DownloadMetadata
	{
		private final SkuRecord sku;
		private final String updated;
		private final String id;
		private final String folder;

		SkuDownloadMetadata(SkuRecord sku, final String id, final String folder)
		{
			this.sku = sku;
			this.updated = "";
			this.id = id;
			this.folder = folder;
		}

		@Override
		public String getFolder()
		{
			return folder;
		}

		@Override
		public long getVersion()
		{
			return this.sku.getLastModified();
		}

		@Override
		public String getUpdated()
		{
			return updated;
		}

		@Override
		public String getId()
		{
			return id;
		}

		SkuRecord getSku()
		{
			return sku;
		}

		/** The zip's URL; metadata that stands for no single zip has none. */
		@Override
		public String getUrl()
		{
			return "";
		}

		@Override
		public long getSize()
		{
			return 0;
		}

		@Override
		public String getFileName()
		{
			// The file name is the last path segment of the URL, so the empty base URL gives an
			// empty name.
			return new java.io.File(getUrl()).getName();
		}

		@Override
		public String getMimeType()
		{
			return "application/zip";
		}
	}

	/**
	 * Metadata keyed by the sku GUID alone.
	 */
	static class PlainSkuMetadata extends SkuDownloadMetadata
	{
		PlainSkuMetadata(final SkuRecord sku)
		{
			// The id is the bare GUID, so it cannot collide with the per-zip ids below, which
			// carry a type suffix.
			super(sku, sku.skuGUID, "sku");
		}
	}

	/**
	 * Metadata for content zip file.
	 */
	static class ContentZipMetadata extends SkuDownloadMetadata
	{
		ContentZipMetadata(final SkuRecord r)
		{
			// Example: GUID g gives the id g_CONTENT_ZIP; the URL comes from the record's content
			// zip field.
			super(r, r.skuGUID + "_" + DownloadType.CONTENT_ZIP, "sku");
		}

		@Override
		public String getUrl()
		{
			return getSku().getContentZip();
		}
	}

	/**
	 * Metadata for image zip file.
	 */
	static class ImageZipMetadata extends SkuDownloadMetadata
	{
		ImageZipMetadata(final SkuRecord r)
		{
			super(r, r.skuGUID + "_" + DownloadType.IMAGE_ZIP, "sku");
		}

		@Override
		public String getUrl()
		{
			return getSku().getSkuImagesRoomZip();
		}
	}

	static String getFolder(final DownloadMetadata downloadMetadata)
	{
		return DownloadFolderHelper.getDownloadFolderPath(downloadMetadata);
	}

	/**
	 * Returns the file's MD5 as hex text, or an empty string if hashing fails for any reason, such
	 * as a missing file.
	 */
	private static String computeHash(final String path)
	{
		try
		{
			return Files.hash(new File(path), Hashing.md5()).toString();
		}
		catch (Throwable ex)
		{
			Log.e("SkuDownloader", "", ex);
			return "";
		}
	}

	static boolean hashMatches(final CharSequence hash, final File file)
	{
		// A failed hash gives "", so it matches only an empty expected hash. A null expected hash
		// never matches, because TextUtils.equals treats null and "" as different.
		return TextUtils.equals(hash, computeHash(file.getPath()));
	}

	static String getPath(final DownloadMetadata downloadMetadata)
	{
		return DownloadFolderHelper.getDownloadFilePath(downloadMetadata);
	}
}
