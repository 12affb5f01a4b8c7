/*
 * A Runnable that records one event with the UMA layer. It waits for the configuration future of
 * CLFlurryAgentHelper and stops if recording is disabled. Otherwise it adds the sdk_version entry,
 * logs, records the event with its count, and flushes when the test config or the internal setting
 * asks for it.
 */
package com.renvivel.perfectlib.ymk.clflurry;

import com.renvivel.common.guava.MoreFutures;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.internal.InternalSettings;
import com.renvivel.perfectlib.ymk.kernelctrl.TestConfigHelper;
import com.renvivel.uma.UmaSettings;

import java.util.Map;

/* package */final class RecordEventTask implements Runnable
{
    final Map params;
    final BaseEvent event;

    RecordEventTask(final Map param, final BaseEvent event)
    {
        this.params = param;
        this.event = event;
    }

    @Override
    public void run()
    {
        // Waiting comes first so the disabled check reads the state after configuration has
        // finished.
        MoreFutures.getUnchecked(CLFlurryAgentHelper.configureFuture);
        if (CLFlurryAgentHelper.isDisabled())
        {
            return;
        }

        // Writes into the map passed to the constructor.
        params.put("sdk_version", "4.4.2.66161014");

        Log.info("CLFlurryAgentHelper", "recordEvent (UMA) name=" + event.getEventName() + ", Parameters is " + params + ", Count: " + event.getCount());

        UmaSettings.recordEvent(event.getEventName(), params, event.getCount());

        if (TestConfigHelper.getInstance().shouldAlwaysFlush() || InternalSettings.INSTANCE.flushCountly)
        {
            UmaSettings.flush();
        }
    }
}
