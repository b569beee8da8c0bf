/*
 * Holds building details for an overseas listing: an AreaBean with its city, the build year,
 * decoration, listing date and property type. It also turns the property type code into a Chinese
 * label.
 */
package com.valtavan.androidclient.pojo.abroad;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GardenOfAbroadDetailBean
  implements Serializable
{
  private AreaBean area;
  private String builtYear;
  private String decorationDesc;
  private int id;
  private String listedDate;
  private String permisInstruc;
  /**
   * Gson fills this field from either a "propertyTypeDesc" or a "propertyType" JSON key and writes
   * it back under "propertyTypeDesc".
   */
  @SerializedName(alternate={"propertyType"}, value="propertyTypeDesc")
  private String propertyTypeDesc;

  public AreaBean getArea()
  {
    return this.area;
  }

  public String getBuiltYear()
  {
    return this.builtYear;
  }

  public String getDecorationDesc()
  {
    return this.decorationDesc;
  }

  public int getId()
  {
    return this.id;
  }

  public String getListedDate()
  {
    return this.listedDate;
  }

  public String getPermisInstruc()
  {
    return this.permisInstruc;
  }

  public String getPropertyTypeDesc()
  {
    return this.propertyTypeDesc;
  }

  /**
   * Maps the stored code to its Chinese label by exact, case-sensitive match: "VILLA" gives 别墅,
   * while "villa", null or any unlisted code gives an empty string. Calling equals on the literal
   * keeps a null field from throwing.
   */
  public String getPropertyTypeZh()
  {
    if ("APARTMENT".equals(this.propertyTypeDesc)) {
      return "住宅";
    }
    if ("BUILDING".equals(this.propertyTypeDesc)) {
      return "写字楼";
    }
    if ("LIVINGBUILDING".equals(this.propertyTypeDesc)) {
      return "商住";
    }
    if ("SHOP".equals(this.propertyTypeDesc)) {
      return "商铺";
    }
    if ("VILLA".equals(this.propertyTypeDesc)) {
      return "别墅";
    }
    if ("BUSINESSCOMPLEX".equals(this.propertyTypeDesc)) {
      return "商业综合体";
    }
    if ("GONGYU".equals(this.propertyTypeDesc)) {
      return "公寓";
    }
    if ("JIUDIANCONGYU".equals(this.propertyTypeDesc)) {
      return "酒店公寓";
    }
    if ("OTHER".equals(this.propertyTypeDesc)) {
      return "其他";
    }
    return "";
  }

  /**
   * Serializable, so a GardenOfAbroadDetailBean with a non-null area can be serialized.
   */
  public static class AreaBean
    implements Serializable
  {
    private CityBean city;
    private String name;

    public CityBean getCity()
    {
      return this.city;
    }

    public String getName()
    {
      return this.name;
    }

    /**
     * Also Serializable, so serializing an AreaBean with a non-null city does not fail on the
     * nested object.
     */
    public static class CityBean
      implements Serializable
    {
      private String name;

      public String getName()
      {
        return this.name;
      }
    }
  }
}
