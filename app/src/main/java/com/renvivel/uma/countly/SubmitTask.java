/*
 * Adds a connection in the core's database, reports the database info key and value to the shared
 * listener, and calls submit while storage reports pending items.
 */
package com.renvivel.uma.countly;

class SubmitTask
    implements Runnable
{

    SubmitTask(CountlyCore core)
    {
        owner = core;
    }

    @Override
    public void run()
    {
        owner.database.addConnection();
        CountlyCore.listener.onConnectionAdded(owner.database.info.getKey(), owner.database.info.getValue());
        if(owner.storage.pendingCount() > 0)
            owner.submit();
    }

    final CountlyCore owner;
}
