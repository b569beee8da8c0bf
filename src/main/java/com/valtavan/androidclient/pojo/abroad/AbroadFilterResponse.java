/*
 * Response model for the abroad filter options. QFJSONResult carries an AbroadFilterResult whose
 * six fields, named BEDROOM, CITY, ORDERBY, PRICE, TAG and TYPE, each hold one
 * AbroadFilterItemBean.
 */
package com.valtavan.androidclient.pojo.abroad;

import com.valtavan.baselibrary.model.base.QFJSONResult;

public class AbroadFilterResponse extends QFJSONResult<AbroadFilterResponse.AbroadFilterResult> {
    /**
     * Static nested, so it can be built without an enclosing response. The field names are
     * upper-case, so any name-based mapping must use keys spelled exactly as BEDROOM, CITY and so
     * on, and renaming a field changes the key it expects.
     */
    public static class AbroadFilterResult {
        private AbroadFilterItemBean BEDROOM;
        private AbroadFilterItemBean CITY;
        private AbroadFilterItemBean ORDERBY;
        private AbroadFilterItemBean PRICE;
        private AbroadFilterItemBean TAG;
        private AbroadFilterItemBean TYPE;

        public AbroadFilterItemBean getBEDROOM() {
            return BEDROOM;
        }

        public void setBEDROOM(AbroadFilterItemBean BEDROOM) {
            this.BEDROOM = BEDROOM;
        }

        public AbroadFilterItemBean getCITY() {
            return CITY;
        }

        public void setCITY(AbroadFilterItemBean CITY) {
            this.CITY = CITY;
        }

        public AbroadFilterItemBean getORDERBY() {
            return ORDERBY;
        }

        public void setORDERBY(AbroadFilterItemBean ORDERBY) {
            this.ORDERBY = ORDERBY;
        }

        public AbroadFilterItemBean getPRICE() {
            return PRICE;
        }

        public void setPRICE(AbroadFilterItemBean PRICE) {
            this.PRICE = PRICE;
        }

        public AbroadFilterItemBean getTAG() {
            return TAG;
        }

        public void setTAG(AbroadFilterItemBean TAG) {
            this.TAG = TAG;
        }

        public AbroadFilterItemBean getTYPE() {
            return TYPE;
        }

        public void setTYPE(AbroadFilterItemBean TYPE) {
            this.TYPE = TYPE;
        }
    }
}
