/*
 * Report detail made of a summary, a list of report types that each hold a list of report items,
 * and a list of failed items, all as public fields.
 */
package com.garvoza.dispensers.rest.bean;

import java.util.List;

public class ReportDetail {

    public ReportSummary reportSummary;
    public List<ReportType> reportTypeList;
    public List<FailedItem> failedItems;

    /**
     * Inner classes are non-static, so each instance is tied to an enclosing ReportDetail and
     * cannot be created with a plain new outside one.
     */
    public class ReportSummary {
        public String reportDate;/*报修日期*/
        public String shopName;/*网点名字*/
        public String reporterName;/*报修人*/
        public int failedCount;/*不合格的项目*/
        /**
         * The summary's fine total is a float while each item's reportItemFine is an int; no code
         * here sums one into the other.
         */
        public float failedFineCount;/*不合格的罚款总金额*/
        public int id;/*检测单id*/
    }

    public class ReportType {
        public String reportTypeName;/*检测项分类名称*/
        public int reportTypeId;/*检测项分类id*/
        public String reportTypeRemark;/*检测项分类备注名称*/
        public List<String> reportTypeImgs;/*检测项分类备注图片*/
        public List<ReportItem> reportItemList;/*检测项内容列表*/
    }

    public class ReportItem {

        public String reportItemDesc;/*检测项内容描述*/
        public String reportItemRemark;/*检测项内容备注*/
        public int reportType;/*检测结果*/
        public int reportItemId;/*检测项内容id*/
        /**
         * Kept as a raw int; no code here maps it to a boolean.
         */
        public int passedStatus;/*是否合格*/
        public int reportItemFine;/*罚款金额*/
        public List<String> reportItemImgs;/*检测项内容图片*/

    }


    public class FailedItem {
        public String reportItemDesc;/*不合格项描述*/
        public int reportItemFine;/*不合格项罚款*/
    }
}
