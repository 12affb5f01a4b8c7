/*
 * Logs an Rx error under the tag "ErrorConsumers"; accept only forwards to logError.
 */
package com.renvivel.common.rx;

import com.renvivel.common.utility.Log;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class LoggingErrorConsumer implements Consumer<Throwable>
{
    public void logError(Throwable throwable)
    {
        Log.error("ErrorConsumers", "onError", throwable);
    }

    @Override
    public void accept(Throwable throwable) throws Exception
    {
        logError(throwable);
    }
}
