/*
 * Fills AddFamilyPeopleActivity.isFirstBind from the launching Intent when ARouter injects that
 * activity. The target passed to inject must be that activity type.
 */
package com.ixrerix.familydoctor.person.ui.home.jtys.change.add;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddFamilyPeopleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddFamilyPeopleActivity substitute = (AddFamilyPeopleActivity)target;
    // When the extra is absent, the field's current value is used as the default, so it stays
    // unchanged.
    substitute.isFirstBind = substitute.getIntent().getBooleanExtra("isFirstBind", substitute.isFirstBind);
  }
}
