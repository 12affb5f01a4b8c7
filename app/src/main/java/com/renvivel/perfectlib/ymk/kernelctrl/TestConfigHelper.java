/*
 * Reads test settings through BaseConfigHelper from the file mcsdk.ini. It supplies the base class
 * with that file name, the ConfigKey enum and each key's default. It is one lazily created shared
 * instance. Its getters fall back to each key's default when a value is unset. The Lab getter
 * turns any malformed value into null instead of throwing.
 */
package com.renvivel.perfectlib.ymk.kernelctrl;

import android.text.TextUtils;

import com.renvivel.perfectlib.makeupcam.camera.ColorLab32f;
import com.renvivel.thirdparty.com.google.common.base.Splitter;

public final class TestConfigHelper extends BaseConfigHelper<TestConfigHelper.ConfigKey> {

    /**
     * Stores all the possible configuration keys with their default values.
     */
    enum ConfigKey {
        ALWAYS_FLUSH_COUNTLY(Boolean.toString(false)),
        SHADE_FINDER_LAB(""),
        ;

        final String defaultValue;

        ConfigKey(String defaultValue) {
            this.defaultValue = defaultValue;
        }

    }

    /**
     * The JVM builds INSTANCE when this holder class is first used, on the first getInstance call,
     * and class initialization keeps that to one instance across threads.
     */
    private static class InstanceHolder {
        private static final TestConfigHelper INSTANCE = new TestConfigHelper();
    }

    public static TestConfigHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    String getConfigFileName() {
        return "mcsdk.ini";
    }

    @Override
    Class<ConfigKey> getKeyClass() {
        return ConfigKey.class;
    }

    @Override
    String getDefaultValue(ConfigKey key) {
        return key.defaultValue;
    }

    private boolean readBoolean(ConfigKey key) {
        // The default "false" parses to false.
        return getBoolean(key, Boolean.parseBoolean(key.defaultValue));
    }

    private String readString(ConfigKey key) {
        return getString(key, key.defaultValue);
    }

    /**
     * Example: "50, 10.5, -3" splits on commas, trims each part and becomes Lab(50, 10.5, -3). An
     * empty or unset value gives null.
     */
    public ColorLab32f getShadeFinderLab() {
        final String str = readString(ConfigKey.SHADE_FINDER_LAB);
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        final String[] arr = Splitter.on(',').trimResults().splitToList(str).toArray(new String[0]);
        // A value with any other number of parts, for example "50,10", gives null.
        if (arr.length != 3) {
            return null;
        }
        try {
            return new ColorLab32f(Float.parseFloat(arr[0]), Float.parseFloat(arr[1]), Float.parseFloat(arr[2]));
        } catch (Throwable e) {
            return null;
        }
    }

    public boolean shouldAlwaysFlush() {
        return readBoolean(ConfigKey.ALWAYS_FLUSH_COUNTLY);
    }

}
