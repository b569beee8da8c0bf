/*
 * Represents one overseas listing that can be written to an Android Parcel and can also be
 * Java-serialized. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order, and CREATOR rebuilds instances through that constructor.
 */
package com.valtavan.androidclient.pojo.abroad;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AbroadListBean
        implements Parcelable, Serializable
{
  /**
   * Android requires this static CREATOR field on Parcelable types; without it, reading an
   * AbroadListBean back from a Parcel fails.
   */
  public static final Parcelable.Creator<AbroadListBean> CREATOR = new Parcelable.Creator<AbroadListBean>()
  {
    @Override
    public AbroadListBean createFromParcel(Parcel in)
    {
      return new AbroadListBean(in);
    }

    @Override
    public AbroadListBean[] newArray(int size)
    {
      return new AbroadListBean[size];
    }
  };
  private int bedRoomCount;
  private String bizType;
  private String city;
  /**
   * garden is neither written to nor read from the Parcel, so an instance rebuilt from a Parcel
   * has a null garden.
   */
  private GardenOfAbroadDetailBean garden;
  private String id;
  private String indexPictureUrl;
  private int priceRenMinBi;
  private String region;
  private String title;
  private double usingArea;

  /**
   * Reads values back in exactly the order writeToParcel wrote them. A Parcel stores no field
   * names, so reordering either side misassigns values: swapping the bizType and city reads would
   * put the city into bizType.
   */
  protected AbroadListBean(Parcel parcel)
  {
    this.bedRoomCount = parcel.readInt();
    this.bizType = parcel.readString();
    this.city = parcel.readString();
    this.id = parcel.readString();
    this.indexPictureUrl = parcel.readString();
    this.priceRenMinBi = parcel.readInt();
    this.region = parcel.readString();
    this.title = parcel.readString();
    this.usingArea = parcel.readDouble();
  }

  public int getBedRoomCount()
  {
    return this.bedRoomCount;
  }

  public String getBizType()
  {
    return this.bizType;
  }

  public String getCity()
  {
    return this.city;
  }

  public GardenOfAbroadDetailBean getGarden()
  {
    return this.garden;
  }

  public String getId()
  {
    return this.id;
  }

  public String getIndexPictureUrl()
  {
    return this.indexPictureUrl;
  }

  public int getPriceRenMinBi()
  {
    return this.priceRenMinBi;
  }

  public String getRegion()
  {
    return this.region;
  }

  public String getTitle()
  {
    return this.title;
  }

  public double getUsingArea()
  {
    return this.usingArea;
  }

  @Override
  public int describeContents()
  {
    // Zero means the parcelled contents include no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeInt(this.bedRoomCount);
    dest.writeString(this.bizType);
    dest.writeString(this.city);
    dest.writeString(this.id);
    dest.writeString(this.indexPictureUrl);
    dest.writeInt(this.priceRenMinBi);
    dest.writeString(this.region);
    dest.writeString(this.title);
    dest.writeDouble(this.usingArea);
  }
}
