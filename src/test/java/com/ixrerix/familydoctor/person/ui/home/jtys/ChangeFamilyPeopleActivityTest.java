/*
 * Checks the family-member chooser in two modes. With the isChange extra, tapping a member makes
 * it current and closes the screen. Without the extra and with no current member, the add item
 * opens the add screen as a first bind. Both tests start logged in with the resident id cleared.
 */
package com.ixrerix.familydoctor.person.ui.home.jtys;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixrerix.common.Config;
import com.ixrerix.familydoctor.person.AppTestBase;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.home.jtys.change.ChangeFamilyPeopleActivity;
import com.ixrerix.familydoctor.person.ui.home.jtys.change.add.AddFamilyPeopleActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ChangeFamilyPeopleActivityTest extends AppTestBase {

    @Test
    public void listsTheUsersMembersThenTheAddItemAndAMemberTapMakesItCurrent() {
        loginAs("13800000000");
        Config.residentId = "";
        ChangeFamilyPeopleActivity a = launch(ChangeFamilyPeopleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangeFamilyPeopleActivity.class).putExtra("isChange", true));
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        // Two rows: the account's one member, then the add entry, which is always last.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("李建华(爸爸)", text(list.getChildAt(0), R.id.tv_change_family_people_name));
        assertEquals("添加家人", text(list.getChildAt(1), R.id.tv_change_family_people_name));

        list.getChildAt(0).performClick();
        // The tapped member's id becomes Config.residentId, and the screen closes in the same
        // click.
        assertEquals("1", Config.residentId);
        assertTrue(a.isFinishing());
    }

    /** Goes through ARouter: needs the route table in the build. */
    @Test
    public void theAddItemOpensTheAddScreenAsFirstBindWhenNoMemberIsCurrent() {
        loginAs("13800000000");
        Config.residentId = "";
        // No isChange extra here. With the resident id empty, the add item is expected to start
        // the add screen with isFirstBind true.
        ChangeFamilyPeopleActivity a = launch(ChangeFamilyPeopleActivity.class);
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        Intent add = started();
        assertEquals(AddFamilyPeopleActivity.class.getName(), add.getComponent().getClassName());
        assertTrue(add.getBooleanExtra("isFirstBind", false));
    }
}
