// Stand-in for AppLovin's JSON helpers: puts that never throw.
package com.applovin.impl.sdk.utils;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
   public static void putString(JSONObject json, String key, String value) {
      try {
         json.put(key, value);
      } catch (JSONException ignored) {
      }
   }

   public static void putJSONObject(JSONObject json, String key, JSONObject value) {
      try {
         json.put(key, value);
      } catch (JSONException ignored) {
      }
   }
}
