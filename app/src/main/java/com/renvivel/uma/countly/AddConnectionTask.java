/*
 * Runnable that queues one connection value under an id in the core's database, reports the
 * database info key and value to the shared listener, then calls the core's submit while storage
 * reports a pending count above zero.
 */
package com.renvivel.uma.countly;

class AddConnectionTask
    implements Runnable
{

    AddConnectionTask(CountlyCore core, int connectionId, String connectionValue)
    {
        owner = core;
        id = connectionId;
        value = connectionValue;
    }

    @Override
    public void run()
    {
        owner.database.queueConnection(id, value);
        CountlyCore.listener.onConnectionQueued(owner.database.info.getKey(), owner.database.info.getValue());
        if(owner.storage.pendingCount() > 0)
            owner.submit();
    }

    final int id;
    final CountlyCore owner;
    final String value;
}
