/*
 * Checks that RxBus routes each event only to subscribers of that event's class, and that an
 * unsubscribed listener hears nothing more.
 */
package com.ixdaro.ecommerce.common.data

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Events sent on the bus reach the subscribers of their class only, until they unsubscribe.
 */
class RxBusTest {

    private class ProfileUpdated(val name: String)
    private class PointsCredited(val points: Int)

    @Test
    fun eventsReachSubscribersOfTheirClassUntilUnsubscribed() {
        val bus = RxBus()
        val names = mutableListOf<String>()
        val points = mutableListOf<Int>()
        val profileSubscription = bus.subscribe(ProfileUpdated::class.java) { names.add(it.name) }
        /**
         * This callback is never unsubscribed, so it stays live for the rest of the test.
         */
        bus.toObservable(PointsCredited::class.java) { points.add(it.points) }

        bus.send(ProfileUpdated("Asha"))
        bus.post(PointsCredited(50))
        profileSubscription.unsubscribe()
        bus.send(ProfileUpdated("Ravi"))

        assertEquals(listOf("Asha"), names)
        assertEquals(listOf(50), points)
    }
}
