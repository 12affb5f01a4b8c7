/*
 * Defers applying one foundation color. run calls the configuration's applyColor with the stored
 * builder, 0 as the second argument, and the color captured at construction. The fields hold
 * references, so the configuration, builder and color are shared with the creator rather than
 * copied.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl.ConfigurationBuilder;
import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl.FoundationConfiguration;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData.MakeupColor;

class FoundationConfigurationRunnable implements Runnable {
    final FoundationConfiguration configuration;
    final MakeupColor color;
    final ConfigurationBuilder builder;

    FoundationConfigurationRunnable(FoundationConfiguration configuration,
                                    ConfigurationBuilder builder,
                                    MakeupColor color) {
        this.configuration = configuration;
        this.builder = builder;
        this.color = color;
    }

    @Override
    public void run() {
        configuration.applyColor(builder, 0, color);
    }

}
