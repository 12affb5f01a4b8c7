/*
 * Builds one shared Gson instance whose only custom rule is for color entries in makeup data. A
 * color entry may arrive either as a bare JSON value or as an object with optional attr_guid and
 * inner_text fields. Both shapes become a ColorEntry built from the attribute guid and the text.
 */
package com.renvivel.perfectlib.ph.database.ymk.makeup;

import com.renvivel.thirdparty.com.google.gson.Gson;
import com.renvivel.thirdparty.com.google.gson.GsonBuilder;
import com.renvivel.thirdparty.com.google.gson.JsonDeserializationContext;
import com.renvivel.thirdparty.com.google.gson.JsonDeserializer;
import com.renvivel.thirdparty.com.google.gson.JsonElement;
import com.renvivel.thirdparty.com.google.gson.JsonObject;
import com.renvivel.thirdparty.com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class GsonFactory {
    /**
     * A single instance is shared by the static Gson below and is never replaced.
     */
    private static final ElementDeserializer deserializer = new ElementDeserializer(); // thread safe
    public static final Gson gson = new GsonBuilder().registerTypeAdapter(MakeupDataParser.MakeupData.Look.Effect.ColorList.ColorEntry.class, deserializer).create(); // thread safe

    static class ElementDeserializer implements JsonDeserializer<MakeupDataParser.MakeupData.Look.Effect.ColorList.ColorEntry> {
        @Override
        public MakeupDataParser.MakeupData.Look.Effect.ColorList.ColorEntry deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            // A bare value fills only the text part and leaves the guid empty, so "abc" becomes an
            // entry with guid "" and text "abc".
            if (json.isJsonPrimitive()) {
                return new MakeupDataParser.MakeupData.Look.Effect.ColorList.ColorEntry("", json.getAsString());
            }

            // Any non-primitive value is treated as an object, so a JSON array here fails the cast
            // with Gson's state exception instead of yielding an entry.
            final JsonObject obj = json.getAsJsonObject();
            // Each missing key falls back to "", so {"inner_text":"x"} gives guid "" and text "x".
            return new MakeupDataParser.MakeupData.Look.Effect.ColorList.ColorEntry(
                    obj.has("attr_guid") ? obj.get("attr_guid").getAsString() : "",
                    obj.has("inner_text") ? obj.get("inner_text").getAsString() : ""
            );
        }
    }
}
