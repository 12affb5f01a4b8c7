/*
 * Defers applying a lipstick intensity. The private constructor is reached only through create,
 * which captures the configuration, the builder and the intensity. run passes the builder and
 * intensity to the configuration's applyIntensity, so the change happens on the thread that runs
 * it, and again on every run.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl.ConfigurationBuilder;
import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl.LipStickConfiguration;

final class LipStickConfigurationRunnable implements Runnable {

    private final LipStickConfiguration configuration;
    private final ConfigurationBuilder builder;
    private final int intensity;

    private LipStickConfigurationRunnable(LipStickConfiguration configuration,
                               ConfigurationBuilder builder,
                               int intensity) {
        this.configuration = configuration;
        this.builder = builder;
        this.intensity = intensity;
    }
    public static Runnable create(LipStickConfiguration configuration,
                                  ConfigurationBuilder builder,
                                  int intensity) {
        return new LipStickConfigurationRunnable(configuration, builder, intensity);
    }

    @Override
    public void run() {
        configuration.applyIntensity(builder, intensity);
    }
}
