/*
 * Receives flush callbacks from CountlyCore, logging when a flush is done and ignoring each
 * per-request URL and status code.
 */
package com.renvivel.perfectlib.ymk.clflurry;

import com.renvivel.common.utility.Log;
import com.renvivel.uma.countly.CountlyCore;

final class FlushListener implements CountlyCore.FlushCallback
{
    /* package */FlushListener()
    {
    }

    @Override
    public void onFlushDone()
    {
        Log.info("CLFlurryAgentHelper", "onFlushDone");
    }

    @Override
    public void onRequestResult(final String url, final int statusCode)
    {
    }
}
