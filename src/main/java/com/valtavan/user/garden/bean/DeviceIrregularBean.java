/*
 * Plain mutable holder whose public fields callers fill and read directly.
 */
package com.valtavan.user.garden.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One row of estate facilities: the names in the row (true = long name) in list order, and how
 * many long and short names the row holds so far.
 */
public class DeviceIrregularBean {
    public int longCount;
    public int shortCount;
    /**
     * A LinkedHashMap keeps names in insertion order. Putting an existing name again replaces its
     * flag but keeps its place.
     */
    public Map<String, Boolean> deviceMap = new LinkedHashMap<>();
}
