package com.renvivel.perfectlib.ymk;

import java.util.concurrent.Callable;

/**
 * Opens the SDK's default config.json from the application assets.
 */
final class DefaultConfigCallable
{
    private DefaultConfigCallable()
    {
    }

    public static Callable get()
    {
        return NamedAssetCallable.forAsset("config.json");
    }
}
