/*
 * Serializable pair of neighbouring new-house entries, previous and next, each given by id, title,
 * page and index, all kept as strings. NewHouseDetail holds one in its prevAndNext field.
 */
package com.valtavan.qfangmobile.entity;

import java.io.Serializable;

public class PrevAndNextNewHouse implements Serializable {
    /**
     * A fixed UID keeps the serialized form stable.
     */
    private static final long serialVersionUID = 6312784728830348523L;

    /**
     * 上套新房的id
     */
    public String prveRoomId;

    /**
     * 上套新房的标题
     */
    public String prveTitle;

    /**
     * 上套新房的页码
     */
    public String prevPage;

    /**
     * 上套新房的序号
     */
    public String prevIndex;

    /**
     * 下套新房的id
     */
    public String nextRoomId;

    /**
     * 下套新房的标题
     */
    public String nextTitle;

    /**
     * 下套新房的页码
     */
    public String nextPage;

    /**
     * 下套新房的序号
     */
    public String nextIndex;


}
