package com.renvivel.perfectlib.ymk.utility;

import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.Log;

import java.io.RandomAccessFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A helper to get device's meminfo.
 */
public final class DeviceMemoryInfo {

    /**
     * Get the MemTotal section in /proc/meminfo
     *
     * @return The integer value of MemTotal in /proc/meminfo. The value of info is in kB.
     * If the value is unavailable or failed to be parsed, MemTotal will be null.
     */
    public static Integer getMemTotal() {
        synchronized (memTotalLock) {
            // Only a parsed value is cached. On any failure memTotal stays null, and the next call
            // reads the file again.
            if (memTotal == null) {
                try (RandomAccessFile readFile = new RandomAccessFile("/proc/meminfo", "r")) {
                    final String memTotalLine = readFile.readLine();
                    // Only the first line is read. "MemTotal:  3867040 kB" gives 3867040, and any
                    // other first line leaves null.
                    final Pattern regex = Pattern.compile("^MemTotal:\\s+(\\d+)\\s+kB$");
                    final Matcher m = regex.matcher(memTotalLine);
                    if (m.find() && m.groupCount() >= 1) {
                        memTotal = Integer.parseInt(Objects.requireNonNull(m.group(1)));
                    }
                } catch (Exception e) {
                    Log.error("DeviceInfoUtils", "Get MemTotal failed", e);
                }
            }
            return memTotal;
        }
    }

    private static final Object memTotalLock = new Object();
    private static Integer memTotal = null;
}
