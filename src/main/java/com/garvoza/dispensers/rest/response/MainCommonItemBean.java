/*
 * Item with icon, url, name, titles and child items; getType returns a mapped code rather than the
 * stored type.
 */
package com.garvoza.dispensers.rest.response;

import java.util.List;

public class MainCommonItemBean {
    private String icon;
    private String url;
    private String name;
    private int type;
    private String title;
    private String subtitle;
    private List<MainCommonItemChildBean> childrenItems;


    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    // 类型1和2映射为100004，其余映射为100005
    public int getType() {
        // For example type 2 gives 100004 and type 3 gives 100005; a missing type key leaves 0,
        // which also gives 100005.
        return type==1||type==2? 100004:100005;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<MainCommonItemChildBean> getChildrenItems() {
        return childrenItems;
    }
}
