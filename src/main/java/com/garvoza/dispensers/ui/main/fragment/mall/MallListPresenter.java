/*
 * Holds the mall page state and builds the flat row list the adapter renders. items holds each
 * row's payload: a banner list, the category list, the activity banner list, a heading string or a
 * single commodity. itemTypes holds that row's type at the same index. reload fetches the mall
 * list, zipped with the jump URLs when none are cached; success rebuilds the category rows and
 * calls the view, which then calls loadHotSale to append pages of ten commodities. The fragment
 * reads and writes the public paging fields and cityId, and results are observed on the Android
 * main thread.
 */
package com.garvoza.dispensers.ui.main.fragment.mall;

import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.app.AppConfig;
import com.garvoza.dispensers.rest.bean.Commodity;
import com.garvoza.dispensers.rest.bean.MallBanner;
import com.garvoza.dispensers.rest.bean.MallCategory;
import com.garvoza.dispensers.rest.bean.MallJumpUrl;
import com.garvoza.dispensers.rest.param.AddToShoppingCartBody;
import com.garvoza.dispensers.rest.response.HotSaleBean;
import com.garvoza.dispensers.rest.response.MallListBean;
import com.garvoza.dispensers.rest.service.MallService;
import com.garvoza.network.model.RestError;

import app.shop.ShopStore;
import util.ToastUtil;
import loading.presenter.CallbackHolder;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class MallListPresenter extends CallbackHolder<MallListView> {

    private MallService mallService;

    public MallJumpUrl jumpUrl;

    /**
     * Last requested commodity page; reload sets it to 0, so the next loadHotSale asks for page 1.
     */
    public int pageIndex;
    /**
     * True when the last page came back full, with 10 commodities.
     */
    public boolean hasMore;
    public boolean loadingMore;

    public String cityId;

    /**
     * itemTypes and items must keep the same length, since the fragment's span lookup indexes
     * itemTypes by adapter position.
     */
    private ArrayList<Integer> itemTypes = new ArrayList<>();
    private ArrayList items = new ArrayList<>();

    public MallListPresenter(MallService mallService) {
        this.mallService = mallService;
        this.cityId = ShopStore.getInstance().getDefaultShopId();
    }


    public void loadMallList(){

        mallService.requestMallList(cityId).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadingSubscriber(this,false) {
            @Override
            public void onNext(Object value) {
                onSuccess((MallListBean) value);
            }

            @Override
            public boolean handleBusinessError(RestError error) {
                getCallback().onGetCategoriesFailed(error);
                return true;
            }

            public void onSuccess(MallListBean mallListBean) {
                // With no view attached the result is dropped and the lists stay as they were.
                if (hasCallback()) {
                    buildCategoryItems(mallListBean);

                    getCallback().onGetCategoriesSuccess(mallListBean);
                }
            }
        });

    }

    public void loadHotSale(){
        // Incremented before the request and decremented on a business error; for example, from 2
        // it asks for page 3, and if that fails it returns to 2 so the next call retries page 3.
        pageIndex ++ ;
        loadingMore = true;
        mallService.requestMallHotSale(cityId,pageIndex,10).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadingSubscriber(this,false ) {
            @Override
            public void onNext(Object value) {
                onSuccess((HotSaleBean) value);
            }

            @Override
            public boolean handleBusinessError(RestError error) {
                pageIndex --;
                loadingMore = false;
                getCallback().onGetCommodityFailed(error);
                return true;
            }

            public void onSuccess(HotSaleBean hotSaleBean) {
                // Cleared before the callback check, so paging is not left blocked when the view
                // is gone.
                loadingMore = false;
                if (hasCallback()) {
                    // A full page of 10 means more may follow; a page of 7 sets hasMore to false
                    // and stops further requests.
                    hasMore = hotSaleBean.getData() != null && hotSaleBean.getData().size() >= 10;
                    // Taken before appending, so it is the index of the first new row; with 3
                    // category rows, page 1 gives 3, where the heading goes.
                    int lastIndex = items.size();
                    appendCommodities(hotSaleBean);
                    getCallback().onGetCommoditySuccess(hotSaleBean,lastIndex);
                }
            }
        });
    }

    public void addToShoppingCart(String skuId,String tireId,String num){
        mallService.addToShoppingCart(new AddToShoppingCartBody(cityId,skuId,tireId,num)).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadingSubscriber(this,true) {
            @Override
            public void onNext(Object value) {
                onSuccess((String) value);
            }

            @Override
            public boolean handleBusinessError(RestError error) {
                ToastUtil.show(error.getMsg());
                return true;
            }

            public void onSuccess(String s) {
                ToastUtil.show("已加入购物车");
            }
        });

    }

    public void reload() {
        // The next page 1 therefore adds the heading again, which fits because buildCategoryItems
        // drops all earlier commodity rows.
        pageIndex = 0;
        // A cached jumpUrl is reused and only the mall list is fetched; the fragment clears it to
        // force a refetch.
        if (jumpUrl == null) {
            loadWithJumpUrls();
        }else{
            loadMallList();
        }
    }

    public void loadWithJumpUrls() {
        // zip waits for one value from each request, and the combiner stores the jump URLs through
        // mergeJumpUrl; an error in either stream ends the load.
        Observable.zip(mallService.requestJumpUrls(),mallService.requestMallList(cityId), MallPresenterCombiner.of(this)).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadingSubscriber(this,false) {
            @Override
            public void onNext(Object value) {
                onSuccess((MallListBean) value);
            }

            @Override
            public boolean handleBusinessError(RestError error) {
                getCallback().onGetCategoriesFailed(error);
                return true;
            }

            public void onSuccess(MallListBean mallListBean) {
                if (hasCallback()){
                    buildCategoryItems(mallListBean);
                    getCallback().onGetCategoriesSuccess(mallListBean);
                }

            }
        });
    }

    /**
     * Called from the combiner on the thread the zipped streams emit on, before observeOn moves
     * delivery to the main thread; returns the mall list unchanged.
     */
    final MallListBean mergeJumpUrl(MallJumpUrl mallJumpUrl, MallListBean mallListBean) {
        jumpUrl = mallJumpUrl;

        // Also publishes the shopping cart value to the static AppConfig.shoppingCart.
        AppConfig.shoppingCart = mallJumpUrl.getShoppingCart();

        return mallListBean;
    }

    private void buildCategoryItems(MallListBean mallListBean) {
        // Both lists are cleared together, dropping earlier commodity pages too. Rows then follow
        // a fixed order: banners (type 1), categories (type 2), activity banners (types 5 to 9).
        items.clear();
        itemTypes.clear();
        if (mallListBean != null){
           List<MallBanner> bannerImages =  mallListBean.getBannerImages();
            // Null or empty lists add no row.
            if (bannerImages != null && bannerImages.size() > 0){
                items.add(bannerImages);
                itemTypes.add(1);
            }

            List<MallCategory> categories = mallListBean.getCategories();
            if (categories != null && categories.size() > 0){
                items.add(categories);
                itemTypes.add(2);
            }

            List<MallBanner> v22ActivityBannerImages = mallListBean.getV22ActivityBannerImages();
            // only 2 to 6 activity banners have a row type, so items and itemTypes stay in step
            if (v22ActivityBannerImages != null && v22ActivityBannerImages.size() >= 2 && v22ActivityBannerImages.size() <= 6){
                items.add(v22ActivityBannerImages);
                // the row type depends on how many activity banners there are
                switch (v22ActivityBannerImages.size()){
                    case 2:itemTypes.add(5);
                        break;
                    case 3:itemTypes.add(6);
                        break;
                    case 4:itemTypes.add(7);
                        break;
                    case 5:itemTypes.add(8);
                        break;
                    case 6:itemTypes.add(9);
                        break;
                }
            }
        }
    }



    private void appendCommodities(HotSaleBean hotSaleBean) {
        if (hotSaleBean != null){
            List<Commodity> commodities = hotSaleBean.getData();
            if (commodities != null && commodities.size() > 0){
                // The HTML-formatted heading row, type 4, comes only before the first page's
                // commodities.
                if (pageIndex == 1){
                    items.add("<font color='#0077fb'>大家</font>都在买");
                    itemTypes.add(4);
                }
                items.addAll(commodities);
                // Each commodity is its own row, so one type 3 entry is added per commodity to
                // keep both lists aligned.
                for (int i = 0 ; i < commodities.size() ; i++){
                    itemTypes.add(3);
                }
            }
        }
    }

    /**
     * Both getters return the live lists, which the fragment and adapter read directly.
     */
    public ArrayList<Integer> getItemTypes() {
        return itemTypes;
    }

    public ArrayList getItems() {
        return items;
    }
}
