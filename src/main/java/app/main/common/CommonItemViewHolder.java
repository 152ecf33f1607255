/*
 * Renders one common-item card of the main list: a name, a title, an optional subtitle and icon, a
 * nested list of child rows, and a tappable title bar when the card has a link. bind finds which
 * of the presenter's common items this row shows from its adapter position relative to the first
 * common-module row. It hides the card when that lookup finds nothing, and redraws only when the
 * entry differs from the last one shown. The nested CommonDetailAdapter is created once per holder
 * and is fed the entry's children on each redraw.
 */
package app.main.common;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.dispensers.rest.response.MainCommonItemBean;
import com.garvoza.dispensers.ui.main.fragment.main.MainFragmentPresenter;

import app.main.detail.CommonDetailAdapter;
import app.main.holder.BaseViewHolder;

import image.ImageLoader;

import router.RouteNavigator;

import java.util.List;

@NBSInstrumented
public class CommonItemViewHolder extends BaseViewHolder<MainFragmentPresenter> implements View.OnClickListener{

	private RecyclerView recyclerView;
	private TextView nameView;
	private TextView titleView;
	private TextView subtitleView;
	private ImageView iconView;
	private ImageView arrowView;

	/**
	 * Entry last drawn, compared by equals in bind to skip redundant redraws. It is null until the
	 * first bind that finds an entry.
	 */
	private MainCommonItemBean bean;
	private CommonDetailAdapter adapter;

	public static CommonItemViewHolder create(ViewGroup parent) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_common_item_layout, parent, false);
		return new CommonItemViewHolder(itemView);
	}

	public CommonItemViewHolder(View itemView) {
		super(itemView);
		initViews();
		adapter = new CommonDetailAdapter();
		recyclerView.setAdapter(adapter);
	}

	private void initViews(){
		recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view_content_detail);
		nameView = (TextView)itemView.findViewById(R.id.tv_item_name);
		titleView = (TextView)itemView.findViewById(R.id.tv_title);
		subtitleView = (TextView)itemView.findViewById(R.id.tv_subtitle);
		arrowView = (ImageView)itemView.findViewById(R.id.iv_arrow_right);
		iconView = (ImageView)itemView.findViewById(R.id.iv_item_icon);
	}

	@Override
	public void bind(MainFragmentPresenter model) {
		MainCommonItemBean bean = findCurrentBean(model);
		if (null == bean) {
			itemView.setVisibility(View.GONE);
		}else {
			itemView.setVisibility(View.VISIBLE);
			// Skips the redraw when the same entry comes back, for example when refresh() rebinds
			// every row.
			if (!bean.equals(this.bean)) {
				this.bean = bean;
				refreshContent();
			}
		}
	}

	private void refreshContent(){
		adapter.setItems(bean);
		nameView.setText(bean.getName());
		titleView.setText(bean.getTitle());
		// Subtitle and icon visibility are set in both branches because a reused holder may still
		// carry the previous entry's state.
		if (TextUtils.isEmpty(bean.getSubtitle())){
			subtitleView.setVisibility(View.GONE);
		}else {
			subtitleView.setVisibility(View.VISIBLE);
			subtitleView.setText(bean.getSubtitle());
		}
		if (TextUtils.isEmpty(bean.getIcon())) {
			iconView.setVisibility(View.GONE);
		}else {
			iconView.setVisibility(View.VISIBLE);
			ImageLoader.with(context).load(bean.getIcon(),iconView);
		}
		updateArrow();
	}

	private void updateArrow(){
		if (TextUtils.isEmpty(bean.getUrl())){
			arrowView.setVisibility(View.GONE);
			// Clearing the listener stops a recycled card from opening the previous entry's link.
			itemView.findViewById(R.id.constraint_title_layout).setOnClickListener(null);
		}else {
			arrowView.setVisibility(View.VISIBLE);
			View view = itemView.findViewById(R.id.constraint_title_layout);
			view.setOnClickListener(this);
		}
	}

	private MainCommonItemBean findCurrentBean(MainFragmentPresenter model){
		MainCommonItemBean bean = null;
		List<MainCommonItemBean> list = model.getCommonItems();
		if (null != list && !list.isEmpty()) {
			int index = computeIndex(model);
			if (index >=0 && index < list.size()){
				bean = list.get(index);
			}
		}

		return bean;
	}

	private int computeIndex(MainFragmentPresenter model){
		int endIndex = findTargetIndex(model);
		// Gives the offset from the first common row. For example, module types [100001, 100003,
		// 100004, 100004] put this holder at position 3 against index 2, which gives entry 1. When
		// neither type is present the base is -1, so the offset becomes position + 1.
		return getAdapterPosition()-endIndex;
	}

	// 第一个通用模块(100004)的位置，没有时取100005模块的位置
	private int findTargetIndex(MainFragmentPresenter model){
		int endIndex = -1;
		List<Integer> types = model.getModuleTypes();
		if (types.contains(100004)) {
			endIndex = types.indexOf(100004);
		}else if (types.contains(100005)){
			endIndex = types.indexOf(100005);
		}
		return endIndex;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		VdsAgent.onClick(this, v);
		// Requires the item view's context to be an Activity. The url is non-empty here because
		// the listener is only set when it is.
		RouteNavigator.open(((Activity)itemView.getContext()),bean.getUrl());
		NBSEventTraceEngine.onClickEventExit();
	}
}
