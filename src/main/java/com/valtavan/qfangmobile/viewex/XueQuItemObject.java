/*
 * Holds the per-row display fields of the XueQu list, filled by the factory's convertLoupanFormat
 * and read by setControlValues.
 */
package com.valtavan.qfangmobile.viewex;

import java.util.List;

public class XueQuItemObject extends ItemObject {
    public String id;
    public String picture;
    public String saleCount;
    public String gardenCount;
    public List<String> labels;// 标签
    public String regionStr;
}
