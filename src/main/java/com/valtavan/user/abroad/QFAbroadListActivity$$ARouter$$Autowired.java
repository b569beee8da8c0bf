/*
 * Fills QFAbroadListActivity's countryInfo field from the serializable "countryInfo" intent extra
 * when ARouter injection runs, after looking up ARouter's SerializationService.
 */
package com.valtavan.user.abroad;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valtavan.baselibrary.model.abroad.CountryInfo;

public class QFAbroadListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QFAbroadListActivity substitute = (QFAbroadListActivity)target;
    // If the extra is missing, countryInfo is null, and navigateToMessages then shows the error
    // view instead of the list.
    substitute.countryInfo = (CountryInfo) substitute.getIntent().getSerializableExtra("countryInfo");
  }
}
