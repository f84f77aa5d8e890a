/*
 * Checks the health records screen reached from the home card, with the seeded user logged in and
 * resident 1 set as the member. It covers the summary and latest readings, the sugar and pressure
 * lists with their entry and meter buttons, and a pressure entered by hand. SEEDED_PRESS keeps the
 * server's pressure rows as they were before the class ran. dropSavedPress trims the list back to
 * them after each test, so a record saved in one test does not change counts another test expects.
 */
package com.ixrerix.familydoctor.person.ui.home.jkda;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ixrerix.common.Config;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.TabTestBase;
import com.ixrerix.familydoctor.person.ui.home.HomeFragment;
import com.ixrerix.familydoctor.person.ui.test.xt.BloodSugarActivity;
import com.ixrerix.familydoctor.person.ui.test.xt.add.AddBloodSugarRecordActivity;
import com.ixrerix.familydoctor.person.ui.test.xt.bluetooth.BJYCGlucoseActivity;
import com.ixrerix.familydoctor.person.ui.test.xy.BloodPressActivity;
import com.ixrerix.familydoctor.person.ui.test.xy.add.AddBloodPressRecordActivity;
import com.ixrerix.familydoctor.person.ui.test.xy.bluetooth.JKBloodPressBTActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The health records card, each task from the home card with member 1 (seeded readings) bound. */
public class HealthRecordsTest extends TabTestBase {
    private static final List<Object> SEEDED_PRESS = new ArrayList<>();

    @BeforeClass
    public static void keepSeededPress() {
        // Runs after AppTestBase.startServer, since a superclass's BeforeClass methods run first,
        // so the server's list exists here.
        SEEDED_PRESS.addAll(server.store().list("bloodPress"));
    }

    @After
    public void dropSavedPress() {
        synchronized (server.store()) {
            // retainAll drops every row not among the kept ones, matched by equals. It runs
            // synchronized because the server reads the list from its own threads.
            server.store().list("bloodPress").retainAll(SEEDED_PRESS);
        }
    }

    /** The screen that the intent starts, launched as the app would. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) {
        try {
            // Resolves the class from the intent's component name, so the test follows whatever
            // screen the app chose. An unknown name fails the test.
            return launch((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void waitForText(View root, int id, String text) {
        // Polls because these texts are filled from server responses.
        waitFor(() -> text(root, id).equals(text));
    }

    private HealthRecordsActivity openRecords() {
        loginAs("13800000000");
        // With a resident id set, the card is expected to open the records screen for member 1
        // instead of the add-member screen.
        Config.residentId = "1";
        HomeFragment home = (HomeFragment) openMain().getSupportFragmentManager().getFragments().get(0);
        home.getView().findViewById(R.id.fl_home_card_jkda).performClick();
        return open(started());
    }

    @Test
    public void theCardShowsTheMembersLatestReadingsAndItsRowsOpenTheirLists() {
        HealthRecordsActivity records = openRecords();
        View root = records.getWindow().getDecorView();
        // The summary must count the two seeded readings of each kind, and each reading line must
        // show the latest value and its time.
        waitForText(root, R.id.tv_health_records_name, "李建华　血糖记录2条　血压记录2条");
        waitForText(root, R.id.tv_health_records_xt, "7.8 mmol/L 餐后两小时\n2020-05-13 09:30:00");
        waitForText(root, R.id.tv_health_records_xy, "142/91 mmHg 脉搏 80 次/分\n2020-05-13 20:05:00");

        records.findViewById(R.id.ll_health_records_xt).performClick();
        assertEquals(BloodSugarActivity.class.getName(), started().getComponent().getClassName());
        records.findViewById(R.id.ll_health_records_xy).performClick();
        assertEquals(BloodPressActivity.class.getName(), started().getComponent().getClassName());
    }

    /** Opens the list of the row: its records newest first; 手动录入 opens the entry at the server's time, 设备录入 the meter. */
    private void listShowsRecordsAndStartsEntryAndMeter(int row, String newest, String oldest, Class<?> entry, Class<?> meter) {
        // Shared by the sugar and pressure tests, which differ only in the row tapped, the
        // expected texts and the screen classes.
        openRecords().findViewById(row).performClick();
        Activity list = open(started());
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals(newest, text(rows.getChildAt(0), android.R.id.text1));
        assertEquals(oldest, text(rows.getChildAt(1), android.R.id.text1));

        list.findViewById(R.id.tv_blood_records_add).performClick();
        Intent add = started();
        assertEquals(entry.getName(), add.getComponent().getClassName());
        assertEquals("1", add.getStringExtra("residentId"));
        // serviceTime must be within a minute of the test's clock, because the entry takes the
        // server's current time.
        assertTrue(Math.abs(System.currentTimeMillis() - add.getLongExtra("serviceTime", 0)) < 60_000);
        list.findViewById(R.id.tv_blood_records_device).performClick();
        // Read with nextStarted, so the meter screen must already be started when the click
        // returns.
        Intent device = nextStarted();
        assertEquals(meter.getName(), device.getComponent().getClassName());
        assertEquals("1", device.getStringExtra("RESIDENT_ID"));
    }

