/*
 * Provides shared Gson instances and lenient accessors for reading JSON values. Two Gson objects
 * are built once when the class loads: a plain one, and one whose String adapter drops null and
 * empty strings from output. The getFloat, getInt and getString helpers return the caller's
 * default when the key is absent or its value can't be converted. fromJson decodes a UTF-8 stream
 * into the given class and closes the reader afterwards.
 */
package com.renvivel.common.gson;

import com.renvivel.common.io.IO;
import com.renvivel.thirdparty.com.google.gson.Gson;
import com.renvivel.thirdparty.com.google.gson.GsonBuilder;
import com.renvivel.thirdparty.com.google.gson.JsonElement;
import com.renvivel.thirdparty.com.google.gson.JsonObject;
import com.renvivel.thirdparty.com.google.gson.JsonPrimitive;
import com.renvivel.thirdparty.com.google.gson.JsonSerializationContext;
import com.renvivel.thirdparty.com.google.gson.JsonSerializer;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

public final class GsonHelper {

   private static final StringSerializer stringSerializer = new StringSerializer();
   public static final Gson gson = new GsonBuilder().create();
   /**
    * The adapter is registered only for String.class, so other field types serialize exactly as
    * with the plain gson instance; with Gson's default of not serializing nulls, a field holding
    * "" is left out of the output.
    */
   public static final Gson gsonWithStringSerializer = new GsonBuilder().registerTypeAdapter(String.class, stringSerializer).create();

   /**
    * Empty strings, and null, are skipped during serialization by this custom serializer.
    */
   static class StringSerializer implements JsonSerializer<String> {

      @Override
      public JsonElement serialize(final String string, final Type type, final JsonSerializationContext jsonSerializationContext) {
         return string == null || string.isEmpty() ? null : new JsonPrimitive(string);
      }

   }

   private GsonHelper() {
   }

   public static float getFloat(final JsonObject json, final String key, final float defaultValue) {
      float v = defaultValue;
      try {
         // Any failure is swallowed by the catch below so the default is returned, e.g. a
         // non-numeric string, an array, a JSON null value or even a null json object.
         if (json.has(key)) {
            v = json.get(key).getAsFloat();
         }
      } catch (Throwable thr) {
      }
      return v;
   }

   public static int getInt(final JsonObject json, final String key, final int defaultValue) {
      int v = defaultValue;
      try {
         if (json.has(key)) {
            v = json.get(key).getAsInt();
         }
      } catch (Throwable thr) {
      }
      return v;
   }

   public static String getString(final JsonObject json, final String key, final String defaultValue) {
      String v = defaultValue;
      try {
         if (json.has(key)) {
            v = json.get(key).getAsString();
         }
      } catch (Throwable thr) {
      }
      return v;
   }

   public static <T> T fromJson(final InputStream in, final Class<T> clazz) {
      // Closing the reader in finally also closes the given stream, while a parse error still
      // propagates to the caller.
      final InputStreamReader reader = IO.newUtf8Reader(in);
      try {
         return gson.fromJson(reader, clazz);
      } finally {
         IO.closeQuietly(reader);
      }
   }
}
