/*
 * Registers the login route interceptor class with the router under the integer key 8.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.ixrerix.familydoctor.person.interceptor.LoginRouterInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // Only the interceptor class is stored here, not an instance.
    interceptors.put(8, LoginRouterInterceptor.class);
  }
}
