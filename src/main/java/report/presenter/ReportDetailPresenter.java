/*
 * Loads one report's detail through ReportService and hands it to the attached ReportDetailView's
 * showReportDetail. A business error is not sent to the view. Instead, its message is shown as a
 * toast through ToastUtil and handleBusinessError returns true.
 */
package report.presenter;

import com.garvoza.dispensers.rest.bean.ReportDetail;
import com.garvoza.dispensers.rest.service.ReportService;
import com.garvoza.network.model.RestError;
import util.ToastUtil;
import scheduler.RxSchedulers;
import loading.presenter.CallbackHolder;
import com.garvoza.business.core.base.LoadingSubscriber;
import report.view.ReportDetailView;

public class ReportDetailPresenter extends CallbackHolder<ReportDetailView>{

    ReportService reportService;

    public ReportDetailPresenter(ReportService reportService) {
        this.reportService = reportService;
    }

    /**
     * Uses the two-argument LoadingSubscriber constructor with false, like the list loads do. The
     * detail is delivered only while hasCallback() is true.
     */
    public void loadDetail(int reportId) {
        reportService.getReportDetail(reportId)
                .compose(RxSchedulers.<ReportDetail>ioToMain())
                .subscribe(new LoadingSubscriber<ReportDetail>(this, false) {
                    @Override
                    public void onNext(ReportDetail reportDetail) {
                        onDetailLoaded(reportDetail);
                    }

                    @Override
                    public boolean handleBusinessError(RestError restError) {
                        ToastUtil.showToast(restError.getMsg());
                        return true;
                    }

                    public void onDetailLoaded(ReportDetail reportDetail) {
                        if(hasCallback()) {
                            getCallback().showReportDetail(reportDetail);
                        }
                    }
                });
    }
}