    @Test
    public void theSugarListShowsTheRecordsAndStartsTheEntryAndTheMeter() {
        listShowsRecordsAndStartsEntryAndMeter(R.id.ll_health_records_xt, "7.8 mmol/L 餐后两小时\n2020-05-13 09:30:00",
                "6.1 mmol/L 空腹\n2020-05-12 07:10:00", AddBloodSugarRecordActivity.class, BJYCGlucoseActivity.class);
    }

    @Test
    public void thePressureListShowsTheRecordsAndStartsTheEntryAndTheMeter() {
        listShowsRecordsAndStartsEntryAndMeter(R.id.ll_health_records_xy, "142/91 mmHg 脉搏 80 次/分\n2020-05-13 20:05:00",
                "128/82 mmHg 脉搏 72 次/分\n2020-05-12 07:20:00", AddBloodPressRecordActivity.class, JKBloodPressBTActivity.class);
    }

    @Test
    public void aPressureEnteredByHandShowsInTheListAndOnTheRecord() {
        HealthRecordsActivity records = openRecords();
        records.findViewById(R.id.ll_health_records_xy).performClick();
        Activity list = open(started());
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        waitFor(() -> rows.getChildCount() == 2);
        list.findViewById(R.id.tv_blood_records_add).performClick();
        AddBloodPressRecordActivity entry = open(started());
        String date = text(entry.getWindow().getDecorView(), R.id.tv_add_bpr_clrq);

        ((EditText) entry.findViewById(R.id.et_add_bpr_ssy)).setText("150");
        ((EditText) entry.findViewById(R.id.et_add_bpr_szy)).setText("95");
        // addRecord is called directly with a null view. This first call lacks the pulse, so it
        // must be refused with a toast.
        entry.addRecord(null);
        assertEquals("请填写脉搏", lastToast());
        ((EditText) entry.findViewById(R.id.et_add_bpr_xl)).setText("77");
        entry.addRecord(null);
        waitFor(entry::isFinishing);
        assertEquals("添加成功", lastToast());

        // The new reading must come first, with the date the entry screen showed followed by a
        // time.
        waitFor(() -> rows.getChildCount() == 3);
        assertTrue(text(rows.getChildAt(0), android.R.id.text1).startsWith("150/95 mmHg 脉搏 77 次/分\n" + date + " "));
        View root = records.getWindow().getDecorView();
        // The records screen must refresh to 3 pressure readings, and its latest pressure must
        // become the new one.
        waitForText(root, R.id.tv_health_records_name, "李建华　血糖记录2条　血压记录3条");
        waitFor(() -> text(root, R.id.tv_health_records_xy).startsWith("150/95 mmHg"));
    }
}
