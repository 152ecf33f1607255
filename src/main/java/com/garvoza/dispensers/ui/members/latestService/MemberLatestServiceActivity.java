/*
 * Shows one member's finished service cards in a list and opens the service record for a card when
 * its row is tapped. The router supplies the member id as the "memberId" intent extra.
 * initActivity binds the views, builds the list and shows a progress view, then asks the injected
 * presenter to load cards. The presenter answers through showCards or showError. The activity's
 * cards list is the same list the adapter reads, so showCards refills it in place and then
 * notifies the adapter.
 */
package com.garvoza.dispensers.ui.members.latestService;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.common.annoation.XKRouter;
import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;
import com.garvoza.dispensers.rest.bean.CardInfosBean;
import com.garvoza.network.model.RestError;
import com.garvoza.ui.widget.common.ColorDividerDecoration;

import app.di.ActivityInjector;
import util.DensityUtils;
import loading.presenter.CallbackHolder;
import router.Router;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@NBSInstrumented
@XKRouter(path = "member/latestService",
        paramName = "memberId",
        paramType = "s",
        paramAlias = "memberId")
public class MemberLatestServiceActivity extends DispensersBaseBindPresentActivity<MemberLatestServicePresenter> implements MemberLatestServiceView {

  /**
   * Assigned by the generated view binding when ButterKnife.bind runs in initActivity, so it is
   * null before that call.
   */
  @BindView(R.id.recycler_view)
  SuperRecyclerView mRecyclerView;

  @Inject
  MemberLatestServicePresenter presenter;

  private MemberLatestServiceAdapter adapter;
  private LinearLayoutManager layoutManager;
  /**
   * Handed to the adapter by reference, so replacing its contents here changes what the adapter
   * draws.
   */
  List<CardInfosBean> cards;

  /**
   * Read once from the intent in initActivity and passed on to both the load request and the
   * service-record route.
   */
  String memberId;

  @Override
  protected void inject(ActivityInjector injector) {
    injector.inject(this);
  }

  public MemberLatestServicePresenter getPresenter() {
    return presenter;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_member_latest_service;
  }

  @Override
  public void initActivity(View view) {
    super.initActivity(view);
    // The extra key matches the paramName declared in the route annotation above.
    this.memberId = getIntent().getStringExtra("memberId");
    // Must run before initViews, which dereferences mRecyclerView.
    ButterKnife.bind(this, view);
    initViews();
    // The progress view stays up until the presenter calls showCards or showError.
    showInPageProgressView();
    presenter.loadFinishedCards(memberId);
  }

  private void initViews() {
    cards = new ArrayList<>();
    adapter = new MemberLatestServiceAdapter(cards) {

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // 查看服务详情
        holder.itemView.setOnClickListener(view -> openServiceRecord(holder, view));

      }

      private void openServiceRecord(RecyclerView.ViewHolder holder, View view) {
        // A holder being removed or awaiting layout reports NO_POSITION (-1), which would make
        // cards.get fail, so such taps are ignored.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        // The position is read when the tap happens, not when the row was bound, so the card ids
        // come from the row's current entry.
        Router.create().from(MemberLatestServiceActivity.this, "member/serviceRecord")
            .withParam("memberId", memberId)
            .withParam("cardId", cards.get(holder.getAdapterPosition()).getCardId())
            .withParam("cardOrderId", cards.get(holder.getAdapterPosition()).getCardOrderId())
            .navigate();
      }
    };
    layoutManager = new LinearLayoutManager(this);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setAdapter(adapter);
    // Draws a 1 dp divider between rows, converted to pixels for the screen density.
    mRecyclerView.addItemDecoration(new ColorDividerDecoration(this, 1,
            DensityUtils.dp2px(this, 1.0F), Color.parseColor("#E5E5E5")));
    // Sets the empty-state text shown by the recycler's empty view.
    TextView emptyTextView = ((TextView) mRecyclerView.getEmptyView().findViewById(R.id.text_des));
    emptyTextView.setText("暂无服务");
  }

  @Override
  public void showCards(List<CardInfosBean> list) {
    showContent();
    // A null or empty result clears the progress view but leaves the current cards untouched.
    if (list == null || list.size() <= 0) return;
    cards.clear();
    cards.addAll(list);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showError(RestError error) {
    showErrorView(error);
  }

}
