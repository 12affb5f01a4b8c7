/*
 * Defers applying a Configuration until call(), which runs its apply() and hands back that same
 * configuration object.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import java.util.concurrent.Callable;

/**
 * Callable whose result is MakeupCam.applyConfiguration for the stored configuration.
 */
final class ApplyEffectCallable implements Callable
{
    private final ApplyEffectCtrl.Configuration configuration;

    private ApplyEffectCallable(ApplyEffectCtrl.Configuration configuration)
    {
        this.configuration = configuration;
    }

    public static Callable create(ApplyEffectCtrl.Configuration configuration)
    {
        return new ApplyEffectCallable(configuration);
    }

    @Override
    public Object call() throws Exception
    {
        // Any exception from apply() propagates out of call(), and the configuration is not
        // returned.
        configuration.apply();
        return configuration;
    }
}
