/*
 * Loads a key=value properties file, named by the subclass, from perfectlib/config/ under the
 * external storage root. It does this once, when the helper is built, and answers typed lookups by
 * the enum key's constant name. A missing or unreadable file leaves the helper disabled and every
 * lookup on its default.
 */
package com.renvivel.perfectlib.ymk.kernelctrl;

import android.os.Environment;

import com.renvivel.common.io.IO;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads test settings from an ini file (key=value lines) in the SDK's config folder on external
 * storage. Without the file every key keeps its default.
 */
public abstract class BaseConfigHelper<K extends Enum<K>> {

    public static final String rootFolder = IO.withTrailingSlash(Environment.getExternalStorageDirectory().getAbsolutePath()) + "perfectlib/";
    public static final String configFolder = rootFolder + "config/";

    private final Properties properties = new Properties();
    private final boolean enabled;

    /**
     * getConfigFileName() is called while this constructor runs, before a subclass's own fields
     * are set, so an implementation must not depend on them.
     */
    BaseConfigHelper() {
        final File file = new File(configFolder, getConfigFileName());
        boolean loaded = false;
        if (file.isFile()) {
            InputStream in = null;
            try {
                in = new FileInputStream(file);
                properties.load(in);
                loaded = true;
            } catch (Throwable ignored) {
            } finally {
                IO.closeQuietly(in);
            }
        }
        enabled = loaded;
    }

    abstract String getConfigFileName();

    abstract Class<K> getKeyClass();

    abstract String getDefaultValue(K key);

    public boolean isEnabled() {
        return enabled;
    }

    boolean getBoolean(K key, boolean defaultValue) {
        final String value = properties.getProperty(key.name());
        // Any value other than "true" in any case, after trimming, reads as false; e.g. "yes"
        // gives false and " TRUE " gives true.
        return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
    }

    String getString(K key, String defaultValue) {
        final String value = properties.getProperty(key.name());
        return value == null ? defaultValue : value.trim();
    }
}
