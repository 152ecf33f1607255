/*
 * Robolectric tests of the activities tab of MainActivity, opened through the tabName extra, whose
 * child pages list shop activities from the stub backend. open() logs in as a shop, builds the
 * main screen and waits until the summer activity shows on the page of type 1, so each test starts
 * with that page bound. list() and row() look pages and rows up again on every call, so they see
 * the views rebuilt after a reload.
 */
package com.garvoza.dispensers.ui.main.fragment.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chediandian.owner.R;
import com.garvoza.dispensers.ui.main.MainActivity;
import com.garvoza.dispensers.ui.main.fragment.activities.detail.ActivityDetailActivity;
import com.google.gson.JsonParser;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.TestApp;
import testsupport.ViewText;

/** The shop activities tab of the main screen against the stub backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ActivitiesFragmentTest {

    private MainActivity activity;
    private Fragment tab;

    private void open(String shopId) throws Exception {
        TestApp.loginAs("13800000001", shopId);
        activity = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tabName", "activities")).setup().get();
        // The tab fragment is found by the same tag that the tabName extra names.
        tab = activity.getSupportFragmentManager().findFragmentByTag("activities");
        // Waits for a bound row and not for the adapter count, since row() reads child views.
        TestApp.waitFor(() -> row(1, "夏季空调养护节") != null);
    }

    /** The list of the page with this type (1 all, 2 joined). */
    private RecyclerView list(int type) {
        // The pages are child fragments of the tab, told apart by their type argument.
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            if (page.getArguments().getInt("type") == type) {
                return ((SuperRecyclerView) page.getView().findViewById(R.id.recyclerView)).getRecyclerView();
            }
        }
        // Fails the test instead of returning null when no page has this type, for example before
        // the joined page exists.
        throw new AssertionError("no page " + type);
    }

    private View row(int type, String title) {
        // Only attached child views are searched, so a row scrolled out of view reads as null; the
        // h2000dp qualifier keeps these few rows on screen.
        for (int i = 0; i < list(type).getChildCount(); i++) {
            if (ViewText.of(list(type).getChildAt(i), R.id.text_title).equals(title)) {
                return list(type).getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void listsActivitiesWithTagsAndTheJoinedOnes() throws Exception {
        open("20001");
        // Shop 20001 sees two activities.
        assertEquals(2, list(1).getAdapter().getItemCount());
        View summer = row(1, "夏季空调养护节");
        assertEquals(View.VISIBLE, summer.findViewById(R.id.text_new).getVisibility());
        // The summer activity is new and not joined; the wash activity below shows the joined tag.
        assertEquals(View.GONE, summer.findViewById(R.id.text_join).getVisibility());
        assertEquals("空调清洗", ViewText.of(summer, R.id.text_content1));
        assertEquals("结算价 ￥99", ViewText.of(summer, R.id.text_price1));
        assertEquals("还有更多1项服务", ViewText.of(summer, R.id.text_more));
        View wash = row(1, "洗车特惠周");
        assertEquals(View.VISIBLE, wash.findViewById(R.id.text_join).getVisibility());
        // The wash activity shows no second goods line.
        assertEquals(View.GONE, wash.findViewById(R.id.layout_content2).getVisibility());
        // Switching to the joined tab fills page 2, which for this shop holds only the wash
        // activity.
        tab.getView().findViewById(R.id.tab_join).performClick();
        TestApp.waitFor(() -> list(2).getAdapter().getItemCount() == 1 && row(2, "洗车特惠周") != null);
        View verification = tab.getView().findViewById(R.id.btn_verification);
        // The verification button is waited for, since it may become visible only after the joined
        // page loads.
        TestApp.waitFor(() -> verification.getVisibility() == View.VISIBLE);
        verification.performClick();
        assertEquals("http://h5.service.example/activity/verify.html", TestApp.next(activity).getStringExtra("url"));
    }

    @Test
    public void rowOpensTheDetailAndItsResultReloadsTheList() throws Exception {
        // Shop 20002 has not joined the summer activity at first.
        open("20002");
        row(1, "夏季空调养护节").performClick();
        Intent detail = TestApp.next(activity);
        assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        // 701 is the summer activity's id in the stub.
        assertEquals(701, detail.getIntExtra("activityId", 0));
        // Adds the join row to the stub table, as attending in the detail screen would, so the
        // reload shows the activity as joined.
        TestApp.table("activityAttends").add(new JsonParser().parse("{\"shopId\": \"20002\", \"activityId\": \"701\", \"commodityCode\": \"A7012\"}"));
        // Delivers RESULT_OK for the detail request, and the tab must then reload and show the
        // joined tag.
        shadowOf(activity).receiveResult(detail, Activity.RESULT_OK, null);
        TestApp.waitFor(() -> row(1, "夏季空调养护节").findViewById(R.id.text_join).getVisibility() == View.VISIBLE);
    }
}
