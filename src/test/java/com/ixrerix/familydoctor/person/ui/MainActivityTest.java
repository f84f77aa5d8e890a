package com.ixrerix.familydoctor.person.ui;

import android.support.v7.widget.RecyclerView;

import com.ixrerix.familydoctor.person.AppTestBase;
import com.ixrerix.familydoctor.person.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MainActivityTest extends AppTestBase {

    @Test
    public void shopTabShowsTheShopGrid() {
        MainActivity activity = launch(MainActivity.class);
        activity.findViewById(R.id.rb_main_shop).performClick();
        waitFor(() -> activity.findViewById(R.id.mRecyclerView) != null);
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(27, list.getAdapter().getItemCount());
        assertEquals("稳捷血糖仪家用医用倍优型", text(list.getChildAt(0), R.id.tv_shop_title));
        assertEquals("1.8万人付款", text(list.getChildAt(0), R.id.tv_shop_num));
    }
}
