/*
 * Fills the title and content fields of a MyMsgNoticeContentActivity from the string extras of the
 * intent that started it, under the keys "title" and "content".
 */
package com.ixrerix.familydoctor.person.ui.my.message.notice.content;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * This class is generate by ARouter, You should not modify this class.
 */
public class MyMsgNoticeContentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyMsgNoticeContentActivity substitute = (MyMsgNoticeContentActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.content = substitute.getIntent().getStringExtra("content");
  }
}
