/*
 * Singleton event bus that pushes each posted object into one shared publish subject.
 */
package com.ixdaro.ecommerce.product.category.sort_filter.filter.bus

import io.reactivex.subjects.PublishSubject

object RxBus {

    private val subject = PublishSubject.create<Any>()

    fun post(event: Any) {
        subject.onNext(event)
    }

}
