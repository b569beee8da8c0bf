/*
 * Two constants, so COLLECT_LIST has ordinal 0 and HISTORY ordinal 1.
 */
package com.valtavan.user.collect;

/**
 * Whether a collection screen shows the user's collections or the browsing history.
 */
public enum CollectHistoryFragmentType {
    COLLECT_LIST,
    HISTORY
}
