/*
 * Opens the named asset through the PfCommons context on each call and returns a new stream that
 * the caller must close; an unknown asset name throws from call.
 */
package com.renvivel.perfectlib.ymk;

import com.renvivel.common.PfCommons;

import java.util.concurrent.Callable;

final class NamedAssetCallable implements Callable
{
    private final String assetName;

    private NamedAssetCallable(final String assetName)
    {
        this.assetName = assetName;
    }

    public static Callable forAsset(final String assetName)
    {
        return new NamedAssetCallable(assetName);
    }

    @Override
    public Object call() throws Exception
    {
        return PfCommons.getContext().getAssets().open(assetName);
    }
}
