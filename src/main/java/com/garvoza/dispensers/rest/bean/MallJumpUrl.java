/*
 * Holds four link strings: purchase, shopping cart, promotion and search. Each has a plain getter
 * and setter with no validation. Any link that is never set stays null, so callers must handle a
 * missing link themselves.
 */
package com.garvoza.dispensers.rest.bean;

public class MallJumpUrl {
    /**
     * 立即购买链接
     */
    private String purchase;

    /**
     * 购物车链接
     */
    private String shoppingCart;

    /**
     * 活动链接
     */
    private String promotion;

    /**
     * 搜索链接
     */
    private String search;

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public String getPurchase() {
        return purchase;
    }

    public void setPurchase(String purchase) {
        this.purchase = purchase;
    }

    public String getShoppingCart() {
        return shoppingCart;
    }

    public void setShoppingCart(String shoppingCart) {
        this.shoppingCart = shoppingCart;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
