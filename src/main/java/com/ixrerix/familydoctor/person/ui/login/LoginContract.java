/*
 * Declares the presenter calls and the view callbacks that link LoginPresenter with LoginActivity;
 * the activity implements BaseView and LoginModule provides it.
 */
package com.ixrerix.familydoctor.person.ui.login;

import com.ixrerix.common.bean.ImageCode;

public class LoginContract {
	interface Presenter{
		void goLogin(String userID, String password,String yzm,String codeUuid);
		void getSMSCode(String phone);
	}
	interface  BaseView{
		void onSuccess(String msg);
		void onFaild(String msg);
		void onLoginFaild(String msg);
		void onFinsh();
		void onSmsSuccess(String msg);
		void onSmsFaild(String msg);

		void onSuccessImageCode(ImageCode imageCode);
	}
}
