/*
 * An RxJava Consumer bound to a RequestTask.Response. On accept it ignores the emitted value and
 * stores the response's message digest and look items through
 * NailLookHandler.Preferences.saveLookList.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.RequestTask;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.nailLook.NailLookResponse;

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
        // getResult is cast to NailLookResponse once for each getter, and both casts read the same
        // captured response, so the digest and items are paired from that response.
        NailLookHandler.Preferences.saveLookList(((NailLookResponse) this.response.getResult()).getMessageDigest(), ((NailLookResponse) this.response.getResult()).getItems());
    }
}
