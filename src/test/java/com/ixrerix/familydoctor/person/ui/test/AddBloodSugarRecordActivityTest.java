/*
 * Tests the add-blood-sugar form against the stub server. open fixes the service time at
 * 2024-05-15 08:30 for resident r1, and the form shows that date and time. The test moves the date
 * back through the real date picker, picks options from the spinner popups by reflection, and
 * saves. The save must raise a success toast, post a sticky refresh event, and add a record to the
 * store. The second test walks the value checks in the order addRecord applies them, and the store
 * must stay unchanged.
 */
package com.ixrerix.familydoctor.person.ui.test;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrerix.familydoctor.person.AppTestBase;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.bean.TestRefreshModule;
import com.ixrerix.familydoctor.person.ui.test.xt.add.AddBloodSugarRecordActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddBloodSugarRecordActivityTest extends AppTestBase {

    /**
     * Calendar keeps the current milliseconds, but the form shows only date and minutes, so the
     * fixed fields are enough.
     */
    private AddBloodSugarRecordActivity open() {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.MAY, 15, 8, 30, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddBloodSugarRecordActivity.class)
                .putExtra("residentId", "r1").putExtra("serviceTime", c.getTimeInMillis());
        return launch(AddBloodSugarRecordActivity.class, intent);
    }

    /**
     * Calls the named click handler with a null View, then clicks the given row of the newest
     * popup's list; the row index also serves as the item id.
     */
    private static void pick(AddBloodSugarRecordActivity activity, String handler, int item) {
        ReflectionHelpers.callInstanceMethod(activity, handler, ReflectionHelpers.ClassParameter.from(android.view.View.class, null));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.lv_spiner)).performItemClick(null, item, item);
    }

    /**
     * Sets the value, calls the save handler directly and returns whatever toast that produced,
     * possibly one left from an earlier step.
     */
    private static String saveWith(AddBloodSugarRecordActivity activity, String value) {
        ((EditText) activity.findViewById(R.id.et_add_bsr_nd)).setText(value);
        activity.addRecord(null);
        return lastToast();
    }

    @Test
    public void savesAReadingPickedOnTheForm() {
        loginAs("13800000000");
        AddBloodSugarRecordActivity activity = open();
        assertEquals("2024-05-15", text(activity.getWindow().getDecorView(), R.id.tv_add_bsr_clrq));
        assertEquals("08:30", text(activity.getWindow().getDecorView(), R.id.tv_add_bsr_clsj));

        // The date picker opens on the first tap; one day back on its day wheel, then confirm.
        activity.findViewById(R.id.rl_add_bsr_clrq).performClick();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The wheels come in layout order, and the test takes index 2 as the day wheel.
        NumberPicker day = findWheels(picker.getWindow().getDecorView())[2];
        // setValue would not notify listeners; setValueInternal with true does, so the dialog
        // learns the new day 14.
        ReflectionHelpers.callInstanceMethod(day, "setValueInternal", ReflectionHelpers.ClassParameter.from(int.class, 14),
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        ((TextView) findText(picker.getWindow().getDecorView(), "确定")).performClick();
        assertEquals("2024-05-14", text(activity.getWindow().getDecorView(), R.id.tv_add_bsr_clrq));

        // Row 0 of the condition list is 空腹, which the saved record stores as isLimosis "true".
        pick(activity, "addQYWZ", 0);
        assertEquals("空腹", text(activity.getWindow().getDecorView(), R.id.tv_add_bsr_qywz));
        pick(activity, "selectND", 1);
        assertEquals("mg/dl", text(activity.getWindow().getDecorView(), R.id.tv_add_bsr_nddw));
        // One decimal at most.
        ((EditText) activity.findViewById(R.id.et_add_bsr_nd)).setText("120.56");
        // The field keeps one decimal at most, so 120.56 is cut to 120.5, not rounded.
        assertEquals("120.5", ((EditText) activity.findViewById(R.id.et_add_bsr_nd)).getText().toString());

        // The old sticky event is cleared first, so the event read after the save is the one this
        // save posted.
        EventBus.getDefault().removeStickyEvent(TestRefreshModule.class);
        activity.addRecord(null);
        waitFor(activity::isFinishing);
        assertEquals("添加成功", lastToast());
        TestRefreshModule event = EventBus.getDefault().getStickyEvent(TestRefreshModule.class);
        assertEquals(1004, event.code);
        assertEquals("r1", event.residentId);
        // day is 14, the day picked on the wheel, not the 15 of the service time.
        assertEquals(14, event.day);
        JSONArray records = server.store().list("bloodSugar");
        JSONObject saved = records.getJSONObject(records.size() - 1);
        assertEquals("120.5", saved.getString("bloodSugarValue"));
        assertEquals("mg/dl", saved.getString("bloodSugarUnit"));
        assertEquals("2024-05-14", saved.getString("measureDate"));
        // The record joins the picked date with the unchanged time 08:30.
        assertEquals("2024-05-14 08:30:00", saved.getString("measureTime"));
        assertEquals("true", saved.getString("isLimosis"));
    }

    @Test
    public void rangeChecksStopTheSave() {
        loginAs("13800000000");
        AddBloodSugarRecordActivity activity = open();
        int before = server.store().list("bloodSugar").size();
        assertEquals("请填写浓度", saveWith(activity, ""));
        assertEquals("请填写浓度", saveWith(activity, "."));
        assertEquals("浓度不能为0", saveWith(activity, "0"));
        assertEquals("浓度不能大于35mmol/L", saveWith(activity, "35.1"));
        assertEquals("请选择测量条件", saveWith(activity, "35"));
        pick(activity, "selectND", 1);
        assertEquals("浓度不能大于630mg/dl", saveWith(activity, "630.1"));
        assertEquals("请选择测量条件", saveWith(activity, "630"));
        assertEquals(before, server.store().list("bloodSugar").size());
    }

    /**
     * Collects every NumberPicker below root, depth first.
     */
    private static NumberPicker[] findWheels(android.view.View root) {
        java.util.List<NumberPicker> found = new java.util.ArrayList<>();
        collect(root, found, NumberPicker.class, null);
        return found.toArray(new NumberPicker[0]);
    }

    /**
     * Returns the first TextView below root whose text matches exactly; with no match, get(0)
     * throws.
     */
    private static android.view.View findText(android.view.View root, String text) {
        java.util.List<TextView> found = new java.util.ArrayList<>();
        collect(root, found, TextView.class, text);
        return found.get(0);
    }

    @SuppressWarnings("unchecked")
    private static <T> void collect(android.view.View v, java.util.List<T> out, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            out.add((T) v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), out, type, text);
            }
        }
    }
}
