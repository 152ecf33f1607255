/*
 * Searches the default shop's members by a typed key and shows the results in a paged list. Typing
 * in the title bar's edit field starts a fresh search once the trimmed key is exactly 11
 * characters. Scrolling near the end asks the presenter for the next page while it reports more
 * rows and no request in flight. The presenter answers with showMembers, which replaces the rows
 * on page 1 and appends on later pages, or with showEmpty. Tapping a row opens the member detail
 * route with that row's member id and closes this screen.
 */
package com.garvoza.dispensers.ui.members.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;
import com.garvoza.dispensers.rest.bean.MemberAssetsBean;

import app.di.ActivityInjector;

import member.MemberAdapter;

import util.ToastUtil;

import loading.presenter.CallbackHolder;

import router.Router;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MembersSearchActivity extends DispensersBaseBindPresentActivity<MembersSearchPresenter> implements TraceFieldInterface, MembersSearchView {


    /**
     * Filled by ButterKnife.bind in initActivity and null before that, so nothing may touch it
     * before initActivity has run.
     */
    @BindView(R.id.rv_search)
    SuperRecyclerView mSearchRv;

    /**
     * Set by the members injector during inject rather than by this class; getPresenter and
     * getMembersPresenter both return it.
     */
    MembersSearchPresenter presenter;
    MemberAdapter adapter;


    /**
     * Holds the last trimmed search key, rewritten both by the text watcher and by the load-more
     * listener just before each search.
     */
    private String keyword;

    /**
     * Set in initSearchTitle, which initActivity runs before initRecyclerView, so the load-more
     * listener and the text watcher can both read it.
     */
    private EditText searchEdit;

    /**
     * Returns the injected presenter, which stays null until inject has run.
     */
    @Override public CallbackHolder getPresenter() {

        return getMembersPresenter();
    }

    @Override protected void inject(ActivityInjector injector) {
        injector.inject(this);
    }

    @Override public void initActivity(View v) {
        super.initActivity(v);
        // Binding has to happen before initRecyclerView, which configures mSearchRv.
        ButterKnife.bind(this, v);
        initSearchTitle();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The adapter starts with an empty list; showMembers later clears and fills
        // adapter.getMembers() in place rather than replacing the adapter.
        adapter = new MemberAdapter(new ArrayList<MemberAssetsBean>()) {
            @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

                // A fresh listener is attached on every bind, and the click reads the holder's
                // current adapter position rather than the position it was bound at.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override @Instrumented public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        VdsAgent.onClick(this, v);
                        // A holder that is being removed or is not laid out reports NO_POSITION,
                        // and returning here avoids using it as a list index.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                            NBSEventTraceEngine.onClickEventExit();
                            return;
                        }
                        // Opens the detail route with the tapped member's id, then finishes this
                        // screen.
                        Router.create().from(MembersSearchActivity.this, "marketing/shopVipDetail").
                                withParam("memberId", adapter.getMembers().get(holder.getAdapterPosition()).getMemberId())
                                .navigate();
                        MembersSearchActivity.this.finish();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
        };
        mSearchRv.setLayoutManager(new LinearLayoutManager(this));
        mSearchRv.setAdapter(adapter);
        // Runs as the list nears its end. An empty key does nothing. When the last page was full
        // and no request is running, it asks for the next page. Otherwise it hides the load-more
        // spinner and shows a no-more-data toast only if at least 10 rows are listed, so a single
        // short page ends without a toast.
        mSearchRv.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                keyword = searchEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {

                    if (mPresenter.hasMore && !mPresenter.loading) {
                        mPresenter.search(keyword);
                    } else {
                        if (mSearchRv.getAdapter().getItemCount() >= 10) {
                            ToastUtil.show("没有更多数据啦");
                        }
                        mSearchRv.hideMoreProgress();
                    }
                }
            }
        }, 1);

    }

    private void initSearchTitle() {

        // Inflates a custom title bar. Its delete button clears the field, which triggers the text
        // watcher below and hides the list, because a length of 0 is not 11.
        View v = inflateTitleBar(R.layout.layout_search_member_title);

        searchEdit = (EditText) v.findViewById(R.id.et_search_key);

        v.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override @Instrumented public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                searchEdit.setText("");
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        v.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override @Instrumented public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Hides the soft keyboard before the screen is closed.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit
                        .getWindowToken(), 0);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                // search once the trimmed key reaches 11 characters
                if (searchEdit.getText().toString().trim().length() == 11) {
                    keyword = searchEdit.getText().toString().trim();
                    // reset sets page to 0, so search raises it to 1, and showMembers then
                    // replaces the rows instead of appending. For example, typing the 11th
                    // character gives page 0 → 1 and a fresh list.
                    mPresenter.reset();
                    mPresenter.search(keyword);
                } else {
                    // Any other length, including 12 or more, hides both the empty view and the
                    // list. A later showMembers call shows the list again.
                    mSearchRv.getEmptyView().setVisibility(View.GONE);
                    mSearchRv.hideRecycler();
                }
            }
        });


    }

    /**
     * Returns the injected presenter and stays null until inject has run.
     */
    public MembersSearchPresenter getMembersPresenter() {
        return presenter;
    }

    @Override public int getLayoutId() {

        return R.layout.activity_member_search;
    }

    /**
     * Called after each successful page. members may be null; on page 1 the old rows are still
     * cleared, so a null first page leaves the list empty.
     */
    @Override public void showMembers(List<MemberAssetsBean> members) {
        showContent();
        mSearchRv.showRecycler();
        // Page 1 replaces the rows, later pages append.
        if (mPresenter.page == 1) {
            adapter.getMembers().clear();
        }
        if (members != null) {
            adapter.getMembers().addAll(members);
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Called after a business error. It leaves the current rows untouched and only stops the
     * list's progress indicator.
     */
    @Override public void showEmpty() {
        showContent();
        mSearchRv.hideProgress();
    }

    /**
     * Each lifecycle override reports the event to the monitoring agent first and then delegates
     * to super.
     */
    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
