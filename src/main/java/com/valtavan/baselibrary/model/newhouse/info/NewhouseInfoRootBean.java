/*
 * Holds a list of NewhouseInfoResponseBean entries as one serializable root object.
 */
package com.valtavan.baselibrary.model.newhouse.info;

import java.io.Serializable;
import java.util.List;

public class NewhouseInfoRootBean implements Serializable {
    
    private List<NewhouseInfoResponseBean> infoResponseBeans;
}
