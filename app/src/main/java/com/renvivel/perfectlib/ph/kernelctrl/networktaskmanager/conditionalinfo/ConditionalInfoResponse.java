/*
 * Gson model of the conditional-info reply: a list of results, each pairing a guid with its info
 * kept as a raw JsonElement for the caller to read.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.conditionalinfo;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;
import com.renvivel.thirdparty.com.google.gson.JsonElement;
import com.renvivel.thirdparty.com.google.gson.JsonNull;

import java.util.Collections;
import java.util.List;

@Gsonlizable
public final class ConditionalInfoResponse extends GsonBaseResponse {
  public final List<ConditionalInfoResult> results;
  /**
   * Gson builds the object through this no-arg constructor, so a reply without "results" keeps the
   * empty list instead of null.
   */
  ConditionalInfoResponse() {
    results = Collections.emptyList();
  }

  @Gsonlizable
  public static final class ConditionalInfoResult {

    public final String guid;
    public final JsonElement info;

    ConditionalInfoResult() {
      guid = "";
      info = JsonNull.INSTANCE;
    }
  }
}
