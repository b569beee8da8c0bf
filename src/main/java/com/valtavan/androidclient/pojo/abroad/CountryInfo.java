/*
 * Describes one overseas country: names, abbreviations, pinyin, a picture, a display order, three
 * doubles (exchangeRate, renMinBi and waiBi) and waiBiName. AbroadHomeResult lists it, and
 * RecommedEnty and RoomBean nest it.
 */
package com.valtavan.androidclient.pojo.abroad;

import java.io.Serializable;

public class CountryInfo
  implements Serializable
{
  /**
   * A fixed version id, so serialized CountryInfo objects, including those nested in RecommedEnty
   * and RoomBean, stay readable while the field layout stays compatible.
   */
  private static final long serialVersionUID = -7088207137922749369L;
  private String abbreviation;
  private String displayShortName;
  /**
   * Stored as given: nothing here derives exchangeRate, renMinBi or waiBi from the others, so
   * updating one through its setter leaves the other two unchanged.
   */
  private double exchangeRate;
  private String fullPinYin;
  /**
   * Unlike the other fields, indexPicture has a getter but no setter, so only reflection or
   * deserialization can fill it.
   */
  private String indexPicture;
  private String name;
  /**
   * An int, so a missing value reads as 0 rather than null.
   */
  private int order;
  private double renMinBi;
  private String shortName;
  private double waiBi;
  private String waiBiName;

  public String getAbbreviation()
  {
    return this.abbreviation;
  }

  public String getDisplayShortName()
  {
    return this.displayShortName;
  }

  public double getExchangeRate()
  {
    return this.exchangeRate;
  }

  public String getFullPinYin()
  {
    return this.fullPinYin;
  }

  public String getIndexPicture()
  {
    return this.indexPicture;
  }

  public String getName()
  {
    return this.name;
  }

  public int getOrder()
  {
    return this.order;
  }

  public double getRenMinBi()
  {
    return this.renMinBi;
  }

  public String getShortName()
  {
    return this.shortName;
  }

  public double getWaiBi()
  {
    return this.waiBi;
  }

  public String getWaiBiName()
  {
    return this.waiBiName;
  }

  public void setAbbreviation(String abbreviation)
  {
    this.abbreviation = abbreviation;
  }

  public void setDisplayShortName(String displayShortName)
  {
    this.displayShortName = displayShortName;
  }

  public void setExchangeRate(double exchangeRate)
  {
    this.exchangeRate = exchangeRate;
  }

  public void setFullPinYin(String fullPinYin)
  {
    this.fullPinYin = fullPinYin;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setOrder(int order)
  {
    this.order = order;
  }

  public void setRenMinBi(double renMinBi)
  {
    this.renMinBi = renMinBi;
  }

  public void setShortName(String shortName)
  {
    this.shortName = shortName;
  }

  public void setWaiBi(double waiBi)
  {
    this.waiBi = waiBi;
  }

  public void setWaiBiName(String waiBiName)
  {
    this.waiBiName = waiBiName;
  }
}
