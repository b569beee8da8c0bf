/*
 * Names the push statistics events; reportPushClick compares its type against INNERCLICK by name.
 */
package com.valtavan.androidclient.activities.secondHandHouse.presenter;

public enum PushAnalyticEnum {

  /**
   * 送达
   */
  ARRIVED,
  /**
   * 外部点击
   */
  OUTERCLICK,
  /**
   * 内部点击
   */
  INNERCLICK
}
