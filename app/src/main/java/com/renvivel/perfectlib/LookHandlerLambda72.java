/*
 * Consumer that ignores the value it receives and stores the message digest of a captured network
 * response as the list digest in LookHandler.Preferences.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.RequestTask;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.look.LookResponse;

final class LookHandlerLambda72 implements Consumer {
    private final RequestTask.Response response;

    private LookHandlerLambda72(RequestTask.Response response) {
        this.response = response;
    }

    public static Consumer create(RequestTask.Response response) {
        return new LookHandlerLambda72(response);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The response result is cast to LookResponse, so any other result type fails here with
        // ClassCastException.
        LookHandler.Preferences.setListDigest(((LookResponse) this.response.getResult()).getMessageDigest());
    }
}
