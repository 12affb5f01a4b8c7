package com.renvivel.common.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Where a callback runs: on the thread that completes the work, or on the main thread. */
public enum CallingThread implements Executor {
    ANY {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    },
    MAIN {
        @Override
        public void execute(Runnable command) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                command.run();
            } else {
                new Handler(Looper.getMainLooper()).post(command);
            }
        }
    }
}
