/*
 * Checks the vaccine-schedule and antenatal-care cards of the home tab with the seeded user logged
 * in. Each test follows a card into its screens by launching the intents the app starts. tapCard
 * opens the main screen once per test and reuses its home fragment for later taps. forgetDueDates
 * empties the server's saved due dates after every test, so a date saved by one test does not
 * decide what the antenatal card opens in the next.
 */
package com.ixrerix.familydoctor.person.ui.home;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.TabTestBase;
import com.ixrerix.familydoctor.person.ui.home.cjsjb.AntenatalCareActivity;
import com.ixrerix.familydoctor.person.ui.home.cjsjb.info.AntenatalCareTipActivity;
import com.ixrerix.familydoctor.person.ui.home.cjsjb.set.SetAntenatalCareActivity;
import com.ixrerix.familydoctor.person.ui.home.ymsjb.VaccineScheduleActivity;
import com.ixrerix.familydoctor.person.ui.home.ymsjb.info.VaccineScheduleInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The vaccine-schedule and antenatal-care cards of the home tab against the stand-in server. */
public class ScheduleCardsTest extends TabTestBase {
    private HomeFragment home;

    /** Logged in on the home tab, taps the card: the screen it starts. */
    private Intent tapCard(int id) {
        // JUnit makes a new instance for each test, so the first tap in every test logs in and
        // opens its own main screen.
        if (home == null) {
            loginAs("13800000000");
            home = (HomeFragment) openMain().getSupportFragmentManager().getFragments().get(0);
        }
        home.getView().findViewById(id).performClick();
        return started();
    }

    @After
    public void forgetDueDates() {
        synchronized (server.store()) {
            // Synchronized on the store because the server reads these lists from its own threads.
            server.store().list("dueDates").clear();
        }
    }

    @Test
    public void theVaccineCardShowsAnAgesVaccinesAndARowOpensItsDetail() {
        Intent schedule = tapCard(R.id.fl_home_card_ymsjb);
        assertStarts("home.ymsjb.VaccineScheduleActivity", schedule);
        VaccineScheduleActivity a = launch(VaccineScheduleActivity.class, schedule);
        TabLayout tabs = a.findViewById(R.id.tl_vaccine_time);
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        // Waits for 5 age tabs and the 2 rows of the first tab, both filled by requests.
        waitFor(() -> tabs.getTabCount() == 5 && list.getChildCount() == 2);

        tabs.getTabAt(3).select(); // 3月龄
        // The list refills from a request. The second row's name changing marks the moment the
        // selected tab's rows have arrived.
        waitFor(() -> text(list.getChildAt(1), R.id.tv_schedule_item_name).equals("百白破疫苗"));
        assertEquals("脊灰灭活疫苗", text(list.getChildAt(0), R.id.tv_schedule_item_name));
        assertEquals("第2剂", text(list.getChildAt(0), R.id.tv_schedule_item_time));

        list.getChildAt(1).performClick();
        Intent info = started();
        assertStarts("home.ymsjb.info.VaccineScheduleInfoActivity", info);
        View detail = launch(VaccineScheduleInfoActivity.class, info).getWindow().getDecorView();
        // Waits for the disease text as the sign that the detail has loaded from the server.
        waitFor(() -> text(detail, R.id.tv_vaccine_info_disease).length() > 0);
        assertEquals("百白破疫苗（DTaP）", text(detail, R.id.tv_vaccine_info_name));
        assertEquals("第1剂", text(detail, R.id.tv_vaccine_info_num));
        assertEquals("百日咳、白喉、破伤风", text(detail, R.id.tv_vaccine_info_disease));
    }

    @Test
    public void withoutADueDateTheAntenatalCardOpensTheSetScreenAndOnceSavedTheSchedule() {
        Intent set = tapCard(R.id.fl_home_card_cjsjb);
        assertStarts("home.cjsjb.set.SetAntenatalCareActivity", set);
        SetAntenatalCareActivity a = launch(SetAntenatalCareActivity.class, set);
        // Saving without a nickname must show the nickname toast and start nothing.
        a.findViewById(R.id.tv_set_cjsjb_save).performClick();
        assertEquals("请输入昵称", lastToast());

        ((EditText) a.findViewById(R.id.et_set_cjsjb_nick_name)).setText("小米粒妈妈");
        // The picker opens on today; confirm it.
        a.findViewById(R.id.rl_set_cjsjb_due_date).performClick();
        ArrayList<View> ok = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        // The first view with that text is taken as the picker's confirm button.
        ok.get(0).performClick();
        a.findViewById(R.id.tv_set_cjsjb_save).performClick();
        Intent schedule = started();
        assertStarts("home.cjsjb.AntenatalCareActivity", schedule);
        // After saving, the set screen starts the schedule and finishes itself.
        assertTrue(a.isFinishing());

        View care = launch(AntenatalCareActivity.class, schedule).getWindow().getDecorView();
        waitFor(() -> text(care, R.id.tv_cjsjb_weeks).length() > 0);
        assertEquals("小米粒妈妈", text(care, R.id.tv_cjsjb_nick_name));
        assertEquals("预产期：" + LocalDate.now(), text(care, R.id.tv_cjsjb_due_date));
        // A due date of today must show as week 40.
        assertEquals("孕40周", text(care, R.id.tv_cjsjb_weeks));

        // With a due date now saved on the server, the same card opens the schedule directly.
        assertStarts("home.cjsjb.AntenatalCareActivity", tapCard(R.id.fl_home_card_cjsjb));
    }

    @Test
    public void aScheduleRowOpensItsTip() {
        // 140 days is 20 weeks before the due date, which puts the pregnancy at week 20 of 40.
        // User id 1 is expected to match the user tapCard logs in.
        JSONObject saved = new JSONObject();
        saved.put("userId", 1L);
        saved.put("nickName", "小米粒妈妈");
        saved.put("dueDate", LocalDate.now().plusDays(140).toString());
        synchronized (server.store()) {
            server.store().list("dueDates").add(saved);
        }
        AntenatalCareActivity a = launch(AntenatalCareActivity.class, tapCard(R.id.fl_home_card_cjsjb));
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        // More than 3 rows must exist before row 3 is read.
        waitFor(() -> list.getChildCount() > 3);
        assertEquals("孕24-28周", text(list.getChildAt(3), R.id.tv_schedule_item_time));

        list.getChildAt(3).performClick();
        Intent tip = started();
        assertStarts("home.cjsjb.info.AntenatalCareTipActivity", tip);
        View root = launch(AntenatalCareTipActivity.class, tip).getWindow().getDecorView();
        assertEquals("妊娠期糖尿病筛查（75g糖耐量试验）", text(root, R.id.tv_cjsjb_tip_suggest));
        assertEquals("体重、血压、宫高、腹围、胎心率、尿常规", text(root, R.id.tv_cjsjb_tip_normal));
    }
}
