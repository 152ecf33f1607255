/*
 * Loads and changes a shop's marketing-tool data for MarketingToolsView, always for ShopStore's
 * default shop. Saving a recharge discount and editing a wash commodity each chain a fresh
 * getMainTools call with flatMap, so one subscriber receives the reloaded content. Every content
 * result is stored in toolMainContent before the view is told, and the adapter reads that field
 * and itemTypes. Before it calls the view, each content path checks that a view is still attached.
 * The avatar upload compresses and signs an image path off the main thread, then posts the signed
 * URL.
 */
package com.garvoza.dispensers.ui.main.fragment.tools;

import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.rest.bean.ToolMainContentBean;
import com.garvoza.dispensers.rest.request.RechargeDiscountsSaveReq;
import com.garvoza.dispensers.rest.request.UpdateHeaderReq;
import com.garvoza.dispensers.rest.service.MarketingToolsService;
import com.garvoza.dispensers.rest.service.RechargeDiscountsService;
import com.garvoza.dispensers.rest.service.ServiceManagerService;
import com.garvoza.network.model.RestError;

import app.util2.ImagePicker;
import loading.presenter.CallbackHolder;
import oss.upload.OssPathType;
import oss.upload.OssSigner;
import app.shop.ShopStore;
import util.ToastUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MarketingToolsPresenter extends CallbackHolder<MarketingToolsView> {

    private MarketingToolsService toolsService;
    private RechargeDiscountsService rechargeDiscountsService;
    private ServiceManagerService serviceManagerService;

    /**
     * Written only on the main thread, by the three content subscribers. It is null until the
     * first successful load.
     */
    ToolMainContentBean toolMainContent;

    /**
     * Fixed row layout for the adapter: one row per entry, in this order, each value doubling as
     * the view type passed to ViewHolderFactory.
     */
    int[] itemTypes = {200001, 200002, 200003, 200004};

    public MarketingToolsPresenter(MarketingToolsService toolsService,
                                   RechargeDiscountsService rechargeDiscountsService,
                                   ServiceManagerService serviceManagerService) {
        this.toolsService = toolsService;
        this.rechargeDiscountsService = rechargeDiscountsService;
        this.serviceManagerService = serviceManagerService;
    }

    public void loadMarketingTools() {
        toolsService.getMainTools(ShopStore.getInstance().getDefaultShopId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<ToolMainContentBean>(this, false) {

                    @Override
                    public void onNext(ToolMainContentBean bean) {
                        // If the view has detached, the result is dropped without updating
                        // toolMainContent.
                        if (hasCallback()) {
                            toolMainContent = bean;
                            getCallback().getMarketingToolsSuccess(bean);
                        }
                    }

                    @Override
                    public boolean handleBusinessError(RestError e) {
                        if (hasCallback()) {
                            // Load failures go to getMarketingToolsFailure, so the fragment shows
                            // its error view. The save and edit paths below use the generic
                            // onExceptionDispose instead.
                            getCallback().getMarketingToolsFailure(e);
                        }
                        return true;
                    }
                });
    }

    public void saveRechargeDiscount(int amount, int discount) {
        rechargeDiscountsService.saveOrUpdate(new RechargeDiscountsSaveReq(ShopStore.getInstance().getDefaultShopId(), amount, discount, null))
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object s) {
                        // The string from saveOrUpdate is ignored. Only its success matters, and
                        // it triggers a reload of the main tools for the default shop.
                        return fetchMainTools((String) s);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<ToolMainContentBean>(this, true) {
                    @Override
                    public void onNext(ToolMainContentBean bean) {
                        if (hasCallback()) {
                            // The specific success callback runs first, then the content update,
                            // so the view hears about the save before it is redrawn.
                            getCallback().addRechargeDiscountSuccess();
                            toolMainContent = bean;
                            getCallback().getMarketingToolsSuccess(bean);
                        }
                    }

                    @Override
                    public boolean handleBusinessError(RestError e) {
                        if (hasCallback()) {
                            getCallback().onExceptionDispose(e);
                        }
                        return true;
                    }
                });
    }

    private Observable fetchMainTools(String s) {
        return toolsService.getMainTools(ShopStore.getInstance().getDefaultShopId());
    }

    public void editWashCommodity(String commodityCode, String commodityName, String iconPath) {
        // The argument order differs from this method's own parameters: the service receives the
        // shop id, code, icon path, then name.
        serviceManagerService.edit(ShopStore.getInstance().getDefaultShopId(), commodityCode, iconPath, commodityName)
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object s) {
                        // As in saveRechargeDiscount, the edit result string is discarded and only
                        // starts a reload.
                        return reloadMainTools((String) s);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<ToolMainContentBean>(this, true) {
                    @Override
                    public void onNext(ToolMainContentBean bean) {
                        if (hasCallback()) {
                            getCallback().editWashCommoditySuccess();
                            toolMainContent = bean;
                            getCallback().getMarketingToolsSuccess(bean);
                        }
                    }

                    @Override
                    public boolean handleBusinessError(RestError e) {
                        if (hasCallback()) {
                            getCallback().onExceptionDispose(e);
                        }
                        return true;
                    }
                });
    }

    private Observable reloadMainTools(String s) {
        return toolsService.getMainTools(ShopStore.getInstance().getDefaultShopId());
    }


    public void uploadHeader(final String path) {
        // The first map ignores its input and compresses the captured path instead. Because of
        // subscribeOn(io), the compression, signing and request all run on an IO thread, and the
        // results are delivered on the main thread.
        Observable.just(path)
                .map(new Func1() {
                    @Override
                    public Object call(Object s) {
                        String compressedPath = ImagePicker.getCompressedPath(path);
                        return compressedPath;
                    }
                }).map(new Func1() {
            @Override
            public Object call(Object compressedPath) {
                String signedUrl = OssSigner.signPath((String) compressedPath, OssPathType.AVATOR);
                return signedUrl;
            }
        }).flatMap(new Func1() {
            @Override
            public Object call(Object signedUrl) {
                return requestUpdateHeader((String) signedUrl);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<String>(this, true) {
                    @Override
                    public void onNext(String signedUrl) {
                        ToastUtil.show("上传成功!");
                        // The view gets the local path passed in, not the signed URL returned by
                        // the request.
                        getCallback().updateHeaderSuccess(path);
                    }

                    @Override
                    public boolean handleBusinessError(RestError restError) {
                        ToastUtil.show(restError.getMsg());
                        return true;
                    }
                });

    }

    private Observable requestUpdateHeader(String s) {
        UpdateHeaderReq req = new UpdateHeaderReq();
        req.setHeadUrl(s);
        req.setShopId(ShopStore.getInstance().getDefaultShopId());
        return toolsService.updateHeader(req);
    }

    public ToolMainContentBean getToolMainContent() {
        return toolMainContent;
    }

    /**
     * Returns the live array rather than a copy, so a change by a caller would change the
     * adapter's rows.
     */
    public int[] getItemTypes() {
        return itemTypes;
    }
}
