/*
 * Wraps a download handle in a Runnable that cancels that handle through
 * DownloadTaskCancelable.cancelHandle whenever it is run.
 */
package com.renvivel.perfectlib.internal;

import com.renvivel.common.network.DownloadHandle;

@SuppressWarnings("unused")
final class DownloadHandleDisposables implements Runnable
{
	private final DownloadHandle handle;

	private DownloadHandleDisposables(DownloadHandle handle)
	{
		this.handle = handle;
	}

	/**
	 * Callers get only a Runnable, so running it is the sole action available.
	 */
	public static Runnable create(DownloadHandle handle)
	{
		return new DownloadHandleDisposables(handle);
	}

	@Override
	public void run()
	{
		DownloadTaskCancelable.cancelHandle(handle);
	}
}
