/*
 * Exposes building details for an overseas room, its nested area and city names, and a Chinese
 * label for the English property type code. The SerializedName annotation lets Gson fill
 * propertyTypeDesc from either a propertyTypeDesc or a propertyType key. getPropertyTypeZh reads
 * that field on each call, so the label always follows the current code.
 */
package com.valtavan.baselibrary.model.abroad;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Building or garden details for an overseas room. AreaBean is Serializable too, so an instance
 * with a non-null area can be serialized.
 */
public class GardenOfAbroadDetailBean implements Serializable {

    private String builtYear;
    private String decorationDesc;
    /**
     * Primitive int, so an absent id reads as 0 rather than null.
     */
    private int id;
    private String listedDate;
    private String permisInstruc;
    /** 房屋类型 */
    @SerializedName(value = "propertyTypeDesc", alternate = {"propertyType"})
    private String propertyTypeDesc; // 使用 英文，需要自己转成中文

    private AreaBean area;

    //            APARTMENT 住宅    BUILDING 写字楼      LIVINGBUILDING 商住
//            SHOP 商铺     VILLA  别墅    BUSINESSCOMPLEX 商业综合体  GONGYU 公寓
//            JIUDIANCONGYU 酒店公寓
    public String getPropertyTypeZh() {

        // Comparing with constant.equals(field) means a null code falls through every branch
        // without a NullPointerException. Matching is case-sensitive: "VILLA" yields 别墅 but
        // "villa" yields an empty string. OTHER is handled as well, though the list above leaves
        // it out.
        if ("APARTMENT".equals(propertyTypeDesc)) {
            return "住宅";
        } else if ("BUILDING".equals(propertyTypeDesc)) {
            return "写字楼";
        } else if ("LIVINGBUILDING".equals(propertyTypeDesc)) {
            return "商住";
        } else if ("SHOP".equals(propertyTypeDesc)) {
            return "商铺";
        } else if ("VILLA".equals(propertyTypeDesc)) {
            return "别墅";
        } else if ("BUSINESSCOMPLEX".equals(propertyTypeDesc)) {
            return "商业综合体";
        } else if ("GONGYU".equals(propertyTypeDesc)) {
            return "公寓";
        } else if ("JIUDIANCONGYU".equals(propertyTypeDesc)) {
            return "酒店公寓";
        } else if ("OTHER".equals(propertyTypeDesc)) {
            return "其他";
        } else {
            // Unknown, null or differently cased codes give an empty string, never null, so the
            // result can be displayed directly.
            return "";
        }
    }

    public AreaBean getArea() {
        return area;
    }

    public String getBuiltYear() {
        return builtYear;
    }

    public String getDecorationDesc() {
        return decorationDesc;
    }

    public int getId() {
        return id;
    }

    public String getListedDate() {
        return listedDate;
    }

    public String getPermisInstruc() {
        return permisInstruc;
    }

    public String getPropertyTypeDesc() {
        return propertyTypeDesc;
    }

    /**
     * Nested location with an area name and its city; either level stays null if the source omits
     * it.
     */
    public static class AreaBean implements Serializable {

        private CityBean city;
        private String name;

        public CityBean getCity() {
            return city;
        }

        public String getName() {
            return name;
        }

        public static class CityBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
