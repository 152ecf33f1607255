/*
 * Keeps the query state for a paged commodity search and runs the requests. The filter, sort and
 * search methods only change the shared MallCommoditiesReq; nothing is fetched until loadNextPage
 * advances the page, calls GoodsListService and hands the result to the attached GoodsListView.
 * The public loading and hasMoreData flags let callers see the paging state, and a business error
 * rolls the page back so the same page can be asked for again. addToShoppingCart sends a separate
 * request through MallService and reports the outcome by toast.
 */
package com.garvoza.dispensers.ui.goodslist;

import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.rest.bean.Commodity;
import com.garvoza.dispensers.rest.param.AddToShoppingCartBody;
import com.garvoza.dispensers.rest.request.MallCommoditiesReq;
import com.garvoza.dispensers.rest.response.CommodityPropertyAttr;
import com.garvoza.dispensers.rest.response.GoodsListCommodities;
import com.garvoza.dispensers.rest.service.GoodsListService;
import com.garvoza.dispensers.rest.service.MallService;
import com.garvoza.network.model.RestError;

import loading.presenter.CallbackHolder;
import scheduler.RxSchedulers;
import app.shop.ShopStore;
import util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsListPresenter extends CallbackHolder<GoodsListView> {

	private GoodsListService goodsListService;
	public MallService mallService;
	/**
	 * Starts true and is recomputed after each successful page, but only while a view is attached.
	 */
	public boolean hasMoreData = true;
	/**
	 * True from the start of a page request until it succeeds or ends in a business error.
	 */
	public boolean loading;
	public MallCommoditiesReq request;

	public GoodsListPresenter(GoodsListService goodsListService, MallService mallService) {
		this.goodsListService = goodsListService;
		this.mallService = mallService;
		// Page number 0 is the state before the first load; loadNextPage advances it before each
		// request is sent.
		request = new MallCommoditiesReq(ShopStore.getInstance().getDefaultShopId(), 0);
	}

	/**
	 * Only the page number and loading flag are reset; filters, sort, search text and hasMoreData
	 * are kept.
	 */
	public void resetPaging() {
		request.setPageNumber(0);
		loading = false;
	}

	public void filterByLevel1Category(int level1Id) {
		// A level-1 id of 0 means no level-1 filter and is sent as null, whereas
		// filterByLevel2Category passes any value through, 0 included.
		if (level1Id == 0) {
			request.setLv1Id(null);
		} else {
			request.setLv1Id(level1Id);
		}
	}

	public void sortBy(int sortRule) {
		request.setSortRule(sortRule);
	}

	public void searchByStuffName(String stuffName) {
		request.setStuffName(stuffName);
	}

	public void filterByLevel2Category(int level2Id) {
		request.setLv2Id(level2Id);
	}

	/**
	 * Each selected attribute becomes one filter holding its id and a one-element list with its
	 * name, and the new list replaces any earlier attribute filters.
	 */
	public void setAttributeFilters(List<CommodityPropertyAttr> attributes) {
		List<MallCommoditiesReq.Attribute> attributesFilter = new ArrayList<>();
		for(CommodityPropertyAttr attr : attributes) {
			List<String> propertyStrings = new ArrayList<>();
			propertyStrings.add(attr.getName());
			MallCommoditiesReq.Attribute propertyFilter = new MallCommoditiesReq.Attribute(Integer.valueOf(attr.getId()), propertyStrings);
			attributesFilter.add(propertyFilter);
		}
		request.setAttributes(attributesFilter);
	}

	public void clearSubCategoryFilters() {
		request.setLv2Id(null);
		request.setAttributes(new ArrayList<MallCommoditiesReq.Attribute>());
	}

	public void clearModelAndSeries() {
		request.setModelId(null);
		request.setSeriesId(null);
	}

	/**
	 * Clears level-2, attributes, model, series and the discount flag; the level-1 filter, sort
	 * rule, search name and page are left as they are.
	 */
	public void resetFilters() {
		clearSubCategoryFilters();
		clearModelAndSeries();
		request.setDiscountStuff(false);
	}

	public void enableDiscountOnly() {
		request.setDiscountStuff(true);
	}

	public void filterByModel(int modelId) {
		request.setModelId(modelId);
	}

	public void filterBySeries(int seriesId) {
		request.setSeriesId(seriesId);
	}

	public void loadNextPage() {

		// The page is advanced before sending; handleBusinessError moves it back if the server
		// rejects the request.
		request.addPageNumber();
		loading = true;

		goodsListService.getMallCommodities(request).compose(RxSchedulers.<GoodsListCommodities> ioToMain())
				.subscribe(new LoadingSubscriber<GoodsListCommodities>(this, false) {

					@Override
					public void onNext(GoodsListCommodities commodities) {
						onCommoditiesLoaded(commodities);
					}

                    @Override
                    public boolean handleBusinessError(RestError result) {
                        // Undoing the increment makes the next loadNextPage ask for the same page
                        // again; hasMoreData is left unchanged.
                        request.subPageNumber();
                        loading = false;
                        if (hasCallback()) {
                            getCallback().showError(result);
                        }
                        return true;
                    }

					public void onCommoditiesLoaded(GoodsListCommodities commodities) {
						List<Commodity> goodsList = commodities.getData();
						// The loading flag is cleared even with no view attached, while
						// hasMoreData and showGoods are only updated when one is.
						loading = false;
						if (hasCallback()) {
							// a full page means more data may follow
							hasMoreData = (goodsList != null && goodsList.size() >= 10);
							getCallback().showGoods(goodsList);
						}
					}
				});
	}

	/**
	 * Uses the default shop from ShopStore; the result string from the server is not used, and
	 * success shows a fixed toast.
	 */
	public void addToShoppingCart(String stuffCode, String distributerId, String limitedMin) {
		AddToShoppingCartBody body = new AddToShoppingCartBody(ShopStore.getInstance().getDefaultShopId(), stuffCode,
				distributerId, limitedMin);

		mallService.addToShoppingCart(body).compose(RxSchedulers.<String> ioToMain())
				.subscribe(new LoadingSubscriber<String>(this, true) {

					@Override
					public void onNext(String result) {
						onAddSuccess(result);
					}

					@Override
                    public boolean handleBusinessError(RestError result) {
						// The server's message from the business error is shown as a toast.
						ToastUtil.show(result.getMsg());
                        return true;
					}

					public void onAddSuccess(String result) {
						ToastUtil.show("已加入购物车");
					}
				});
	}

}
