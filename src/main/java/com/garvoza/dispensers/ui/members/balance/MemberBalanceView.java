/*
 * View contract that MemberBalancePresenter calls with either a page of balance records or a
 * RestError.
 */
package com.garvoza.dispensers.ui.members.balance;

import com.garvoza.dispensers.rest.response.BalanceRecordReps;
import com.garvoza.network.model.RestError;

import loading.callback.LoadingCallback;

public interface MemberBalanceView extends LoadingCallback {

	void showBalanceRecords(BalanceRecordReps repsBean);

	void showError(RestError error);
}
