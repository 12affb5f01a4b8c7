/*
 * Supplies a fixed download priority; getPriority always returns 2.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager;

public final class DownloadPriority
{
	private DownloadPriority()
	{
	}

	public static int getPriority()
	{
		return Math.min(2, 19);
	}
}
