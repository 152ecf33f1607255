/*
 * Holds three completion flags and a screen position for each, and decides which guide steps to
 * show. needShowGuide looks only at the flags, while each needShowX also needs a usable position.
 * So the guide as a whole can be wanted even when no single step can be drawn.
 */
package com.garvoza.dispensers.rest.response;

import android.graphics.Point;

public class MainGuideInfoBean {

    //是否开启服务
    private boolean serviceOnline;
    //是否绑卡
    private boolean bindCardNo;
    //是否抢单
    private boolean acceptOrder;
    /**
     * Positions are set after creation; a null position or one at (0,0) hides its step.
     */
    private Point serviceOnLinePosition;
    private Point bindCardNoPosition;
    private Point acceptOrderPosition;
    private String acceptOrderJumpUrl;

    public boolean isServiceOnline() {
        return serviceOnline;
    }

    public boolean isBindCardNo() {
        return bindCardNo;
    }

    public boolean isAcceptOrder() {
        return acceptOrder;
    }

    public Point getServiceOnLinePosition() {
        return serviceOnLinePosition;
    }

    public void setServiceOnLinePosition(Point serviceOnLinePosition) {
        this.serviceOnLinePosition = serviceOnLinePosition;
    }

    public Point getBindCardNoPosition() {
        return bindCardNoPosition;
    }

    public void setBindCardNoPosition(Point bindCardNoPosition) {
        this.bindCardNoPosition = bindCardNoPosition;
    }

    public Point getAcceptOrderPosition() {
        return acceptOrderPosition;
    }

    public void setAcceptOrderPosition(Point acceptOrderPosition) {
        this.acceptOrderPosition = acceptOrderPosition;
    }

    public String getAcceptOrderJumpUrl() {
        return acceptOrderJumpUrl;
    }

    public void setAcceptOrderJumpUrl(String acceptOrderJumpUrl) {
        this.acceptOrderJumpUrl = acceptOrderJumpUrl;
    }

    /**
     * True when at least one flag is false; the positions play no part here.
     */
    public boolean needShowGuide() {
        return !serviceOnline || !bindCardNo || !acceptOrder;
    }

    public boolean needShowServiceOnLine() {
        // Example: serviceOnline false with a position of (0,0) gives false here, although
        // needShowGuide still returns true.
        return !serviceOnline &&serviceOnLinePosition != null && !serviceOnLinePosition.equals(0, 0);
    }

    public boolean needShowAcceptOrder() {
        return !acceptOrder && acceptOrderPosition != null && !acceptOrderPosition.equals(0, 0);
    }

    public boolean needShowBindCardNo() {
        return !bindCardNo && bindCardNoPosition != null && !bindCardNoPosition.equals(0, 0);
    }
}
