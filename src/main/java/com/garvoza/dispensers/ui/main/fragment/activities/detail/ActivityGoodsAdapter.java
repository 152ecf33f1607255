/*
 * Shows each goods item of an activity as a row with name, price and an attend toggle. Rows are
 * backed by a list owned and refilled by ActivityDetailActivity. Each bind attaches a
 * GoodsAttendClickListener holding that row's bean. A tap either sends an attend request at once
 * or, for an attended item, asks for confirmation through AttendConfirmListener before sending a
 * cancel. All requests go through the shared ActivityDetailPresenter as single-code lists.
 */
package com.garvoza.dispensers.ui.main.fragment.activities.detail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.garvoza.dispensers.rest.bean.ActivityGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动商品列表
 */
public class ActivityGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The same list object the activity refills; the adapter does not copy it.
     */
    private List<ActivityGoodsBean> goods;
    private ActivityDetailPresenter presenter;

    public ActivityGoodsAdapter(ActivityDetailPresenter presenter, List<ActivityGoodsBean> goods) {
        this.goods = goods;
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_activity_goods_item, parent, false);
        ActivityGoodsViewHolder viewHolder = new ActivityGoodsViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActivityGoodsBean bean = goods.get(holder.getAdapterPosition());
        // onCreateViewHolder only ever creates ActivityGoodsViewHolder, so this check always
        // passes.
        if(holder instanceof ActivityGoodsViewHolder) {
            ((ActivityGoodsViewHolder) holder).bindData(bean);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing.
        return goods != null ? goods.size() : 0;
    }

    class ActivityGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_name)
        TextView mTextName;
        @BindView(R.id.text_price)
        TextView mTextPrice;
        @BindView(R.id.btn_attend)
        TextView mBtnAttend;
        public ActivityGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(ActivityGoodsBean goodsBean) {
            mTextName.setText(goodsBean.getName());
            // The price is shown with a yuan sign prepended to the raw value from getPrice.
            mTextPrice.setText("￥" + goodsBean.getPrice());
            // Attended items show "cancel order-taking" with the button unselected; other items
            // show "start order-taking" with it selected, the same pattern as the bulk button.
            if(goodsBean.isAttend()) {
                mBtnAttend.setSelected(false);
                mBtnAttend.setText("取消接单");
            } else {
                mBtnAttend.setSelected(true);
                mBtnAttend.setText("开启接单");
            }
            // A new listener is attached on every bind, so a recycled holder acts on the bean it
            // currently shows and not an earlier one.
            mBtnAttend.setOnClickListener(GoodsAttendClickListener.create(this, goodsBean));
        }

        /**
         * Only this item's commodity code is sent. Cancelling asks for confirmation first, while
         * attending sends type 1 at once.
         */
        void onAttendClick(ActivityGoodsBean goodsBean, View v) {
            final List<String> codes = new ArrayList<>();
            codes.add(goodsBean.getCommodityCode());
            if(goodsBean.isAttend()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getContext())
                        .setTitle("温馨提示")
                        .setMessage("确认取消接单?")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确认", AttendConfirmListener.create(this, codes));
                if (!(builder instanceof AlertDialog.Builder)) {
                    builder.show();
                } else {
                    VdsAgent.showAlertDialogBuilder((AlertDialog.Builder) builder);
                }
            } else {
                presenter.attendGoods(1, codes);
            }
        }

        /**
         * Sends type 2 for the codes captured when the dialog was built, which is a single code
         * here.
         */
        void onConfirmCancel(List codes, DialogInterface dialog, int which) {
            presenter.attendGoods(2, codes);
        }
    }
}
