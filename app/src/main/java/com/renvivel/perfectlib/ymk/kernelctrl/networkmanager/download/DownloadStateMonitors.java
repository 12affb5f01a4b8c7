/*
 * Supplies DownloadStateMonitor instances that either ignore every callback or turn download
 * lifecycle callbacks into MCSDKDownloadLookEvent reports. The look-event monitor records a start
 * time in onStart and sets a pause flag in onPause. On onRelease, onError or onComplete it builds
 * and sends an event with the size, the id and the pause flag; release and complete events also
 * carry the elapsed milliseconds. Release and complete send nothing unless onStart ran first, and
 * errors send nothing once a pause was seen.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.download;

import com.renvivel.common.network.DownloadStateMonitor;
import com.renvivel.perfectlib.ymk.clflurry.MCSDKDownloadLookEvent;

import java.util.concurrent.TimeUnit;

public final class DownloadStateMonitors
{
	/**
	 * One stateless shared instance whose callbacks all do nothing, so any caller can reuse it.
	 */
	public static final DownloadStateMonitor noOpMonitor = new NoOpMonitor();

	private DownloadStateMonitors()
	{
	}

	private static class NoOpMonitor
		implements DownloadStateMonitor
	{
		@Override
		public void onResume()
		{
		}

		@Override
		public void onError(final Throwable t)
		{
		}

		@Override
		public void onRelease()
		{
		}

		@Override
		public void onStart()
		{
		}

		@Override
		public void onPause()
		{
		}

		@Override
		public void onComplete()
		{
		}
	}

	/**
	 * Extends NoOpMonitor so only the overridden callbacks carry behavior.
	 */
	private static class LookEventMonitor extends NoOpMonitor
	{
		private final String downloadId;

		private final long fileSize;

		private final MCSDKDownloadLookEvent.Source source;

		private long startTimeNanos;

		/**
		 * Volatile so a write from onPause is visible to whichever thread later runs onError,
		 * onRelease or onComplete; nothing clears it once set.
		 */
		private volatile boolean cancelled;

		@Override
		public void onRelease()
		{
			// Zero means onStart never ran, so there is no start time to measure from.
			if (startTimeNanos == 0)
			{
				return;
			}

			// Elapsed time goes from nanoseconds to milliseconds; a difference of 1,500,000,000 ns
			// is sent as 1500.
			new MCSDKDownloadLookEvent.Builder(MCSDKDownloadLookEvent.Status.START_DOWNLOAD, source)
				.setSizeFromMillis(fileSize)
				.setLookGuid(downloadId)
				.setDownloadTime(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTimeNanos))
				.setEnabled(cancelled)
				.send();
		}

		@Override
		public void onError(final Throwable t)
		{
			// Once a pause has been recorded, errors are not reported.
			if (cancelled)
			{
				return;
			}

			new MCSDKDownloadLookEvent.Builder(MCSDKDownloadLookEvent.Status.FAIL_DOWNLOAD, source)
				.setSizeFromMillis(fileSize)
				.setLookGuid(downloadId)
				.setEnabled(cancelled)
				.send();
		}

		@Override
		public void onStart()
		{
			startTimeNanos = System.nanoTime();
		}

		@Override
		public void onPause()
		{
			cancelled = true;
		}

		@Override
		public void onComplete()
		{
			if (startTimeNanos == 0)
			{
				return;
			}

			new MCSDKDownloadLookEvent.Builder(MCSDKDownloadLookEvent.Status.COMPLETE_DOWNLOAD, source)
				.setSizeFromMillis(fileSize)
				.setLookGuid(downloadId)
				.setDownloadTime(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTimeNanos))
				.setEnabled(cancelled)
				.send();
		}

		private LookEventMonitor(final String downloadId, final long fileSize, final MCSDKDownloadLookEvent.Source source)
		{
			this.downloadId = downloadId;
			this.fileSize = fileSize;
			this.source = source;
		}

		@Override
		public void onResume()
		{
		}
	}

	/**
	 * The url becomes the download id sent with every event.
	 */
	public static DownloadStateMonitor create(final MCSDKDownloadLookEvent.Source source, final String url, final long fileSize)
	{
		return new LookEventMonitor(url, fileSize, source);
	}
}
