/*
 * Loads, deletes and selects accounts of the default shop for an AccountListView. Load and delete
 * each issue a service request, apply RxSchedulers and are observed by a LoadingSubscriber bound
 * to this presenter. Results go to showAccounts or onDeleted, and business errors go to
 * onLoadError or onDeleteError. A loaded list is reordered so owner accounts come first. Selection
 * makes no request and only forwards the chosen account. Every call into the view is guarded by
 * hasCallback.
 */
package app.account.presenter;

import app.account.view.AccountListView;
import app.shop.ShopStore;

import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.rest.response.AccountUserBean;
import com.garvoza.dispensers.rest.service.AccountManagerService;
import com.garvoza.network.model.RestError;

import scheduler.RxSchedulers;

import loading.presenter.CallbackHolder;

import java.util.ArrayList;
import java.util.List;

public class AccountListPresenter extends CallbackHolder<AccountListView> {

    AccountManagerService accountService;

    public AccountListPresenter(AccountManagerService accountService) {
        this.accountService = accountService;
    }

    /**
     * 加载账号列表
     */
    public void loadAccounts() {
        accountService.getAccountList(ShopStore.getInstance().getDefaultShopId())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(this) {
                    @Override
                    public void onNext(Object obj) {
                        // The payload is cast to a list of AccountUserBean without any element
                        // type check.
                        onAccountsLoaded((List<AccountUserBean>)obj);
                    }

                    @Override
                    public boolean handleBusinessError(RestError error) {
                        if (AccountListPresenter.this.hasCallback()) {
                            AccountListPresenter.this.getCallback().onLoadError(error);
                        }
                        return true;
                    }

                    public void onAccountsLoaded(List<AccountUserBean> dataList) {
                        if (AccountListPresenter.this.hasCallback()) {
                            AccountListPresenter.this.getCallback().showAccounts(AccountListPresenter.this.sortOwnerFirst(dataList));
                        }
                    }
                });
    }

    /**
     * Builds a new list in one pass: owners are inserted at index 0 and others are appended.
     * Non-owners therefore keep their order, while owners end up reversed. For [A, O1, B, O2], the
     * steps give [A], [O1, A], [O1, A, B], then [O2, O1, A, B]. A null list is returned as null.
     */
    private List<AccountUserBean> sortOwnerFirst(List<AccountUserBean> dataList) {
        if (dataList != null) {
            List<AccountUserBean> sortedArray = new ArrayList<>();
            for (AccountUserBean accountUserBean : dataList) {
                if (accountUserBean.isOwner()) {
                    sortedArray.add(0, accountUserBean);
                } else {
                    sortedArray.add(accountUserBean);
                }
            }
            dataList = sortedArray;
        }
        return dataList;
    }

    /**
     * 删除账号
     */
    public void deleteAccount(String accountId) {
        accountService.deleteAccount(ShopStore.getInstance().getDefaultShopId(), accountId).compose(RxSchedulers.applySchedulers()).subscribe(new LoadingSubscriber(this) {
            @Override
            public void onNext(Object obj) {
                // The response string is not read; its arrival alone triggers onDeleted.
                onDeleteSuccess((String)obj);
            }

            @Override
            public boolean handleBusinessError(RestError error) {
                if (AccountListPresenter.this.hasCallback()) {
                    AccountListPresenter.this.getCallback().onDeleteError(error);
                }
                return true;
            }

            public void onDeleteSuccess(String response) {
                if (AccountListPresenter.this.hasCallback()) {
                    AccountListPresenter.this.getCallback().onDeleted();
                }
            }
        });
    }

    /**
     * 选择某个账号
     */
    public void selectAccount(AccountUserBean accUserBean) {
        if (hasCallback()) {
            getCallback().onAccountSelected(accUserBean);
        }
    }
}
