/*
 * Thin wrappers over the default EventBus that let register and unregister be called repeatedly
 * without error.
 */
package com.valtavan.androidclient.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus工具类
 */
public class EventBusUtil {

  /**
   * 注册需要使用EvenBus的类
   * @param object
   */
  public static void registerIfNeeded(Object object) {
    // EventBus throws when an object registers twice, so this check lets lifecycle code call the
    // method more than once.
    if (!EventBus.getDefault().isRegistered(object)) {
      EventBus.getDefault().register(object);
    }
  }

  /**
   * 已注册时解除注册
   * @param object
   */
  public static void unregisterIfNeeded(Object object) {
    if (EventBus.getDefault().isRegistered(object)) {
      EventBus.getDefault().unregister(object);
    }
  }

  /**
   * 发送事件
   * @param object
   */
  public static void sendEvent(Object object) {
    EventBus.getDefault().post(object);
  }
  /**
   * <p>带上次粘性数据的发送函数</p>
   * @param object
   */
  public static void sendStickyEvent(Object object) {
    // The bus keeps the latest sticky event of each type and delivers it to sticky subscribers
    // that register later.
    EventBus.getDefault().postSticky(object);
  }
}
