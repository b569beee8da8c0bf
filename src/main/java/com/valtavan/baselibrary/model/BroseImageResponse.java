/*
 * Holds a titled list of pictures returned for browsing larger images.
 */
package com.valtavan.baselibrary.model;

import com.valtavan.baselibrary.model.base.PicturesBean;

import java.io.Serializable;
import java.util.List;

/**
 * 查看更多大图返回结果
 *
 */
public class BroseImageResponse implements Serializable {
    
    private String title;

    /**
     * Stored and returned as the same list reference; null unless setList is called.
     */
    private List<PicturesBean> list;

    public List<PicturesBean> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setList(List<PicturesBean> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Embeds the list through its own toString, so the output shows each PicturesBean's toString.
     */
    @Override
    public String toString() {
        return "BroseImageResponse{" +
                "title='" + title + '\'' +
                ", list=" + list +
                '}';
    }
}
