/*
 * A plain serializable record for one chat image message, with only getters and setters and no
 * checks. Each path holds whatever the caller stored, a local file or a url, and unset fields stay
 * null or 0.
 */
package com.valtavan.baselibrary.qchat.entity;

/** Where the pictures of one chat image message are: the message's local id, the thumbnail and the big picture (local path or url), and when it was sent. */
public class ImgInfo implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A numeric id kept apart from msglocalid; nothing here ties the two together.
     */
    private int id;
    private String msglocalid;
    private String thumbImgPath;
    private String bigImgPath;
    /**
     * Stored exactly as given, so its unit is whatever the caller writes.
     */
    private long createtime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMsglocalid() {
        return msglocalid;
    }

    public void setMsglocalid(String msglocalid) {
        this.msglocalid = msglocalid;
    }

    public String getThumbImgPath() {
        return thumbImgPath;
    }

    public void setThumbImgPath(String thumbImgPath) {
        this.thumbImgPath = thumbImgPath;
    }

    public String getBigImgPath() {
        return bigImgPath;
    }

    public void setBigImgPath(String bigImgPath) {
        this.bigImgPath = bigImgPath;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

}
