/*
 * Receives update-check results: a status code and whether a newer version exists.
 */
package com.ixrerix.update;

public interface AppUpdateListener {
     void updateListener(int type);
     void isHaveAppUpdate(boolean isHaveUpdate, String versionName);
}
