// Stand-in for umeng analytics (com.umeng.analytics): MobclickAgent, which counts page visits.
// Analytics are not sent here: the calls do nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
