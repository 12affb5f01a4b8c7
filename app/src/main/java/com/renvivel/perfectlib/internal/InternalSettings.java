/*
 * Holds process-wide debug switches in one immutable object published through the volatile
 * INSTANCE field. Every flag starts false; loadConfig may replace the object with one parsed from
 * JSON in pf.cfg under the app's external files directory, and reset swaps the all-false defaults
 * back in. Two reads of INSTANCE can see different objects if loadConfig or reset runs between
 * them.
 */
package com.renvivel.perfectlib.internal;

import android.text.TextUtils;
import android.util.Log;

import com.renvivel.common.PfCommons;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.common.utility.FileUtils;

import java.io.File;

@Gsonlizable
@SuppressWarnings({ "unused", "WeakerAccess" })
public final class InternalSettings
{
	public static volatile InternalSettings INSTANCE = new InternalSettings();

	public final boolean logcat;
	public final boolean file;
	public final boolean countly;
	public final boolean flushCountly;
	public final boolean debugLog;
	public final boolean http;

	public final boolean requestScheduling;

	final boolean dumpDatabases;
	final boolean dumpFiles;
	final boolean dumpPreferences;

	private InternalSettings()
	{
		logcat = false;
		file = false;
		countly = false;
		flushCountly = false;
		debugLog = false;
		http = false;
		requestScheduling = false;
		dumpDatabases = false;
		dumpFiles = false;
		dumpPreferences = false;
	}

	public static void loadConfig()
	{
		try
		{
			final File file = new File(PfCommons.getContext().getExternalFilesDir(null), "pf.cfg");
			// A missing file, like an empty one below, keeps the current settings rather than
			// resetting them.
			if (!file.exists())
			{
				return;
			}

			final String content = FileUtils.readTextFromPath(file.getPath());
			if (TextUtils.isEmpty(content))
			{
				return;
			}

			final InternalSettings newConfig = GsonHelper.gson.fromJson(content, InternalSettings.class);
			if (newConfig == null)
			{
				throw new IllegalArgumentException("new config is null");
			}

			INSTANCE = newConfig;
		}
		catch (Throwable e)
		{
			// Any failure, malformed JSON included, is only logged and leaves INSTANCE as it was.
			Log.e("DebugConfig", "[init] failed.", e);
		}
	}

	public static void reset()
	{
		INSTANCE = new InternalSettings();
	}
}
