/*
 * Builds a RequestTask builder for the look list by pairing LookRequestProvider, given the last
 * known digest, with a Gson converter for LookResponse through LookType.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.look;

import com.renvivel.common.network.RequestTask;
import com.renvivel.common.network.ResponseConverter;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

public final class LookTasks {
  public static RequestTask.Builder<LookResponse> createTask(String lastMessageDigest) {
    return new RequestTask.Builder<LookResponse>(
        LookRequestProvider.create(lastMessageDigest),
        new ResponseConverter.GsonConverter<LookResponse>(GsonBaseResponse.GSON, new LookType()));
  }
}
