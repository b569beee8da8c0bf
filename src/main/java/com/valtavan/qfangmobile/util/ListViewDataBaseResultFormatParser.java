/*
 * Supplies the list result by returning getHandleResult of the SingleTask found under "task"
 * through n().fPN.
 */
package com.valtavan.qfangmobile.util;

import java.util.List;

public class ListViewDataBaseResultFormatParser extends QFDatabaseResultParser {
    @Override
    public List onListViewSuccessHandleInOtherThread() {
        return (List) n().fPN("task").
                as(SingleTask.class).
                getHandleResult();
    }
}
