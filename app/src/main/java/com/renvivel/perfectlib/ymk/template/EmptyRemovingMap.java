package com.renvivel.perfectlib.ymk.template;

import android.text.TextUtils;

import java.util.HashMap;

/** Map that removes a key instead of storing an empty value for it. */
class EmptyRemovingMap extends HashMap {

  EmptyRemovingMap(LocalizedString owner) {
  }


  /**
   * Returns the previous value for the key, whether it was replaced or removed.
   */
  public String putOrRemove(String key, String value) {
    if (TextUtils.isEmpty(value)) {
      return (String) remove(key);
    }
    return (String) super.put(key, value);
  }

  @Override
  public Object put(Object key, Object value) {
    return putOrRemove((String) key, (String) value);
  }
}
