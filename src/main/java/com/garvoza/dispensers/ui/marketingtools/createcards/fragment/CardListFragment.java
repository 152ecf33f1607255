/*
 * Shows one paged list of cards for a single status and keeps it in step with the presenter.
 * initFragment binds views, reads the status, and builds the adapter and load-more listener. It
 * then shows a progress view, asks the presenter for the first page and registers on EventBus. The
 * presenter answers through the CardListView callbacks: a page of results is appended, or replaces
 * the list when it is page 1. A status change from either list posts an OnlineStatusEvent that
 * makes every registered instance reset and reload.
 */
package com.garvoza.dispensers.ui.marketingtools.createcards.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.garvoza.dispensers.base.fragment.DispensersBaseBindPresentFragment;
import com.garvoza.dispensers.rest.bean.CardBean;
import com.garvoza.network.model.RestError;
import com.garvoza.ui.widget.common.ColorDividerDecoration;
import util.ToastUtil;
import app.di.FragmentInjector;
import event.OnlineStatusEvent;
import util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @des 卡列表
 */

public class CardListFragment extends DispensersBaseBindPresentFragment<CardListPresenter>
    implements CardListView {

    private static final String STATUS = "status";

    @BindView(R.id.recyclerView) SuperRecyclerView mRecyclerView;



    /**
     * Request code passed to the card editor. onActivityResult refreshes only on RESULT_OK with
     * this code.
     */
    public static final int REQUEST_CODE = 11;

    /**
     * 在售或者已经售过
     */
    private int mStatus;

    private List<CardBean> mList;

    private LinearLayoutManager mLinearLayoutManager;

    private CardListAdapter mAdapter;




    /**
     * @param status 1售卖中 0已经售卖过
     */
    public static CardListFragment newInstance(int status){

        // The status goes into the arguments bundle, which the platform keeps across fragment
        // recreation; initVariables reads it back.
        Bundle args = new Bundle();

        args.putInt(STATUS,status);

        CardListFragment fragment = new CardListFragment();

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Package-private so CardListFragment_MembersInjector, in the same package, can assign it.
     */
    CardListPresenter mPresenter;


    @Override public void initFragment(View rootView) {
        super.initFragment(rootView);

        // Binding comes before initVariables, which uses mRecyclerView.
        ButterKnife.bind(this,rootView);

        initVariables();

       showInPageProgressView();

        // On a fresh presenter, page starts at 0, so this call requests page 1.
        mPresenter.loadCards(mStatus);

        EventBus.getDefault().register(this);

    }

    @Override public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the register call in initFragment. Without it, the event bus would keep
        // delivering to this fragment after its view is gone.
        EventBus.getDefault().unregister(this);

    }

    private void initVariables() {
        mStatus = getArguments().getInt(STATUS);

        mList = new ArrayList<>();

        // The adapter gets mList itself, so clearing and adding in getCardListSuccess show up
        // after notifyDataSetChanged.
        mAdapter = new CardListAdapter(mPresenter,mList);

        mAdapter.setStatus(mStatus);

        mLinearLayoutManager = new LinearLayoutManager(getActivity());

        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mRecyclerView.setAdapter(mAdapter);


        mRecyclerView.addItemDecoration(new ColorDividerDecoration(getActivity(),1,
                DensityUtils.dp2px(getActivity(),12), 0){
            @Override public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {

                super.getItemOffsets(outRect, itemPosition, parent);

                // Insets each row by 12dp on both sides, after the divider decoration has set its
                // own offsets.
                outRect.left = DensityUtils.dp2px(getActivity(),12);

                outRect.right = DensityUtils.dp2px(getActivity(),12);

            }
        });

        mRecyclerView.setupMoreListener( new OnMoreListener() {

                    @Override public void onMoreAsked(int itemCount, int itemsBeforeMore, int lastVisiblePosition) {



                        // Stops when the last page was short or a request is in flight, so
                        // scrolling does not send a second request while one is pending.
                        if(!mPresenter.hasMore ||mPresenter.loading){//没有更多数据了


                            // Ten is the presenter's page size. A list with fewer than ten items
                            // fits in one page, so no end-of-list toast is shown.
                            if(mRecyclerView.getAdapter().getItemCount()>=10){//如果加载到满屏幕 就提示终点了

                                ToastUtil.showToast("没有更多数据啦");

                            }

                            mRecyclerView.hideMoreProgress();

                            return;
                        }


                        mPresenter.loadCards(mStatus);


                    }
                }
                , 1
        );

        View view = mRecyclerView.getEmptyView();

        // Sets the empty-view message for this status: cards on sale, or cards sold before.
        if(mStatus == 1){

            TextView textView = (TextView)view.findViewById(R.id.tv_exception_tip);

            textView.setText("没有售卖中的卡，车主很悲伤~");

        }else {
            TextView textView = (TextView)view.findViewById(R.id.tv_exception_tip);

            textView.setText("什么也没有~");
        }

    }

    @Override public void getCardListSuccess(List<CardBean> list) {
        showContent();

        // page is 1 right after the first load or after a refresh, so the old rows are dropped.
        // Later pages are appended.
        if(mPresenter.page == 1){
            //需要清空了
            mList.clear();
        }
        if(list!=null){
            mList.addAll(list);
        }


        mAdapter.notifyDataSetChanged();
    }


    @Override public void getCardListFailure(RestError error) {

        // Also hides any load-more spinner left showing by a failed next-page request.
        mRecyclerView.hideMoreProgress();
        showErrorView(error);
    }

    @Override
    public void onOfLineSuccess() {

        // Every registered CardListFragment receives this event, so both tabs reload after a card
        // moves between them.
        EventBus.getDefault().post(new OnlineStatusEvent());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnlineStatusEvent event){

        refreshData();

    }

    @Override
    public void onOfLineFailure(RestError error) {

        ToastUtil.showToast(error.getMsg());

    }

    /**
     * reset sets page to 0, so loadCards asks for page 1 and getCardListSuccess clears the list.
     */
    @Override protected void refreshData() {

        mPresenter.reset();

        mPresenter.loadCards(mStatus);
    }

    @Override public boolean useSwipeRefreshLayout() {
        return true;
    }

    @Override protected void inject(FragmentInjector fragmentInjector) {
        mDispensersFragmentComponent.inject(this);
    }


    @Override public CardListPresenter getPresenter() {
        return mPresenter;
    }

    @Override public int getContentViewResId() {
        return R.layout.fragment_card_list_layout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(Activity.RESULT_OK == resultCode && REQUEST_CODE == requestCode ){

            refreshData();

        }

    }
}
