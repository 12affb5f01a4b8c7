/*
 * Public entry for SKU tree, guid, paged guid and id tasks. Each method checks its required
 * argument, then pairs a request provider with a matching converter in a RequestTask builder that
 * the caller finishes and runs. The providers and converters come from SkuRequests, GuidsRequests
 * and IdsRequests, which lets callers outside the package reach the package-private guid and id
 * factories.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.requests;

import com.renvivel.common.java7.Objects;
import com.renvivel.common.network.RequestTask;
import com.renvivel.perfectlib.ph.kernelctrl.networkmanager.task.JsonStringResult;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.SkuRequests;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.SkuTreeResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.SkusByGuidResponse;
import com.renvivel.perfectlib.ph.template.TemplateConverter.TemplateResponse;

import java.util.Collection;

public final class RequestTasks {

  public static RequestTask.Builder<SkuTreeResponse> createSkuTask(
      String city, String skuDigest) {
    // Only city is checked; skuDigest may be null and goes on to SkuRequests as given.
    Objects.requireNonNullWithMessage(city, "type must not be null");
    return new RequestTask.Builder<SkuTreeResponse>(
        SkuRequests.createSkuTreeProvider(city, skuDigest),
        SkuRequests.getSkuTreeConverter());
  }

  public static RequestTask.Builder<JsonStringResult> createGuidsTask(
      Collection<String> guids) {
    // A null collection is rejected here, when the task is built, instead of being handed on to
    // the provider.
    Objects.requireNonNullWithMessage(guids, "guids must not be null");
    return new RequestTask.Builder<JsonStringResult>(
        GuidsRequests.createProvider(guids),
        GuidsRequests.getConverter());
  }

  public static RequestTask.Builder<SkusByGuidResponse> createPagedGuidsTask(
      Collection<String> guids,  int page) {
    Objects.requireNonNullWithMessage(guids, "guids must not be null");
    return new RequestTask.Builder<SkusByGuidResponse>(
        SkuRequests.createSkuGuidsProvider(guids, page),
        SkuRequests.getSkusByGuidConverter());
  }

  public static RequestTask.Builder<TemplateResponse> createIdsTask(
      Collection<String> ids) {
    Objects.requireNonNullWithMessage(ids, "ids must not be null");
    return new RequestTask.Builder<TemplateResponse>(
        IdsRequests.createProvider(ids),
        IdsRequests.createConverter());
  }
}
