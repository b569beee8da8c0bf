/*
 * Adds only a recommended RecommedEnty list, the same type of list AbroadHomeResult holds, to the
 * QFJSONResult base.
 */
package com.valtavan.androidclient.pojo.abroad;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.util.List;

public class AbroadRecommListResult
    extends QFJSONResult<AbroadRecommListResult>
{
  private List<RecommedEnty> recommandList;

  public List<RecommedEnty> getRecommandList()
  {
    return this.recommandList;
  }

  public void setRecommandList(List<RecommedEnty> recommandList)
  {
    this.recommandList = recommandList;
  }
}
