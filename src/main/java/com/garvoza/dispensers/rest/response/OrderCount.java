/*
 * Holds two order counts and returns them as badge text, capped at "99+".
 */
package com.garvoza.dispensers.rest.response;

public class OrderCount {

    private int distributing; //接单未配送
    private int unfinished; //未完结


    /**
     * Examples: 0 gives "0", 42 gives "42", 150 gives "99+", and -3 passes through as "-3".
     */
    private String convertInToString(int val) {
        return val == 0 ? "0" : (val > 99 ? "99+" : (val + ""));
    }

    public String getDistributing() {
        return convertInToString(distributing);
    }

    public String getUnfinished() {
        return convertInToString(unfinished);
    }

}
