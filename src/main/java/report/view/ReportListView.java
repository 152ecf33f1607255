/*
 * Callbacks for ReportListPresenter: one page of reports on success, or the RestError when a page
 * request fails.
 */
package report.view;

import com.garvoza.dispensers.rest.bean.Report;
import com.garvoza.network.model.RestError;
import loading.callback.LoadingCallback;

import java.util.List;

public interface ReportListView extends LoadingCallback{

    void showReports(List<Report> reports);

    void showLoadFailed(RestError error);
}
