/*
 * ARouter interceptor. It passes every navigation through while Config.isLogin is true. For a
 * guest, it blocks a fixed list of route paths and opens the login route instead, and it lets all
 * other paths continue. ARouter calls init once and then process for each routed navigation.
 */
package com.ixrerix.familydoctor.person.interceptor;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.ixrerix.common.Config;

/**
 * 在这个类中判断用户是否登录成功， 如果没有登录成功， 则让用户跳转到登录界面
 */

@Interceptor(priority = 8, name = "我的-登录拦截器")
public class LoginRouterInterceptor implements IInterceptor  {
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        //可以根据 postcard 中的值来判断这是哪个页面的跳转
        Logger.d("==========准备进行拦截的url"+postcard.getPath());
        // 1. 如果用户已经登录， 直接执行之前的操作
        if (Config.isLogin) { // 判断用户是否已经登录
            // A logged-in user skips the path check entirely.
            callback.onContinue(postcard);
        } else {
            // 2. 如果用户还没有登录，则直接跳转到登录界面
            if ("/app/my/modify/activity".equals(postcard.getPath())
                    || "/app/my/message/activity".equals(postcard.getPath())
                    || "/app/my/feedback/activity".equals(postcard.getPath())
                    || "/app/my/order/activity".equals(postcard.getPath())
                    || "/app/my/collect/activity".equals(postcard.getPath())
                    || "/app/my/follow/activity".equals(postcard.getPath())
                    || "/app/home/familydoctor/change/activity".equals(postcard.getPath())
                    || "/app/news/info/comment/activity".equals(postcard.getPath())
                    ) { // 需要登录才能访问的页面

                // Reached only on an exact, case-sensitive path match, so a path with different
                // case or a trailing slash is not blocked. The original navigation stops here and
                // receives a null cause.
                callback.onInterrupt(null);
                Logger.d("==========postcard.getPath()="+postcard.getPath());
                // greenChannel skips all interceptors, so this login navigation never passes
                // through this interceptor again.
                ARouter.getInstance()
                        .build("/app/login/activity")
                        .greenChannel()
                        .navigation();

            } else {
                // Paths outside the list stay open to guests.
                callback.onContinue(postcard);
            }

        }
    }
    @Override
    public void init(Context context) {
        //拦截器的初始化方法
        Log.d("yzdj","=========ARouter拦截器初始化");
    }
}
