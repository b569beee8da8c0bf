/*
 * Pairs a title with a list of PicturesBean entries for an image browsing response.
 */
package com.valtavan.androidclient.pojo;

import com.valtavan.baselibrary.model.base.PicturesBean;

import java.io.Serializable;
import java.util.List;

public class BroseImageResponse implements Serializable {
    private List<PicturesBean> list;
    private String title;

    public List<PicturesBean> getList() {
        return this.list;
    }

    public String getTitle() {
        return this.title;
    }

    public void setList(List<PicturesBean> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // The title is printed in quotes and the list through its own toString, so string
        // concatenation prints a null list as null.
        return "BroseImageResponse{title='" + this.title + '\'' + ", list=" + this.list + '}';
    }
}
