// Stands in for ArrayUtils of the kubeiwu baseclass library (com.kubeiwu.baseclass): emptiness checks.
package com.kubeiwu.baseclass.util;

import java.util.Collection;

public class ArrayUtils {
    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }
}
