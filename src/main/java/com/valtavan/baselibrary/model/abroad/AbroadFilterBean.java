/*
 * Groups the filter dimensions for an overseas listing search, one AbroadFilterItemBean each for
 * bedroom count, city, sort order, price, tag and type.
 */
package com.valtavan.baselibrary.model.abroad;

import java.io.Serializable;

public class AbroadFilterBean implements Serializable {

       /**
        * No setters and no defaults are declared, so any dimension the source leaves out stays
        * null.
        */
       private AbroadFilterItemBean BEDROOM;
       private AbroadFilterItemBean CITY;
       private AbroadFilterItemBean ORDERBY;
       private AbroadFilterItemBean PRICE;
       private AbroadFilterItemBean TAG;
       private AbroadFilterItemBean TYPE;

    public AbroadFilterItemBean getBEDROOM() {
        return BEDROOM;
    }

    public AbroadFilterItemBean getCITY() {
        return CITY;
    }

    public AbroadFilterItemBean getORDERBY() {
        return ORDERBY;
    }

    public AbroadFilterItemBean getPRICE() {
        return PRICE;
    }

    public AbroadFilterItemBean getTAG() {
        return TAG;
    }

    public AbroadFilterItemBean getTYPE() {
        return TYPE;
    }
}
