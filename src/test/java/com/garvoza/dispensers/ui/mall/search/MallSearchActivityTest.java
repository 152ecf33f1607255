/*
 * Robolectric tests of the mall search screen. One test runs a keyword search started from a goods
 * list's search box, and the other launches with a searchUrl extra that goes straight to a page.
 */
package com.garvoza.dispensers.ui.mall.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.garvoza.dispensers.ui.goodslist.GoodsListActivity;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.TestApp;
import testsupport.ViewText;

@RunWith(RobolectricTestRunner.class)
public class MallSearchActivityTest {

    @Before
    public void setUp() {
        // Each test starts logged in as shop 20001.
        TestApp.loginAs("13800000001", "20001");
    }

    /** From a goods list's search box, a keyword search opens the list in search mode with the goods that match. */
    @Test
    public void keywordSearchListsMatchingGoods() throws Exception {
        // The goods list is opened on category 2 so that its search box can start the search
        // screen, which is then built from the intent TestApp.next reports.
        Intent category = new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class).putExtra("categoryId", 2);
        GoodsListActivity from = Robolectric.buildActivity(GoodsListActivity.class, category).setup().get();
        ViewText.tap(from.findViewById(R.id.et_search));
        MallSearchActivity search = Robolectric.buildActivity(MallSearchActivity.class, TestApp.next(from)).setup().get();
        ((TextView) search.findViewById(R.id.et_search)).setText("机油");
        ViewText.tap(search.findViewById(R.id.tv_search));
        // Tapping search starts a new GoodsListActivity, and that activity is built from the same
        // intent to check what it loads.
        Intent next = TestApp.next(search);
        assertEquals(GoodsListActivity.class.getName(), next.getComponent().getClassName());

        final GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, next).setup().get();
        final SuperRecyclerView rows = (SuperRecyclerView) list.findViewById(R.id.recyclerView);
        // Five goods match the keyword in the stub data. In search mode the search box keeps the
        // keyword and the sort-and-filter bar is GONE.
        TestApp.waitFor(() -> rows.getAdapter().getItemCount() == 5);
        assertEquals("机油", ((TextView) list.findViewById(R.id.et_search)).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.layout_sort_screening).getVisibility());
    }

    /** Given the mall's search URL, the screen hands over to that page and closes. */
    @Test
    public void searchUrlOpensThatPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallSearchActivity.class)
                .putExtra("searchUrl", "http://h5.service.example/mall/search.html");
        // With searchUrl set, setup alone starts the page with that URL as the url extra and
        // finishes the search screen.
        MallSearchActivity search = Robolectric.buildActivity(MallSearchActivity.class, intent).setup().get();
        assertEquals("http://h5.service.example/mall/search.html", TestApp.next(search).getStringExtra("url"));
        assertTrue(search.isFinishing());
    }
}
