/*
 * Covers the home tab's family-doctor card and each screen it reaches: member info and package,
 * service records down to a record page, referrals, the online advisory form, member switching,
 * and the redirects for guests and for users without a member. Most tests go through
 * openWithMember, which logs in, makes resident "1" current and waits until the service has
 * loaded. Screens are opened by clicking, taking the started intent and launching it with the
 * shared helpers. One test adds a member to the server store and removes it in a finally block, so
 * the other tests still see only the seeded member.
 */
package com.ixrerix.familydoctor.person.ui.home.jtys;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrerix.common.Config;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.TabTestBase;
import com.ixrerix.familydoctor.person.ui.home.HomeFragment;
import com.ixrerix.familydoctor.person.ui.home.jtys.change.ChangeFamilyPeopleActivity;
import com.ixrerix.familydoctor.person.ui.home.jtys.fwjl.ServiceRecordActivity;
import com.ixrerix.familydoctor.person.ui.home.jtys.fwjl.fwb.ServicePackageRecordActivity;
import com.ixrerix.familydoctor.person.ui.home.jtys.info.FamilyPeopleInfoActivity;
import com.ixrerix.familydoctor.person.ui.home.jtys.info.fwb.FamilyPeoplePackageActivity;
import com.ixrerix.familydoctor.person.ui.home.jtys.online.OnlineAdviceActivity;
import com.ixrerix.familydoctor.person.ui.home.jtys.zzjl.ReferralRecordActivity;
import com.ixrerix.familydoctor.person.ui.home.jtys.zzjl.info.TransferRecordInfoActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home tab's 家庭医生 card and its screens against the stand-in server, one test per task of the card. */
public class FamilyDoctorActivityTest extends TabTestBase {

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Taps the card and opens the screen it starts. */
    private static FamilyDoctorActivity tapCard(HomeFragment home) {
        home.getView().findViewById(R.id.fl_home_card_jtys).performClick();
        // started() gives the intent that the card click produced, and launch builds that screen
        // from it.
        return launch(FamilyDoctorActivity.class, started());
    }

    private HomeFragment home() {
        // The home tab is the first fragment of the main activity.
        return (HomeFragment) openMain().getSupportFragmentManager().getFragments().get(0);
    }

    /** The card, logged in with the seeded member 李建华 current, once its service shows. */
    private FamilyDoctorActivity openWithMember() {
        loginAs("13800000000");
        // "1" is the seeded member's id, the one ChangeFamilyPeopleActivityTest sees set when its
        // first row is tapped.
        Config.residentId = "1";
        FamilyDoctorActivity screen = tapCard(home());
        // A non-empty package label marks that the member's service data has arrived.
        waitFor(() -> text(screen, R.id.tv_family_doctor_package).length() > 0);
        return screen;
    }

    /** Taps the screen's view and opens the screen that it starts. */
    private static <T extends Activity> T open(Activity screen, int id, Class<T> next) {
        screen.findViewById(id).performClick();
        return launch(next, started());
    }

    /** The list of the screen once it has rows. */
    private static RecyclerView rows(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        // Waits for exactly count laid-out rows, so a list that settles at a different size keeps
        // waiting rather than passing.
        waitFor(() -> list.getChildCount() == count);
        return list;
    }

