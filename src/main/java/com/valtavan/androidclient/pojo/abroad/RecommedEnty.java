/*
 * Links a recommendation's id, title and position to a CountryInfo and a RoomBean, with an update
 * time held as a long.
 */
package com.valtavan.androidclient.pojo.abroad;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and a field change
 * makes earlier serialized forms unreadable.
 */
public class RecommedEnty
    implements Serializable
{
  private CountryInfo country;
  private int id;
  private int position;
  private RoomBean room;
  private String title;
  /**
   * Primitive fields such as id, position and updateDate read as 0 when never set, while object
   * fields read as null.
   */
  private long updateDate;

  public CountryInfo getCountry()
  {
    return this.country;
  }

  public int getId()
  {
    return this.id;
  }

  public int getPosition()
  {
    return this.position;
  }

  public RoomBean getRoom()
  {
    return this.room;
  }

  public String getTitle()
  {
    return this.title;
  }

  public long getUpdateDate()
  {
    return this.updateDate;
  }

  public void setCountry(CountryInfo country)
  {
    this.country = country;
  }

  public void setId(int id)
  {
    this.id = id;
  }

  public void setPosition(int position)
  {
    this.position = position;
  }

  public void setRoom(RoomBean room)
  {
    this.room = room;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  public void setUpdateDate(long updateDate)
  {
    this.updateDate = updateDate;
  }
}
