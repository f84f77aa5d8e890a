package com.ixrerix.update;

public interface AppUpdateListener {
     void updateListener(int num);
     void isHaveAppUpdate(boolean isHaveUpdate, String origin);
}
