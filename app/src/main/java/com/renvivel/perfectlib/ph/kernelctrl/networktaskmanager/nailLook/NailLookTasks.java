/*
 * Pairs a nail look request provider with a Gson converter that reads the reply as a
 * NailLookResponse, and hands both to a task builder.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.nailLook;

import com.renvivel.common.network.RequestTask;
import com.renvivel.common.network.ResponseConverter;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

/**
 * Same shape as LookTasks but against the nail look endpoint.
 */
public final class NailLookTasks {
  /**
   * A null or empty digest is passed on as is, and the provider then leaves it out.
   */
  public static RequestTask.Builder<NailLookResponse> createTask(String lastMessageDigest) {
    return new RequestTask.Builder<NailLookResponse>(
        NailLookRequestProvider.create(lastMessageDigest),
        new ResponseConverter.GsonConverter<NailLookResponse>(GsonBaseResponse.GSON, new NailLookType()));
  }
}
