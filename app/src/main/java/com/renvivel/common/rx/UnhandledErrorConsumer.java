/*
 * Handles Rx errors that no subscriber took. Backpressure and missing-onError errors are reported
 * as uncaught exceptions; the rest are unwrapped one level, dropped silently if they are I/O or
 * interruption errors, and logged otherwise.
 */
package com.renvivel.common.rx;

import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.utility.Log;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.io.IOException;
import java.net.SocketException;
import java.util.concurrent.ExecutionException;

public final class UnhandledErrorConsumer implements Consumer<Throwable>
{
    /**
     * Checks the outer error only, before unwrap runs.
     */
    private static boolean isUndeliverable(Throwable e)
    {
        return e instanceof com.renvivel.thirdparty.io.reactivex.exceptions.MissingBackpressureException
                || e instanceof com.renvivel.thirdparty.io.reactivex.exceptions.OnErrorNotImplementedException;
    }

    /**
     * Strips one layer; for example, UndeliverableException(SocketException) becomes the
     * SocketException. A wrapper with no cause becomes null.
     */
    private static Throwable unwrap(Throwable e)
    {
        if (e instanceof com.renvivel.thirdparty.io.reactivex.exceptions.UndeliverableException || e instanceof ExecutionException)
        {
            e = e.getCause();
        }
        return e;
    }

    public void handle(Throwable error) throws Exception
    {
        // Reported as uncaught, so it isn't logged here as well.
        if (isUndeliverable(error))
        {
            Threads.reportUncaught(new WrappedException(error));
            return;
        }

        Throwable e = unwrap(error);
        // Network and interruption errors are expected, so they end here without a log entry.
        if (e instanceof SocketException || e instanceof IOException || e instanceof InterruptedException)
        {
            return;
        }

        Log.error("ErrorHandler", "Unhandled exception. Log for debugging.", new WrappedException(e));
    }

    @Override
    public void accept(Throwable error) throws Exception
    {
        handle(error);
    }

    /**
     * A RuntimeException carrying the error as its cause; its own stack trace records where it was
     * handled.
     */
    private static class WrappedException extends RuntimeException
    {
        WrappedException(Throwable cause)
        {
            super(cause);
        }
    }
}
