/*
 * Builds a JSON string with the session id, transaction type, brand name, and a map from each
 * given permission name to whether it is granted.
 */
package com.lansaro.android.fingerprint.collector;

import android.content.Context;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells which of the given permissions the app holds, with the session it was asked for.
 */
public class BaseDataCollector {
  public String getPermissionData(String sessionId, Context context, String transType, String brandName, String[] permission) {
    try {
      final JSONObject permissions = new JSONObject();
      for (final String name : permission) {
        // checkCallingOrSelfPermission also counts the app's own grants. A repeated name
        // overwrites its key, and an empty array gives an empty permissions object.
        permissions.put(name, context.checkCallingOrSelfPermission(name) == PackageManager.PERMISSION_GRANTED);
      }
      return new JSONObject()
          .put("session_id", sessionId)
          .put("trans_type", transType)
          .put("brand_name", brandName)
          .put("permissions", permissions)
          .toString();
    } catch (JSONException e) {
      // A JSONException yields the literal text error instead of JSON, so callers must check for
      // it.
      return "error";
    }
  }
}
