/*
 * Backs the bank edit screen: it serves the bank and city lists, sends verification codes and
 * submits the account, reporting each outcome to the attached BankEditView. Non-empty bank and
 * city lists are kept in fields, so after one successful load the picker reopens without a network
 * call. Phone and form checks run locally first; a failed check goes to the same error callback a
 * server error would use, and no request is sent. Each callback is guarded by hasCallback, so
 * results that arrive after the view detaches are dropped.
 */
package com.garvoza.dispensers.ui.bank.edit;

import android.text.TextUtils;

import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.rest.bean.BankCityBean;
import com.garvoza.dispensers.rest.bean.BankNameBean;
import com.garvoza.dispensers.rest.request.BankInfoSaveReq;
import com.garvoza.dispensers.rest.response.MsgCode;
import com.garvoza.dispensers.rest.service.UserService;
import com.garvoza.network.model.RestError;

import loading.presenter.CallbackHolder;
import scheduler.RxSchedulers;
import app.shop.ShopStore;

import java.util.List;

import javax.inject.Inject;

public class BankEditPresenter extends CallbackHolder<BankEditView> {

    @Inject
    UserService userService;

    /**
     * Filled only by a successful load while the view is attached. An empty list is never reused,
     * so an empty response leads to a new fetch on the next tap.
     */
    private List<BankNameBean> bankNames;

    private List<BankCityBean> bankCities;

    public BankEditPresenter(UserService userService) {
        this.userService = userService;
    }

    public void loadBankNames() {
        if (bankNames != null && bankNames.size() > 0) {
            if (hasCallback()) {
                getCallback().showBankNames(bankNames);
            }
            return;
        }
        userService.getBankList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<List<BankNameBean>>(this) {
                    @Override
                    public void onNext(List<BankNameBean> bankNameBeans) {
                        handleBankNames(bankNameBeans);
                    }

                    @Override
                    public boolean handleBusinessError(RestError error) {
                        if (hasCallback()) {
                            getCallback().onBankNamesError(error);
                        }
                        return true;
                    }

                    private void handleBankNames(List<BankNameBean> list) {
                        if (hasCallback()) {
                            // The list is cached only inside the callback check, so a response
                            // that arrives after the view detached is not kept.
                            bankNames = list;
                            getCallback().showBankNames(list);
                        }
                    }
                });

    }

    public void loadBankCities() {
        // Same caching rule as loadBankNames: only a non-empty earlier result skips the network.
        if (bankCities != null && bankCities.size() > 0) {
            if (hasCallback()) {
                getCallback().showBankCities(bankCities);
            }
            return;
        }
        userService.getBankCityList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<List<BankCityBean>>(this) {
                    @Override
                    public void onNext(List<BankCityBean> bankCityBeans) {
                        handleBankCities(bankCityBeans);
                    }

                    @Override
                    public boolean handleBusinessError(RestError error) {
                        if (hasCallback()) {
                            getCallback().onBankCitiesError(error);
                        }
                        return true;
                    }

                    private void handleBankCities(List<BankCityBean> list) {
                        if (hasCallback()) {
                            // As with bank names, the cities are cached only while a view is
                            // attached.
                            bankCities = list;
                            getCallback().showBankCities(list);
                        }
                    }
                });

    }

    /**
     * 发送验证码
     *
     * @param phone 手机号
     */
    public void requestVerifyCode(String phone) {
        // A bad phone goes to onVerifyCodeError without a network call, and that callback is what
        // re-enables the activity's code button.
        RestError error = validatePhone(phone);
        if (error != null) {
            // 验证错误
            if (hasCallback()) {
                getCallback().onVerifyCodeError(error);
            }
        } else {
            // The code is requested for the current default shop id together with the phone.
            userService.getVerifyCodeForOwner(ShopStore.getInstance().getDefaultShopId(), phone)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new LoadingSubscriber<MsgCode>(this) {

                        @Override
                        public void onNext(MsgCode msgCode) {
                            handleVerifyCode(msgCode);
                        }

                        @Override
                        public boolean handleBusinessError(RestError error) {
                            if (hasCallback()) {
                                getCallback().onVerifyCodeError(error);
                            }
                            return true;
                        }

                        private void handleVerifyCode(MsgCode msgCode) {
                            if (hasCallback()) {
                                getCallback().onVerifyCodeSent(msgCode);
                            }
                        }
                    });
        }
    }

    public void saveBankInfo(BankInfoSaveReq request) {
        // Nothing is sent unless every field passes; the first failing check's message goes to
        // onSaveError.
        RestError error = validateSaveRequest(request);
        if (error != null) {
            if (hasCallback()) {
                getCallback().onSaveError(error);
            }
        } else {
            // The shop id is written into the caller's own request object only after validation
            // passes, just before sending.
            request.setShopId(ShopStore.getInstance().getDefaultShopId());
            userService.saveBankInfo(request)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new LoadingSubscriber<String>(this) {

                        @Override
                        public void onNext(String s) {
                            handleSaveResult(s);
                        }

                        @Override
                        public boolean handleBusinessError(RestError error) {
                            if (hasCallback()) {
                                getCallback().onSaveError(error);
                            }
                            return true;
                        }

                        private void handleSaveResult(String s) {
                            // The returned string is not inspected; any onNext counts as success.
                            if (hasCallback()) {
                                getCallback().onSaveSuccess();
                            }
                        }
                    });
        }
    }


    /**
     * Checks run in a fixed order, and the first failure is returned. For example, a request
     * missing both bank name and card number reports only the bank-name message. Account type 0
     * counts as not chosen, and the phone format is checked before the verification code.
     */
    private RestError validateSaveRequest(BankInfoSaveReq request) {
        RestError error;
        if (request == null) {
            error = new RestError("参数缺失");
        } else if (TextUtils.isEmpty(request.getBankName())) {
            error = new RestError("请选择银行");
        } else if (TextUtils.isEmpty(request.getBankNo())) {
            error = new RestError("请输入银行卡号");
        } else if (TextUtils.isEmpty(request.getBankUser())) {
            error = new RestError("请输入户名");
        } else if (TextUtils.isEmpty(request.getBankBranch())) {
            error = new RestError("请输入开户支行");
        } else if (TextUtils.isEmpty(request.getBankCity())
                || TextUtils.isEmpty(request.getBankCityCode())
                || TextUtils.isEmpty(request.getBankAreaCode())) {
            error = new RestError("请选择开户城市");
        } else if (request.getBankAccType() == 0) {
            error = new RestError("请选择账户类型");
        } else {
            error = validatePhone(request.getPhone());
            if (error == null) {
                if (TextUtils.isEmpty(request.getCode())) {
                    error = new RestError("请填写验证码");
                }
            }

        }
        return error;
    }

    private RestError validatePhone(String phone) {
        RestError error = null;
        if (TextUtils.isEmpty(phone)) {
            error = new RestError("请填写手机号");
        } else if (!phone.matches("^1[0-9]{10}$")) {
            error = new RestError("手机号格式错误");
        }
        return error;
    }

}
