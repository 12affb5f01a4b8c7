/*
 * Reactive mapping step that turns one batch of ID strings into an Observable of the template
 * request for that batch, at the priority fixed when the step was created. The requestId only tags
 * the log line.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkRequestFactories;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

/**
 * Turns one batch of IDs into an Observable request built by the template factory at the given
 * priority.
 */
final class IdGroupMapper implements Function {

    private final int requestId;
    private final NetworkTaskManager.TaskPriority priority;

    private IdGroupMapper(final int requestId, final NetworkTaskManager.TaskPriority priority) {
        this.requestId = requestId;
        this.priority = priority;
    }

    public static Function create(final int requestId, final NetworkTaskManager.TaskPriority priority) {
        return new IdGroupMapper(requestId, priority);
    }

    @Override
    public Object apply(final Object o) throws Exception {
        // The input must be a List of ID strings, one batch as partitioned by the caller.
        @SuppressWarnings("unchecked")
        final List<String> idGroup = (List<String>) o;

        Log.info(IdSystemDataHelper.TAG, "[#" + requestId + "] Factory#GetIdSystemDataBuilder(); idGroup.size()=" + idGroup.size());
        // toObservable adapts the built request so it fits into an Observable chain.
        return new NetworkRequestFactories.TemplateFactory(idGroup)
                .setPriority(priority)
                .build()
                .toObservable();
    }
}