    @Test
    public void showsTheMemberAndServiceAndOpensMemberInfoAndPackage() {
        FamilyDoctorActivity screen = openWithMember();
        assertEquals("李建华  男", text(screen, R.id.tv_family_doctor_name));
        assertEquals("服务包：老年人健康服务包", text(screen, R.id.tv_family_doctor_package));
        String service = text(screen, R.id.tv_family_doctor_service);
        // The remaining days depend on the current date, so only their digits are matched by the
        // pattern.
        assertTrue(service, service.matches("签约医生：张敏（玄武社区家庭医生一组）\n剩余服务时间：\\d+天"));

        screen.findViewById(R.id.ll_family_doctor_member).performClick();
        Intent member = started();
        assertEquals("1", member.getStringExtra("residentId"));
        FamilyPeopleInfoActivity info = launch(FamilyPeopleInfoActivity.class, member);
        waitFor(() -> text(info, R.id.tv_doctor_text).length() > 0);
        // The info screen repeats the second line of the service text, the remaining time, below
        // the name.
        assertEquals("李建华  男\n" + service.split("\n")[1], text(info, R.id.tv_family_people_name));
        assertEquals("身份证号：320102195803151239\n手机号：13800000001\n住址：南京市玄武区中山路18号", text(info, R.id.tv_doctor_text));

        FamilyPeoplePackageActivity pack = open(screen, R.id.tv_family_doctor_package, FamilyPeoplePackageActivity.class);
        waitFor(() -> text(pack, R.id.tv_doctor_text).startsWith("老年人健康服务包\n\n签约一年内"));
    }

    @Test
    public void serviceRecordsOpenTheServicesRecordsAndARecordOpensItsPage() {
        ServiceRecordActivity services = open(openWithMember(), R.id.tv_family_doctor_fwjl, ServiceRecordActivity.class);
        RecyclerView list = rows(services, 2);
        assertEquals("高血压随访\n已服务 2 次", text(list.getChildAt(0), R.id.tv_doctor_item));
        list.getChildAt(0).performClick();
        Intent service = started();
        // A service row passes both its own id and the sign id as long extras. Zero is the default
        // when an extra is missing.
        assertEquals(1L, service.getLongExtra("serviceId", 0));
        assertEquals(501L, service.getLongExtra("signId", 0));

        RecyclerView records = rows(launch(ServicePackageRecordActivity.class, service), 2);
        assertEquals("第二季度随访\n2026-07-03", text(records.getChildAt(1), R.id.tv_doctor_item));
        records.getChildAt(1).performClick();
        Intent page = nextStarted();
        // The record page is matched by class-name suffix, and its url is the server's base url
        // plus the record's file path.
        assertTrue(page.getComponent().getClassName().endsWith(".ServicePRecordInfoActivity"));
        assertEquals(server.url() + "yzdj-api-app/files/record_12.html", page.getStringExtra("url"));
        assertEquals("第二季度随访", page.getStringExtra("titleName"));
    }

    @Test
    public void referralsOpenTheReferralsDetail() {
        ReferralRecordActivity referrals = open(openWithMember(), R.id.tv_family_doctor_zzjl, ReferralRecordActivity.class);
        RecyclerView list = rows(referrals, 1);
        assertEquals("ZZ2026060101  南京市第一医院\n2026-06-01", text(list.getChildAt(0), R.id.tv_doctor_item));
        list.getChildAt(0).performClick();
        TransferRecordInfoActivity detail = launch(TransferRecordInfoActivity.class, started());
        waitFor(() -> text(detail, R.id.tv_doctor_text).length() > 0);
        assertEquals("转诊单号：ZZ2026060101\n转诊医院：南京市第一医院\n科室：心血管内科\n转诊日期：2026-06-01\n转诊原因：血压控制不佳，需专科调整用药",
                text(detail, R.id.tv_doctor_text));
    }

