/*
 * Applies InternalSettings logging switches to LogController and copies chosen folders of the
 * app's private data into a cache folder. dumpData reads the current InternalSettings.INSTANCE,
 * while applyLogConfig uses whatever settings object it is handed.
 */
package com.renvivel.perfectlib.internal;

import android.os.Build;

import com.renvivel.common.PfCommons;
import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.logger.LogController;
import com.renvivel.common.utility.FileUtils;
import com.renvivel.perfectlib.ymk.Globals;

import java.io.File;
import java.io.IOException;

public final class LogSettings
{
	public static void dumpData() throws IOException
	{
		// Each call gets its own folder, "pf_dump_data_" plus the current milliseconds; nothing
		// here creates it, copyData's mkdirs does.
		final String dir = Globals.getInstance().getCacheDir() + "/pf_dump_data_" + System.currentTimeMillis();
		if (InternalSettings.INSTANCE.dumpDatabases)
		{
			copyData("databases", dir);
		}
		if (InternalSettings.INSTANCE.dumpFiles)
		{
			copyData("files", dir);
		}
		if (InternalSettings.INSTANCE.dumpPreferences)
		{
			copyData("shared_prefs", dir);
		}
	}

	public static void applyLogConfig(InternalSettings config)
	{
		if (config.logcat)
		{
			LogController.enableLogcat(true);
			LogController.setLogcatLevel(2);
		}

		if (config.file)
		{
			LogController.disableFileLogger();
			LogController.enableFileLogger(PfCommons.getContext().getExternalFilesDir(null));
			LogController.setFileLevel(2);
		}
	}

	private static void copyData(String subDir, String dir) throws IOException
	{
		Threads.assertWorkerThread();
		final File srcPath;
		// On API 24 and above, apps in device-protected storage keep their data under
		// deviceProtectedDataDir, so the source comes from there instead of dataDir.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Globals.getInstance().isDeviceProtectedStorage())
		{
			srcPath = new File(Globals.getInstance().getApplicationInfo().deviceProtectedDataDir);
		}
		else
		{
			srcPath = new File(Globals.getInstance().getApplicationInfo().dataDir);
		}

		final File src = new File(srcPath, subDir);
		final File dest = new File(dir, subDir);
		// mkdirs returns false when the folder already exists, so an existing destination is never
		// copied into; a missing source also skips the copy without error.
		if (src.exists() && dest.mkdirs())
		{
			FileUtils.copy(src, dest);
		}
	}
}
