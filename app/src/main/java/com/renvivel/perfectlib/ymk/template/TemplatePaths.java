/*
 * Converts template path lists between Gson-encoded strings, org.json arrays and Java lists. Every
 * conversion except firstString drops empty entries. The Gson methods share one Gson instance and
 * the List<String> type captured by StringListTypeToken.
 */
package com.renvivel.perfectlib.ymk.template;

import android.text.TextUtils;

import com.renvivel.common.guava.predicate.StringPredicates;
import com.renvivel.thirdparty.com.google.common.collect.FluentIterable;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.com.google.gson.Gson;
import com.renvivel.thirdparty.com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public final class TemplatePaths {
  private static final Gson GSON = new GsonBuilder().create();
  private static final Type STRING_LIST_TYPE = new StringListTypeToken().getType();

  private TemplatePaths() {
  }

  /**
   * A null or empty string, or a JSON null literal, gives an empty list; otherwise empty entries
   * are removed and an immutable list is returned. Malformed JSON is not caught here.
   */
  public static List<String> fromJsonList(String pathsJson) {
    if (TextUtils.isEmpty(pathsJson)) {
      return Collections.emptyList();
    }
    List<String> paths = GSON.fromJson(pathsJson, STRING_LIST_TYPE);
    if (paths == null) {
      return Collections.emptyList();
    }
    ImmutableList<String> nonEmptyPaths = FluentIterable.from(paths).filter(StringPredicates.notEmpty()).toList();
    return nonEmptyPaths;
  }

  /**
   * optString gives "" when index 0 is missing, so an empty array also yields "".
   */
  public static String firstString(JSONArray paths) {
    if (paths == null) {
      return "";
    }
    return paths.optString(0);
  }

  /**
   * An empty or null path gives an empty array, not one holding "".
   */
  public static JSONArray toJsonArray(String path) {
    JSONArray jsonArray = new JSONArray();
    if (!TextUtils.isEmpty(path)) {
      jsonArray.put(path);
    }
    return jsonArray;
  }


  /**
   * Unlike the readers, this has no null check on paths. A list like ["a", ""] is written as
   * ["a"].
   */
  public static String toJson(List<String> paths) {
    ImmutableList<String> fillteredPaths = FluentIterable.from(paths).filter(StringPredicates.notEmpty()).toList();
    return GSON.toJson(fillteredPaths, STRING_LIST_TYPE);
  }

  /**
   * Missing or empty elements are skipped, and a new mutable list is returned.
   */
  public static List<String> toStringList(JSONArray paths) {
    if (paths == null) {
      return Collections.emptyList();
    }
    List<String> stringList = new ArrayList<>();
    for (int i = 0, end = paths.length(); i < end; ++i) {
      String path = paths.optString(i);
      if (!TextUtils.isEmpty(path)) {
        stringList.add(path);
      }
    }
    return stringList;
  }
}