    @Test
    public void theAdvisoryShowsTheDoctorNeedsEveryFieldAndReachesTheServer() {
        OnlineAdviceActivity advice = open(openWithMember(), R.id.tv_family_doctor_zxzx, OnlineAdviceActivity.class);
        waitFor(() -> text(advice, R.id.tv_online_advice_doctor).length() > 0);
        assertEquals("咨询医生：张敏（玄武社区家庭医生一组）", text(advice, R.id.tv_online_advice_doctor));
        int[] fields = {R.id.et_online_advice_name, R.id.et_online_advice_gender, R.id.et_online_advice_age,
                R.id.et_online_advice_date, R.id.et_online_advice_symptom, R.id.et_online_advice_detail};
        String[] values = {"李建华", "男", "68", "2026-12-15", "头晕", "晨起头晕约十分钟"};
        // Fills every field except the last, the detail, so the first submit must be refused with
        // the detail prompt before the detail is typed in.
        for (int i = 0; i < fields.length - 1; i++) {
            ((EditText) advice.findViewById(fields[i])).setText(values[i]);
        }
        advice.findViewById(R.id.bt_online_advice_submit).performClick();
        assertEquals("请输入症状描述", lastToast());

        ((EditText) advice.findViewById(R.id.et_online_advice_detail)).setText(values[5]);
        advice.findViewById(R.id.bt_online_advice_submit).performClick();
        waitFor(advice::isFinishing);
        assertEquals("提交成功", lastToast());
        JSONArray kept = server.store().list("advisories");
        // The submitted advisory is taken as the last one in the store's list.
        JSONObject advisory = kept.getJSONObject(kept.size() - 1);
        assertEquals("晨起头晕约十分钟", advisory.getString("symptomDetail"));
        assertEquals("2026-12-15", advisory.getString("occurDate"));
    }

    @Test
    public void switchingTheMemberChangesTheCurrentOneAndWhatTheScreenShows() {
        FamilyDoctorActivity screen = openWithMember();
        JSONObject mother = JSONObject.parseObject("{\"id\":2,\"userId\":1,\"residentId\":\"2\",\"idCard\":\"11010519491231002X\","
                + "\"realName\":\"王秀英\",\"markName\":\"妈妈\",\"mobile\":\"13800000002\"}");
        JSONArray family = server.store().list("family");
        // The list is changed under the store's own lock, the same lock used when removing it in
        // the finally block.
        synchronized (server.store()) {
            family.add(mother);
        }
        try {
            screen.findViewById(R.id.tv_family_doctor_change).performClick();
            Intent change = started();
            assertTrue(change.getBooleanExtra("isChange", false));
            // Three rows: the seeded member, the one just added, and the add item. Tapping row 1
            // must make "2" current.
            rows(launch(ChangeFamilyPeopleActivity.class, change), 3).getChildAt(1).performClick();
            assertEquals("2", Config.residentId);

            Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
            // Pausing and resuming the screen makes it reload for the newly current member.
            instrumentation.callActivityOnPause(screen);
            instrumentation.callActivityOnResume(screen);
            waitFor(() -> text(screen, R.id.tv_family_doctor_name).equals("王秀英  女"));
            assertEquals("服务包：基础健康服务包", text(screen, R.id.tv_family_doctor_package));

            // 王秀英 has no referrals: the empty page.
            ReferralRecordActivity referrals = open(screen, R.id.tv_family_doctor_zzjl, ReferralRecordActivity.class);
            // The no-data view may not exist until the empty result has been handled, so it is
            // null-checked before isShown.
            waitFor(() -> referrals.findViewById(R.id.tv_view_no_data) != null && referrals.findViewById(R.id.tv_view_no_data).isShown());
        } finally {
            synchronized (server.store()) {
                family.remove(mother);
            }
        }
    }

    @Test
    public void aGuestIsSentToLoginAndAUserWithoutAMemberToTheFirstBind() {
        HomeFragment home = home();
        FamilyDoctorActivity screen = tapCard(home);
        // As a guest, the card starts the login screen and the card's screen finishes at once.
        assertStarts("login.LoginActivity", started());
        assertTrue(screen.isFinishing());

        loginAs("13800000000");
        // Logged in but with no member current, the same card tap goes to the add screen marked as
        // a first bind.
        screen = tapCard(home);
        Intent add = started();
        assertStarts("home.jtys.change.add.AddFamilyPeopleActivity", add);
        assertTrue(add.getBooleanExtra("isFirstBind", false));
        assertTrue(screen.isFinishing());
    }
}
