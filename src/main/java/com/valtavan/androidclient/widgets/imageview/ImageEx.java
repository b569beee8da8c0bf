/*
 * A Serializable holder of one picture URL string, indexPic, which has only a getter here.
 */
package com.valtavan.androidclient.widgets.imageview;

import java.io.Serializable;

/**
 * A model that has a picture to show in a list: getIndexPic gives its URL.
 */
public class ImageEx implements Serializable {
    private static final long serialVersionUID = 1L;

    private String indexPic;

    public String getIndexPic() {
        return indexPic;
    }
}
