/*
 * Turns a shared list of Message objects into rows showing title, time, body and an unread dot.
 * The list belongs to the caller and is read on every bind, so the caller must notify the adapter
 * after changing it. MessageListActivity subclasses this adapter to add click handling.
 */
package com.garvoza.dispensers.ui.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chediandian.owner.R;
import com.garvoza.dispensers.rest.bean.Message;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private List<Message> messages;
  private Context context;

  public MessageListAdapter(Context context,List<Message> messages){
    this.messages = messages;
    this.context = context;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflating with the parent but attachToRoot false gives the row the parent's layout params,
    // while leaving the RecyclerView to attach the row itself.
    View view = LayoutInflater.from(context).inflate(R.layout.item_list_report_layout, parent, false);

    return new MessageHolder(view);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    if(holder instanceof MessageHolder){
      MessageHolder messageHolder = (MessageHolder) holder;
      Message message = messages.get(holder.getAdapterPosition());
      messageHolder.tvReportTitle.setText(message.title);
      messageHolder.tvReportTime.setText(message.time);
      messageHolder.tvReportDesc.setText(message.message);
      messageHolder.tvReportDesc.setTextSize(14);
      // The dot is GONE for read messages, so setting isRead and notifying that row makes the dot
      // disappear.
      messageHolder.mDot.setVisibility(message.isRead ? View.GONE : View.VISIBLE);
    }
  }

  @Override public int getItemCount() {
    // A null list counts as empty, so the RecyclerView shows no rows.
    return messages == null ? 0 : messages.size();
  }

  public class MessageHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tv_report_title) TextView tvReportTitle;
    @BindView(R.id.tv_report_time) TextView tvReportTime;
    @BindView(R.id.tv_report_desc) TextView tvReportDesc;
    @BindView(R.id.dot) View mDot;

    public MessageHolder(View view) {
      super(view);
      ButterKnife.bind(this,view);
    }
  }

}
