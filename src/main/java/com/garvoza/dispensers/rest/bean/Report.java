package com.garvoza.dispensers.rest.bean;

/**
 * 检测报告列表项
 */
public class Report {
    public int id;/*检测单id*/
    public String reportDate;/*报修日期*/
    public String shopName;/*网点名字*/
    public String reporterName;/*报修人*/
    public int failedCount;/*不合格的项目*/
}
