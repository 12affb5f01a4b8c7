/*
 * FIFO queue of data-load callbacks where only the head runs. The head stays queued until dequeue
 * removes it and returns the next entry, or null when none remain.
 */
package com.fentavio.storyly.data.managers

internal class EventManager {
    private val dataQueue: MutableList<DataLoadCallbacks> = mutableListOf()

    @Synchronized
    fun dequeue(): DataLoadCallbacks? {
        synchronized(this) {
            dataQueue.run {
                if (isNotEmpty()) {
                    removeAt(0)
                }
            }
        }

        return synchronized(this) {
            dataQueue.firstOrNull()
        }
    }

    @Synchronized
    fun enqueue(networkQueueItem: DataLoadCallbacks): DataLoadCallbacks? {
        dataQueue.add(networkQueueItem)
        return if (dataQueue.size == 1) dataQueue.first() else null
    }
}
