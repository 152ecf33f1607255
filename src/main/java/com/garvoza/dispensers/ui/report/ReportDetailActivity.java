/*
 * Shows one inspection report. initActivity reads the int extra "id" (0 when it is absent), shows
 * the in-page progress view and asks the injected presenter to load that report. The presenter
 * answers through showReportDetail, which fills the summary text views and rebuilds two
 * LinearLayout containers by hand. Each report type becomes a title line, a row of its images,
 * then one coloured line and image row per item; failed items get a list of their own. Every view
 * lookup goes through the root view kept by initActivity.
 */
package com.garvoza.dispensers.ui.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.garvoza.common.annoation.XKRouter;
import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;
import com.garvoza.dispensers.rest.bean.ReportDetail;

import app.di.ActivityInjector;
import image.ImageLoader;
import report.presenter.ReportDetailPresenter;
import report.view.ReportDetailView;
import util.DensityUtils;

import java.util.List;

/**
 * 检车报告详情: 概要, 各检测分类及其检测项和图片, 不合格项
 */
@XKRouter(path = "inspectionReport/detail", paramName = "id", paramType = "d")
public class ReportDetailActivity extends DispensersBaseBindPresentActivity<ReportDetailPresenter> implements ReportDetailView {

    /**
     * Written directly by ReportDetailActivityMembersInjector, so it must not be private; it is
     * null until inject has run.
     */
    ReportDetailPresenter presenter;

    /**
     * Root of the content layout given to initActivity; setText and the container lookups in
     * showReportDetail search under it.
     */
    private View rootView;

    @Override
    public void initActivity(View view) {
        super.initActivity(view);
        setTitleText("检车报告");
        // Stored before the load is started, because showReportDetail reads it when the result
        // comes back.
        rootView = view;
        showInPageProgressView();
        // A missing extra gives id 0, and that value is still sent to the presenter.
        presenter.loadDetail(getIntent().getIntExtra("id", 0));
    }

    @Override
    public void showReportDetail(ReportDetail detail) {
        // Replaces the in-page progress view that initActivity showed.
        showContent();
        ReportDetail.ReportSummary summary = detail.reportSummary;
        // A null summary leaves the summary text views as they are, but both lists below are still
        // rebuilt.
        if (summary != null) {
            setText(R.id.tv_report_date, "报修日期：" + summary.reportDate);
            setText(R.id.tv_report_shop, "网点：" + summary.shopName);
            setText(R.id.tv_reporter, "报修人：" + summary.reporterName);
            setText(R.id.tv_failed_count, "不合格项：" + summary.failedCount);
            setText(R.id.tv_failed_fine, "罚款合计：￥" + summary.failedFineCount);
        }
        LinearLayout types = (LinearLayout) rootView.findViewById(R.id.layout_report_types);
        // Cleared first so that a second call shows the new report instead of adding to the old
        // rows.
        types.removeAllViews();
        if (detail.reportTypeList != null) {
            for (ReportDetail.ReportType type : detail.reportTypeList) {
                // The remark is added in full-width parentheses only when it is non-null; e.g.
                // name "Lights" with remark "night" gives "Lights（night）", and a null remark gives
                // just "Lights".
                addLine(types, type.reportTypeName + (type.reportTypeRemark == null ? "" : "（" + type.reportTypeRemark + "）"), 0xFF333333);
                addImages(types, type.reportTypeImgs);
                if (type.reportItemList != null) {
                    for (ReportDetail.ReportItem item : type.reportItemList) {
                        // Only passedStatus 1 counts as passed; any other value is drawn in red
                        // 0xFFFF3600 with its fine, e.g. desc "Horn" with fine 50 gives "Horn  不合格
                        // 罚款￥50".
                        boolean passed = item.passedStatus == 1;
                        addLine(types, item.reportItemDesc + "  " + (passed ? "合格" : "不合格  罚款￥" + item.reportItemFine),
                                passed ? 0xFF4A4A4A : 0xFFFF3600);
                        addImages(types, item.reportItemImgs);
                    }
                }
            }
        }
        LinearLayout failed = (LinearLayout) rootView.findViewById(R.id.layout_failed_items);
        // Also cleared before refilling; each entry here is a single red line of description and
        // fine, with no images.
        failed.removeAllViews();
        if (detail.failedItems != null) {
            for (ReportDetail.FailedItem item : detail.failedItems) {
                addLine(failed, item.reportItemDesc + "  罚款￥" + item.reportItemFine, 0xFFFF3600);
            }
        }
    }

    /**
     * Looks the id up under rootView and casts the result, so the id must belong to a TextView in
     * the layout.
     */
    private void setText(int id, String text) {
        ((TextView) rootView.findViewById(id)).setText(text);
    }

    /**
     * Appends one plain TextView with 4dp of top and bottom padding, in the given ARGB colour.
     */
    private void addLine(LinearLayout parent, String text, int color) {
        TextView line = new TextView(this);
        line.setText(text);
        line.setTextColor(color);
        line.setPadding(0, DensityUtils.dp2px(this, 4), 0, DensityUtils.dp2px(this, 4));
        parent.addView(line);
    }

    private void addImages(LinearLayout parent, List<String> urls) {
        // A null or empty list adds nothing, so no empty row is left in the container.
        if (urls == null || urls.isEmpty()) {
            return;
        }
        LinearLayout row = new LinearLayout(this);
        // Each thumbnail is a 60dp square with a 6dp gap on its right, and all of them sit in one
        // row, because a new LinearLayout is horizontal by default.
        int size = DensityUtils.dp2px(this, 60);
        for (String url : urls) {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = DensityUtils.dp2px(this, 6);
            row.addView(image, params);
            ImageLoader.with(this).load(url, image);
        }
        // The row is attached to parent only after all of its image views have been added and
        // handed to ImageLoader.
        parent.addView(row);
    }

    @Override
    public ReportDetailPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_detail;
    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.inject(this);
    }
}
