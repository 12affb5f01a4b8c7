/*
 * Keeps the subscriber registered on the default EventBus only between onResume and onPause, so it
 * receives no events while the owner is paused.
 */
package com.g3.community_core.util.eventbus

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus

class EventbusActivityLifecycleObserver(private val subscriber: Any) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        EventBus.getDefault().register(subscriber)
    }

    override fun onPause(owner: LifecycleOwner) {
        EventBus.getDefault().unregister(subscriber)
    }

}
