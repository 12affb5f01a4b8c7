/*
 * Types words one at a time through the activity, erasing each one except the last, then resumes
 * the continuation with true.
 */
package com.ixdaro.ecommerce.common.drawer

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.printWordsLoop(
    words: List<String>,
    continuation: Continuation<Boolean>,
    activity: DrawerActivity
): Unit {
    // Each job is awaited at once, so the steps run in order: for [a, b] it prints a, erases a,
    // then prints b.
    words.forEachIndexed { index, word ->
        //Printing next word asynchronously
        val deferredPrintJob = async(Dispatchers.IO) {
            activity.printCharacters(word)
        }
        deferredPrintJob.await()

        //Erasing previous word asynchronously
        if (index != words.size - 1) {
            val deferredEraseJob = async(Dispatchers.IO) {
                activity.eraseCharacters(word)
            }
            deferredEraseJob.await()
        }
    }
    continuation.resume(true)
}
