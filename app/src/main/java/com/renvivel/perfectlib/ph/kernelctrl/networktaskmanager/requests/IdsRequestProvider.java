/*
 * Builds the request for id system data: create keeps the ids collection, and get puts it as one
 * ids parameter on a new request each call.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.requests;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task.ArrayStringUtility;

import java.util.Collection;

/**
 * Unlike the other providers, no common parameters or country are added; only the ids list is
 * sent.
 */
final class IdsRequestProvider implements HttpRequestProvider {

  /**
   * Kept by reference, so a change to the caller's collection shows up in the next request built.
   */
  private final Collection ids;

  private IdsRequestProvider(Collection ids) {
    this.ids = ids;
  }

  public static HttpRequestProvider create(Collection ids) {
    return new IdsRequestProvider(ids);
  }

  @Override
  public HttpRequest get() {
    HttpRequest request = new HttpRequest(NetworkManager.Uris.getIdSystemData());
    request.addParam("ids", ArrayStringUtility.toArrayString(ids));
    return request;
  }
}
