/*
 * Contract for any object that can supply its data as a JSON object.
 */
package com.lansaro.android.fingerprint.collector;

import org.json.JSONObject;

public interface JsonProvider {

  JSONObject getJson();

}
