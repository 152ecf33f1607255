/*
 * One row of the goods list. It inflates the item layout, looks up its views once, and on each
 * bind fills the image, title, price text and tag chips from a Commodity. A tap on the add button
 * asks the presenter to add the item to the cart, and a tap elsewhere on the row opens the goods
 * detail screen; both use the commodity from the latest bind. Discount mode, set by the adapter,
 * switches the price text to labelled promotional and regular prices. The click handler is
 * bracketed by two analytics tracers' calls.
 */
package com.garvoza.dispensers.ui.goodslist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.Gravity;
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
import com.garvoza.dispensers.rest.bean.Commodity;
import com.garvoza.dispensers.rest.bean.CommodityTag;
import com.garvoza.dispensers.ui.goods.GoodsDetailActivity;
import com.garvoza.ui.widget.viewgroup.XKFlowLayout;

import image.ImageLoader;
import image.ImageOptions;
import util.DensityUtils;

import java.util.List;

@NBSInstrumented
public class GoodsViewHolder extends RecyclerView.ViewHolder implements
		android.view.View.OnClickListener {

	private GoodsListPresenter presenter;
	private ImageView goodsImage;
	private XKFlowLayout tagLayout;
	private TextView priceView;
	private ImageView addButton;
	private TextView nameView;
	private TextView placeView;
	private TextView salesView;
	private Commodity commodity;
	private Context context;
	private ImageOptions imageOptions;
	/**
	 * Two dp converted to pixels, used both as the tag chips' corner radius and as their
	 * horizontal padding.
	 */
	private int tagCornerRadius;
	private boolean discountMode;

	public GoodsViewHolder(View itemView, GoodsListPresenter presenter) {
		super(itemView);
		discountMode = false;
		this.presenter = presenter;
		context = itemView.getContext();
		bindViews();
		// The same drawable serves as placeholder while loading and as fallback when loading
		// fails.
		imageOptions = new ImageOptions.ImageOptionsBuilder().placeholder(R.drawable.shape_default_image).error(R.drawable.shape_default_image).build();
		tagCornerRadius = DensityUtils.dipToPx(context, 2.0F);
	}

	public static GoodsViewHolder create(ViewGroup parent, GoodsListPresenter presenter) {
		// attachToRoot is false because RecyclerView adds the row to its parent itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_layout, parent, false);
		return new GoodsViewHolder(view, presenter);
	}

	private void bindViews() {
		goodsImage = (ImageView) itemView.findViewById(R.id.iv_goods);
		tagLayout = (XKFlowLayout) itemView.findViewById(R.id.ll_mark);
		priceView = (TextView) itemView.findViewById(R.id.tv_price);
		addButton = (ImageView) itemView.findViewById(R.id.tv_add);
		// The holder is the click listener for both the add button and the whole row; onClick
		// tells them apart by view identity.
		addButton.setOnClickListener(this);
		nameView = (TextView) itemView.findViewById(R.id.tv_goods_name);
		placeView = (TextView) itemView.findViewById(R.id.tv_place);
		salesView = (TextView) itemView.findViewById(R.id.tv_sale_num);
	}

	public void bind(Commodity commodity) {

		this.commodity = commodity;
		ImageLoader.load(context, imageOptions).display(this.commodity.getUrl(), goodsImage);
		bindTitleInfo();
		bindPriceInfo();
		bindTags(this.commodity.getTagOutputs());

		itemView.setOnClickListener(this);
	}

	private void bindTitleInfo() {
		String brandName = commodity.getBrandName();
		String stuffName = null;

		// The brand is prefixed with no separator, so brand "X" and name "Y" give "XY".
		if (TextUtils.isEmpty(brandName)) {
			stuffName = commodity.getStuffName();
		} else {
			stuffName = brandName + commodity.getStuffName();
		}

		String showName = stuffName;
		// turn inline span colors into font tags for Html.fromHtml
		if(stuffName.contains("</span>")) {
			showName = stuffName.replace("span style=\"color:","font color='").replace("\"", "'").replace("</span>", "</font>");
		}
		nameView.setText(Html.fromHtml(showName));
		placeView.setText(commodity.getDispatchPlace());
		this.salesView.setText(commodity.getTradingNumberStr());
	}

	private void bindPriceInfo() {
		SpannableStringBuilder sb = null;
		String promotionPrice = commodity.getPromotionPrice();
		// Prices are strings and are shown as given; discount mode adds a three-character label
		// before each price.
		if(discountMode) {
            if(TextUtils.isEmpty(promotionPrice)) {
                priceView.setText("优惠价" + commodity.getUnitPrice());
            } else {
                sb = new SpannableStringBuilder();
                sb.append("优惠价").append(promotionPrice).append("  ");
                // endIndex marks where the regular-price part starts. Example: promotion "9.9" and
                // unit "12" put 3+3+2 = 8 characters before it, and the text ends at 13, so the
                // grey 12sp spans cover 8 to 13.
                int endIndex = sb.length();
                sb.append("平日价").append(commodity.getUnitPrice());
                int discountEndIndex = sb.length();
                sb.setSpan(new ForegroundColorSpan(Color.parseColor("#b5b5b5")), endIndex, discountEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new AbsoluteSizeSpan(12, true), endIndex, discountEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Characters 0 to 3 are the leading label, drawn at 13sp.
                sb.setSpan(new AbsoluteSizeSpan(13, true), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceView.setText(sb);
            }
        } else {
            // Without a promotion only the regular price shows; with one, the promotion comes
            // first and the regular price follows struck through, grey and smaller.
            if(TextUtils.isEmpty(promotionPrice)) {
                priceView.setText(commodity.getUnitPrice());
            } else {
                sb = new SpannableStringBuilder();
                sb.append(promotionPrice).append("  ");
                int endIndex = sb.length();
                sb.append(commodity.getUnitPrice());
                int discountEndIndex = sb.length();
                // Example: promotion "9.9" and unit "12" give "9.9  12", so the strike, colour and
                // size spans cover characters 5 to 7.
                sb.setSpan(new StrikethroughSpan(), endIndex, discountEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new ForegroundColorSpan(Color.parseColor("#b5b5b5")), endIndex, discountEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new AbsoluteSizeSpan(12, true), endIndex, discountEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceView.setText(sb);
            }
        }
	}

	private void bindTags(List<CommodityTag> tags) {
		// Holders are reused for other items, so old chips are removed before the early return for
		// empty tags.
		tagLayout.removeAllViews();

		if (tags == null || tags.size() == 0){
			return;
		}

		for (CommodityTag tag : tags) {
			tagLayout.addView(createTagView(tag));
		}
	}

	private TextView createTagView(CommodityTag tag) {
		TextView textView = new TextView(context);
		textView.setTextColor(Color.parseColor("#ffffff"));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
		textView.setGravity(Gravity.CENTER);
		textView.setPadding(tagCornerRadius, 0, tagCornerRadius, 0);
		textView.setText(tag.getTagName());

		GradientDrawable bgDrawable = new GradientDrawable();
		bgDrawable.setShape(GradientDrawable.RECTANGLE);
		// The tag's colour string has to be a form Color.parseColor accepts, such as #RRGGBB, or
		// it throws IllegalArgumentException.
		bgDrawable.setColor(Color.parseColor(tag.getTagBackColor()));
		bgDrawable.setCornerRadius(tagCornerRadius);
		// View.setBackground only exists from API 16 (Jelly Bean), so older devices use
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			textView.setBackgroundDrawable(bgDrawable);
		} else {
			textView.setBackground(bgDrawable);
		}
		return textView;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		VdsAgent.onClick(this, v);
		if (v == addButton) {
			presenter.addToShoppingCart(commodity.getStuffCode(),
					commodity.getSellerId(), commodity.getLimitMinAmount());
		} else if (v == itemView) {
			// The seller id is parsed with Integer.parseInt, so a non-numeric id throws
			// NumberFormatException.
			GoodsDetailActivity.start(context, Integer.parseInt(commodity.getSellerId()), commodity.getStuffCode());
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * This only changes price text on the next bind; rows already on screen keep what they show.
	 */
	public void setDiscountMode(boolean discountEnabled) {
		this.discountMode = discountEnabled;
	}
}
