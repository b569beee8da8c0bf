/*
 * Groups six AbroadFilterItemBean filters named BEDROOM, CITY, ORDERBY, PRICE, TAG and TYPE,
 * readable only through getters.
 */
package com.valtavan.androidclient.pojo.abroad;

import java.io.Serializable;

public class AbroadFilterBean
  implements Serializable
{
  /**
   * The upper-case field names are kept as written, so any name-based mapping such as Gson's
   * matches these exact names.
   */
  private AbroadFilterItemBean BEDROOM;
  private AbroadFilterItemBean CITY;
  private AbroadFilterItemBean ORDERBY;
  private AbroadFilterItemBean PRICE;
  private AbroadFilterItemBean TAG;
  private AbroadFilterItemBean TYPE;

  public AbroadFilterItemBean getBEDROOM()
  {
    return this.BEDROOM;
  }

  public AbroadFilterItemBean getCITY()
  {
    return this.CITY;
  }

  public AbroadFilterItemBean getORDERBY()
  {
    return this.ORDERBY;
  }

  public AbroadFilterItemBean getPRICE()
  {
    return this.PRICE;
  }

  public AbroadFilterItemBean getTAG()
  {
    return this.TAG;
  }

  public AbroadFilterItemBean getTYPE()
  {
    return this.TYPE;
  }
}
