/*
 * Renders one product row in the mall list and handles its two tap targets. bind copies the
 * Commodity into the image, name, price, sales line and a row of colored tag labels built on the
 * fly, and keeps it so onClick can act on the current item. The add button asks the presenter to
 * add the item to the cart, and a tap on the row opens the product detail screen. The row tap is
 * enabled only for items with a jump URL.
 */
package app.mall.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.garvoza.dispensers.ui.main.fragment.mall.MallListPresenter;
import com.garvoza.ui.widget.viewgroup.XKFlowLayout;

import image.ImageLoader;
import image.ImageOptions;
import util.DensityUtils;

import java.util.List;

@NBSInstrumented
public class GoodsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ImageView image;
    private TextView price;
    private TextView name;
    private TextView salesNum;
    private XKFlowLayout tagLayout;
    private ImageView addButton;
    private Context context;
    /**
     * The item from the latest bind; onClick reads it, so clicks act on whatever was bound last.
     */
    private Commodity commodity;
    private MallListPresenter mallFragment;
    private ImageOptions imageOptions;
    /**
     * 2dp in pixels, used both as horizontal tag padding and as the tag corner radius.
     */
    private int tagPadding;

    public static GoodsHolder create(ViewGroup parent, MallListPresenter mallFragment) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_goods_layout, parent, false);
        GoodsHolder holder = new GoodsHolder(view, mallFragment);
        return holder;
    }

    public GoodsHolder(View itemView, MallListPresenter mallFragment) {
        super(itemView);
        this.mallFragment = mallFragment;
        context = itemView.getContext();
        bindViews();
        imageOptions = new ImageOptions.ImageOptionsBuilder()
                .loadingImage(R.drawable.shape_default_image).errorImage(R.drawable.shape_default_image).build();
        tagPadding = DensityUtils.dp2px(context, 2);
    }

    private void bindViews() {
        image = (ImageView) itemView.findViewById(R.id.iv_goods);
        tagLayout = (XKFlowLayout) itemView.findViewById(R.id.ll_mark);
        price = (TextView) itemView.findViewById(R.id.tv_price);
        addButton = (ImageView) itemView.findViewById(R.id.tv_add);
        // The add button listener is fixed here; the row listener is set or cleared on each bind.
        addButton.setOnClickListener(this);
        name = (TextView) itemView.findViewById(R.id.tv_goods_name);
        salesNum = (TextView) itemView.findViewById(R.id.tv_sale_nums);
    }

    public void bind(Commodity data) {
        this.commodity = data;
        ImageLoader.with(context, imageOptions).display(commodity.getUrl(), image);
        bindName();
        bindPrice();
        // The sales text is hidden when empty, so a recycled row doesn't keep the previous item's
        // value.
        if (!TextUtils.isEmpty(commodity.getTradingNumberStr())) {
            salesNum.setVisibility(View.VISIBLE);
            salesNum.setText(commodity.getTradingNumberStr());
        } else {
            salesNum.setVisibility(View.GONE);
        }
        bindTags(commodity.getTagOutputs());
        if (!TextUtils.isEmpty(commodity.getJumpUrl())) {
            itemView.setOnClickListener(this);
        } else {
            // Cleared explicitly, so a recycled row that showed a linkable item stops reacting to
            // taps.
            itemView.setOnClickListener(null);
        }
    }

    private void bindName() {
        // Brand and stuff names are joined without a separator; e.g. "A" and "B" show as "AB".
        String brandName = commodity.getBrandName();
        if (TextUtils.isEmpty(brandName)) {
            name.setText(commodity.getStuffName());
        } else {
            name.setText(brandName + commodity.getStuffName());
        }
    }

    private void bindPrice() {
        // The promotion price wins whenever it is non-empty; otherwise the unit price is shown.
        String promotionPrice = commodity.getPromotionPrice();
        if (TextUtils.isEmpty(promotionPrice)) {
            price.setText(commodity.getUnitPrice());
        } else {
            price.setText(promotionPrice);
        }
    }

    private void bindTags(List<CommodityTag> tags) {
        // Cleared first, so tags from a previously bound item never pile up on a recycled row.
        tagLayout.removeAllViews();
        if (tags == null || tags.size() == 0) {
            return;
        }
        for (CommodityTag tag : tags) {
            TextView textView = createTagView(tag);
            tagLayout.addView(textView);
        }
    }

    private TextView createTagView(CommodityTag tag) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(tagPadding, 0, tagPadding, 0);
        textView.setText(tag.getTagName());

        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        // The tag's background color must be a string Color.parseColor accepts, or creating the
        // view throws.
        gd.setColor(Color.parseColor(tag.getTagBackColor()));
        gd.setCornerRadius(tagPadding);
        // setBackground exists only from API 16 (Jelly Bean), so older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            textView.setBackgroundDrawable(gd);
        } else {
            textView.setBackground(gd);
        }
        return textView;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        if (v == addButton) {
            // Passes the item's stuff code, seller id and minimum amount to the presenter.
            mallFragment.addToShoppingCart(commodity.getStuffCode(), commodity.getSellerId(), commodity.getLimitMinAmount());
        } else if (v == itemView) {
            // The seller id is parsed with Integer.parseInt, so a non-numeric id throws here.
            GoodsDetailActivity.start(context, Integer.parseInt(commodity.getSellerId()), commodity.getStuffCode());
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
