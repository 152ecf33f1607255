/*
 * Response for second-level categories: a title string and a list of MallCategoryOutput entries,
 * both plain fields with getters and setters; the list is null, not empty, when the response omits
 * it.
 */
package com.garvoza.dispensers.rest.response;

import java.util.List;

public class Lv2CategoriesReps {

    private List<MallCategoryOutput> mallCategoryOutputs;
    private String titleName;

    public List<MallCategoryOutput> getMallCategoryOutputs() {
        return mallCategoryOutputs;
    }

    public void setMallCategoryOutputs(List<MallCategoryOutput> mallCategoryOutputs) {
        this.mallCategoryOutputs = mallCategoryOutputs;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}
