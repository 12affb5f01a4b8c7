package com.g3.community_core.di

import java.util.concurrent.TimeUnit

/** Per-call timeout of a service method, read by TimeoutCallAdapterFactory. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Timeout(val value: Int, val unit: TimeUnit)
