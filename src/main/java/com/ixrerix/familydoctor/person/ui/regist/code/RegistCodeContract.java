/*
 * Defines the callbacks the presenter uses to report SMS and verification results to the screen,
 * and the presenter call that requests a code.
 */
package com.ixrerix.familydoctor.person.ui.regist.code;

public class RegistCodeContract {

    interface BaseView {
        /**验证成功*/
        void onSuccess(String message,String mobile);
        /**获取验证码成功*/
        void onSmsSuccess(String msg,String key);
        /**获取验证码失败*/
        void onSmsFaild(String msg);

        void onFaild(String msg);

        /**
         * Called to end loading once a request has settled.
         */
        void onFinsh();
    }

    interface Presenter {
            /**获取验证码*/
            void getSMSCode(String mobile);
    }
}
