/*
 * Defers applying a hair dye intensity. create captures the configuration, the builder and an int
 * intensity, and run passes the builder and intensity to the configuration's applyIntensity.
 * Nothing happens until run is called, and each run repeats the same call with the same values.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl.ConfigurationBuilder;
import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl.HairDyeConfiguration;

final class HairDyeConfigurationRunnable implements Runnable {

    private final HairDyeConfiguration configuration;
    private final ConfigurationBuilder builder;
    private final int intensity;

    private HairDyeConfigurationRunnable(HairDyeConfiguration configuration, ConfigurationBuilder builder, int intensity) {
        this.configuration = configuration;
        this.builder = builder;
        this.intensity = intensity;
    }

    public static Runnable create(HairDyeConfiguration configuration, ConfigurationBuilder builder, int intensity) {
        return new HairDyeConfigurationRunnable(configuration, builder, intensity);
    }

    @Override
    public void run() {
        configuration.applyIntensity(builder, intensity);
    }
}
