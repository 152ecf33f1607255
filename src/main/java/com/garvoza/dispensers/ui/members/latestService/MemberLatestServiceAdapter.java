/*
 * Adapts a list of service cards to list rows, where each row shows the card name, its price, its
 * validity and one sub-row per service on the card. The list is held by reference and never
 * copied, so the owner edits it and then calls notifyDataSetChanged. Each holder rebuilds its
 * content container on every bind, because holders are recycled between cards.
 */
package com.garvoza.dispensers.ui.members.latestService;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.garvoza.dispensers.rest.bean.CardInfosBean;

import util.DensityUtils;

import java.util.List;

public class MemberLatestServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * May be null, in which case getItemCount reports zero rows.
   */
  private List<CardInfosBean> items;

  public MemberLatestServiceAdapter(List<CardInfosBean> items) {
    this.items = items;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflating with attachToRoot false keeps the parent's layout params, while RecyclerView adds
    // the view itself.
    View rootView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_detail_service, parent, false);

    return new ServicesItemViewHolder(rootView);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Reads the holder's current adapter position instead of the position argument, so this
    // assumes the holder is not pending removal when bound.
    int index = holder.getAdapterPosition();

    ((ServicesItemViewHolder) holder).bind(items.get(index));
  }

  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  public class ServicesItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_name)
    TextView mTextName;
    @BindView(R.id.text_price)
    TextView mTextPrice;
    @BindView(R.id.text_time)
    TextView mTextTime;
    @BindView(R.id.layout_card_content)
    LinearLayout mLayoutCardContent;

    private LayoutInflater inflater;

    public ServicesItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      inflater = LayoutInflater.from(itemView.getContext());
    }

    public void bind(CardInfosBean info) {
      mTextName.setText(info.getCardName());
      // An empty price or the literal text "null" leaves the price blank, and otherwise the price
      // gets a yen sign, so "128" shows as "￥128".
      if (!TextUtils.isEmpty(info.getCardPrice()) && !"null".equals(info.getCardPrice())) {
        mTextPrice.setText("￥" + info.getCardPrice());
      } else {
        // a recycled holder must not keep the previous card's price
        mTextPrice.setText("");
      }
      mTextTime.setText(info.getCardValidity());
      // A recycled holder still holds the sub-rows of its previous card, so they are cleared
      // before new ones are added.
      mLayoutCardContent.removeAllViews();

      // Adds one sub-row per content entry, in list order.
      for (CardInfosBean.CardContentBean contentBean : info.getCardContent()) {
        View view = createCardView(contentBean);
        mLayoutCardContent.addView(view);
      }
    }

    @SuppressLint("InflateParams")
    private View createCardView(CardInfosBean.CardContentBean contentBean) {
      // Inflated with no parent, so the root's XML layout params are dropped, which is why
      // explicit params are set below.
      View view = inflater.inflate(R.layout.layout_item_card_detail, null);
      TextView num = (TextView) view.findViewById(R.id.text_num);
      // Shows the used count followed by the times unit, so a count of 3 shows as "3次".
      num.setText(contentBean.getUsedCount() + "次");
      TextView content = (TextView) view.findViewById(R.id.text_content);
      content.setText(contentBean.getServiceName());

      LinearLayout.LayoutParams maginParam = new LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // Adds 2 dp of space above and below each sub-row, converted to pixels for this row's
      // display.
      maginParam.setMargins(0, DensityUtils.dp2px(itemView.getContext(), 2.0F), 0,
              DensityUtils.dp2px(itemView.getContext(), 2.0F));
      view.setLayoutParams(maginParam);

      return view;
    }
  }
}
