/*
 * Runnable that only logs the core database's current event count under the Countly tag; it sends
 * and removes nothing.
 */
package com.renvivel.uma.countly;

import com.renvivel.common.utility.Log;

class FlushLogTask
    implements Runnable
{

    FlushLogTask(CountlyCore core)
    {
        owner = core;
    }

    @Override
    public void run()
    {
        Log.info("Countly", (new StringBuilder()).append("[flushEvents] end. count=").append(owner.database.getEventCount()).toString());
    }

    final CountlyCore owner;
}
