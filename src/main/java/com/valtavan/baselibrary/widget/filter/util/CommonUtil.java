/*
 * Static null and emptiness checks for lists and strings, plus a helper that strips the first
 * slash from a string. The varargs checks loop over their arguments and reuse the single-value
 * checks isListEmpty and isStringEmpty.
 */
package com.valtavan.baselibrary.widget.filter.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonUtil {

	/**
	 * 判断List是否为空或null
	 */
	public static boolean isListEmpty(List list) {
		return list == null || list.isEmpty();
	}

	/**
	 * 判断List是否不为空且非null
	 */
	public static boolean isListNotEmpty(List list) {
		return !isListEmpty(list);
	}

	/**
	 * 为空时返回空字符串，否则去除第一个"/"
	 */
	public static String removeFirstSlash(String wechatId) {
		if (TextUtils.isEmpty(wechatId)) {
			return "";
		} else {
			if (wechatId.contains("/")) {
				// Only the first "/" goes, so "a/b/c" becomes "ab/c". The argument is a regex, but
				// a slash has no special meaning in one.
				return wechatId.replaceFirst("/", "");
			} else {
				return wechatId;
			}
		}
	}

	/**
	 * 判断多个List是否都不为空且非null（没有传入List时为false）
	 */
	public static boolean allListsNotEmpty(List... lists) {
		boolean isNotEmpty = false;
		List<Boolean> checkList = new ArrayList<>();
		for (List list : lists) {
			// Records one flag per argument. The result is true only when the flag list is
			// non-empty and holds no true, so (list, null) gives false.
			checkList.add(isListEmpty(list));
		}
		if (isListNotEmpty(checkList) && !checkList.contains(true)) {
			isNotEmpty = true;
		}
		return isNotEmpty;
	}

	/**
	 * 判断多个List中是否存在有一个或多个List为空或null
	 */
	public static boolean anyListEmpty(List... lists) {
		boolean isEmpty = false;
		for (List list : lists) {
			if (isListEmpty(list)) {
				isEmpty = true;
				break;
			}
		}
		return isEmpty;
	}

	/**
	 * String不为空且不为null
	 */
	public static boolean isStringNotBlank(String input) {
		// Trimming first makes whitespace-only input count as blank, so "  " gives false here,
		// whereas isStringEmpty treats "  " as not empty.
		return input != null && !TextUtils.isEmpty(input.trim());
	}

	/**
	 * 判断所有String中是否存在有一个或多个String为null或空字符串
	 */
	public static boolean anyStringEmpty(String... strings) {
		boolean isEmpty = false;
		for (String string : strings) {
			if (isStringEmpty(string)) {
				isEmpty = true;
				break;
			}
		}
		return isEmpty;
	}

	/**
	 * 判断String是否为空字符串或null
	 */
	public static boolean isStringEmpty(String string) {
		return string == null || TextUtils.isEmpty(string);
	}

	/**
	 * 判断是否存在不为null且不为空的String
	 */
	public static boolean allStringsEmpty(String... strings) {
		boolean isEmpty = false;

		List<Boolean> checkList = new ArrayList<>();
		for (String string : strings) {
			// The result is true as soon as one argument is non-empty: ("", "x") gives true, while
			// (null, "") and a call with no arguments give false.
			checkList.add(isStringEmpty(string));
		}
		if (isListNotEmpty(checkList) && checkList.contains(false)) {
			isEmpty = true;
		}
		return isEmpty;
	}

}
