/*
 * Registers the subscriber on the default EventBus in onCreate and unregisters it in onDestroy, so
 * it keeps receiving events whenever the owner exists, even while stopped.
 */
package com.g3.community_core.util.eventbus

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus

class EventbusFragmentObserver(private val subscriber: Any): DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        EventBus.getDefault().register(subscriber)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        EventBus.getDefault().unregister(subscriber)
    }
}
