package com.ixdaro.ecommerce.common.router

/** Marks a String parameter that holds a router destination id, e.g. "product-detail". */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class Destination

/** Marks a String parameter that holds a router action id, e.g. "show". */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class Action
