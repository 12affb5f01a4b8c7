package com.ixdaro.ecommerce.common.request

/** The state of a request a screen waits on. */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    SAVED
}
