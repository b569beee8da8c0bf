/*
 * Holds the overseas home page data, the online country list and the recommended entries;
 * requestAbroadHomePage parses the whole response body into it with Gson.
 */
package com.valtavan.androidclient.pojo.abroad;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.util.List;

public class AbroadHomeResult
  extends QFJSONResult<AbroadHomeResult>
{
  private List<CountryInfo> onlineCountryList;
  private List<RecommedEnty> recommandList;

  public List<CountryInfo> getOnlineCountryList()
  {
    return this.onlineCountryList;
  }

  public List<RecommedEnty> getRecommandList()
  {
    return this.recommandList;
  }

  public void setOnlineCountryList(List<CountryInfo> onlineCountryList)
  {
    this.onlineCountryList = onlineCountryList;
  }

  public void setRecommandList(List<RecommedEnty> recommandList)
  {
    this.recommandList = recommandList;
  }
}
