/*
 * Defers a single FeatureConfiguration.setItem call. create captures the configuration and six
 * arguments, and run passes them on unchanged in the order id, key, path, textureName, label,
 * value. The item is set only when run executes, on whichever thread runs it, and each further run
 * repeats the same call with the same values.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl.FeatureConfiguration;

final class FeatureConfigurationRunnable1 implements Runnable {

    private final FeatureConfiguration configuration;
    private final String key;
    private final String path;
    private final String id;
    private final String textureName;
    private final Object value;
    private final String label;

    private FeatureConfigurationRunnable1(FeatureConfiguration configuration, String id, String key, String path, String textureName, String label, Object value) {
        this.configuration = configuration;
        this.key = key;
        this.path = path;
        this.id = id;
        this.textureName = textureName;
        this.label = label;
        this.value = value;
    }

    public static Runnable create(FeatureConfiguration configuration, String id, String key, String path, String textureName, String label, Object value) {
        return new FeatureConfigurationRunnable1(configuration, id, key, path, textureName, label, value);
    }

    @Override
    public void run() {
        configuration.setItem(id, key, path, textureName, label, value);
    }
}
