package com.renvivel.perfectlib.ymk.utility.networkcache;

import com.renvivel.common.utility.CacheStrategies;
import com.renvivel.common.utility.Log;

/**
 * Handlers for handling data.
 */
public final class DataHandlers {
    private DataHandlers() {
    }

    /**
     * One raw instance serves every type. Returning the argument untouched is what lets identity
     * hand it out as any CacheHandler<T, T>.
     */
    private static final CacheStrategies.CacheHandler identityHandler = new CacheStrategies.CacheHandler() {
        @Override
        public Object transform(final Object result) {
            return result;
        }
    };

    /**
     * The identity handler
     *
     * @param <T> the data type.
     * @return the unchanged handler.
     */
    public static <T> CacheStrategies.CacheHandler<T, T> identity() {
        // Unchecked cast. It holds for any T because transform never changes or creates a value.
        return (CacheStrategies.CacheHandler<T, T>) identityHandler;
    }

    /**
     * Data handler which converts network responses with a helper.
     */
    public static abstract class BasicDataHandler<Result, NetworkResponse, HELPER extends CacheProviders.Helper<Result, NetworkResponse>> extends CacheStrategies.DataHandler<Result, NetworkResponse> {
        private final HELPER helper;

        protected BasicDataHandler(HELPER helper) {
            this.helper = helper;
        }

        /**
         * To convert the data from server response format to the expected format.
         *
         * @param netResult The data from the server
         * @return The data after transforming
         */
        @Override
        public final Result transform(NetworkResponse netResult) {
            // Final, so subclasses change conversion only through the helper. The whole network
            // response is logged through its toString first.
            Log.debug("DataHandlers", "[" + getClass().getName() + "]updateCache:" + netResult);
            final Result r = helper.convert(netResult);
            return r;
        }
    }

    /**
     * Data handler backed by a BaseGSONCacheHelper.
     */
    public static abstract class GSONCacheDataHandler<Result, NetworkResponse> extends BasicDataHandler<Result, NetworkResponse, CacheProviders.BaseGSONCacheHelper<Result, NetworkResponse>> {

        protected GSONCacheDataHandler(CacheProviders.BaseGSONCacheHelper<Result, NetworkResponse> helper) {
            super(helper);
        }
    }

    /**
     * Signals that the cache doesn't exist.
     */
    public static final class CacheMissingException extends RuntimeException {
    }
}
