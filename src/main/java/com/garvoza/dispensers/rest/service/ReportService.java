/*
 * Fetches inspection reports for a business: a paged list, and the details of one report by id.
 */
package com.garvoza.dispensers.rest.service;

import com.garvoza.dispensers.rest.bean.Report;
import com.garvoza.dispensers.rest.bean.ReportDetail;

import rx.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * description:质检报告
 */

public interface ReportService {

    @GET("/shop-care/owner/inspectionReport/list/1.2.0")
    Observable<List<Report>> getReportList(@Query("businessId") String businessId,
                                           @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * The int parameter is named recordId in Java but is sent under the key reportId, so 7 gives
     * reportId=7.
     */
    @GET("/shop-care/owner/inspectionReport/detail/1.2.0")
    Observable<ReportDetail> getReportDetail(@Query("reportId") int recordId);

}
