package com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.download;

/**
 * <p>
 * DownloadMetadata stores download info.
 */
public interface DownloadMetadata
{
	/**
	 * Read-only view of one download: its URL, size in bytes, file name and MIME type.
	 */
	String getUrl();

	long getSize();

	String getFileName();

	String getMimeType();

	/** The id the download is stored under, with its version and the folder it goes in. */
	String getId();

	long getVersion();

	String getFolder();

	String getUpdated();
}
