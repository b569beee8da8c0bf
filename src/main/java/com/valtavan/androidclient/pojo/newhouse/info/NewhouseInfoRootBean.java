package com.valtavan.androidclient.pojo.newhouse.info;

import java.io.Serializable;
import java.util.List;

/**
 * Description ：资讯tab 根 pojo
 */
public class NewhouseInfoRootBean implements Serializable {
    
    /**
     * This has no getter or setter, so only reflection-based deserialization or serialization can
     * reach it.
     */
    private List<NewhouseInfoResponseBean> infoResponseBeans;//一个 tab
}
