/*
 * Event bus on an RxJava 1 PublishSubject wrapped in a SerializedSubject, so send may be called
 * from several threads at once. Subscribers receive only events sent after they subscribe,
 * filtered by class. post, toObservable and filteredObservable are other names for send and
 * subscribe.
 */
package com.ixdaro.ecommerce.common.data

import rx.Subscription
import rx.subjects.PublishSubject
import rx.subjects.SerializedSubject

/**
 * App-wide event bus: events sent are delivered to the subscribers of their class.
 */
class RxBus {

    private val bus = SerializedSubject<Any, Any>(PublishSubject.create())

    fun send(event: Any) {
        bus.onNext(event)
    }

    fun post(event: Any) = send(event)

    fun <T> subscribe(eventClass: Class<T>, action: (T) -> Unit): Subscription =
        bus.ofType(eventClass).subscribe { action(it) }

    fun <T> toObservable(eventClass: Class<T>, action: (T) -> Unit): Subscription = subscribe(eventClass, action)

    fun <T> filteredObservable(eventClass: Class<T>, action: (T) -> Unit): Subscription = subscribe(eventClass, action)
}
