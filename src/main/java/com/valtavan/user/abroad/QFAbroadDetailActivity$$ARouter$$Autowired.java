/*
 * Fills QFAbroadDetailActivity's countryName field from the launching intent's "countryNamezh"
 * string extra when ARouter injection runs, after first looking up ARouter's SerializationService.
 */
package com.valtavan.user.abroad;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QFAbroadDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires target to be a QFAbroadDetailActivity; any other object throws
    // ClassCastException here.
    QFAbroadDetailActivity substitute = (QFAbroadDetailActivity)target;
    // When the intent has no such extra, getStringExtra returns null, so countryName becomes null.
    substitute.countryName = substitute.getIntent().getStringExtra("countryNamezh");
  }
}
