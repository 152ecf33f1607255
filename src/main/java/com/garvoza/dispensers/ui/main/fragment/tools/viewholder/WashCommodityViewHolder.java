/*
 * Shows up to three commodity entries, each as a name, a price and an edit button on a rounded
 * colored tile. bind stores the list it is given. When an edit button is tapped, its listener
 * calls back into the holder. The holder reads the entry at that slot's index and passes its
 * price, code and name to ServiceManagerUpdatePriceDialogActivity.start, together with the
 * fragment set through setFragment.
 */
package com.garvoza.dispensers.ui.main.fragment.tools.viewholder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.garvoza.dispensers.rest.bean.WashCommodityListBean;
import com.garvoza.dispensers.ui.main.fragment.tools.MarketingToolsPresenter;
import com.garvoza.dispensers.ui.servicemanager.ui.ServiceManagerUpdatePriceDialogActivity;
import util.DensityUtils;

import java.util.List;

public class WashCommodityViewHolder extends BaseViewHolder<MarketingToolsPresenter> {

    /**
     * ButterKnife fills these fields from the layout ids in the constructor, and unbinding sets
     * them back to null.
     */
    @BindView(R.id.layout_price1)
    ConstraintLayout mLayoutPrice1;
    @BindView(R.id.layout_price2)
    ConstraintLayout mLayoutPrice2;
    @BindView(R.id.layout_price3)
    ConstraintLayout mLayoutPrice3;
    @BindView(R.id.text_name1)
    TextView mTextName1;
    @BindView(R.id.text_name2)
    TextView mTextName2;
    @BindView(R.id.text_name3)
    TextView mTextName3;
    @BindView(R.id.text_price1)
    TextView mTextPrice1;
    @BindView(R.id.text_price2)
    TextView mTextPrice2;
    @BindView(R.id.text_price3)
    TextView mTextPrice3;
    @BindView(R.id.btn_edit_price1)
    TextView mBtnEditPrice1;
    @BindView(R.id.btn_edit_price2)
    TextView mBtnEditPrice2;
    @BindView(R.id.btn_edit_price3)
    TextView mBtnEditPrice3;

    /**
     * Stays null until setFragment is called; openPriceDialog passes it on unchanged.
     */
    private Fragment fragment;
    /**
     * Holds the list from the latest bind; the edit handlers index into it, so it must match the
     * entries on screen.
     */
    private List<WashCommodityListBean> commodityList;

    public static WashCommodityViewHolder create(ViewGroup parent) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_marketing_tool_wash_commodity, parent, false);

        return new WashCommodityViewHolder(itemView);
    }

    public WashCommodityViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Holders are reused, so every slot is reset before filling. Otherwise slots from an earlier,
     * longer list would stay visible. A null list hides every slot, the same as an empty list.
     */
    @Override
    public void bind(MarketingToolsPresenter item) {
        // 设置商品数据
        commodityList = item.getToolMainContent().getWashCommodityList();
        // getToolMainContent() is dereferenced without a check, so it must not be null. Example:
        // for two entries, slots 1 and 2 become VISIBLE, and slot 3 stays INVISIBLE but keeps its
        // space.
        if (commodityList != null) {
            mLayoutPrice1.setVisibility(View.INVISIBLE);
            mLayoutPrice2.setVisibility(View.INVISIBLE);
            mLayoutPrice3.setVisibility(View.INVISIBLE);
            mBtnEditPrice1.setVisibility(View.INVISIBLE);
            mBtnEditPrice2.setVisibility(View.INVISIBLE);
            mBtnEditPrice3.setVisibility(View.INVISIBLE);
            // Each index check guards its get call, so a list longer than three shows only the
            // first three entries.
            if (commodityList.size() > 0) {
                mLayoutPrice1.setVisibility(View.VISIBLE);
                mBtnEditPrice1.setVisibility(View.VISIBLE);
                mTextName1.setText(commodityList.get(0).getName());
                mTextPrice1.setText(String.valueOf(commodityList.get(0).getPrice()));
                // Colors are passed without the leading '#', which createRoundedBackground adds.
                mLayoutPrice1.setBackgroundDrawable(createRoundedBackground("6B7FFF"));
                // A new listener is set on every bind; it holds only the holder, so it reads the
                // holder's list at tap time.
                mBtnEditPrice1.setOnClickListener(WashCommodityPrice1ClickListener.create(this));
            }
            if (commodityList.size() > 1) {
                mLayoutPrice2.setVisibility(View.VISIBLE);
                mBtnEditPrice2.setVisibility(View.VISIBLE);
                mTextName2.setText(commodityList.get(1).getName());
                mTextPrice2.setText(String.valueOf(commodityList.get(1).getPrice()));
                mLayoutPrice2.setBackgroundDrawable(createRoundedBackground("FFBF79"));
                mBtnEditPrice2.setOnClickListener(WashCommodityPrice2ClickListener.create(this));
            }
            if (commodityList.size() > 2) {
                mLayoutPrice3.setVisibility(View.VISIBLE);
                mBtnEditPrice3.setVisibility(View.VISIBLE);
                mTextName3.setText(commodityList.get(2).getName());
                mTextPrice3.setText(String.valueOf(commodityList.get(2).getPrice()));
                mLayoutPrice3.setBackgroundDrawable(createRoundedBackground("8DC8FF"));
                mBtnEditPrice3.setOnClickListener(WashCommodityPrice3ClickListener.create(this));
            }
        }
        // An empty or null list switches every slot to GONE, so the row takes no space instead of
        // leaving blank slots.
        if (commodityList == null || commodityList.size() == 0) {
            mLayoutPrice1.setVisibility(View.GONE);
            mLayoutPrice2.setVisibility(View.GONE);
            mLayoutPrice3.setVisibility(View.GONE);
            mBtnEditPrice1.setVisibility(View.GONE);
            mBtnEditPrice2.setVisibility(View.GONE);
            mBtnEditPrice3.setVisibility(View.GONE);
        }
    }

    /**
     * Entry 0 exists whenever the latest bind showed this button, because bind shows it only for a
     * non-empty list.
     */
    final void onEditPrice1Click(View v) {
        openPriceDialog(commodityList.get(0).getPrice(), commodityList.get(0).getCommodityCode(), commodityList.get(0).getName());
    }

    void onEditPrice2Click(View v) {
        openPriceDialog(commodityList.get(1).getPrice(), commodityList.get(1).getCommodityCode(), commodityList.get(1).getName());
    }

    void onEditPrice3Click(View v) {
        openPriceDialog(commodityList.get(2).getPrice(), commodityList.get(2).getCommodityCode(), commodityList.get(2).getName());
    }

    /**
     * The price reaches start as String.valueOf of a double, so a price of 25 arrives as "25.0".
     */
    private void openPriceDialog(double price, String id, String name) {
        ServiceManagerUpdatePriceDialogActivity.start(fragment, String.valueOf(price), id, name);
    }

    /**
     * 创建带颜色的圆角矩形
     */
    private GradientDrawable createRoundedBackground(String color){
        GradientDrawable drawable = new GradientDrawable();
        // Any exception from parsing leaves the tile black instead of failing the whole bind.
        try {
            drawable.setColor(Color.parseColor("#" + color));
        } catch (Exception e) {
            drawable.setColor(Color.BLACK);
        }
        // The 6 dp radius goes through DensityUtils.dpToPx with the holder's context, so the
        // corners scale with the screen density.
        drawable.setCornerRadius(DensityUtils.dpToPx(context, 6.0F));
        return drawable;
    }

    /**
     * Keeps only the last fragment given; the edit taps read it, and bind does not.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
