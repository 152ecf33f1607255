package com.garvoza.dispensers.rest.bean;

/*维修项目列表*/
public class OrderPart {

    public String partName;/*维修项目名称*/
    public int count;/*件数*/
    /**
     * Price is a String while count is an int, so a line total needs parsing first.
     */
    public String price;/*维修项目单价*/
}
