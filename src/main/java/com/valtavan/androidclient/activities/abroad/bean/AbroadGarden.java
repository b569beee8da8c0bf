/*
 * Describes the building complex behind an overseas listing: its district with nested city, build
 * year, decoration text, listing date, tenure text and a property type code. The Gson
 * @SerializedName annotation lets the property type arrive under either of two JSON keys.
 * getPropertyTypeZh turns that stored uppercase code into a Chinese display label, and the nested
 * AreaBean and CityBean mirror the sample JSON shown in their comments.
 */
package com.valtavan.androidclient.activities.abroad.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AbroadGarden implements Serializable {
    private AreaBean area;
    private String builtYear;
    private String decorationDesc;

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
     * Tests the stored code against nine fixed constants, calling equals on each literal so a null
     * code falls through without an exception. For example, APARTMENT yields 住宅 and VILLA yields
     * 别墅. Matching is case-sensitive, so apartment does not match any branch.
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
        } else {
            // Any unknown, lower-case or null code ends here and yields an empty string, so this
            // method never returns null.
            return "";
        }
    }

    public void setPropertyTypeDesc(String propertyTypeDesc) {
        this.propertyTypeDesc = propertyTypeDesc;
    }

    private int id;


    /**
     * 挂牌日期
     */
    private String listedDate;

    /**
     * permisInstruc : 永久业权
     */
    private String permisInstruc;

    /**
     * propertyTypeDesc : 住宅
     */

    @SerializedName(value = "propertyTypeDesc", alternate = "propertyType")
    private String propertyTypeDesc;

    /**
     * District of the complex, with its city nested inside. Its id is a String, while the garden's
     * id and CityBean's id are ints, so the ids cannot be compared without a conversion.
     */
    public static class AreaBean implements Serializable {
        /**
         * city : {"fullPinYin":null,"id":1,"name":"北京市"}
         * id : 254
         * name : 丰台区
         */

        private CityBean city;
        private String id;
        private String name;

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
         * City containing the district; the sample above shows its fields with fullPinYin arriving
         * as null.
         */
        public static class CityBean implements Serializable {
            /**
             * fullPinYin : null
             * id : 1
             * name : 北京市
             */

            private String fullPinYin;
            private int id;
            private String name;

            /**
             * Returns the String field typed as Object, so a caller must cast it or call toString
             * to use it as text, and must allow for null as in the sample.
             */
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
