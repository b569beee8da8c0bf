/*
 * Describes one filter group: a key and title, its FilterBean options, the selected value as a
 * String, and a DefBean.
 */
package com.valtavan.androidclient.pojo.abroad;

import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;

import java.io.Serializable;
import java.util.List;

public class AbroadFilterItemBean implements Serializable
{
  private DefBean def;
  private String key;
  private List<FilterBean> options;
  /**
   * Held as a String, not as a reference into options, so setSelected does not check that the
   * value matches any option.
   */
  private String selected;
  private String title;

  public DefBean getDef()
  {
    return this.def;
  }

  public String getKey()
  {
    return this.key;
  }

  public List<FilterBean> getOptions()
  {
    return this.options;
  }

  public String getSelected()
  {
    return this.selected;
  }

  public String getTitle()
  {
      return this.title;
  }

  public void setDef(DefBean def)
  {
      this.def = def;
  }

  public void setKey(String key)
  {
      this.key = key;
  }

  public void setOptions(List<FilterBean> options)
  {
      this.options = options;
  }

  public void setSelected(String selected)
  {
      this.selected = selected;
  }

  public void setTitle(String title)
  {
      this.title = title;
  }
}
