/*
 * Abstract base for builders that produce a single-result reactive request. Subclasses implement
 * build. Priority defaults to NORMAL and the cache strategy to ALWAYS_NETWORK.
 */
package com.renvivel.common.network;

import com.renvivel.common.utility.CacheStrategies;
import com.renvivel.thirdparty.io.reactivex.Single;

public abstract class NetworkRequestBuilder<T> {

    protected CacheStrategies.Strategy cacheStrategy = CacheStrategies.Strategy.ALWAYS_NETWORK;
    public NetworkTaskManager.TaskPriority priority = NetworkTaskManager.TaskPriority.NORMAL;

    /**
     * Returns this so calls can be chained before build.
     */
    public NetworkRequestBuilder<T> setPriority(final NetworkTaskManager.TaskPriority priority) {
        this.priority = priority;
        return this;
    }

    public abstract Single<T> build();
}
