/*
 * Lists message types as rows that show each type's name and mark the row whose typeId equals
 * selectedTypeId. setSelectedTypeId stores a new id and rebinds every row, which moves the mark.
 * Each bind also records the row view in views, which getViews exposes. onCreateViewHolder and
 * onBindViewHolder only delegate to createTypeViewHolder and bindItem.
 */
package com.garvoza.dispensers.ui.message.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.garvoza.dispensers.rest.bean.MessageType;

import java.util.ArrayList;
import java.util.List;

public class SelectMsgTypeAdapter extends RecyclerView.Adapter{

  private List<MessageType> messageTypes;
  private List<View> views = new ArrayList<>();
  /**
   * Starts at 0, so until setSelectedTypeId is called only a type whose typeId is 0 shows the
   * mark.
   */
  private int selectedTypeId;

  public SelectMsgTypeAdapter(List<MessageType> messageTypes){
    this.messageTypes = messageTypes;
  }

  public List<View> getViews() {
    return views;
  }

  public SelectMsgTypeViewHolder createTypeViewHolder(ViewGroup parent, int viewType) {
    // Inflated with no parent, so the row gets no layout params from the RecyclerView when it is
    // inflated.
    View view = View.inflate(parent.getContext(), R.layout.item_list_select_shop_layout, null);

    return new SelectMsgTypeViewHolder(view);
  }

  public void bindItem(SelectMsgTypeViewHolder holder, int position) {
    final int layoutPosition = holder.getAdapterPosition();
    final MessageType data = messageTypes.get(layoutPosition);
    views.add(holder.itemView);
    holder.tvShopName.setText(data.typeName);
    if(data.typeId == selectedTypeId){
      holder.ivSelected.setVisibility(View.VISIBLE);
    }else {
      // INVISIBLE rather than GONE keeps the mark's space reserved, whether or not the row is
      // selected.
      holder.ivSelected.setVisibility(View.INVISIBLE);
    }
  }

  public void setSelectedTypeId(int shopId){
    this.selectedTypeId = shopId;
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only ever returns a SelectMsgTypeViewHolder.
    bindItem((SelectMsgTypeViewHolder) holder, position);
  }

  @Override
  public int getItemCount() {
    return messageTypes == null ? 0 : messageTypes.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createTypeViewHolder(parent, viewType);
  }

  public static class SelectMsgTypeViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.iv_selected) ImageView ivSelected;
    @BindView(R.id.tv_shop_name) TextView tvShopName;
    // The whole row is the click target.
    public View itemLayout;

    public SelectMsgTypeViewHolder(View view) {
      super(view);
      itemLayout = view;
      ButterKnife.bind(this,view);
    }
  }
}
