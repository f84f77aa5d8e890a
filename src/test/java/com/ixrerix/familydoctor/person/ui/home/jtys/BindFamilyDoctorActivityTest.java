/*
 * Walks the bind-family-doctor form's checks in field order, each shown as the latest toast after
 * tapping bind. It picks the document type from a popup list and starts the code countdown.
 * Finally the toolbar's back button must finish the screen.
 */
package com.ixrerix.familydoctor.person.ui.home.jtys;

import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrerix.familydoctor.person.AppTestBase;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.home.jtys.bind.BindFamilyDoctorActivity;

import org.junit.Test;


import static com.ixrerix.familydoctor.person.ui.home.jtys.AddFamilyPeopleActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BindFamilyDoctorActivityTest extends AppTestBase {

    private static void tapBind(BindFamilyDoctorActivity a, String expectedToast) {
        // Reuses the shared tap so the main looper runs before the toast is read.
        tap(a.findViewById(R.id.bt_bind_family));
        assertEquals(expectedToast, lastToast());
    }

    @Test
    public void pickingTheTypeAndTheChecksInFieldOrder() {
        BindFamilyDoctorActivity a = launch(BindFamilyDoctorActivity.class);
        tapBind(a, "请选择证件类型");

        tap(a.findViewById(R.id.tv_bind_family_zjlx));
        // The type picker here is a popup window, not a dialog fragment, so its list is found
        // through the latest popup's content view.
        ListView types = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_spiner);
        assertEquals(4, types.getAdapter().getCount());
        // Clicks position 2 of the four entries, built through the adapter so the click carries a
        // real item view. The next line checks the label that this position produces.
        types.performItemClick(types.getAdapter().getView(2, null, types), 2, 2);
        assertEquals("户口簿", text(a.getWindow().getDecorView(), R.id.tv_bind_family_zjlx));

        tapBind(a, "请输入证件号码");
        ((TextView) a.findViewById(R.id.et_bind_family_zjhm)).setText("A1234567");
        tapBind(a, "请输入姓名");
        ((TextView) a.findViewById(R.id.et_bind_family_username)).setText("王秀英");
        ((TextView) a.findViewById(R.id.et_bind_family_mobile)).setText("1391234");
        tapBind(a, "手机号格式错误");

        ((TextView) a.findViewById(R.id.et_bind_family_mobile)).setText("13912345678");
        tapBind(a, "请输入验证码");
        // the code button only counts down (no request is sent), disabled until the countdown ends
        a.findViewById(R.id.tv_bind_family_get_code).performClick();
        // Clicked without idling the looper: the disabled state is checked straight after the
        // click.
        assertFalse(a.findViewById(R.id.tv_bind_family_get_code).isEnabled());

        Toolbar toolbar = a.findViewById(R.id.toolbar);
        // The navigation button is the toolbar's only ImageButton child that this loop clicks, and
        // clicking it must finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(a.isFinishing());
    }
}
