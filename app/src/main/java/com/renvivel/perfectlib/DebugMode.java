/*
 * Holds logging settings that are fixed once built: logcat output on or off with a level, and file
 * logging on or off with a folder and level. A fluent Builder collects these through chained
 * calls. build then copies its fields into a new DebugMode, so later builder changes do not affect
 * instances already built. Settings never set keep Java defaults: both outputs off, both levels 0,
 * and the folder null.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.java7.Objects;
import com.renvivel.thirdparty.com.google.common.base.MoreObjects;

import java.io.File;

@KeepPublicClassMembers
@Keep
public final class DebugMode {
    final boolean fileLoggerEnabled;
    final File fileLoggerFolder;
    final int fileLoggerLevel;
    final boolean logcatEnabled;
    final int logcatLevel;

    /**
     * Each setter returns the same builder for chaining, and one builder can produce several
     * DebugMode objects.
     */
    @KeepPublicClassMembers
    @Keep
    public static final class Builder {
        boolean fileLoggerEnabled;
        File fileLoggerFolder;
        int fileLoggerLevel;
        boolean logcatEnabled;
        int logcatLevel;

        /**
         * Turning file logging off keeps any folder and level set earlier, so toString still shows
         * them.
         */
        public Builder disabledFileLogger() {
            this.fileLoggerEnabled = false;
            return this;
        }

        public Builder disableLogcat() {
            this.logcatEnabled = false;
            return this;
        }

        /**
         * The level is stored as given, with no range check.
         */
        public Builder enableLogcat(int logCateLevel) {
            this.logcatEnabled = true;
            this.logcatLevel = logCateLevel;
            return this;
        }

        /**
         * The null check runs before any field changes, so a null folder throws and leaves the
         * builder unchanged.
         */
        public Builder enableFileLogger(File logFolder, int logLevel) {
            Objects.requireNonNullWithMessage(logFolder, "logFolder can't be null");
            this.fileLoggerEnabled = true;
            this.fileLoggerFolder = logFolder;
            this.fileLoggerLevel = logLevel;
            return this;
        }

        public DebugMode build() {
            return new DebugMode(this);
        }
    }

    /**
     * Package-private, so outside the package instances come only from the builder. Each field is
     * copied once at construction.
     */
    DebugMode(Builder builder) {
        this.logcatEnabled = builder.logcatEnabled;
        this.logcatLevel = builder.logcatLevel;
        this.fileLoggerEnabled = builder.fileLoggerEnabled;
        this.fileLoggerFolder = builder.fileLoggerFolder;
        this.fileLoggerLevel = builder.fileLoggerLevel;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        // Reports all five fields, including the folder and levels when their output is off.
        return MoreObjects.toStringHelper("DebugMode").add("isLogcatEnabled", this.logcatEnabled).add("logcatLevel", this.logcatLevel).add("isFileLoggerEnabled", this.fileLoggerEnabled).add("fileLoggerFolder", this.fileLoggerFolder).add("fileLoggerLevel", this.fileLoggerLevel).toString();
    }
}
