/*
 * Orders network tasks by creation time in nanoseconds, so each per-priority PriorityBlockingQueue
 * hands out the earliest-created task first.
 */
package com.renvivel.common.network;

import com.renvivel.thirdparty.com.google.common.primitives.Longs;

import java.util.Comparator;

class TaskComparator implements Comparator<Runnable> {
    TaskComparator(PriorityTaskQueue queue) {}

    @Override
    public int compare(final Runnable left, final Runnable right) {
        // Both arguments must be NetworkTask instances; others throw ClassCastException.
        final NetworkTask request1 = (NetworkTask)left;
        final NetworkTask request2 = (NetworkTask)right;

        return Longs.compare(request1.getCreatedNanos(), request2.getCreatedNanos());
    }
}
