/*
 * Lists a shop's service items and changes them through ServiceManagerService, reporting results
 * to a ServiceManagerView. loadServices splits the returned items into wash and non-wash groups
 * before handing both groups to the view. takeOffShelf and putOnShelf send the same shelve-status
 * update with the values 0 and 1, and editService saves a time limit and score type for one item.
 * Each request carries ShopStore's default shop id, read at call time, and no state is kept
 * between calls.
 */
package servicemanager.presenter;

import app.shop.ShopStore;
import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.rest.bean.ServiceItemBean;
import com.garvoza.dispensers.rest.service.ServiceManagerService;
import com.garvoza.network.model.RestError;
import loading.presenter.CallbackHolder;
import scheduler.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

public class ServiceManagerPresenter extends CallbackHolder<ServiceManagerView> {

    ServiceManagerService serviceManagerService;

    public ServiceManagerPresenter(ServiceManagerService serviceManagerService) {
        this.serviceManagerService = serviceManagerService;
    }

    /**
     * Passes both the default shop id and the given shopId to getServiceList. The view receives
     * the wash list first and all other items second.
     */
    public void loadServices(int shopId) {
        serviceManagerService.getServiceList(ShopStore.getInstance().getDefaultShopId(), shopId)
                .compose(RxSchedulers.<List<ServiceItemBean>>ioToMain())
                .subscribe(new LoadingSubscriber<List<ServiceItemBean>>(this) {
                    @Override
                    public void onNext(List<ServiceItemBean> serviceItems) {
                        onServicesLoaded(serviceItems);
                    }

                    @Override
                    public boolean handleBusinessError(RestError restError) {
                        if(hasCallback())
                            getCallback().getDataFailed(restError);
                        return true;
                    }

                    public void onServicesLoaded(List<ServiceItemBean> serviceItems) {
                        if(hasCallback()) {
                            List<List<ServiceItemBean>> items = splitByWash(serviceItems);
                            // splitByWash returns exactly two lists, so get(0) and get(1) stay in
                            // range even for a null response.
                            getCallback().getDataSuccess(items.get(0), items.get(1));
                        }
                    }
                });
    }

    /**
     * Partitions the items by isWash() while keeping the server's order. For example, [A wash, B,
     * C wash] becomes [[A, C], [B]], and a null list gives two empty lists. Index 0 always holds
     * the wash items and index 1 everything else.
     */
    private List<List<ServiceItemBean>> splitByWash(List<ServiceItemBean> serviceItems) {
        List<ServiceItemBean> wash = new ArrayList<>();
        List<ServiceItemBean> planner = new ArrayList<>();
        if(serviceItems!=null){
            for(ServiceItemBean serviceItemBean: serviceItems){
                if(serviceItemBean.isWash()){
                    wash.add(serviceItemBean);
                }else{
                    planner.add(serviceItemBean);
                }
            }
        }

        List<List<ServiceItemBean>> items = new ArrayList<>();
        items.add(wash);
        items.add(planner);
        return items;
    }

    /**
     * Reports only success to the view. handleBusinessError returns false and calls no view
     * method.
     */
    public void takeOffShelf(String goodsId) {
        // shelve status 0: take off the shelf
        serviceManagerService.updateShelveStatus(ShopStore.getInstance().getDefaultShopId(),
                goodsId, 0)
                .compose(RxSchedulers.<String>ioToMain())
                .subscribe(new LoadingSubscriber<String>(this) {
                    @Override
                    public void onNext(String s) {
                        onOfflineUpdated(s);
                    }

                    @Override
                    public boolean handleBusinessError(RestError restError) {
                        return false;
                    }

                    public void onOfflineUpdated(String result) {
                        if(hasCallback()) {
                            getCallback().updateOfflineSuccess();
                        }
                    }
                });
    }

    /**
     * Mirrors takeOffShelf with status 1 and ends in updateOnlineSuccess; its business errors
     * likewise reach no view method.
     */
    public void putOnShelf(String goodsId) {
        // shelve status 1: put on the shelf
        serviceManagerService.updateShelveStatus(ShopStore.getInstance().getDefaultShopId(),
                goodsId, 1)
                .compose(RxSchedulers.<String>ioToMain())
                .subscribe(new LoadingSubscriber<String>(this) {
                    @Override
                    public void onNext(String s) {
                        onOnlineUpdated(s);
                    }

                    @Override
                    public boolean handleBusinessError(RestError restError) {
                        return false;
                    }

                    public void onOnlineUpdated(String result) {
                        if(hasCallback()) {
                            getCallback().updateOnlineSuccess();
                        }
                    }
                });
    }
    /**
     * Arguments reach edit in the order pid, scoreType, limitTime, which differs from this
     * method's parameter order. A business error goes to getDataFailed, the same callback that
     * loadServices uses.
     */
    public void editService(String pid,String limitTime,String scoreType) {
        serviceManagerService.edit(ShopStore.getInstance().getDefaultShopId(),
                pid,scoreType,limitTime)
                .compose(RxSchedulers.<String>ioToMain())
                .subscribe(new LoadingSubscriber<String>(this) {
                    @Override
                    public void onNext(String s) {
                        onEditSaved(s);
                    }

                    @Override
                    public boolean handleBusinessError(RestError restError) {
                        getCallback().getDataFailed(restError);
                        return true;
                    }

                    public void onEditSaved(String result) {
                        if(hasCallback()) {
                            getCallback().getEditDataSuccess();
                        }
                    }
                });
    }
}
