/*
 * Immutable key and value pair; both are set once in the constructor and may be null.
 */
package com.lansaro.android.fingerprint.commons.models;

/**
 * One collected key and its value.
 */
public class Attribute {
  private final String key;
  private final String value;

  public Attribute(String key, String value) {
    this.key = key;
    this.value = value;
  }

  public String getKey() {
    return key;
  }

  public String getValue() {
    return value;
  }
}
