/*
 * Loads reports for the default shop in pages of 10 through ReportService and reports each page or
 * failure to a ReportListView. page, loading and hasMore are public state that the caller reads
 * between calls. reset() must come before loading from the first page again.
 */
package report.presenter;

import app.shop.ShopStore;
import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.rest.bean.Report;
import com.garvoza.dispensers.rest.service.ReportService;
import com.garvoza.network.model.RestError;
import scheduler.RxSchedulers;
import loading.presenter.CallbackHolder;
import report.view.ReportListView;

import java.util.List;

public class ReportListPresenter extends CallbackHolder<ReportListView> {
    public int page;

    public boolean loading;

    public boolean hasMore;

    private ReportService reportService;

    public ReportListPresenter(ReportService reportService) {
        this.reportService = reportService;
    }

    public void loadReports() {
        loading = true;
        // Incremented before the call, so the first request after reset() asks for page 1.
        page++;
        reportService.getReportList(ShopStore.getInstance().getDefaultShopId(), page, 10)
                .compose(RxSchedulers.<List<Report>>ioToMain())
                .subscribe(new LoadingSubscriber<List<Report>>(this, false) {

                    @Override
                    public void onNext(List<Report> reports) {
                        onReportsLoaded(reports);
                    }

                    @Override
                    public boolean handleBusinessError(RestError restError) {
                        loading = false;
                        if(hasCallback())
                            getCallback().showLoadFailed(restError);
                        // Rolled back after a business error so that the next loadReports retries
                        // the same page.
                        page--;
                        return true;
                    }

                    public void onReportsLoaded(List<Report> reportList) {
                        loading = false;
                        // true only for a non-null page of at least 10 reports. Unlike in the
                        // purchase order list, this is set even when no view is attached.
                        hasMore = reportList != null && reportList.size() != 0 && reportList.size() >= 10;
                        if(hasCallback())
                            getCallback().showReports(reportList);
                    }
                });
    }

    public void reset(){
        loading = false;
        page = 0;
    }
}
