/*
 * Ties the subscriber's EventBus registration to its owner's lifecycle: it is registered from
 * creation until destruction, so it also receives events while the owner is paused or stopped.
 */
package com.ixdaro.ecommerce.common.utility

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import org.greenrobot.eventbus.EventBus

class EventbusActivityLifecycleObserver(private val subscriber: Any) : LifecycleObserver{

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun registerEventbus(){
        EventBus.getDefault().register(subscriber)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterEventbus(){
        EventBus.getDefault().unregister(subscriber)
    }

}
