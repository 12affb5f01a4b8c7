/*
 * Defers a single FeatureConfiguration.setAlternateItem call. create captures the configuration
 * and six arguments, and run passes them on unchanged in the order id, key, path, textureName,
 * label, value. The item is set only when run executes, on whichever thread runs it, and each
 * further run repeats the same call with the same values.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl.FeatureConfiguration;

final class FeatureConfigurationRunnable2 implements Runnable {

    private final FeatureConfiguration configuration;
    private final String key;
    private final String path;
    private final String id;
    private final String textureName;
    private final Object value;
    private final String label;

    private FeatureConfigurationRunnable2(FeatureConfiguration configuration, String id, String key, String path, String textureName, String label, Object value) {
        this.configuration = configuration;
        this.key = key;
        this.path = path;
        this.id = id;
        this.textureName = textureName;
        this.label = label;
        this.value = value;
    }

    public static Runnable create(FeatureConfiguration configuration, String id, String key, String path, String textureName, String label, Object value) {
        return new FeatureConfigurationRunnable2(configuration, id, key, path, textureName, label, value);
    }

    @Override
    public void run() {
        configuration.setAlternateItem(id, key, path, textureName, label, value);
    }
}
