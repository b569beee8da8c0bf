/*
 * Garden list item built on QFLouPan. It supplies its unique id and cover picture through the
 * overridden getters and joins its two area names into one label. NewHouseDetailGarden also uses
 * it as the element type of its school lists.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFLouPan;

import android.text.TextUtils;

import com.valtavan.baselibrary.model.Region;

/**
 * 用于表示小区列表实体类
 */
public class XueQuListEnity extends QFLouPan {
    /**
     * 小区id
     */
    public String id;

    /**
     * 二手房上家
     */
    public String saleCount;

    /**
     * 图片地址
     */
    public String picture;

    /**
     * 小区名字
     */

    public String name;

    /**
     * 最底价
     */
    public String lowestPrice;

    /**
     * 一级行政区域名字
     */

    public String parentAreaName;

    /**
     * 二级行政区域
     */
    public String areaName;

    /**
     * 二级级行政区域
     */
    public Region region;

    public String gardenCount;

    /**
     * 导航
     */
    public String distance;

    /**
     * 返回完整的区域地址，格式为：一级区域 二级区域
     */
    public String getRegionStr() {
        StringBuilder str = new StringBuilder();
        // Each part is added only when non-empty. "A" with "B" gives "A B", only "A" gives "A "
        // with a trailing space, only "B" gives "B", and neither gives "".
        if (!TextUtils.isEmpty(parentAreaName)) {
            str.append(parentAreaName + " ");
        }

        if (!TextUtils.isEmpty(areaName)) {
            str.append(areaName);
        }
        return str.toString();
    }

    /**
     * The garden id doubles as the unique key.
     */
    @Override
    public String getOnlyId() {
        return id;
    }


    /**
     * The picture field serves as the cover image.
     */
    @Override
    public String getIndexPic() {
        return picture;
    }
}
