/*
 * Runnable carrying one event's key, segmentation, count and sum. When run, it stores them through
 * the core's storage and then calls the core's flush. It does nothing when storage is null.
 */
package com.renvivel.uma.countly;

import java.util.Map;

class RecordEventTask
    implements Runnable
{

    RecordEventTask(CountlyCore core, String eventKey, Map eventSegmentation, int eventCount, double eventSum)
    {
        owner = core;
        key = eventKey;
        segmentation = eventSegmentation;
        count = eventCount;
        sum = eventSum;
    }

    @Override
    public void run()
    {
        if(owner.storage != null)
        {
            owner.storage.addEvent(key, segmentation, count, sum);
            owner.flush();
        }
    }

    final int count;
    final String key;
    final CountlyCore owner;
    final Map segmentation;
    final double sum;
}
