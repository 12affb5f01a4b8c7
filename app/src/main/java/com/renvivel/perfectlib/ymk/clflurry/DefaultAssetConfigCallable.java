/*
 * A single shared instance that opens the perfectlib/config.json asset through the PfCommons
 * context on every call; each call returns a new stream for the caller to close.
 */
package com.renvivel.perfectlib.ymk.clflurry;

import com.renvivel.common.PfCommons;

import java.util.concurrent.Callable;

final class DefaultAssetConfigCallable implements Callable
{
    private static final DefaultAssetConfigCallable INSTANCE = new DefaultAssetConfigCallable();

    private DefaultAssetConfigCallable()
    {
    }

    public static Callable get()
    {
        return INSTANCE;
    }

    @Override
    public Object call() throws Exception
    {
        return PfCommons.getContext().getAssets().open("perfectlib/config.json");
    }
}
