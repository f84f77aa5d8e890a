/*
 * Robolectric test of the JK blood-pressure screen against the stub BloodPressureMeter. It
 * connects through the scan dialog and starts a measurement. It then feeds in cuff pressure, a
 * failed measurement and a result, and finally commits and checks the upload on the stub server.
 * The meter throws unless the last control-point write was 0x01, so each cuffPressure, error or
 * result call depends on the screen having just started a measurement. Only Bluetooth and GPS
 * location are switched on here; no permissions are granted and no service is bound.
 */
package com.ixrerix.familydoctor.person.ui.test;

import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrerix.familydoctor.person.AppTestBase;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.bean.TestRefreshModule;
import com.ixrerix.familydoctor.person.ui.test.xy.bluetooth.JKBloodPressBTActivity;
import com.ixrerix.stub.host.BluetoothMeters;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static com.ixrerix.familydoctor.person.ui.test.BJYCGlucoseActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JKBloodPressBTActivityTest extends AppTestBase {

    @Test
    public void measuresAndUploads() {
        loginAs("13800000000");
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothMeters.bluetoothOn();
        BluetoothMeters.BloodPressureMeter meter = new BluetoothMeters.BloodPressureMeter("C0:26:DA:00:00:02", "JK-BPM");

        JKBloodPressBTActivity.Companion.start(Robolectric.setupActivity(android.app.Activity.class), "r1");
        JKBloodPressBTActivity activity = launch(JKBloodPressBTActivity.class, nextStarted());
        View root = activity.getWindow().getDecorView();
        activity.findViewById(R.id.action_connect).performClick();
        idle();
        DialogFragment scanner = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("scan_fragment");
        meter.advertise();
        ((AlertDialog) scanner.getDialog()).getListView().performItemClick(null, 0, 0);
        idle();
        // The connect button's label changing to "断开" is the sign of a connection checked here.
        assertEquals("断开", text(root, R.id.action_connect));

        activity.findViewById(R.id.action_start).performClick();
        idle();
        // measuring() is true only when the last control-point write was the single byte 0x01.
        assertTrue(meter.measuring());
        assertEquals("停止测量", text(root, R.id.action_start));
        // Notified on 0x2A36 as SFLOAT 150 with exponent 0, sent only if the screen subscribed to
        // it.
        meter.cuffPressure(150);
        idle();
        // The arc bar's private field currentValues is read by reflection and must equal the cuff
        // pressure 150.
        assertEquals(150f, (float) ReflectionHelpers.getField(activity.findViewById(R.id.mColorArcProgressBar), "currentValues"), 0f);

        // A failed measurement shows the message of its status bit.
        meter.error(1);
        idle();
        // error(1) sends flags 0x10, three NaN SFLOATs (0x07FF) and status 1<<1 = 0x0002, and sets
        // the control point to 0x00, so the meter counts as stopped.
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("袖带过松，请绑紧袖带后重新测量", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        error.dismiss();
        assertEquals("开始测量", text(root, R.id.action_start));

        // Started again because error left the control point at 0x00; without this, cuffPressure
        // and result throw IllegalStateException.
        activity.findViewById(R.id.action_start).performClick();
        idle();
        meter.cuffPressure(120);
        // result also sends the mean (128 + 2*82)/3 = 97 and the current time, then sets the
        // control point back to 0x00, so the start label returns.
        meter.result(128, 82, 75);
        idle();
        assertEquals("128", text(root, R.id.systolic));
        assertEquals("82", text(root, R.id.diastolic));
        assertEquals("75", text(root, R.id.pulse));
        assertEquals("开始测量", text(root, R.id.action_start));

        // Cleared first so the sticky event checked below can only come from this commit.
        EventBus.getDefault().removeStickyEvent(TestRefreshModule.class);
        activity.findViewById(R.id.action_commit).performClick();
        waitFor(activity::isFinishing);
        assertEquals("上传成功", lastToast());
        TestRefreshModule event = EventBus.getDefault().getStickyEvent(TestRefreshModule.class);
        assertEquals(1003, event.code);
        assertEquals("r1", event.residentId);
        JSONArray records = server.store().list("bloodPress");
        // The last stored record is the one just uploaded; its values are compared as strings.
        JSONObject saved = records.getJSONObject(records.size() - 1);
        assertEquals("128", saved.getString("systolicPressure"));
        assertEquals("82", saved.getString("diastolicPressure"));
        assertEquals("75", saved.getString("heartRate"));
    }
}
