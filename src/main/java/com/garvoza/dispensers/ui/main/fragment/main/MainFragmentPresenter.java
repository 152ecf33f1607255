/*
 * Loads the home-screen data for the default shop and hands it to a MainFragmentView callback.
 * loadMainContent fetches the content and caches it along with the shop bank info in doOnNext. It
 * then checks permission, rebuilds the list of module types, and chains loadCommonItems, whose
 * item types are appended to that list. loadMainGuideInfo runs separately and stores its result.
 * The getters expose this cached state, so getMainContent, getCommonItems and getMainGuideInfo
 * return null until the matching request has succeeded.
 */
package com.garvoza.dispensers.ui.main.fragment.main;

import com.garvoza.dispensers.app.DispensersApplication;
import com.garvoza.dispensers.rest.response.MainCommonItemBean;
import com.garvoza.dispensers.rest.response.MainContentBean;
import com.garvoza.dispensers.rest.response.MainGuideInfoBean;
import com.garvoza.dispensers.rest.response.SimpleModelItem;
import com.garvoza.dispensers.rest.service.MainService;
import com.garvoza.network.model.RestError;
import com.garvoza.business.core.base.LoadingSubscriber;

import app.network.error.ApiException;
import rx.Observable;
import rx.functions.Action1;
import preference.PreferenceUtils;
import loading.presenter.CallbackHolder;
import scheduler.RxSchedulers;
import user.session.UserSession;
import app.shop.ShopStore;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentPresenter extends CallbackHolder<MainFragmentView> {

    private MainService mainService;
    private MainContentBean mainContent;
    private List<MainCommonItemBean> commonItems;
    /**
     * Never null: one entry per list module, in the order added: banner 100003, tool list 100001,
     * one 100002 per simple module when there is turnover, then each common item's type.
     */
    private List<Integer> moduleTypes = new ArrayList<>();
    private MainGuideInfoBean mainGuideInfo;

    public MainFragmentPresenter(MainService mainService) {
        this.mainService = mainService;
    }


    public void loadMainContent(){
        // The shop id is read once and captured, so common items are requested for the same shop
        // as the content.
        final String shopId = ShopStore.getInstance().getDefaultShopId();
        requestMainContent(shopId).compose(RxSchedulers.ioToMain())
                .subscribe(new LoadingSubscriber(this, false) {

                    @Override
                    public void onNext(Object o) {
                        handleMainContent((MainContentBean) o);
                    }

                    @Override
                    public boolean handleBusinessError(RestError restError) {
                        // On a business error the view is told, and the stored bank info is reset
                        // to not-owner with an empty name and phone.
                        getCallback().requestMainContentFailed(restError);
                        ShopStore.getInstance().saveBankInfo(false,"","");
                        return false;
                    }

                    public void handleMainContent(MainContentBean mainContent) {
                        // When the view has gone, everything is skipped, including the module
                        // rebuild and the common-item request.
                        if (!hasCallback()) {
                            return;
                        }
                        // Without permission the title bar is refreshed and an ApiException is
                        // thrown from onNext, which RxJava turns into an error for this subscriber
                        // instead of a success callback.
                        if(!mainContent.isPermission()){
                            getCallback().updateUnReadMesCount();
                            throw new ApiException(mainContent.getPermissionMsg());
                        }else {
                            // Order matters: module types exist before the view redraws the
                            // adapter, and common items load only afterwards, appending to the new
                            // list.
                            buildModuleTypes();
                            getCallback().requestMainContentSuccess(mainContent);
                            loadCommonItems(shopId);
                        }
                    }
                });
    }

    public void loadMainGuideInfo(){
        mainService.requestMainGuideInfo(ShopStore.getInstance().getDefaultShopId())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new LoadingSubscriber(this, false) {

                    @Override
                    public void onNext(Object o) {
                        handleMainGuideInfo((MainGuideInfoBean) o);
                    }

                    @Override
                    public boolean handleBusinessError(RestError restError) {
                        // No view callback is made here, so a failed guide request never triggers
                        // dealGuideInfo.
                        return false;
                    }

                    public void handleMainGuideInfo(MainGuideInfoBean mainGuideInfoBean) {
                        // Stored even when no view is attached, so a later content success can
                        // still use it.
                        mainGuideInfo = mainGuideInfoBean;
                        if (hasCallback()) {
                            getCallback().requestMainGuideInfoSuccess(mainGuideInfoBean);
                        }
                    }
                });
    }


    private void loadCommonItems(String shopId) {
        mainService.requestMainCommonItem(shopId, UserSession.getInstance().getPhoneNumber())
                .compose(RxSchedulers.ioToMain())
                .retry(3L)
                .subscribe(new LoadingSubscriber(this, false) {

                    @Override
                    public void onNext(Object o) {
                        handleCommonItems((List<MainCommonItemBean>) o);
                    }

                    @Override
                    public boolean handleBusinessError(RestError restError) {
                        return true;
                    }

                    public void handleCommonItems(List<MainCommonItemBean> mainCommonItemBeans) {
                        if (hasCallback()) {
                            // The result is stored only while a view is attached; otherwise the
                            // reply is dropped.
                            commonItems = mainCommonItemBeans;
                            collectCommonItemTypes();
                            getCallback().requestCommonItemDataSuccess(mainCommonItemBeans);
                        }
                    }
                });
    }

    /**
     * Appends rather than replaces: each common-item reply adds its types after those from
     * buildModuleTypes.
     */
    private void collectCommonItemTypes() {
        if(commonItems==null || commonItems.isEmpty()){
            return;
        }
        for(MainCommonItemBean commonItemBean : commonItems){
                moduleTypes.add(commonItemBean.getType());
        }
    }



    private Observable<MainContentBean> requestMainContent(final String shopId){
        // doOnNext caches the content, writes the hotline to preferences and saves the bank info
        // before the subscriber's onNext runs, so buildModuleTypes finds mainContent already set.
        return mainService.requestMainContentBean(UserSession.getInstance().getPhoneNumber(),UserSession.getInstance().getUserId(), shopId)
                .doOnNext(new Action1<MainContentBean>() {
                    @Override
                    public void call(MainContentBean mainContentBean) {
                        mainContent = mainContentBean;
                        PreferenceUtils.writeString(DispensersApplication.getContext(),"SHARED_KEY_SERVICE_PHONE_NUMBER", mainContentBean.getHotLine());
                        ShopStore.getInstance().saveBankInfo(mainContentBean.isOwner(), mainContentBean.getUserName(), mainContentBean.getPhone());

                    }
                });
    }

    /**
     * Builds a new list and swaps it in whole, dropping every type from earlier loads, including
     * appended common-item types.
     */
    private void buildModuleTypes() {
        List<Integer> types = new ArrayList<>();
        addBannerModule(types);
        addToolListModule(types);
        addTurnoverModules(types);
        moduleTypes = types;
    }

    /**
     * Adds one entry per simple module; for example, three modules give three 100002 entries.
     */
    private void addTurnoverModules(List<Integer> types) {
        if(mainContent.hasTurnover()){
            List<SimpleModelItem> simpleModelItems = mainContent.getSimpleModuleList();
            for(int i=0;i<simpleModelItems.size();i++){
                types.add(100002);
            }
        }
    }

    private void addToolListModule(List<Integer> types) {
        if(mainContent.hasToolList()){
            types.add(100001);
        }
    }

    private void addBannerModule(List<Integer> types) {
        if(mainContent.hasBanner()){
            types.add(100003);
        }
    }

    public List<Integer> getModuleTypes() {
        return moduleTypes;
    }

    public MainContentBean getMainContent() {
        return mainContent;
    }

    public List<MainCommonItemBean> getCommonItems() {
        return commonItems;
    }

    public MainGuideInfoBean getMainGuideInfo() {
        return mainGuideInfo;
    }
}
