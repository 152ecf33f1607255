/*
 * Shows a paged, filterable list of messages, driven by the injected MessagePresenter.
 * initActivity binds the views and calls initList, which builds the adapter over the shared
 * messages list and requests the first page. The presenter answers through showMessages,
 * showError, showMessageTypes and showTypeError. The menu's single item opens a type popup,
 * fetching the types first if none are stored, and picking a type resets the presenter and
 * reloads. Tapping a row opens its scheme URL, if it has one, and marks the message read both
 * locally and through the presenter.
 */
package com.garvoza.dispensers.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import app.di.ActivityInjector;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;
import com.garvoza.dispensers.rest.bean.Message;
import com.garvoza.dispensers.rest.bean.MessageType;
import com.garvoza.dispensers.ui.message.adapter.MessageListAdapter;
import com.garvoza.dispensers.widget.MessageTypePopup;
import com.garvoza.network.model.RestError;

import message.MessagePresenter;
import messageview.MessageView;
import util.ToastUtil;
import loading.presenter.CallbackHolder;
import router.RouteNavigator;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MessageListActivity extends DispensersBaseBindPresentActivity
 implements TraceFieldInterface ,MessageView {

  @BindView(R.id.recyclerView) SuperRecyclerView mRecyclerView;
  @BindView(R.id.tv_condition) TextView mTvCondition;

  /**
   * Set from outside this class. It must be set before initList runs, since initList calls
   * loadMessages at once.
   */
  MessagePresenter presenter;
  private MessageTypePopup typePopup;
  /**
   * Stays null until showMessageTypes stores the presenter's answer. showTypeFilter checks for
   * that null to decide whether to fetch the types first.
   */
  private List<MessageType> messageTypes;

  @Override public CallbackHolder getPresenter() {
    return getMessagePresenter();
  }

  public static void start(Context context){
    context.startActivity(new Intent(context,MessageListActivity.class));
  }

  @Override public void initActivity(View root) {
    super.initActivity(root);
    // The progress view goes up before the list is built. showContent in showMessages or
    // showErrorView in showError later replaces it.
    showInPageProgressView();
    ButterKnife.bind(this, root);

    initList();
  }

  private void initList() {
    mTvCondition.setText("全部");
    // The adapter keeps this same list object, so showMessages and onReload change its contents in
    // place and must never swap in a new list.
    messages = new ArrayList<>();
    adapter = new MessageListAdapter(this,messages) {
      // The subclass keeps the base binding and attaches a fresh click listener to the row on
      // every bind.
      @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder,position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override @Instrumented public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            VdsAgent.onClick(this, v);

            // The index from holder.getAdapterPosition() is checked against messages.size() first, so a tap on a
            // row whose data has since been cleared does nothing instead of throwing.
            if(holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < messages.size()){
              Message message = messages.get(holder.getAdapterPosition());

              if(!TextUtils.isEmpty(message.schemeUrl)){
                RouteNavigator.open(MessageListActivity.this,message.getSchemeUrl());
              }

              // Only unread messages trigger markRead, so a second tap on the same row sends
              // nothing. The flag flips locally first and the row is notified, so the unread dot
              // hides without waiting for the server.
              if(!message.isRead){
                message.isRead = true;
                adapter.notifyItemChanged(holder.getAdapterPosition());
                presenter.markRead(message.msgId);
              }

            }
            NBSEventTraceEngine.onClickEventExit();
          }
        });
      }
    };
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(adapter);

    // The initial load passes false. The type-filter path passes true, after a reset.
    presenter.loadMessages(false);

    mRecyclerView.setupMoreListener(new OnMoreListener() {
      @Override
      public void onMoreAsked(int itemsBelowTheTop, int itemsShown, int firstItemPosition) {
        // Another page is requested only while the presenter reports more data and no request is
        // in flight. Otherwise the footer spinner is hidden, and the toast appears only if the
        // list already holds 10 or more rows, so a short list ends quietly.
        if(presenter.hasMore && !presenter.loading){
          presenter.loadMessages(false);
        }else {
          if(mRecyclerView.getAdapter().getItemCount() >= 10){
            ToastUtil.show("没有更多数据啦");
          }
          mRecyclerView.hideMoreProgress();
        }
      }

    },1);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // Clearing first means repeated calls never stack a second filter item. onOptionsItemSelected
    // treats any item as this one.
    menu.clear();
    MenuItem item = menu.add(1,1,1,"筛选");
    MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS);
    return true;
  }

  private void showTypeFilter() {
    // The first tap only fetches the types. showMessageTypes stores them and calls back here, so
    // the popup opens once the answer arrives.
    if(messageTypes == null){
      presenter.loadMessageTypes();
    }else {
      // The popup is built once, with the list it is given, and then reused on every later tap.
      if(typePopup == null){
        typePopup =
            new MessageTypePopup(this, messageTypes, new MessageTypePopup.OnTypeSelectedListener() {

              @Override public void onTypeSelected(String id,String typeName) {
                // The type id string is parsed to an int for the presenter. reset is called before
                // loadMessages(true), so the request starts from the presenter's reset state.
                presenter.messageType = Integer.parseInt(id);
                mTvCondition.setText(typeName);
                presenter.reset();
                presenter.loadMessages(true);
              }
            });
      }
      typePopup.show(getAnchorView());
    }
  }

  @Override @Instrumented public boolean onOptionsItemSelected(MenuItem item) {
    VdsAgent.onOptionsItemSelected(this, item);
    // Every menu item opens the filter, and returning true marks the selection as handled.
    showTypeFilter();
    VdsAgent.handleClickResult(new Boolean(true));
    return true;
  }

  private List<Message> messages;
  private MessageListAdapter adapter;

  @Override public void showMessages(List<Message> items) {
    showContent();
    // Page 1 replaces the rows and any other page appends, judged by presenter.page at the moment
    // the result arrives. For example, page 1 with 10 items leaves 10 rows, and page 2 with 10
    // more gives 20.
    if(presenter.page == 1){
      messages.clear();
    }
    // A null result adds nothing, but the adapter is still refreshed.
    if(items != null){
      messages.addAll(items);
    }
    adapter.notifyDataSetChanged();
  }

  @Override public void showError(RestError t) {
    showErrorView(t);
  }

  @Override public void showMessageTypes(List<MessageType> list) {
    this.messageTypes = list;
    showTypeFilter();
  }

  /**
   * A failed type load only shows a toast. The list and the stored types stay as they were.
   */
  @Override public void showTypeError(RestError e) {
    ToastUtil.show(e.getMsg());
  }

  public MessagePresenter getMessagePresenter() {
    return presenter;
  }

  @Override protected void inject(ActivityInjector activityInjector) {
    activityInjector.inject(this);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_message_list_layout;
  }

  @Override public boolean isRefreshable() {
    return true;
  }

  /**
   * Rows are cleared locally before the presenter is reset and reloaded, so the new results start
   * from an empty list.
   */
  @Override protected void onReload() {
    messages.clear();
    presenter.reset();
    presenter.loadMessages(false);
  }

  /**
   * Each of these lifecycle overrides reports to the tracing agent first and then calls through to
   * the base class.
   */
  @Override public void onPostResume() {
    NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
    super.onPostResume();
  }

  @Override public void onStart() {
    NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
    super.onStart();
  }

  @Override public void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
    super.onStop();
  }

  @Override public void onPostCreate(Bundle savedInstanceState) {
    NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
    super.onPostCreate(savedInstanceState);
  }

}
