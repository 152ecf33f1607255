/*
 * Shows a list of OrderPayMethod entries. Each row is inflated from pay_new_item_method and filled
 * with a title, a subtitle, an icon and a sub-icon. setPayMethods replaces the list and triggers a
 * redraw, and a null list yields an empty adapter.
 */
package com.garvoza.dispensers.ui.pay.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.garvoza.dispensers.rest.response.OrderPayMethod;

import image.ImageLoader;
import image.ImageOptions;

import java.util.ArrayList;
import java.util.List;

public class PayMethodAdapter extends BaseAdapter {

    private List<OrderPayMethod> payMethods = new ArrayList<>();
    private Context context;

    public PayMethodAdapter(Context context) {
        this.context = context;
    }

    public void setPayMethods(List<OrderPayMethod> payMethods) {
        // Keeps the caller's list reference itself, so later changes to that list show only after
        // another notify.
        this.payMethods = payMethods;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return payMethods == null ? 0 : payMethods.size();
    }

    @Override
    public Object getItem(int position) {
        return getPayMethod(position);
    }

    public OrderPayMethod getPayMethod(int position) {
        return payMethods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the entry's hashCode, so it follows however OrderPayMethod defines
        // hashCode.
        return payMethods.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on each call, so every field below is set from scratch.
        View view = LayoutInflater.from(context).inflate(R.layout.pay_new_item_method, parent, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(payMethods.get(position).getTitle());
        ((TextView) view.findViewById(R.id.tv_sub_title)).setText(payMethods.get(position).getSubTitle());
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_icon);
        ImageLoader.with(context).display(payMethods.get(position).getIcon(), imageView);
        ImageView subImageView = (ImageView) view.findViewById(R.id.iv_sub_icon);
        // The sub-icon gets its own options, with placeholder and error both set to 0. The main
        // icon above uses the loader's default options instead.
        ImageOptions options = new ImageOptions.ImageOptionsBuilder().placeholder(0).error(0).build();
        ImageLoader.with(context, options).display(payMethods.get(position).getSubIcon(), subImageView);

        return view;
    }
}
