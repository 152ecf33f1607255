/*
 * Main-page content response: user info, unread message count, banners, tools, summary modules and
 * navigation entries, with has-methods that test whether a list is present and non-empty and a
 * bounds-checked lookup into the module list.
 */
package com.garvoza.dispensers.rest.response;

import android.text.TextUtils;

import java.util.List;

public class MainContentBean {
    /**
     * Stays false if the response leaves out owner.
     */
    private boolean owner = false;
    private String userName;
    private String phone;
    private int noReadMsgCount;
    private List<BannerItemBean> bannerList;
    private String permissionMsg;
    private String hotLine;
    private List<ToolItemBean> toolList;
    private List<SimpleModelItem> simpleModuleList;
    private List<String> navigationList;

    public boolean isOwner() {
        return owner;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public int getNoReadMsgCount() {
        return noReadMsgCount;
    }

    public List<BannerItemBean> getBannerList() {
        return bannerList;
    }

    public boolean hasBanner(){
        return bannerList != null && !bannerList.isEmpty();
    }

    public boolean hasToolList(){
        return toolList != null && !toolList.isEmpty();
    }

    /**
     * Checks simpleModuleList, the same list that getTurnoverDataByIndex reads from.
     */
    public boolean hasTurnover(){
        return simpleModuleList != null && !simpleModuleList.isEmpty();
    }

    public String getPermissionMsg() {
        return permissionMsg;
    }

    public boolean isPermission() {//是否有权限
        // True when permissionMsg is null or empty; any non-empty message makes this false.
        return TextUtils.isEmpty(getPermissionMsg());
    }

    public String getHotLine() {
        return hotLine;
    }

    public List<ToolItemBean> getToolList() {
        return toolList;
    }

    public List<SimpleModelItem> getSimpleModuleList() {
        return simpleModuleList;
    }

    public List<String> getNavigationList() {
        return navigationList;
    }

    public SimpleModelItem getTurnoverDataByIndex(int index){
        // Returns null instead of throwing when the list is null or empty or the index is out of
        // range, e.g. with 3 modules index 2 returns the third one, while index 3 or -1 returns
        // null.
        return simpleModuleList!=null&&!simpleModuleList.isEmpty()&&index>=0&&index<simpleModuleList.size()?simpleModuleList.get(index):null;

    }
}
