/*
 * Robolectric tests of the BJYC glucose screen against the stub glucose meter from
 * BluetoothMeters. Each test logs in, prepares the phone and binds the real BluetoothLeService. It
 * then opens the screen through its Companion.start intent, picks the meter in the scan dialog and
 * checks the readings shown. The first test also saves and clears a MAC filter and commits the
 * reading to the stub API server; the second leaves and reopens the screen mid-connection. Both
 * rely on idle(), because the meter answers a connection by posting to the main looper, so nothing
 * connects until that looper runs.
 */
package com.ixrerix.familydoctor.person.ui.test;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.familydoctor.person.AppTestBase;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.bean.TestRefreshModule;
import com.ixrerix.familydoctor.person.bluetooth.gls.service.BluetoothLeService;
import com.ixrerix.familydoctor.person.ui.test.xt.bluetooth.BJYCGlucoseActivity;
import com.ixrerix.stub.host.BluetoothMeters;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BJYCGlucoseActivityTest extends AppTestBase {

    /** A phone with Bluetooth LE on, location on, the permissions granted and the glucose service to bind. */
    static void phone() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BluetoothMeters.bluetoothOn();
    }

    static void idle() {
        // Advances the main looper's clock by two seconds and runs every task falling due, such as
        // the connection answer a stub meter posts; the blood-pressure test reuses it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Sets or clears the saved MAC filter through the screen's menu dialog. It finds the
     * DialogFragment by the tag "BJYCGlucoseActivity", types mac into et_msg and taps tv_yes,
     * idling after opening and after confirming. An empty mac clears the filter, as the first test
     * checks.
     */
    private static void filter(BJYCGlucoseActivity activity, String mac) {
        shadowOf(activity).clickMenuItem(R.id.action_filter_settings);
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BJYCGlucoseActivity");
        ((EditText) dialog.getDialog().findViewById(R.id.et_msg)).setText(mac);
        dialog.getDialog().findViewById(R.id.tv_yes).performClick();
        idle();
    }

    /** Logged in on that phone, the glucose service bound, and the meter holding a 5.6 reading. */
    private static BluetoothMeters.GlucoseMeter loggedInWithAMeterReading56() {
        loginAs("13800000000");
        phone();
        Application app = RuntimeEnvironment.getApplication();
        // The real service is created and its binder registered for its component, so the screen's
        // bindService call is handed this instance.
        BluetoothLeService service = Robolectric.buildService(BluetoothLeService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class), service.onBind(null));
        BluetoothMeters.GlucoseMeter meter = new BluetoothMeters.GlucoseMeter("C0:26:DA:00:00:01", "BJYC-GLU");
        // No GATT connection exists yet, so send only stores the value on the 0x2A18
        // characteristic. It is encoded as SFLOAT mantissa 56 with exponent -4, that is 0.0056
        // mol/L or 5.6 mmol/L.
        meter.measure(5.6f);
        return meter;
    }

    @Test
    public void readsTheMeterAndUploads() throws InterruptedException {
        BluetoothMeters.GlucoseMeter meter = loggedInWithAMeterReading56();
        BluetoothMeters.GlucoseMeter other = new BluetoothMeters.GlucoseMeter("C0:26:DA:00:00:09", "BJYC-GLU");
        BluetoothMeters.BloodPressureMeter pressure = new BluetoothMeters.BloodPressureMeter("C0:26:DA:00:00:02", "JK-BPM");
        Application app = RuntimeEnvironment.getApplication();

        // start is called on a plain throwaway activity; the intent it starts, taken by
        // nextStarted, then opens the screen under test.
        BJYCGlucoseActivity.Companion.start(Robolectric.setupActivity(android.app.Activity.class), "r1");
        BJYCGlucoseActivity activity = launch(BJYCGlucoseActivity.class, nextStarted());
        idle();
        View root = activity.getWindow().getDecorView();
        assertEquals("蓝牙未连接", text(root, R.id.tvConnectionState));

        // Only the meter with the saved MAC address is offered.
        filter(activity, "c0:26:da:00:00:01");
        // The MAC is typed in lower case while the meter's address is upper case; the toast echoes
        // it as typed.
        assertEquals("设置成功：c0:26:da:00:00:01", lastToast());
        activity.findViewById(R.id.action_connect).performClick();
        idle();
        DialogFragment scanner = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("scan_fragment");
        // All three devices advertise to the running scan: another glucose meter at a different
        // address, and a blood-pressure meter with another service. Only one list entry is
        // expected.
        meter.advertise();
        other.advertise();
        pressure.advertise();
        android.widget.ListView devices = ((AlertDialog) scanner.getDialog()).getListView();
        assertEquals(1, devices.getAdapter().getCount());
        // Picking the entry connects; the meter answers through the main looper, so idle runs that
        // answer and what the screen does after it.
        devices.performItemClick(null, 0, 0);
        idle();
        assertEquals("蓝牙已连接", text(root, R.id.tvConnectionState));
        // 5.6 was stored before connecting, so it can only have reached the screen by a read; 6.1
        // below arrives as a notification once the screen has subscribed.
        assertEquals("5.6 mmol/L", text(root, R.id.glucoseConcentration));
        meter.measure(6.1f);
        idle();
        assertEquals("6.1 mmol/L", text(root, R.id.glucoseConcentration));

        Thread.sleep(1100); // the menu ignores taps within 1 s (of the real clock) of the last one
        // An empty MAC clears the filter; the test expects the stored preference to be an empty
        // string rather than the null default.
        filter(activity, "");
        assertEquals("清除成功", lastToast());
        assertEquals("", PerferencesUtil.getinstance(app).getString("BJYCGlucoseMAC", null));

        // Cleared first so the sticky event read below can only come from this commit.
        EventBus.getDefault().removeStickyEvent(TestRefreshModule.class);
        activity.findViewById(R.id.action_commit).performClick();
        // The stub server answers on its own worker thread, so the test waits until the screen
        // finishes.
        waitFor(activity::isFinishing);
        assertEquals("添加成功", lastToast());
        TestRefreshModule event = EventBus.getDefault().getStickyEvent(TestRefreshModule.class);
        assertEquals(1004, event.code);
        assertEquals("r1", event.residentId);
        JSONArray records = server.store().list("bloodSugar");
        // The newest stored record is the last one; it must hold 6.1, the latest reading, not the
        // earlier 5.6.
        JSONObject saved = records.getJSONObject(records.size() - 1);
        assertEquals("6.1", saved.getString("bloodSugarValue"));
        assertEquals("mmol/L", saved.getString("bloodSugarUnit"));
    }

    @Test
    public void aScreenOpenedAgainWhileTheMeterIsConnectingShowsTheReading() {
        BluetoothMeters.GlucoseMeter meter = loggedInWithAMeterReading56();

        BJYCGlucoseActivity.Companion.start(Robolectric.setupActivity(android.app.Activity.class), "r1");
        Intent intent = nextStarted();
        // Built through a controller so this first screen can be destroyed by hand; the same
        // intent opens the second screen.
        ActivityController<BJYCGlucoseActivity> first = Robolectric.buildActivity(BJYCGlucoseActivity.class, intent).setup();
        idle();
        first.get().findViewById(R.id.action_connect).performClick();
        idle();
        DialogFragment scanner = (DialogFragment) first.get().getSupportFragmentManager().findFragmentByTag("scan_fragment");
        // There is no idle between picking and destroying, so the meter's posted connection answer
        // is still queued when the first screen goes.
        meter.advertise();
        ((AlertDialog) scanner.getDialog()).getListView().performItemClick(null, 0, 0);
        // The user leaves and opens the screen again before the main looper runs the meter's
        // answer, so the new screen binds to the service while it is still connecting (state 1).
        first.pause().stop().destroy();
        BJYCGlucoseActivity activity = launch(BJYCGlucoseActivity.class, intent);
        idle();
        View root = activity.getWindow().getDecorView();
        // idle ran the queued connection answer; the new screen is expected to show the connection
        // and the 5.6 it read.
        assertEquals("蓝牙已连接", text(root, R.id.tvConnectionState));
        assertEquals("5.6 mmol/L", text(root, R.id.glucoseConcentration));
    }
}
