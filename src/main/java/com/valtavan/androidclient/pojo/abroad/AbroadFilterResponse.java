package com.valtavan.androidclient.pojo.abroad;

import com.valtavan.baselibrary.model.base.QFJSONResult;

/**
 * The payload holds one filter group per criterion, and any group the server leaves out stays
 * null.
 */
public class AbroadFilterResponse extends QFJSONResult<AbroadFilterResponse.AbroadFilterResult> {
    public static class AbroadFilterResult {
        /**
         * Field names are upper case because they must match the keys of the JSON object one to
         * one; renaming one makes that filter come back null.
         */
        private AbroadFilter BEDROOM;
        private AbroadFilter CITY;
        private AbroadFilter ORDERBY;
        private AbroadFilter PRICE;
        private AbroadFilter TAG;
        private AbroadFilter TYPE;

        public AbroadFilter getBEDROOM() {
            return BEDROOM;
        }

        public void setBEDROOM(AbroadFilter BEDROOM) {
            this.BEDROOM = BEDROOM;
        }

        public AbroadFilter getCITY() {
            return CITY;
        }

        public void setCITY(AbroadFilter CITY) {
            this.CITY = CITY;
        }

        public AbroadFilter getORDERBY() {
            return ORDERBY;
        }

        public void setORDERBY(AbroadFilter ORDERBY) {
            this.ORDERBY = ORDERBY;
        }

        public AbroadFilter getPRICE() {
            return PRICE;
        }

        public void setPRICE(AbroadFilter PRICE) {
            this.PRICE = PRICE;
        }

        public AbroadFilter getTAG() {
            return TAG;
        }

        public void setTAG(AbroadFilter TAG) {
            this.TAG = TAG;
        }

        public AbroadFilter getTYPE() {
            return TYPE;
        }

        public void setTYPE(AbroadFilter TYPE) {
            this.TYPE = TYPE;
        }
    }
}
