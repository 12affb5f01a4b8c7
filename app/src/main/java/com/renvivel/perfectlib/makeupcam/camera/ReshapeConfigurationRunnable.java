/*
 * Defers setting a reshape mode's intensity. run reads the configuration's controller and mode
 * when it executes rather than at construction, then passes the stored level.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl.ReshapeConfiguration;

class ReshapeConfigurationRunnable implements Runnable {

    final ReshapeConfiguration configuration;
    final int level;

    ReshapeConfigurationRunnable(ReshapeConfiguration configuration, int level) {
        this.configuration = configuration;
        this.level = level;
    }

    @Override
    public void run() {
        configuration.controller.setModeIntensity(configuration.mode, level);
    }
}
