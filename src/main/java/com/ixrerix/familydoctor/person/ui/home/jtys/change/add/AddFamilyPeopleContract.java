package com.ixrerix.familydoctor.person.ui.home.jtys.change.add;

import java.io.File;
import java.util.List;

public class AddFamilyPeopleContract {

    /**
     * These callbacks arrive on the main thread. onFinsh ends any loading state.
     */
    interface BaseView {
        /**头像上传成功，data为头像地址*/
        void onUploadIconSuccess(String data);

        void onUploadIconFaild(String msg);

        void onSmsFaild(String msg);

        void onSmsSuccess(String data);

        /**家人关系*/
        void loadNickNames(List<String> data);

        /**绑定成功，data为家人的residentId*/
        void onSuccess(String data);

        void onFaild(String msg);

        void onFinsh();
    }

    interface Presenter {
        void loadNickNames();

        /**获取验证码*/
        void getSMSCode(String phone);

        void uploadPictures(File file, String pictureType);

        /**绑定家人*/
        void bindDoctor(String zjlxId, String zjhm, String phone, String code, String nickName, String imagePath, boolean isFirstBind);
    }
}
