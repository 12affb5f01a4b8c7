/*
 * Stops a NetworkTaskManager's executor: it cancels running tasks, shuts the pool down and then
 * waits with no practical time limit for termination.
 */
package com.renvivel.common.network;

import com.renvivel.common.utility.Unchecked;

import java.util.concurrent.TimeUnit;

class ShutdownTask implements Runnable {
    /**
     * This field must be set before run is called, or run throws a NullPointerException.
     */
    NetworkTaskManager networkTaskManager;

    @Override
    public void run() {
        networkTaskManager.executor.cancelRunningTasks();
        networkTaskManager.executor.shutdown();
        try {
            networkTaskManager.executor.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS);
        } catch (Throwable e) {
            throw Unchecked.asRuntime(e);
        }
    }
}
