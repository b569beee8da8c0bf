/*
 * Holds a list entry's garden name, price and QFLouPan, plus an optional copy of the name with a
 * keyword wrapped in red font tags.
 */
package com.valtavan.qfangmobile.viewex;

import android.text.TextUtils;

import com.valtavan.baselibrary.model.base.QFLouPan;

public class ItemObject {

    public String gardenName;//楼盘名称
    public String price;//楼盘均价
    public QFLouPan qfLouPan;//楼盘对象

    String colorGardenName; //楼盘名称（颜色）

    public void setColorGardenName(String colorKeywords) {
        // Replaces every occurrence; with a null name or empty keyword, any earlier highlighted
        // value is left as it was.
        if (gardenName != null && !TextUtils.isEmpty(colorKeywords)) {
            colorGardenName = gardenName.replace(colorKeywords, "<font color=\"#ff0000\">" + colorKeywords + "</font>");
        }
    }


    public String getColorGardenName() {
        // Falls back to the plain name until a highlight has been made.
        return colorGardenName == null ? gardenName : colorGardenName;
    }
}
