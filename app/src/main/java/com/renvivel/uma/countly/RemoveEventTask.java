/*
 * Removes the event with the given id from the core's database, then calls the core's submit while
 * storage reports pending items.
 */
package com.renvivel.uma.countly;

class RemoveEventTask
    implements Runnable
{

    RemoveEventTask(CountlyCore core, int eventId)
    {
        owner = core;
        id = eventId;
    }

    @Override
    public void run()
    {
        owner.database.removeEvent(id);
        if(owner.storage.pendingCount() > 0)
            owner.submit();
    }

    final int id;
    final CountlyCore owner;
}
