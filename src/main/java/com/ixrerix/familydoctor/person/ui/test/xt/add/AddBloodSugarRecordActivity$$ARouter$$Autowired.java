/*
 * Copies the resident id and service time from the launching intent into the activity's fields
 * when the router injects it.
 */
package com.ixrerix.familydoctor.person.ui.test.xt.add;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddBloodSugarRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddBloodSugarRecordActivity substitute = (AddBloodSugarRecordActivity)target;
    substitute.residentId = substitute.getIntent().getStringExtra("residentId");
    // If the intent has no serviceTime extra, the field keeps its current value, which is 0 unless
    // set earlier. A missing residentId becomes null.
    substitute.serviceTime = substitute.getIntent().getLongExtra("serviceTime", substitute.serviceTime);
  }
}
