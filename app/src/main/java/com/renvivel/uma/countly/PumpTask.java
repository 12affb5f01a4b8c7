/*
 * Runnable that calls the core's pump method on whichever thread runs it.
 */
package com.renvivel.uma.countly;

class PumpTask
    implements Runnable
{

    PumpTask(CountlyCore core)
    {
        owner = core;
    }

    @Override
    public void run()
    {
        owner.pump();
    }

    final CountlyCore owner;
}
