/*
 * Gson model of the nail look reply, shaped like the look reply: a digest and a list of items with
 * guid and lastModified.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.nailLook;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;
import com.renvivel.perfectlib.ymk.utility.Nulls;
import com.renvivel.thirdparty.com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

@Gsonlizable
public final class NailLookResponse extends GsonBaseResponse {

  @SerializedName("messagedigest")
  private final String messageDigest;
  private final List<NailLookItem> items;

  public NailLookResponse() {
    messageDigest = "";
    items = Collections.emptyList();
  }

  /**
   * Returns "" when the JSON carried an explicit null, so callers need no null check before
   * reusing the digest.
   */
  public String getMessageDigest() {
    return Nulls.emptyIfNull(messageDigest);
  }

  /**
   * Wraps the list read-only so callers cannot change the parsed reply; a null list becomes an
   * empty one.
   */
  public List<NailLookItem> getItems() {
    return items == null ? Collections.<NailLookItem>emptyList() : Collections.unmodifiableList(items);
  }

  @Gsonlizable
  public static final class NailLookItem {

    public final String guid;
    public final long lastModified;

    NailLookItem() {
      guid = "";
      lastModified = 0;
    }

  }
}
