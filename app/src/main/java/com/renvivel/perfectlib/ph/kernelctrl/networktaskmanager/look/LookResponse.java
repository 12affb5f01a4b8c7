/*
 * Gson model of the look list reply: a message digest plus items that each carry a guid and a
 * last-modified time. The getters turn a null digest or list into empty values and hand out the
 * list read-only.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.look;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;
import com.renvivel.perfectlib.ymk.utility.Nulls;
import com.renvivel.thirdparty.com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

@Gsonlizable
public final class LookResponse extends GsonBaseResponse {

  @SerializedName("messagedigest")
  private final String messageDigest;
  private final List<LookItem> lookList;

  /**
   * These defaults hold when a field is absent from the JSON; an explicit JSON null still
   * overwrites them, which is why the getters check for null.
   */
  public LookResponse() {
    messageDigest = "";
    lookList = Collections.emptyList();
  }

  public String getMessageDigest() {
    return Nulls.emptyIfNull(messageDigest);
  }

  public List<LookItem> getLookList() {
    return lookList == null ? Collections.<LookItem>emptyList() : Collections.unmodifiableList(lookList);
  }

  @Gsonlizable
  public static final class LookItem {

    public final String guid;
    public final long lastModified;

    LookItem() {
      guid = "";
      lastModified = 0;
    }

  }
}
