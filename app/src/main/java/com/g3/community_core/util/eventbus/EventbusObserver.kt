/*
 * Ties the subscriber's EventBus registration to the owner's started span: registered in onStart
 * and unregistered in onStop, so events posted while stopped do not reach it.
 */
package com.g3.community_core.util.eventbus

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus

class EventbusObserver(private val subscriber: Any) : DefaultLifecycleObserver{
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        EventBus.getDefault().register(subscriber)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        EventBus.getDefault().unregister(subscriber)
    }

}
