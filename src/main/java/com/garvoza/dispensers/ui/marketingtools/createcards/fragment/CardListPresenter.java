/*
 * Fetches cards for one status, page by page, from ShopActivitiesService, and changes a card's
 * on-sale status. It reports each outcome to the attached CardListView. page, loading and hasMore
 * are public because CardListFragment reads them to decide whether to clear the list or ask for
 * more. Calling reset and then loadCards restarts at page 1.
 */
package com.garvoza.dispensers.ui.marketingtools.createcards.fragment;

import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.rest.request.OnOrOfflineReq;
import com.garvoza.dispensers.rest.request.ShopActivityListReq;
import com.garvoza.dispensers.rest.response.ShopActivityCardResp;
import com.garvoza.dispensers.rest.service.ShopActivitiesService;
import com.garvoza.network.model.RestError;

import loading.presenter.CallbackHolder;
import scheduler.RxSchedulers;
import app.shop.ShopStore;

public class CardListPresenter extends CallbackHolder<CardListView> {


    /**
     * 底层引入接口服务
     */
    private ShopActivitiesService shopActivitiesService ;

    public CardListPresenter(ShopActivitiesService shopActivitiesService){
        this.shopActivitiesService = shopActivitiesService;
    }


    public int page;

    public boolean loading;

    public boolean hasMore;

    /**
     * hasMore is left as it is; the next successful response sets it again.
     */
    public void reset(){
        page = 0;
        loading = false;


    }
    /**
     * 根据状态获得卡列表
     * @param status
     */
    public void loadCards(int status) {

        // page is advanced before the request is sent, so it names the page in flight. On a
        // business error it is stepped back.
        page ++;

        loading = true;

        // Requests ten cards per page for the default shop. The shop id is parsed as an int, which
        // throws NumberFormatException if it is not numeric.
        shopActivitiesService.getList(new ShopActivityListReq(Integer.parseInt(ShopStore.getInstance().getDefaultShopId()),
                status,page,10)).compose(RxSchedulers.<ShopActivityCardResp>ioToMain())
                .subscribe(new LoadingSubscriber<ShopActivityCardResp>( this,false) {

                    @Override public void onNext(ShopActivityCardResp shopActivityCardResp) {

                        onCardsLoaded(shopActivityCardResp);
                    }

                    @Override
                    public boolean handleBusinessError(RestError restError) {

                        // Undoing the increment makes the next loadCards retry the same page.
                        page--;

                        loading = false;

                        if (hasCallback()) {
                            getCallback().getCardListFailure(restError);

                        }
                        return true;

                    }

                    public void onCardsLoaded(ShopActivityCardResp resp) {

                        loading = false;

                        if (hasCallback()) {

                            // A page of ten or more means there may be another one. For example, 7
                            // cards set hasMore to false and stop load-more. It is set only while
                            // a view is attached.
                            hasMore = (resp.getData() != null && resp.getData().size() >= 10) ? true : false;

                            getCallback().getCardListSuccess(resp.getData());

                        }

                    }


                });


    }

    /**
     * 修改卡的状态
     * @param itemId
     * @param status
     */
    public void updateCardStatus(int itemId, final int status) {


        // status is sent as given: the adapter's buttons pass 1 to put a card on sale and 0 to
        // take it off.
        shopActivitiesService.onOrOffline(new OnOrOfflineReq(itemId,status)).compose(RxSchedulers.<String>ioToMain())
                .subscribe(new LoadingSubscriber<String>(this,true) {
            @Override public void onNext(String s) {

                // The response string is not used; success alone triggers onOfLineSuccess.
                onStatusUpdated(s);

            }

            @Override public boolean handleBusinessError(RestError restError) {

                if(hasCallback()){

                    getCallback().onOfLineFailure(restError);
                }

                return true;
            }

            public void onStatusUpdated(String str){

                if (hasCallback()){

                    getCallback().onOfLineSuccess();

                }

            }

            });

    }
}
