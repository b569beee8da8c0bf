/*
 * Groups the layout pictures under one title, such as "1室", with each entry a LayoutPicsBean taken
 * from the JSON "list" array.
 */
package com.valtavan.androidclient.pojo.newhouse;

import java.io.Serializable;
import java.util.List;

/** 团购（PT）户型图实体类 */
public class GroupLayout implements Serializable {

    /**
     * title : 1室
     * list : [{"apartmentLayout":"1室","description":"","name":"1室"}]
     */

    private String title;
    /**
     * apartmentLayout : 1室
     * description :
     * name : 1室
     */

    private List<LayoutPicsBean> list;

    public List<LayoutPicsBean> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getList.
     */
    public void setList(List<LayoutPicsBean> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
