/*
 * Stores one text per locale, keyed by locale enum names plus "def" for the default, and converts
 * it to and from JSON. Parsing and toJson walk the same name table. Because the map drops empty
 * values, a missing JSON field leaves no entry, and toJson writes it back as "".
 * getLocalizedString chooses a text for the device locale and falls back to the default.
 */
package com.renvivel.perfectlib.ymk.template;

import android.text.TextUtils;

import com.renvivel.common.utility.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public final class LocalizedString {
  private static final Map<String, String> LOCALE_NAMES = buildLocaleNames();
  /**
   * Putting an empty or null value removes the key, so lookups return null, never "".
   */
  private final Map<String, String> values = new EmptyRemovingMap(this);

  public LocalizedString() {}

  public LocalizedString (String json) {
    if (TextUtils.isEmpty(json)) {
      return;
    }
    parseJson(json);
  }

  private String putValue(String locale, String value) {
    return values.put(locale, value);
  }

  /**
   * Order tried: language_country (for example "fr_CA"), then the language alone, then "cht" for
   * zh, then the default. A key absent from LOCALE_NAMES is skipped; an empty country forms a key
   * like "fr_".
   */
  private String lookupLocalized(Locale locale) {
    String lang = locale.getLanguage();
    String country = lang + "_" + locale.getCountry();
    String country_v = lookupLocale(country);
    if (country_v != null) {
      return country_v;
    }
    String lang_v = lookupLocale(lang);
    if (lang_v != null) {
      return lang_v;
    }
    if ("zh".equals(lang)) {
      String cht = getValue("cht");
      if (cht != null) {
        return cht;
      }
    }
    return getDefaultValue();
  }

  private static Map<String, String> buildLocaleNames() {
    Map<String, String> m = new HashMap<>();
    for (Map.Entry<String, TemplateConsts.LocaleEnum> e : TemplateConsts.LocaleEnum.LOCALE_TO_ENUM.entrySet()) {
      m.put(e.getKey(), e.getValue().name());
    }
    return Collections.unmodifiableMap(m);
  }

  /**
   * optString gives "" for absent fields, which removes that locale. A parse failure is logged and
   * leaves the object empty.
   */
  private void parseJson(String json) {
    try {
      JSONObject jsonObject = new JSONObject(json);
      for (Map.Entry<String, String> e : LOCALE_NAMES.entrySet()) {
        putValue(e.getValue(), jsonObject.optString(e.getValue()));
      }
      setDefaultValue(jsonObject.optString("def"));
    } catch (Throwable t) {
      Log.error("LocalizedString", "[fromJSON]", t);
      Log.e("LocalizedString", json);
    }
  }

  private String lookupLocale(String combinedLocale) {
    String localeName = LOCALE_NAMES.get(combinedLocale);
    if (localeName != null) {
      return getValue(localeName);
    }
    return null;
  }

  private String getValue(String locale) {
    return values.get(locale);
  }

  public String getDefaultValue() {
    return values.get("def");
  }

  public String getLocalizedString() {
    return lookupLocalized(Locale.getDefault());
  }

  public void setDefaultValue(String value) {
    values.put("def", value);
  }

  /**
   * Every known locale and "def" is written, with "" when nothing is stored, so the output always
   * carries the same keys.
   */
  public JSONObject toJson() {
    JSONObject json = new JSONObject();
    try {
      for (Map.Entry<String, String> entry : LOCALE_NAMES.entrySet()) {
        String v = getValue(entry.getValue());
        json.put(entry.getValue(), v != null ? v : "");
      }
      String v = getValue("def");
      json.put("def", v != null ? v : "");
    } catch (Throwable t) {
      Log.error("LocalizedString", "[toJSON]", t);
    }
    return json;
  }

}
