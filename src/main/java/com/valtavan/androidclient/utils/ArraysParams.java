/*
 * Joins the array with commas and drops items equal to excluding. A comma is added only once the
 * builder already holds text, so {"a","b","c"} without "a" gives "b,c".
 */
package com.valtavan.androidclient.utils;

/**
 * 
 * @description : 处理Arrays[]
 * 
 */

public class ArraysParams {

  //把字符串数组转换成只有逗点的字符串
  public static String joinExcluding(String[] arrays, String excluding) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < arrays.length; i++) {
      if(!arrays[i].equals(excluding)) {
        if (i > 0 && sb.length() != 0) {
          sb.append(",");
        }
        sb.append(arrays[i]);
      }
    }
    return sb.toString();
  }

}
