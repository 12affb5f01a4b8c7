/*
 * Registers the subscriber on resume and unregisters it on pause, so it receives EventBus events
 * only while its lifecycle owner is resumed.
 */
package com.ixdaro.ecommerce.common.utility

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import org.greenrobot.eventbus.EventBus

class EventbusObserver(private val subscriber: Any) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun registerEventbus() {
        EventBus.getDefault().register(subscriber)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unregisterEventbus() {
       EventBus.getDefault().unregister(subscriber)
    }

}
