/*
 * Lists inspection reports page by page in a SuperRecyclerView. initActivity wires the adapter and
 * a load-more listener, then asks the injected presenter for the first page. The presenter calls
 * back showReports or showLoadFailed and exposes page, hasMore and loading. This class reads them
 * to decide whether to replace or append rows, whether to ask for more, and whether a failure
 * fills the page or only shows a toast. The reports list is shared by the adapter and these
 * callbacks, and tapping a row routes to the detail screen with the report id.
 */
package com.garvoza.dispensers.ui.report;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.garvoza.common.annoation.XKRouter;
import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;
import com.garvoza.dispensers.rest.bean.Report;
import com.garvoza.network.model.RestError;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import app.di.ActivityInjector;
import report.presenter.ReportListPresenter;
import report.view.ReportListView;
import router.Router;
import util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 检车报告列表, 每页10条, 点击打开报告详情
 */
@XKRouter(path = "inspection")
public class ReportListActivity extends DispensersBaseBindPresentActivity<ReportListPresenter> implements ReportListView {

    /**
     * Written by ReportListActivityMembersInjector, so it is not private.
     */
    ReportListPresenter presenter;

    private SuperRecyclerView recyclerView;
    /**
     * Backing list of the adapter; only showReports changes it, and it notifies the adapter
     * afterwards.
     */
    private final List<Report> reports = new ArrayList<>();
    private final ReportAdapter adapter = new ReportAdapter();

    @Override
    public void initActivity(View view) {
        super.initActivity(view);
        setTitleText("检车报告");
        recyclerView = (SuperRecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // More is requested only when the presenter reports more pages and no request in
                // flight; otherwise the footer spinner is hidden so that it does not stay on
                // screen.
                if (presenter.hasMore && !presenter.loading) {
                    presenter.loadReports();
                } else {
                    // The "no more data" toast appears only once at least 10 reports, one full
                    // page, are loaded; a shorter list just ends without a message.
                    if (reports.size() >= 10) {
                        ToastUtil.show("没有更多数据啦");
                    }
                    recyclerView.hideMoreProgress();
                }
            }
        }, 1);
        ((TextView) recyclerView.getEmptyView().findViewById(R.id.text_des)).setText("暂无检车报告");
        // The first page is requested while the in-page progress view shows; showReports or
        // showLoadFailed then replaces it.
        showInPageProgressView();
        presenter.loadReports();
    }

    @Override
    public void showReports(List<Report> list) {
        showContent();
        // 第1页替换, 之后追加
        if (presenter.page == 1) {
            reports.clear();
        }
        // A null list adds nothing, but the adapter is still refreshed, so a cleared first page
        // shows as empty.
        if (list != null) {
            reports.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadFailed(RestError error) {
        // A page of 1 or less means the first load failed, so the whole page becomes the error
        // view; for later pages the loaded rows stay, the footer spinner is hidden and the message
        // is shown as a toast.
        if (presenter.page <= 1) {
            showErrorView(error);
        } else {
            recyclerView.hideMoreProgress();
            ToastUtil.show(error.getMsg());
        }
    }

    @Override
    protected void onReload() {
        // reset runs first so that loadReports starts from the presenter's reset state.
        presenter.reset();
        presenter.loadReports();
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

    @Override
    public ReportListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_list;
    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.inject(this);
    }

    /**
     * Adapter over the outer reports list; it holds no data of its own, so the item count and
     * binding always follow that list.
     */
    private class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_report_layout, parent, false);
            // The dot view in the shared item layout is hidden for every row of this list.
            itemView.findViewById(R.id.dot).setVisibility(View.GONE);
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the
            // views are looked up again on each bind rather than cached.
            return new RecyclerView.ViewHolder(itemView) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // report is final so that the click listener below can capture it; each bind sets a
            // new listener, replacing the one from the row's previous position.
            final Report report = reports.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_report_title)).setText(report.shopName);
            ((TextView) holder.itemView.findViewById(R.id.tv_report_time)).setText(report.reportDate);
            ((TextView) holder.itemView.findViewById(R.id.tv_report_desc))
                    .setText("报修人：" + report.reporterName + "    不合格项：" + report.failedCount);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the path that ReportDetailActivity registers with XKRouter, passing
                    // report.id as the int "id" that it reads in initActivity.
                    Router.create().from(ReportListActivity.this, "inspectionReport/detail")
                            .withIntParam("id", report.id).navigate();
                }
            });
        }

        @Override
        public int getItemCount() {
            return reports.size();
        }
    }
}
