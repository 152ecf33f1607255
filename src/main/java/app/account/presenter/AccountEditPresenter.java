/*
 * Validates an account's name and phone locally and, only when both pass, sends an add-or-update
 * request for the default shop through the account service. The result is reported to the attached
 * AccountEditView. Local validation failures and server business errors both reach the view
 * through onError. A successful save reaches onSaveSuccess, whose flag is true when the id was
 * null or empty. Each call into the view is guarded by hasCallback.
 */
package app.account.presenter;

import android.text.TextUtils;

import app.account.view.AccountEditView;
import app.shop.ShopStore;

import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.rest.service.AccountManagerService;
import com.garvoza.network.model.RestError;

import scheduler.RxSchedulers;

import loading.presenter.CallbackHolder;

public class AccountEditPresenter extends CallbackHolder<AccountEditView> {

    AccountManagerService accountService;

    public AccountEditPresenter(AccountManagerService accountService) {
        this.accountService = accountService;
    }

    /**
     * A null id is sent to the service as an empty string. The same emptiness check on the
     * original id later sets isAdd to true in onSaveSuccess.
     */
    public void save(String id, String name, String phone) {
        RestError error = validate(name, phone);
        if (error != null) {
            if (hasCallback()) {
                getCallback().onError(error);
            }
        } else {
            accountService.addOrUpdateAccount(ShopStore.getInstance().getDefaultShopId(), id == null ? "" : id, name, phone)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new LoadingSubscriber(this) {
                        @Override
                        public void onNext(Object obj) {
                            onSaved((String)obj);
                        }

                        @Override
                        public boolean handleBusinessError(RestError error) {
                            if (AccountEditPresenter.this.hasCallback()) {
                                AccountEditPresenter.this.getCallback().onError(error);
                            }
                            return true;
                        }

                        public void onSaved(String response) {
                            if (AccountEditPresenter.this.hasCallback()) {
                                AccountEditPresenter.this.getCallback().onSaveSuccess(TextUtils.isEmpty(id));
                            }
                        }
                    });
        }
    }

    /**
     * Checks run in order and stop at the first failure: missing name, then missing phone, then
     * phone format. The pattern needs exactly 11 digits with a leading 1. For example, 13800000000
     * passes, while 1380000000 (10 digits) or 23800000000 get the format message. Returns null
     * when all checks pass.
     */
    private RestError validate(String name, String phone) {
        RestError error = null;
        if (TextUtils.isEmpty(name)) {
            error = new RestError("请填写姓名");
        } else if (TextUtils.isEmpty(phone)) {
            error = new RestError("请填写手机号");
        } else if (!phone.matches("^1[0-9]{10}$")) {
            error = new RestError("手机号格式错误");
        }
        return error;
    }
}
