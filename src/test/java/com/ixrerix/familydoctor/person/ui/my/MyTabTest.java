/*
 * Drives the app's "my" tab and the screens it opens under Robolectric, checking views, toasts,
 * started intents and the records kept by the server store that AppTestBase provides. The @Before
 * method gives each test a logged-out start with no sticky EventBus events, and tests that need a
 * user call loginAs first. myTab switches a MainActivity to the tab and returns its MyFragment
 * instance. list waits until a RecyclerView's adapter and its laid-out children both reach an
 * expected count, so later getChildAt calls find real rows. Tests that add store data take the
 * store's lock, and some guard against data other tests may have changed.
 */
package com.ixrerix.familydoctor.person.ui.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import com.ixrerix.common.AppParams;
import com.ixrerix.common.Config;
import com.ixrerix.common.bean.EventBRefreshLogin;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.util.Utils;
import com.ixrerix.familydoctor.person.AppTestBase;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.H5Activity;
import com.ixrerix.familydoctor.person.ui.MainActivity;
import com.ixrerix.familydoctor.person.ui.login.LoginActivity;
import com.ixrerix.familydoctor.person.ui.my.about.AboutActivity;
import com.ixrerix.familydoctor.person.ui.my.collect.CollectRecordActivity;
import com.ixrerix.familydoctor.person.ui.my.edit.ModifyUserInfoActivity;
import com.ixrerix.familydoctor.person.ui.my.feedback.FeedBackActivity;
import com.ixrerix.familydoctor.person.ui.my.follow.FollowActivity;
import com.ixrerix.familydoctor.person.ui.my.message.MessageActivity;
import com.ixrerix.familydoctor.person.ui.my.message.my.list.MsgInfoActivity;
import com.ixrerix.familydoctor.person.ui.my.message.notice.content.MyMsgNoticeContentActivity;
import com.ixrerix.familydoctor.person.ui.my.order.OrderRecordActivity;
import com.ixrerix.familydoctor.person.ui.news.content.NewsContentFragment;
import com.ixrerix.familydoctor.person.ui.news.widget.NewsVideoDetailActivity;
import com.ixrerix.stub.server.Store;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ixrerix.familydoctor.person.ui.login.AccountTest.click;
import static com.ixrerix.familydoctor.person.ui.login.AccountTest.passwordLogin;
import static com.ixrerix.familydoctor.person.ui.login.AccountTest.toastOf;
import static com.ixrerix.familydoctor.person.ui.login.AccountTest.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The "my" tab and its screens. */
public class MyTabTest extends AppTestBase {
    /**
     * Phone number most tests log in with; the password login in the first test pairs it with a
     * fixed password.
     */
    private static final String PHONE = "13800000000";

