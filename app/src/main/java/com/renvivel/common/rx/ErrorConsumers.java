/*
 * Holds one shared LoggingErrorConsumer used as the error handler by the default observers.
 */
package com.renvivel.common.rx;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

public final class ErrorConsumers
{
    public static final Consumer<Throwable> loggingConsumer = new LoggingErrorConsumer();

    private ErrorConsumers()
    {
    }
}
