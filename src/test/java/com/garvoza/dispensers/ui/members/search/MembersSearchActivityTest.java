/*
 * Checks member search as shop 20001. Setting the key field's text is all it takes to start a
 * search; there is no separate submit. A ten-character key gives no rows, while a full
 * eleven-digit phone gives one row. That row shows the phone and plate, and opening it starts the
 * member detail and finishes the search. A second key replaces the earlier rows, and cancel closes
 * the screen.
 */
package com.garvoza.dispensers.ui.members.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.garvoza.dispensers.ui.members.detail.MemberDetailActivity;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class MembersSearchActivityTest {

    private MembersSearchActivity activity;
    private SuperRecyclerView list;

    @Before
    public void setUp() {
        TestApp.loginAs("13800000001", "20001");
        activity = Robolectric.buildActivity(MembersSearchActivity.class).setup().get();
        // The results list has its own view id, rv_search.
        list = (SuperRecyclerView) activity.findViewById(R.id.rv_search);
    }

    /**
     * Replaces the whole key at once; the tests depend on this text change alone starting the
     * search.
     */
    private void type(String text) {
        ((EditText) activity.findViewById(R.id.et_search_key)).setText(text);
    }

    /** An 11-character key searches; the row shows phone and plate and opens the member, closing the search. */
    @Test
    public void searchesByFullPhone() throws Exception {
        type("1370000000");
        // Ten characters are one short, so no search runs and the list stays empty without any
        // wait.
        assertEquals(0, list.getAdapter().getItemCount());
        type("13700000003");
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView;
        assertEquals("13700000003", ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("浙A10003", ((TextView) row.findViewById(R.id.tv_car_num)).getText().toString());

        row.performClick();
        Intent detail = TestApp.next(activity);
        assertEquals(MemberDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("50003", detail.getStringExtra("memberId"));
        // Opening a member also finishes the search screen.
        assertTrue(activity.isFinishing());
    }

    /** A second search replaces the rows; no match leaves none; cancel closes the screen. */
    @Test
    public void newSearchReplacesRowsAndCancelCloses() throws Exception {
        type("13700000003");
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        type("13900000000");
        // No member has this phone, so the earlier row is cleared and none takes its place.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btn_cancel).performClick();
        assertTrue(activity.isFinishing());
    }
}
