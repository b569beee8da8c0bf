/*
 * Two helpers that drop null or empty string values from a String map: one edits the map in place
 * and the other copies it.
 */
package com.valtavan.androidclient.utils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CollectionUtil {
  /**
   * 移出map里的值为null或者空的内容
   */
  public static Map<String, String> removeEmptyValues(Map<String, String> map) {
    if(map != null) {
      Collection<String> values = map.values();
      if(values != null) {
        // Removing through the values view deletes the whole entries from the map itself. The same
        // map is returned, and a null map stays null.
        values.removeAll(Collections.singleton(null));
        values.removeAll(Collections.singleton(""));
      }
    }
    return map;
  }

  /**
   * 请求参数：复制出一份只含有值的参数（键或值为null、值为空的不带上）
   */
  public static Map<String, String> toParamMap(Map<String, String> map) {
    // Always returns a fresh map, which is empty for null input. For example, {a=1, b="", c=null}
    // yields {a=1}.
    Map<String, String> params = new HashMap<>();
    if (map != null) {
      for (Map.Entry<String, String> entry : map.entrySet()) {
        if (entry.getKey() != null && entry.getValue() != null && !entry.getValue().isEmpty()) {
          params.put(entry.getKey(), entry.getValue());
        }
      }
    }
    return params;
  }
}
