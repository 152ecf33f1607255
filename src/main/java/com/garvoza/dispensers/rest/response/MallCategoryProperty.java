package com.garvoza.dispensers.rest.response;

import java.util.List;

/**
 * 商城类目属性返回
 */
public class MallCategoryProperty {

    private List<CommodityPropertyDto> commodityPropertyDtos;
    /** 是否显示选车菜单 */
    private boolean showCarCategoryMenu;

    public List<CommodityPropertyDto> getCommodityPropertyDtos() {
        return commodityPropertyDtos;
    }

    public boolean isShowCarCategoryMenu() {
        return showCarCategoryMenu;
    }
}
