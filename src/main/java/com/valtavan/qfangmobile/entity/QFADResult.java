/*
 * Holds advertisement data. Its nested Share type carries the title, description, image and link
 * used when sharing a page.
 */
package com.valtavan.qfangmobile.entity;

import java.io.Serializable;

/**
 * 广告：the home advertisements; Share is what an advertised web page shares.
 */
public class QFADResult implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Title, description, icon and link of a shared page.
     */
    public static class Share implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Only getters exist, so nothing in this class changes these values once they are set.
         */
        private String title;
        private String des;
        private String icon;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getDes() {
            return des;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }
    }
}
