/*
 * Drives the add-family-member screen through its validation toasts in field order, then completes
 * a first bind and checks the result in preferences, in the server store and in the change
 * screen's list. The static helpers byText, tap and tapBind are shared, and tap is also imported
 * by BindFamilyDoctorActivityTest. The change screen is launched before the add screen so that it
 * is alive to receive the bind and grow its list. The same person is then bound a second time to
 * check that the existing resident id comes back and no extra family row is stored.
 */
package com.ixrerix.familydoctor.person.ui.home.jtys;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrerix.common.AppParams;
import com.ixrerix.common.Config;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.familydoctor.person.AppTestBase;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.home.jtys.change.ChangeFamilyPeopleActivity;
import com.ixrerix.familydoctor.person.ui.home.jtys.change.add.AddFamilyPeopleActivity;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddFamilyPeopleActivityTest extends AppTestBase {

    /** The view under root showing exactly this text. */
    static View byText(View root, String text) {
        // Searches depth-first and returns the first view in child order whose text equals the
        // given string exactly. A non-matching TextView that is not a ViewGroup ends its branch,
        // and null means nothing in the subtree matched.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap; ButterKnife takes the next one only after the main looper ran. */
    static void tap(View view) {
        view.performClick();
        // Runs the work posted by the click. Per the comment above, a second tap before this would
        // be swallowed by ButterKnife's debounce.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapBind(AddFamilyPeopleActivity a, String expectedToast) {
        tap(a.findViewById(R.id.tv_add_familypeople));
        // Each validation step is checked only through the latest toast, so a step that shows no
        // toast leaves the previous message and fails the comparison.
        assertEquals(expectedToast, lastToast());
    }

    /** ID type from the dialog: 身份证. */
    private static void pickIdCardType(AddFamilyPeopleActivity a) {
        tap(a.findViewById(R.id.tv_add_familypeople_zjlx));
        // The bottom dialog is added asynchronously, so the lookup by tag must wait until the
        // fragment exists.
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("fragment_bottom_dialog") != null);
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("fragment_bottom_dialog");
        RecyclerView types = dialog.getDialog().findViewById(R.id.mRecyclerView);
        View sheet = dialog.getDialog().getWindow().getDecorView();
        // Lays out the dialog window at a fixed 480 by 800 so the RecyclerView creates its rows.
        // Without this, getChildCount would be 0 and the check for four types would fail.
        sheet.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        sheet.layout(0, 0, 480, 800);
        assertEquals(4, types.getChildCount());
        types.getChildAt(0).performClick();
        // Picking row 0 is confirmed only once the type label on the activity shows the ID-card
        // text.
        waitFor(() -> "身份证".equals(text(a.getWindow().getDecorView(), R.id.tv_add_familypeople_zjlx)));
    }

    /** Portrait: permission granted → album (the user picks a photo) → Luban → upload. */
    private static void pickPortrait(AddFamilyPeopleActivity a) throws Exception {
        tap(a.findViewById(R.id.tv_add_familypeople_upload));
        // Permissions are granted by the test beforehand, so the upload tap goes straight to the
        // album screen.
        assertEquals(AlbumActivity.class.getName(), nextStarted().getComponent().getClassName());
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        AlbumFile picked = new AlbumFile();
        picked.setPath(photo.getPath());
        ArrayList<AlbumFile> result = new ArrayList<>();
        result.add(picked);
        // Invokes the album's static result callback as if the user had chosen this one photo.
        // Compression and upload then run asynchronously, and the images row becoming visible
        // marks the end.
        AlbumActivity.sResult.onAction(result);
        waitFor(() -> a.findViewById(R.id.ll_add_familypeople_images).getVisibility() == View.VISIBLE);
    }

    @Test
    public void firstBindSavesTheResidentAndTheMemberJoinsTheFamilyList() throws Exception {
        loginAs("13800000000");
        // An empty resident id means no member is current, which is the first-bind situation the
        // isFirstBind extra describes.
        Config.residentId = "";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChangeFamilyPeopleActivity change = launch(ChangeFamilyPeopleActivity.class);
        RecyclerView family = change.findViewById(R.id.mRecyclerView);
        // Two items before binding: the account's existing member and the trailing add item, as
        // ChangeFamilyPeopleActivityTest also shows.
        waitFor(() -> family.getAdapter().getItemCount() == 2);

        AddFamilyPeopleActivity a = launch(AddFamilyPeopleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddFamilyPeopleActivity.class).putExtra("isFirstBind", true));
        tapBind(a, "请选择证件类型");

        pickIdCardType(a);

        ((TextView) a.findViewById(R.id.et_add_familypeople_zjhm)).setText("110105194912310021");
        // The first ID number is rejected as invalid. The one set on the next line is accepted and
        // used for the rest of the test.
        tapBind(a, "证件号码不合法");
        ((TextView) a.findViewById(R.id.et_add_familypeople_zjhm)).setText("11010519491231002X");
        ((TextView) a.findViewById(R.id.et_add_familypeople_mobile)).setText("13912345678");
        tap(a.findViewById(R.id.tv_add_familypeople_get_code));
        waitFor(() -> "验证码已发送".equals(lastToast()));
        ((TextView) a.findViewById(R.id.et_add_familypeople_code)).setText(server.store().lastSmsCode("13912345678"));
        tapBind(a, "请选择家人关系");

        // relation from the picker (the middle name is preselected)
        tap(a.findViewById(R.id.tv_add_familypeople_ch));
        // Confirming without scrolling accepts the preselected middle entry, which the next lines
        // read back as the relation.
        byText(a.getWindow().getDecorView(), "确定").performClick();
        String relation = text(a.getWindow().getDecorView(), R.id.tv_add_familypeople_ch);
        assertEquals("妻子", relation);
        tapBind(a, "请选择头像");

        pickPortrait(a);

        tap(a.findViewById(R.id.tv_add_familypeople));
        // The screen finishing is the only sign of a successful bind. The new id is then read from
        // Config and must match the copy saved in preferences.
        waitFor(a::isFinishing);
        String residentId = Config.residentId;
        assertEquals(residentId, PerferencesUtil.getinstance(a).getString(AppParams.residentId, ""));
        assertEquals("王秀英", server.store().find("family", "residentId", residentId).getString("realName"));
        assertTrue(server.store().find("family", "residentId", residentId).getString("headPortrait").endsWith(".png"));
        // the change screen heard the bind event and lists the new member before the add item
        waitFor(() -> family.getAdapter().getItemCount() == 3);
        // Waits for both the adapter count and the laid-out children before reading row 1. Row 0
        // is the earlier member, row 1 the new one, and row 2 the add item.
        waitFor(() -> family.getChildCount() == 3);
        assertEquals("王秀英(" + relation + ")", text(family.getChildAt(1), R.id.tv_change_family_people_name));

        // binding the same person again (as after logging in again) gives back that member, no second row
        int rows = server.store().list("family").size();
        ShadowToast.reset();
        AddFamilyPeopleActivity again = launch(AddFamilyPeopleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddFamilyPeopleActivity.class).putExtra("isFirstBind", true));
        pickIdCardType(again);
        ((TextView) again.findViewById(R.id.et_add_familypeople_zjhm)).setText("11010519491231002X");
        ((TextView) again.findViewById(R.id.et_add_familypeople_mobile)).setText("13912345678");
        tap(again.findViewById(R.id.tv_add_familypeople_get_code));
        waitFor(() -> "验证码已发送".equals(lastToast()));
        ((TextView) again.findViewById(R.id.et_add_familypeople_code)).setText(server.store().lastSmsCode("13912345678"));
        tap(again.findViewById(R.id.tv_add_familypeople_ch));
        byText(again.getWindow().getDecorView(), "确定").performClick();
        pickPortrait(again);
        // Clears the current id just before binding, so the assertion below proves the second bind
        // set it back to the first bind's id.
        Config.residentId = "";
        tap(again.findViewById(R.id.tv_add_familypeople));
        waitFor(again::isFinishing);
        assertEquals(residentId, Config.residentId);
        // Same number of family rows as before the second bind, so no duplicate was stored.
        assertEquals(rows, server.store().list("family").size());
    }
}
