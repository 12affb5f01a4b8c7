/*
 * Suspends until the activity has printed the receiver list of words, and returns its Boolean
 * result.
 */
package com.ixdaro.ecommerce.common.drawer

private suspend fun List<String>.printWordsJob(activity: DrawerActivity):Boolean =
        activity.printWords(this)
