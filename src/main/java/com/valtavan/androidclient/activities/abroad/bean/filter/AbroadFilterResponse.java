/*
 * A response envelope whose result payload groups six filter sets (bedroom, city, ordering, price,
 * tag and type), each held as an AbroadFilter. All members are plain properties with getters and
 * setters.
 */
package com.valtavan.androidclient.activities.abroad.bean.filter;

import com.valtavan.baselibrary.model.base.QFJSONResult;

public class AbroadFilterResponse extends QFJSONResult<AbroadFilterResponse.AbroadFilterResult> {

    /**
     * Payload type of the envelope. The fields carry no annotations, so anything that maps them by
     * field name needs the upper-case spellings exactly as written. A filter set that is absent
     * stays null, and its getter returns null.
     */
    public static class AbroadFilterResult{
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
