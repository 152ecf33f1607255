/*
 * Callback contract the presenter uses to report loaded cards or a request error to the screen, on
 * top of the loading callbacks it inherits.
 */
package com.garvoza.dispensers.ui.members.latestService;

import com.garvoza.dispensers.rest.bean.CardInfosBean;
import com.garvoza.network.model.RestError;

import loading.callback.LoadingCallback;

import java.util.List;

public interface MemberLatestServiceView extends LoadingCallback {

  /**
   * Receives the loaded list, which may be null or empty.
   */
  void showCards(List<CardInfosBean> list);

  void showError(RestError error);
}
