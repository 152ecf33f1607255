/*
 * Pages through a member's balance records for the default shop and hands each page to
 * MemberBalanceView. loadRecords bumps pageIndex and sets loading before the request. It clears
 * loading afterwards, and on a business error it also rolls pageIndex back. The public fields
 * pageIndex, loading and hasMore are read directly by MemberBalanceActivity to decide on clearing
 * and load-more. resetPaging must precede a reload so that the next call starts again at page 1.
 */
package com.garvoza.dispensers.ui.members.balance;

import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.rest.request.BalanceRecordReq;
import com.garvoza.dispensers.rest.response.BalanceRecordReps;
import com.garvoza.dispensers.rest.service.MemberService;
import com.garvoza.network.model.RestError;

import app.shop.ShopStore;

import scheduler.RxSchedulers;

import loading.presenter.CallbackHolder;

public class MemberBalancePresenter extends CallbackHolder<MemberBalanceView> {

	private MemberService service;

	/**
	 * Holds the last requested page number, which is 0 before any load.
	 */
	public int pageIndex = 0;
	public boolean loading = false;
	/**
	 * Stays false until a successful response with a callback attached sets it.
	 */
	public boolean hasMore;

	public MemberBalancePresenter(MemberService service) {
		this.service = service;
	}

	public void resetPaging() {
		pageIndex = 0;
		loading = false;
	}

	public void loadRecords(String memberId) {
		// The first call after construction or reset requests page 1.
		pageIndex++;
		loading = true;
		// This 10 is the same count that onSuccess compares against to decide hasMore.
		BalanceRecordReq recordReq = new BalanceRecordReq(ShopStore.getInstance().getDefaultShopId(), memberId, pageIndex, 10);
		service.balanceConsumeRecord(recordReq)
				.compose(RxSchedulers.ioToMain())
				.subscribe(new LoadingSubscriber<BalanceRecordReps>(MemberBalancePresenter.this, false) {
					@Override
					public boolean handleBusinessError(RestError error) {
						// Rolls back so a retry asks for the same page. For example, if page 2
						// fails, pageIndex returns to 1 and the next call requests page 2 again.
						pageIndex--;
						loading = false;
						if (hasCallback()) {
							getCallback().showError(error);
						}
						return true;
					}

					@Override
					public void onSuccess(BalanceRecordReps balanceRecordReps) {
						// loading is cleared even when no view is attached, so a later load is not
						// blocked.
						loading = false;
						if (hasCallback()) {
							hasMore = true;
							// a full page of 10 means more pages may follow
							hasMore = balanceRecordReps.getData() == null || balanceRecordReps.getData().size() < 10 ? false : true;
							getCallback().showBalanceRecords(balanceRecordReps);
						}
					}
				});
	}
}
