/*
 * Model of an abroad property garden, holding an area with its nested city, build year,
 * decoration, listing date, permit text and a property-type code. getPropertyTypeZh turns that
 * code into a Chinese display label. Gson fills propertyTypeDesc from either of two JSON keys. The
 * nested AreaBean and CityBean also implement Serializable, so the whole object graph can be
 * Java-serialised.
 */
package com.valtavan.androidclient.pojo.abroad;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AbroadGarden implements Serializable {

    private AreaBean area;
    private String builtYear;
    private String decorationDesc;
    private int id;
    private String listedDate;
    private String permisInstruc;
    /**
     * Gson reads this field from the key propertyTypeDesc or the alternate propertyType, and
     * writes it back only under propertyTypeDesc.
     */
    @SerializedName(alternate = "propertyType", value = "propertyTypeDesc")
    private String propertyTypeDesc;

    public AreaBean getArea() {
        return area;
    }

    public void setArea(AreaBean area) {
        this.area = area;
    }

    public String getBuiltYear() {
        return builtYear;
    }

    public void setBuiltYear(String builtYear) {
        this.builtYear = builtYear;
    }

    public String getDecorationDesc() {
        return decorationDesc;
    }

    public void setDecorationDesc(String decorationDesc) {
        this.decorationDesc = decorationDesc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getListedDate() {
        return listedDate;
    }

    public void setListedDate(String listedDate) {
        this.listedDate = listedDate;
    }

    public String getPermisInstruc() {
        return permisInstruc;
    }

    public void setPermisInstruc(String permisInstruc) {
        this.permisInstruc = permisInstruc;
    }

    public String getPropertyTypeDesc() {
        return propertyTypeDesc;
    }

    /**
     * Maps the stored code to a Chinese label by exact, case-sensitive comparison; the constant
     * sits on the left of equals, so a null code is safe and falls through. For example VILLA
     * yields 别墅, while villa, null or any code outside the nine listed returns an empty string
     * rather than null, so callers can display the result directly.
     */
    public String getPropertyTypeZh() {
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
        }
        return "";
    }

    public void setPropertyTypeDesc(String propertyTypeDesc) {
        this.propertyTypeDesc = propertyTypeDesc;
    }

    /**
     * Area of the garden; its id is a String while CityBean's id is an int, so the two cannot be
     * compared or swapped directly.
     */
    public static class AreaBean implements Serializable {

        private String id;
        private String name;
        private CityBean city;

        public CityBean getCity() {
            return city;
        }

        public void setCity(CityBean city) {
            this.city = city;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


        /**
         * City the area belongs to, nested inside AreaBean rather than directly in AbroadGarden.
         */
        public static class CityBean implements Serializable {

            private int id;
            private String name;
            private String fullPinYin;

            public Object getFullPinYin() {
                return fullPinYin;
            }

            public void setFullPinYin(String fullPinYin) {
                this.fullPinYin = fullPinYin;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
