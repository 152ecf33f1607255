/*
 * Shows the service-card section of the marketing tools list as a horizontal carousel that snaps
 * one card at a time, plus a title and two buttons that route to URLs. bind reads the card info
 * from the presenter and finds the longest summary text among all cards for the adapter. It then
 * refills the list the adapter was built on and notifies it. The click handlers read the info
 * stored by the latest bind, so they rely on a bind that found non-null info.
 */
package com.garvoza.dispensers.ui.main.fragment.tools.viewholder;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.PagerSnapHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.garvoza.dispensers.rest.bean.CardBean;
import com.garvoza.dispensers.rest.bean.CardSubContentBean;
import com.garvoza.dispensers.rest.bean.ServiceCardInfoBean;
import com.garvoza.dispensers.ui.main.fragment.tools.MarketingToolsPresenter;
import com.garvoza.ui.widget.common.ColorDividerDecoration;
import util.DensityUtils;
import router.Router;
import ui.marketing.cards.CardListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CardViewHolder extends BaseViewHolder<MarketingToolsPresenter> {

    private CardListAdapter adapter;
    /**
     * Same list instance the adapter was built with; bind changes it in place so the adapter sees
     * new cards after notifyDataSetChanged.
     */
    private List<CardBean> cards;

    @BindView(R.id.recycler_view)
    SuperRecyclerView mRecyclerView;

    @BindView(R.id.text_title)
    TextView mTextTitle;

    @BindView(R.id.btn_manager)
    TextView mBtnManager;

    @BindView(R.id.btn_add)
    TextView mBtnAdd;

    private ServiceCardInfoBean serviceCardInfo;
    private Fragment fragment;

    public static CardViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_marketing_tool_card, parent, false);
        return new CardViewHolder(view);
    }

    public CardViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        cards = new ArrayList<>();
        adapter = new CardListAdapter(cards);
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // Attached to the inner RecyclerView of the SuperRecyclerView, so a fling settles on a
        // single card.
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView.getRecyclerView());
        mRecyclerView.addItemDecoration(new ColorDividerDecoration(itemView.getContext(), 0,
                DensityUtils.dp2px(itemView.getContext(), 16.0F), 0) {
            @Override
            public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
                // Whatever offsets the base decoration set are overwritten on all four sides: 8dp
                // left and right, 16dp top and bottom.
                super.getItemOffsets(outRect, position, parent);
                outRect.left = DensityUtils.dp2px(itemView.getContext(), 8.0F);
                outRect.right = DensityUtils.dp2px(itemView.getContext(), 8.0F);
                outRect.top = DensityUtils.dp2px(itemView.getContext(), 16.0F);
                outRect.bottom = DensityUtils.dp2px(itemView.getContext(), 16.0F);
            }
        });
    }

    @Override
    public void bind(MarketingToolsPresenter presenter) {
        serviceCardInfo = presenter.getToolMainContent().getServiceCardInfo();
        // With no card info the holder keeps whatever a previous bind displayed, including its old
        // click listeners.
        if (serviceCardInfo == null) {
            return;
        }
        // Each card's summary joins its sub-contents; for sub-contents (A, 2, 15) and (B, 1, 30)
        // the result is "A2次(15元/次)、B1次(30元/次)" once the trailing separator is removed.
        if (serviceCardInfo.getCardContent().size() > 0) {
            String maxText = "";
            for (CardBean cardBean : serviceCardInfo.getCardContent()) {
                StringBuilder sb = new StringBuilder();
                for (CardSubContentBean cardSubContent : cardBean.getSubContentList()) {
                    // A null commodity name is skipped, but its count and unit price are still
                    // appended.
                    if (cardSubContent.getCommodityName() != null) {
                        sb.append(cardSubContent.getCommodityName());
                    }
                    sb.append(String.valueOf(cardSubContent.getCommodityNum()));
                    sb.append("次");
                    sb.append("(").append(String.valueOf(cardSubContent.getUnitPrice())).append("元/次)、");
                }
                // Deletes the last character, which is the "、" appended after the final
                // sub-content.
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                }
                // A strict comparison on character count, so among equally long texts the first
                // card's text is kept.
                maxText = sb.length() > maxText.length() ? sb.toString() : maxText;
            }
            adapter.setContentMaxText(maxText);
        }
        // Clearing and refilling instead of replacing the list keeps the adapter's reference
        // valid.
        cards.clear();
        cards.addAll(presenter.getToolMainContent().getServiceCardInfo().getCardContent());
        adapter.notifyDataSetChanged();

        mTextTitle.setText(serviceCardInfo.getCardTitle());
        // Listeners are set again on every bind, so a recycled holder routes with the newest info.
        mBtnManager.setOnClickListener(this::onManagerClick);
        mBtnAdd.setOnClickListener(this::onAddClick);
    }

    void onManagerClick(View view) {
        Router.create()
                .from(context, serviceCardInfo.getJumpUrl())
                .navigate();
    }

    void onAddClick(View view) {
        Router.create()
                .from(context, serviceCardInfo.getAddCardUrl())
                .navigate();
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

}
