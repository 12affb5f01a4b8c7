/*
 * Wraps a Context and exposes it through a static singleton that initialize sets. initialize first
 * passes the context and an empty prefix list to PfCommons.init, then stores itself and logs the
 * device's memory limits and model. The static path helpers read through that stored instance, so
 * initialize must run before they are used. ensureInitialized forces the one-time creation of
 * LazyInitOnce, whose constructor applies the CommonSupport workarounds inside trace spans.
 */
package com.renvivel.perfectlib.ymk;

import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import com.renvivel.common.CommonSupport;
import com.renvivel.common.PfCommons;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ymk.debug.DebugLog;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;

import java.io.File;
import java.util.List;

public final class Globals extends ContextWrapper
{
    public static final List<String> allowedPrefixes = ImmutableList.of();

    public Globals(final Context context)
    {
        super(context);
    }

    private static Globals instance = null;

    private void logStartupInfo()
    {
        Log.info("PerfectSdkGlobals", "Application onCreate");
        Log.info("PerfectSdkGlobals", getMemoryInfo());
        Log.info("PerfectSdkGlobals", "MANUFACTURER=" + Build.MANUFACTURER + ", MODEL=" + Build.MODEL);
    }

    private String getMemoryInfo()
    {
        final ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        return "maxMemory=" + Runtime.getRuntime().maxMemory() + ", MemoryClass=" + am.getMemoryClass() + ", LargeMemoryClass=" + am.getLargeMemoryClass();
    }

    public static String getExternalFilesDirPath()
    {
        final File file = getInstance().getExternalFilesDir(null);
        // Falls back to the internal files directory when getExternalFilesDir returns null.
        return file == null ? getFilesDirPath() : file.getAbsolutePath();
    }

    public static String getFilesDirPath()
    {
        return getInstance().getFilesDir().getAbsolutePath();
    }

    public static Globals getInstance()
    {
        // Null until initialize has been called on some instance.
        return instance;
    }

    public static void ensureInitialized()
    {
        // Class initialization runs the LazyInitOnce constructor only once, so repeated calls
        // apply the workarounds only the first time.
        LazyInitOnce.get();
    }

    private static final class WorkaroundHolder
    {
        static void apply()
        {
            CommonSupport.applyWorkarounds();
        }
    }

    private static final class LazyInitOnce
    {
        static final LazyInitOnce INSTANCE = new LazyInitOnce();

        private LazyInitOnce()
        {
            final DebugLog.Tracer t1 = DebugLog.trace("PerfectSdkGlobals", " - construct LazyInitOnce");

            final DebugLog.Tracer t2 = DebugLog.trace("PerfectSdkGlobals", " - Workarounds.ofSamsungS3miniBug");
            WorkaroundHolder.apply();
            t2.close();

            t1.close();
        }

        static LazyInitOnce get()
        {
            return INSTANCE;
        }
    }

    public void initialize()
    {
        // PfCommons.init runs before this instance is stored and before the startup info is
        // logged.
        PfCommons.init(this, allowedPrefixes);

        instance = this;

        logStartupInfo();
    }
}