    /**
     * Runs before each test, so every test starts on the guest panel.
     */
    @Before
    public void loggedOutWithoutStickyEvents() {
        Utils.clearLogin();
        // Sticky events are handed to every new subscriber on register, so a QUIT or login event
        // left by an earlier test would otherwise reach screens this test creates.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Launches a fresh MainActivity on each call, so two calls give two separate tabs.
     */
    private static MyFragment myTab() {
        return myTab(launch(MainActivity.class));
    }

    private static MyFragment myTab(MainActivity main) {
        main.findViewById(R.id.rb_main_my).performClick();
        // rl_my_no_login is inflated for both guests and users, with only its visibility changing,
        // so its presence shows the tab's layout is in place whatever the login state.
        waitFor(() -> main.findViewById(R.id.rl_my_no_login) != null);
        // Searches the manager's fragments by type rather than by id; if none is a MyFragment the
        // AssertionError fails the test.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return (MyFragment) f;
            }
        }
        throw new AssertionError("no my tab");
    }

    private static RecyclerView list(View root, int id, int rows) {
        RecyclerView list = root.findViewById(id);
        // Requires the adapter count and the number of laid-out children to both equal rows, so
        // rows past the screen's height would keep this wait from ever passing.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return list;
    }

    @Test
    public void tabShowsTheLoginPanelThenTheUserAndQuits() {
        MyFragment my = myTab();
        assertEquals(View.VISIBLE, my.rl_my_no_login.getVisibility());
        assertEquals(View.GONE, my.rl_my_login.getVisibility());
        // The WeChat button only raises this toast here, because no WeChat client is installed in
        // the test environment.
        assertEquals("失败：没有安装微信客户端", toastOf(() -> click(my.iv_my_login_wx)));

        // The login runs on a separate LoginActivity; the tab created earlier must switch to the
        // user panel on its own, so the next line polls its visibility.
        passwordLogin(launch(LoginActivity.class), PHONE, "abc123456");
        waitFor(() -> my.rl_my_login.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, my.rl_my_no_login.getVisibility());
        assertEquals("测试用户", my.tv_my_username.getText().toString());
        assertEquals(View.VISIBLE, my.iv_my_sex.getVisibility());

        // No wait follows the quit tap, so by the time click returns the panel, Config.isLogin,
        // the stored token and the sticky QUIT event must already be updated.
        click(my.ll_my_quit);
        assertEquals(View.VISIBLE, my.rl_my_no_login.getVisibility());
        assertEquals(false, Config.isLogin);
        // The default "x" tells a stored empty token apart from a missing key: "" passes only if
        // the key was written empty.
        assertEquals("", PerferencesUtil.getinstance(my.getActivity()).getString(AppParams.token, "x"));
        assertEquals(EventBRefreshLogin.QUIT, EventBus.getDefault().getStickyEvent(EventBRefreshLogin.class));
    }

    @Test
    public void rowsOpenTheirScreens() {
        MyFragment my = myTab();
        // The two login buttons only start LoginActivity; the test then logs in directly through
        // loginAs, so the message, follow, family and about rows are tapped as a user.
        click(my.getView().findViewById(R.id.tv_my_go_login));
        waitStarted(LoginActivity.class);
        click(my.iv_my_login_phone);
        waitStarted(LoginActivity.class);
        loginAs(PHONE);
        click(my.getView().findViewById(R.id.rl_my_wdxx));
        waitStarted(MessageActivity.class);
        click(my.getView().findViewById(R.id.rl_my_wdgz));
        waitStarted(FollowActivity.class);
        click(my.getView().findViewById(R.id.rl_my_wdjt));
        // Matched by class name, since that activity class is not imported here.
        waitStarted("com.ixrerix.familydoctor.person.ui.home.jtys.change.ChangeFamilyPeopleActivity");
        click(my.getView().findViewById(R.id.rl_my_about));
        waitStarted(AboutActivity.class);
    }

    @Test
    public void messagesListSendersSwipeDeleteOneAndOpenNotices() {
        loginAs(PHONE);
        // Built through a controller rather than launch, so the test can pause, stop and destroy
        // it at the end.
        ActivityController<MessageActivity> screen = Robolectric.buildActivity(MessageActivity.class).setup();
        MessageActivity messages = screen.get();
        RecyclerView list = list(messages.getWindow().getDecorView(), R.id.recyclerView, 2);
        View row = list.getChildAt(0);
        assertEquals("妇幼保健院", ((android.widget.TextView) row.findViewById(R.id.tv_my_msg_name)).getText().toString());

        // Swipes along the row's vertical middle: down 5 px from the right edge, then moves to
        // width-60 and to x=5, 20 ms apart, then up; a full swipe leaves the row scrolled by
        // exactly its delete button's width.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, list.getWidth() - 5, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, list.getWidth() - 60, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 5, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 5, y, 0));
        assertEquals(row.findViewById(R.id.tv_my_msg_delete).getWidth(), row.getScrollX());
        click(row.findViewById(R.id.tv_my_msg_delete));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // A second screen loads the list anew from the server, so one row there shows the delete
        // reached the store rather than only the first adapter.
        ActivityController<MessageActivity> again = Robolectric.buildActivity(MessageActivity.class).setup();
        list(again.get().getWindow().getDecorView(), R.id.recyclerView, 1);
        // Closed, so that their lists do not follow later tests' logins.
        again.pause().stop().destroy();

        ((ViewPager) messages.findViewById(R.id.mViewpPger)).setCurrentItem(1);
        RecyclerView notices = list(messages.getWindow().getDecorView(), R.id.mRecyclerView, 2);
        click(notices.getChildAt(0));
        // Robolectric records started activities without creating them, so the intent returned by
        // waitStarted is launched here to get the real content screen.
        MyMsgNoticeContentActivity content = launch(MyMsgNoticeContentActivity.class,
                waitStarted(MyMsgNoticeContentActivity.class));
        assertEquals("端午节门诊安排通知", text(content.getWindow().getDecorView(), R.id.tv_my_msg_title));
        screen.pause().stop().destroy();
    }

    @Test
    public void ordersShowThePresentersRecords() {
        View root = launch(OrderRecordActivity.class).getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.mRecyclerView);
        // Asserted right after launch with no wait, so the eight records are already in the
        // adapter when launch returns.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(View.GONE, root.findViewById(R.id.rl_load_data).getVisibility());
        assertEquals("YBS血糖试纸", text(list.getChildAt(0), R.id.tv_my_order_name));
        assertEquals("¥99", text(list.getChildAt(0), R.id.tv_my_order_price));
    }

    @Test
    public void followsListTheAuthorsAndUnfollowAsksThenRemoves() {
        Store.User user = loginAs(PHONE);
        // Seeds two followed authors, 101 and 102, under the store's lock before the follow screen
        // loads them.
        synchronized (server.store()) {
            server.store().userSet("follows", user.id).add("101");
            server.store().userSet("follows", user.id).add("102");
        }
        RecyclerView list = list(launch(FollowActivity.class).getWindow().getDecorView(), R.id.mRecyclerView, 2);
        assertEquals("社区医生张敏", text(list.getChildAt(0), R.id.tv_my_follow_title));
        click(list.getChildAt(0).findViewById(R.id.tv_my_follow_isfollow));
        // Unfollowing first shows a confirmation dialog; the row stays until the positive button
        // is tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("你确定要取消关注吗？", text(dialog.getWindow().getDecorView(), R.id.tv_ui_alert_message));
        click(dialog.findViewById(R.id.tv_ui_alert_positive));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // After confirming on the first row (author 101), the set's string form shows only 102
        // left.
        assertEquals("[102]", server.store().userSet("follows", user.id).toString());
    }

    @Test
    public void aboutChecksForUpdatesOnceAndOpensThePrivacyPage() {
        AboutActivity about = launch(AboutActivity.class);
        View root = about.getWindow().getDecorView();
        assertEquals("当前软件版本：V2.2.3", text(root, R.id.tv_current_versionname));
        assertEquals("已经是最新版本了！", toastOf(() -> click(root.findViewById(R.id.rl_about_jcgx))));
        // Both "no update" reports came in the same answer, so a second toast would be there by now.
        assertEquals(1, ShadowToast.shownToastCount());

        // Raises the server's latest version to 2.3.0 with code 44, so the next check finds an
        // update instead of the toast.
        server.store().setLatestVersion(44, "2.3.0", server.store().fileUrl("app.apk"), "修复已知问题", 0);
        // Kept so the wait can tell the update dialog apart from any dialog shown before.
        Dialog before = ShadowDialog.getLatestDialog();
        click(root.findViewById(R.id.rl_about_jcgx));
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) != null);
        assertEquals("修复已知问题", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_msg));
        // The version label on the about screen changes as well, taking the new version name with
        // a V prefix.
        assertEquals("V2.3.0", text(root, R.id.tv_about_update_version));

        click(root.findViewById(R.id.tv_about_ys));
        // The privacy row opens H5Activity, with its title and URL passed as intent extras.
        Intent h5 = waitStarted(H5Activity.class);
        assertEquals("隐私政策条款", h5.getStringExtra("title"));
        assertEquals(Config.H5_REGIST_YS, h5.getStringExtra("url"));
    }

    @Test
    public void editProfileSavesNicknameAndGenderAndTheTabShowsThem() {
        // Logs in with a separate number and keeps the store's user, so the saved nickname and
        // gender can be checked on the server side too.
        Store.User user = loginAs("13700000002");
        MyFragment my = myTab();
        click(my.iv_my_edit);
        View edit = launch(ModifyUserInfoActivity.class, waitStarted(ModifyUserInfoActivity.class)).getWindow().getDecorView();
        // Saving with an empty nickname gives only this toast.
        assertEquals("请输入昵称", toastOf(() -> click(edit.findViewById(R.id.tv_modify_save))));
        ((EditText) edit.findViewById(R.id.et_modify_nickname)).setText("老王");
        // The woman button maps to gender 2, checked in both Config and the store.
        edit.findViewById(R.id.rb_modify_woman).performClick();
        click(edit.findViewById(R.id.tv_modify_save));
        // The tab was created before editing and must pick up the new name without relaunch, hence
        // the wait.
        waitFor(() -> "老王".equals(my.tv_my_username.getText().toString()));
        assertEquals(View.VISIBLE, my.iv_my_sex.getVisibility());
        assertEquals(2, Config.gender);
        assertEquals("老王", PerferencesUtil.getinstance(my.getActivity()).getString(AppParams.nickName, ""));
        assertEquals("老王", user.nickName);
        assertEquals(2, user.gender);
    }

    @Test
    public void aNewsCollectedFromTheNewsTabShowsInTheCollections() {
        loginAs(PHONE);
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.rb_main_news).performClick();
        // The channel tabs come from the server, so the wait needs at least one tab, not just the
        // TabLayout.
        waitFor(() -> main.findViewById(R.id.tl_news_channels) != null
                && ((TabLayout) main.findViewById(R.id.tl_news_channels)).getTabCount() > 0);
        TabLayout tabs = main.findViewById(R.id.tl_news_channels);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // getText returns a CharSequence, so contentEquals compares it with the channel name.
            if ("视频".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        Fragment news = main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
        // One-element array, because the waitFor lambda can only assign through an effectively
        // final reference.
        RecyclerView[] video = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : news.getChildFragmentManager().getFragments()) {
                if (f instanceof NewsContentFragment && "视频".equals(f.getArguments().getString("name")) && f.getView() != null) {
                    video[0] = f.getView().findViewById(R.id.recyclerView);
                }
            }
            // The video channel holds two rows; at least one must be laid out before getChildAt(0)
            // is used.
            return video[0] != null && video[0].getAdapter().getItemCount() == 2 && video[0].getChildCount() > 0;
        });
        // 分享 on the first row (news 3), then the dialog's 收藏
        video[0].getChildAt(0).findViewById(R.id.rl_home_news_fenxiang).performClick();
        DialogFragment[] share = new DialogFragment[1];
        // The share dialog is a DialogFragment added to the news fragment's child manager under
        // this tag; its view must exist before its lists are read.
        waitFor(() -> (share[0] = (DialogFragment) news.getChildFragmentManager().findFragmentByTag("fragment_bottom_dialog")) != null
                && share[0].getView() != null);
        // The second list of the dialog has a single row, the collect action.
        list(share[0].getView(), R.id.mShareOtherRecyclerView, 1).getChildAt(0).performClick();

        // Reuses the same MainActivity, so the collection made in its news tab is what the tab
        // sees.
        MyFragment my = myTab(main);
        click(my.getView().findViewById(R.id.rl_my_wdsc));
        View collected = launch(CollectRecordActivity.class, waitStarted(CollectRecordActivity.class)).getWindow().getDecorView();
        View row = list(collected, R.id.mRecyclerView, 1).getChildAt(0);
        // The collections list acts on no row button, so none shows.
        assertFalse(row.findViewById(R.id.rl_home_news_dianzan).isShown() || row.findViewById(R.id.iv_news_item_delete).isShown());
        row.performClick();
        // The first video row is news 3, so the detail screen receives infoId 3; the default 0
        // would show the extra was missing.
        assertEquals(3L, waitStarted(NewsVideoDetailActivity.class).getLongExtra("infoId", 0));
    }

    @Test
    public void feedbackFromAboutReachesTheServer() {
        Store.User user = loginAs(PHONE);
        // The help-and-feedback row on the about screen starts FeedBackActivity.
        click(launch(AboutActivity.class).findViewById(R.id.rl_about_bzyfk));
        FeedBackActivity feedback = launch(FeedBackActivity.class, waitStarted(FeedBackActivity.class));
        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("希望增加用药提醒");
        click(feedback.findViewById(R.id.tv_feedback_submit));
        // The screen finishes once the server accepts the submission, so the store lookup below
        // runs after the post.
        waitFor(feedback::isFinishing);
        JSONObject sent = server.store().find("feedbacks", "userId", user.id);
        // The test picks no feedback type, so this is the type sent when none is chosen.
        assertEquals("功能建议", sent.getString("feedbackType"));
        assertEquals("希望增加用药提醒", sent.getString("feedbackContent"));
    }

    @Test
    public void aSendersRowShowsThatSendersMessages() {
        loginAs(PHONE);
        // The other sender has a message whether or not another test deleted theirs.
        synchronized (server.store()) {
            // Adds a message from sender 102, so the sender list has two rows even if the
            // swipe-delete test removed the seeded one.
            server.store().list("messages").add(JSONObject.parseObject("{\"userId\":1,\"senderId\":102,"
                    + "\"senderName\":\"妇幼保健院\",\"content\":\"体检报告已出\",\"sendTime\":\"2020-05-15 08:00:00\"}"));
        }
        View senders = launch(MessageActivity.class).getWindow().getDecorView();
        // Taps the second sender row's content area, which opens that sender's message list.
        click(list(senders, R.id.recyclerView, 2).getChildAt(1).findViewById(R.id.ll_my_msg_content));
        View messages = launch(MsgInfoActivity.class, waitStarted(MsgInfoActivity.class)).getWindow().getDecorView();
        assertEquals("社区医生张敏", text(messages, R.id.tv_base_title));
        RecyclerView list = list(messages, R.id.mRecyclerView, 2);
        // The sender has two messages; the second row shows the later one's text.
        assertEquals("复诊前一天晚上十点后不要进食。", text(list.getChildAt(1), R.id.tv_my_msg_info_content));
    }
}
