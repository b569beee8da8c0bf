/*
 * Adds an overseas listing's detail payload to QFJSONResult: the room, recommended AbroadListBean
 * entries, a list of flow file strings, two phone numbers, a taxation URL and waiBiName.
 */
package com.valtavan.androidclient.pojo.abroad;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.io.Serializable;
import java.util.List;

public class AbroadDetailResult
    extends QFJSONResult<AbroadDetailResult>
    implements Serializable
{
  /**
   * With no setters, each field stays null unless reflection or deserialization fills it.
   */
  private String extensionTelePhone;
  private List<String> flowFileList;
  private List<AbroadListBean> recommend;
  private RoomBean room;
  private String taxationUrl;
  private String telePhone;
  private String waiBiName;

  public String getExtensionTelePhone()
  {
    return this.extensionTelePhone;
  }

  public List<String> getFlowFileList()
  {
    return this.flowFileList;
  }

  public List<AbroadListBean> getRecommend()
  {
    return this.recommend;
  }

  public RoomBean getRoom()
  {
    return this.room;
  }

  public String getTaxationUrl()
  {
    return this.taxationUrl;
  }

  public String getTelePhone()
  {
    return this.telePhone;
  }

  public String getWaiBiName()
  {
    return this.waiBiName;
  }
}
