/*
 * Holds one page of agents and the total page count. Unlike ExposureResponse, it does not report
 * the current page.
 */
package com.valtavan.androidclient.pojo.findAgents;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the find-agents list, with the page count the server reports.
 */
public class FindAgentsResponse implements Serializable {
    private int pageCount;
    /**
     * The FindAgent entries, in the order received. It is null if the answer omits the list.
     */
    private List<FindAgent> list;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<FindAgent> getList() {
        return list;
    }

    public void setList(List<FindAgent> list) {
        this.list = list;
    }
}
