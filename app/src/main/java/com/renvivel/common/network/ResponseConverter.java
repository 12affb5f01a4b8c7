/*
 * Turns a response body string into the task's result type, either by parsing JSON with Gson into
 * a given type or by returning the string unchanged.
 */
package com.renvivel.common.network;

import com.renvivel.common.java7.Objects;
import com.renvivel.thirdparty.com.google.gson.Gson;
import com.renvivel.thirdparty.com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Converter to convert response string to object.
 */
public interface ResponseConverter<Result> {
    Result convert(String response);

    final class GsonConverter<Result> implements ResponseConverter<Result> {
        private final Gson gson;
        private final Type type;

        public GsonConverter(Gson gson, TypeToken<Result> type) {
            this.gson = Objects.requireNonNull(gson);
            // Storing the Type taken from a TypeToken keeps generic arguments such as List<Item>,
            // which a Class object would lose.
            this.type = Objects.requireNonNull(type).getType();
        }

        @Override
        public Result convert(String response) {
            // Gson returns null for an empty string, so an empty body, such as a GET with status
            // 400 or above, converts to null.
            return gson.fromJson(response, type);
        }
    }

    static final class StringConverter implements ResponseConverter<String> {
        @Override
        public String convert(String response) {
            return response;
        }
    }
}
