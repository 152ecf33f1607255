/*
 * Callback contract through which a presenter delivers one card record or a REST error, on top of
 * the loading callbacks it inherits.
 */
package com.garvoza.dispensers.ui.members.service;

import com.garvoza.dispensers.rest.bean.CardRecordBean;
import com.garvoza.network.model.RestError;

import loading.callback.LoadingCallback;

public interface MembersView extends LoadingCallback {

  void showCardRecords(CardRecordBean record);

  void showError(RestError t);
}
