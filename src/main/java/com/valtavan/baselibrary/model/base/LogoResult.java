/*
 * Models a reply that carries advertisement entries. It has a top-level status and message, and a
 * ReturnInfo result holding the list of LogoInfo ads plus a server timestamp. Each LogoInfo gives
 * an id, picture url, title, target url and remark. Reading goes from the result to the ad list to
 * each entry, and any level is null if it was never set. All three classes are serializable and
 * build toString from their own fields, so logging the outer object prints the whole tree.
 */
package com.valtavan.baselibrary.model.base;

import java.io.Serializable;
import java.util.ArrayList;

public class LogoResult implements Serializable {

    private String message;
    private ReturnInfo result;
    private String status;

    public String getMessage() {
        return message;
    }

    public ReturnInfo getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(ReturnInfo result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Quotes status and message, and prints the result through ReturnInfo.toString, which in turn
     * prints each LogoInfo through the list's toString.
     */
    @Override public String toString() {
        return "LogoResult{" +
                "status='" + status + '\'' +
                ", result=" + result +
                ", message='" + message + '\'' +
                '}';
    }

    public static class ReturnInfo implements Serializable{

        /**
         * Declared as ArrayList rather than List, so callers of setAd must pass that concrete
         * type.
         */
        private ArrayList<LogoInfo> ad;
        private long serverTimestamp;

        public ArrayList<LogoInfo> getAd() {
            return ad;
        }

        public long getServerTimestamp() {
            return serverTimestamp;
        }

        public void setAd(ArrayList<LogoInfo> ad) {
            this.ad = ad;
        }

        public void setServerTimestamp(long serverTimestamp) {
            this.serverTimestamp = serverTimestamp;
        }

        @Override public String toString() {
            return "ReturnInfo{" +
                    "ad=" + ad +
                    ", serverTimestamp=" + serverTimestamp +
                    '}';
        }
    }

    /**
     * One ad entry; every field is a string as received. Its toString quotes each field, so an
     * empty value prints as '' and an unset one as 'null'.
     */
    public static class LogoInfo implements Serializable{

        private String id;
        private String pictureUrl;
        private String title;
        private String url;
        private String remark;

        public String getId() {
            return id;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getRemark() {
            return remark;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override public String toString() {
            return "LogoInfo{" +
                    "id='" + id + '\'' +
                    ", pictureUrl='" + pictureUrl + '\'' +
                    ", title='" + title + '\'' +
                    ", url='" + url + '\'' +
                    ", remark='" + remark + '\'' +
                    '}';
        }
    }


}
