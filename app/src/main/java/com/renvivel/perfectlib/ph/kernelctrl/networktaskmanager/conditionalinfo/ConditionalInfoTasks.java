/*
 * Pairs the conditional-info request provider with a Gson converter built on the shared
 * GsonBaseResponse.GSON and ConditionalInfoType. It returns a RequestTask builder for the caller
 * to finish and run; the ids are not checked for null here.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.conditionalinfo;

import com.renvivel.common.network.RequestTask;
import com.renvivel.common.network.ResponseConverter;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

import java.util.Collection;

public final class ConditionalInfoTasks {
  public static RequestTask.Builder<ConditionalInfoResponse> createTask(Collection<String> ids) {
    return new RequestTask.Builder<ConditionalInfoResponse>(
        ConditionalInfoRequestProvider.create(ids),
        new ResponseConverter.GsonConverter<ConditionalInfoResponse>(
            GsonBaseResponse.GSON, new ConditionalInfoType()));
  }
}
