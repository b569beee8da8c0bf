/*
 * Groups topic entries into three separate lists, hot, look and select, each holding
 * TopicChildBean items read and replaced through plain getters and setters. A list that was never
 * supplied stays null rather than empty, so readers must check it before iterating.
 */
package com.valtavan.baselibrary.model.home;

import java.io.Serializable;
import java.util.List;

public class ThemeTopicBean implements Serializable {

    private List<TopicChildBean> hot;
    private List<TopicChildBean> look;
    private List<TopicChildBean> select;

    public List<TopicChildBean> getHot() {
        return hot;
    }

    public List<TopicChildBean> getLook() {
        return look;
    }

    public List<TopicChildBean> getSelect() {
        return select;
    }

    public void setHot(List<TopicChildBean> hot) {
        this.hot = hot;
    }

    public void setLook(List<TopicChildBean> look) {
        this.look = look;
    }

    public void setSelect(List<TopicChildBean> select) {
        this.select = select;
    }
}
