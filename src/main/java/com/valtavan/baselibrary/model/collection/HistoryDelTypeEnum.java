/*
 * Two constants, many and one; no fields or behaviour are attached to them.
 */
package com.valtavan.baselibrary.model.collection;

public enum HistoryDelTypeEnum {
many,
    one//单个
}
