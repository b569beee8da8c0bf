package com.valtavan.androidclient.utils;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class CollectionUtil {
  /**
   * 移出map里的值为null或者空的内容
   */
  public static Map<String, String> removeEmptyValues(Map<String, String> map) {
    // Removing through the values view removes whole entries from the map itself, so the map must
    // be mutable. Null input returns null.
    if(map != null) {
      Collection<String> values = map.values();
      if(values != null) {
        values.removeAll(Collections.singleton(null));
        // Empty strings are dropped, but strings of only spaces are kept.
        values.removeAll(Collections.singleton(""));
      }
    }
    return map;
  }
}
