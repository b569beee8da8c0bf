/*
 * Carries one price change record, with every value, prices included, held as a String.
 */
package com.valtavan.androidclient.pojo;

import java.io.Serializable;

public class PriceChangeBean
    implements Serializable
{
  /**
   * A fixed version id keeps serialized instances readable across recompiles.
   */
  private static final long serialVersionUID = 5586567174923345572L;
  /**
   * 挂牌时间
   */
  private String createTime;
  /**
   * 描述
   */
  private String description;
  /**
   * 当前价格
   */
  private String price;
  /**
   * 调整类型
   */
  private String priceChangeType;
  /**
   * 成交时间
   */
  private String transactionDate;
  /**
   * 成交单价
   */
  private String unitPrice;

  /**
   * There are no setters, so these fields are filled only by reflection-based deserialization or
   * Java serialization, and otherwise stay null.
   */
  public String getCreateTime()
  {
    return this.createTime;
  }

  public String getDescription()
  {
    return this.description;
  }

  public String getPrice()
  {
    return this.price;
  }

  public String getPriceChangeType()
  {
    return this.priceChangeType;
  }

  public String getTransactionDate()
  {
    return this.transactionDate;
  }

  public String getUnitPrice()
  {
    return this.unitPrice;
  }
  
  
}
