/*
 * Holds the full data for one overseas room and exposes it through getters only: price, area,
 * pictures, tags, share settings, and the nested CountryInfo and GardenOfAbroadDetailBean.
 */
package com.valtavan.androidclient.pojo.abroad;

import com.valtavan.baselibrary.model.base.PicturesBean;

import com.valtavan.baselibrary.model.base.ShareTypeEnum;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure, and adding or
 * removing a field breaks reading older serialized forms.
 */
public class RoomBean
  implements Serializable
{
  private int bedRoomCount;
  private String bizType;
  private CountryInfo country;
  private String floorCountInfo;
  private GardenOfAbroadDetailBean garden;
  private int id;
  private String indexPictureUrl;
  private String parkingInfo;
  /**
   * List fields are null, not empty, until filled, so code that iterates pictures, shareTypes or
   * tags must check for null first.
   */
  private List<PicturesBean> pictures;
  /**
   * Here price is a double and priceRenMinBi is a String, while AbroadListBean holds priceRenMinBi
   * as an int, so code moving values between the two types must convert them.
   */
  private double price;
  private String priceRenMinBi;
  private String recommandReason;
  private double returnRate;
  private String shareDesc;
  private List<ShareTypeEnum> shareTypes;
  private List<String> tags;
  private String title;
  private double usingArea;
  private String wapShareURL;

  public int getBedRoomCount()
  {
    return this.bedRoomCount;
  }

  public String getBizType()
  {
    return this.bizType;
  }

  public CountryInfo getCountry()
  {
    return this.country;
  }

  public String getFloorCountInfo()
  {
    return this.floorCountInfo;
  }

  public GardenOfAbroadDetailBean getGarden()
  {
    return this.garden;
  }

  public int getId()
  {
    return this.id;
  }
  
  public String getIndexPictureUrl()
  {
    return this.indexPictureUrl;
  }

  public String getParkingInfo()
  {
    return this.parkingInfo;
  }

  public List<PicturesBean> getPictures()
  {
    return this.pictures;
  }

  public double getPrice()
  {
    return this.price;
  }

  public String getPriceRenMinBi()
  {
    return this.priceRenMinBi;
  }

  public String getRecommandReason()
  {
    return this.recommandReason;
  }

  public double getReturnRate()
  {
    return this.returnRate;
  }

  public String getShareDesc()
  {
    return this.shareDesc;
  }

  public List<ShareTypeEnum> getShareTypes()
  {
    return this.shareTypes;
  }

  public List<String> getTags()
  {
    return this.tags;
  }

  public String getTitle()
  {
    return this.title;
  }

  public double getUsingArea()
  {
    return this.usingArea;
  }

  public String getWapShareURL()
  {
    return this.wapShareURL;
  }
}
