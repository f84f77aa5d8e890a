package com.ixrerix.familydoctor.person.ui;

import android.content.Intent;

import com.ixrerix.familydoctor.person.AppTestBase;

/** Helpers of the main screen's tab tests: the main screen and the screen an intent starts. */
public abstract class TabTestBase extends AppTestBase {
    protected MainActivity main;

    protected MainActivity openMain() {
        main = launch(MainActivity.class);
        return main;
    }

    /** Whether the intent starts the screen of that class (which another part of the app may write). */
    protected static void assertStarts(String className, Intent intent) {
        org.junit.Assert.assertEquals("com.ixrerix.familydoctor.person.ui." + className, intent.getComponent().getClassName());
    }
}
