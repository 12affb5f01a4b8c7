package com.renvivel.perfectlib;

import com.renvivel.common.network.RequestTask;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Consumer that captures a RequestTask.Response and, on each emitted List, passes both to
 * NailLookHandler, keeping the response available after the request step.
 */
final class NailLookHandlerLambda32 implements Consumer {
    private final RequestTask.Response response;

    private NailLookHandlerLambda32(RequestTask.Response response) {
        this.response = response;
    }

    public static Consumer create(RequestTask.Response response) {
        return new NailLookHandlerLambda32(response);
    }

    @Override
    public void accept(Object obj) throws Exception {
        NailLookHandler.access$39600(this.response, (List) obj);
    }
}
