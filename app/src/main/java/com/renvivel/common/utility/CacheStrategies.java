package com.renvivel.common.utility;

import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

public final class CacheStrategies
{
    public enum Strategy
    {
        /**
         * This strategy will perform a network call every single time. If the network call fails, the
         * error is passed to the subscriber.
         */
        ALWAYS_NETWORK;

        /**
         * Performs the request according to this strategy.
         *
         * @param handler Handler to process the response.
         * @param request Single that calls the network and emits the result, but in raw form. Performs no caching of its own.
         * @return Single that enforces the selected caching strategy.
         */
        public <Result, NetworkResponse> Single<Result> request(CacheHandler<Result, NetworkResponse> handler, Single<NetworkResponse> request)
        {
            // With ALWAYS_NETWORK as the only constant, default cannot be reached; a new constant
            // without a case here throws at request time.
            switch (this)
            {
                case ALWAYS_NETWORK:
                {
                    return requestAlwaysNetwork(handler, request);
                }

                default:
                {
                    throw new UnsupportedOperationException("Not supported");
                }
            }
        }
    }

    /**
     * No cache is read or written: each subscription runs singleJob and passes its response
     * through handler.transform.
     */
    private static <Result, NetworkResponse> Single<Result> requestAlwaysNetwork(CacheHandler<Result, NetworkResponse> handler, Single<NetworkResponse> singleJob)
    {
        return Single.create(new NetworkFallback(singleJob, handler)).subscribeOn(Schedulers.io());
    }

    public abstract static class DataHandler<Result, NetworkResponse> implements CacheHandler<Result, NetworkResponse>
    {
    }

    public interface CacheHandler<Result, NetworkResponse>
    {
        /**
         * Called by TransformCallable with the raw network response; its return value is what the
         * subscriber receives.
         */
        Result transform(NetworkResponse raw);
    }
}
