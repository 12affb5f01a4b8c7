/*
 * Defers applying a lip liner intensity. The private constructor is reached only through create,
 * which captures the configuration, the builder and the intensity. run passes the builder and
 * intensity to the configuration's applyIntensity, so the change happens on the thread that runs
 * it, and again on every run.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl.ConfigurationBuilder;
import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl.LipLinerConfiguration;

final class LipLinerConfigurationRunnable implements Runnable {

    private final LipLinerConfiguration configuration;
    private final ConfigurationBuilder builder;
    private final int intensity;

    private LipLinerConfigurationRunnable(LipLinerConfiguration configuration,
                                          ConfigurationBuilder builder,
                                          int intensity) {
        this.configuration = configuration;
        this.builder = builder;
        this.intensity = intensity;
    }

    public static Runnable create(LipLinerConfiguration configuration,
                                          ConfigurationBuilder builder,
                                          int intensity) {
        return new LipLinerConfigurationRunnable(configuration, builder, intensity);
    }

    @Override
    public void run() {
        configuration.applyIntensity(builder, intensity);
    }
}
