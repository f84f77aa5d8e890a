/*
 * Checks that tapping the shop tab of the main screen fills the shop list from the test server: 27
 * items, with the expected title and sales count on the first card.
 */
package com.ixrerix.familydoctor.person.ui;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixrerix.familydoctor.person.AppTestBase;
import com.ixrerix.familydoctor.person.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MainActivityTest extends AppTestBase {

    @Test
    public void shopTabShowsTheShopGrid() {
        MainActivity activity = launch(MainActivity.class);
        activity.findViewById(R.id.rb_main_shop).performClick();
        // The home tab's page (the first) has a list with the same id: look in the shop tab's page.
        ViewGroup pages = activity.findViewById(R.id.fl_main_content);
        // The frame holds the home page first, so a second child means the shop page has been
        // added. Its list is then waited for because the items come from a request.
        waitFor(() -> pages.getChildCount() == 2);
        RecyclerView list = pages.getChildAt(1).findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(27, list.getAdapter().getItemCount());
        assertEquals("稳捷血糖仪家用医用倍优型", text(list.getChildAt(0), R.id.tv_shop_title));
        assertEquals("1.8万人付款", text(list.getChildAt(0), R.id.tv_shop_num));
    }
}
