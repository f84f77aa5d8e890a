/*
 * Callbacks AppUpdate uses to report a check: an update flag with the version name, and a result
 * code.
 */
package com.ixrerix.common.update;

public interface AppUpdateListener {
    void isHaveAppUpdate(boolean isHaveUpdate,String versionName);//返回是否有更新

    void updateListener(int type);//0为有更新 1为无更新或检查失败
}
