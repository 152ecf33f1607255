/*
 * Callbacks that CardListPresenter calls on its view: the success or failure of a card-list page
 * load, and of a status change.
 */
package com.garvoza.dispensers.ui.marketingtools.createcards.fragment;

import com.garvoza.dispensers.rest.bean.CardBean;
import com.garvoza.network.model.RestError;

import java.util.List;

import loading.callback.LoadingCallback;

/**
 * @des 卡列表
 */

public interface CardListView extends LoadingCallback {


    void getCardListSuccess(List<CardBean> list);


    void getCardListFailure(RestError e);

    void onOfLineSuccess();

    void onOfLineFailure(RestError e);

}
