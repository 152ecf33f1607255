/*
 * Single callback that receives a loaded report's detail from ReportDetailPresenter.
 */
package report.view;

import com.garvoza.dispensers.rest.bean.ReportDetail;
import loading.callback.LoadingCallback;

public interface ReportDetailView extends LoadingCallback {

    void showReportDetail(ReportDetail reportDetail);
}
