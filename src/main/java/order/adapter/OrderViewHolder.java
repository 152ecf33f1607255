/*
 * Shows one order in a list row and turns its action buttons into commands. bindOrder fills the
 * text views from an OrderInfo, colors the status, toggles the delivery badge, makes the row open
 * the order's URL when one is set, and rebuilds the button strip from the order's button list.
 * Each button gets an OrderButtonClickListener that calls back into onButtonClick, which picks an
 * action by button code and reports confirmed actions to the presenter. findViews runs in the
 * constructor because bindOrder writes to the views it finds.
 */
package order.adapter;

import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.dispensers.app.DispensersApplication;
import com.garvoza.dispensers.rest.response.OrderButton;
import com.garvoza.dispensers.rest.response.OrderInfo;
import app.util.AppInfoUtils;
import router.Router;

@NBSInstrumented
public class OrderViewHolder extends com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment.base.BaseViewHolder implements View.OnClickListener {

    private TextView createTimeView;
    private TextView statusView;
    private TextView plateNumberView;
    private TextView priceView;
    private TextView contentView;
    private TextView ddView;

    private View callPhoneLayout;
    private LinearLayout buttonsLayout;

    /**
     * Receives the work order id when a dialog opened by onButtonClick is confirmed.
     */
    private com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment.base.OrderWorkPresenter listener;

    @Override
    public void bindData(Object data) {
        bindOrder((OrderInfo) data);
    }

    public static OrderViewHolder create(ViewGroup parent, com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment.base.OrderWorkPresenter listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_item, parent, false);
        return new OrderViewHolder(view, listener);
    }

    public OrderViewHolder(View itemView, com.garvoza.dispensers.ui.main.fragment.order.adapter.fragment.base.OrderWorkPresenter listener) {
        super(itemView);
        this.listener = listener;
        findViews();
    }

    public void bindOrder(final OrderInfo order) {
        // A null order hides the whole row instead of showing stale content.
        if (order == null) {
            itemView.setVisibility(View.GONE);
        } else {
            // Visibility is set back to VISIBLE because a recycled row may have been hidden by an
            // earlier null order.
            itemView.setVisibility(View.VISIBLE);
            createTimeView.setText(order.getCreateTime());
            statusView.setText(order.getOrderStatusStr());
            statusView.setTextColor(ContextCompat.getColor(DispensersApplication.getInstance(), getStatusColor(order)));
            plateNumberView.setText(order.getPlateNo());
            priceView.setText(order.getPrice());
            contentView.setText(order.getContent());
            if (order.isDdDelivery()) {
                ddView.setVisibility(View.VISIBLE);
            } else {
                ddView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(order.getUrl())) {
                itemView.setOnClickListener(this);
                // The URL is kept as the row's tag so onClick can read it from the tapped view.
                itemView.setTag(order.getUrl());
            } else {
                // A recycled row must not keep the listener of an order that had a URL.
                itemView.setOnClickListener(null);
            }
            // With no buttons the whole button area is hidden, and any old buttons stay inside it
            // unseen.
            if (hasButtons(order)) {
                callPhoneLayout.setVisibility(View.VISIBLE);
                // A recycled row still holds the previous order's buttons; without this clear they
                // would pile up on every bind.
                buttonsLayout.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
                for (OrderButton button : order.getButtons()) {
                    // Inflated with a null root so the layout params built below are the ones the
                    // button uses.
                    View buttonView = inflater.inflate(R.layout.order_list_button, null);
                    // Empty letters leave the text from the button layout unchanged.
                    if (!TextUtils.isEmpty(button.getLetters())) {
                        ((TextView) buttonView.findViewById(R.id.tV_button)).setText(button.getLetters());
                    }
                    buttonView.setTag(button);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Each button gets an 8 dp left margin converted to pixels for the screen
                    // density.
                    layoutParams.setMargins(util.DensityUtils.dp2px(itemView.getContext(), 8.0F), 0, 0, 0);
                    buttonView.setLayoutParams(layoutParams);
                    buttonsLayout.addView(buttonView);
                    buttonView.setOnClickListener(OrderButtonClickListener.create(this, button, order));
                }
            } else {
                callPhoneLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The button code picks the action. "001" dials the order's phone. "002" shows a reminder
     * whose positive button calls turnToWaitWork and whose neutral button only closes the dialog.
     * "003" shows a notice whose only button calls finishWorder. Any other code does nothing.
     * order is final so the anonymous dialog listeners can capture it.
     */
    void onButtonClick(OrderButton button, final OrderInfo order, View v) {
        if ("001".equals(button.getCode())) {//拨打电话
            AppInfoUtils.callPhone(itemView.getContext(), order.getPhone());
        } else if ("002".equals(button.getCode())) {
            new android.support.v7.app.AlertDialog.Builder(itemView.getContext()).setMessage("收到材料后记得及时联系车主到店施工哟！").setTitle("温馨提示").setNeutralButton("取消", new DialogInterface.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(DialogInterface dialog, int which) {
                    VdsAgent.onClick(this, dialog, which);
                }
            }).setPositiveButton("好的，知道了", new DialogInterface.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(DialogInterface dialog, int which) {
                    VdsAgent.onClick(this, dialog, which);
                    listener.turnToWaitWork(order.getWorkOrderId());
                }
            }).show();
        } else if ("003".equals(button.getCode())) {//确认完工
            new android.support.v7.app.AlertDialog.Builder(itemView.getContext()).setMessage("确认完工后，请告知车主在app进行确认，车主确认后平台将向门店进行结算分账，若车主3天未确认，平台将自动确认。").setTitle("温馨提示").setPositiveButton("好的，知道了", new DialogInterface.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(DialogInterface dialog, int which) {
                    VdsAgent.onClick(this, dialog, which);
                    listener.finishWorder(order.getWorkOrderId());
                }
            }).show();
        }
    }

    /**
     * 判断是否有按钮
     */
    private boolean hasButtons(OrderInfo order) {
        if (order.getButtons() == null || order.getButtons().size() == 0) {
            return false;
        }
        return true;
    }

    /**
     * 获取订单状态颜色
     */
    private int getStatusColor(OrderInfo orderInfo) {
        // Completed orders are green; every other status, including unknown values, is orange.
        if (orderInfo.getOrderStatus() == OrderInfo.ORDER_STATUS_COMPLETED) {
            return R.color.green_1;
        } else {
            return R.color.orange_1;
        }
    }

    /**
     * Must run before any bind; an id missing from order_list_item leaves its field null.
     */
    private void findViews() {
        createTimeView = (TextView) itemView.findViewById(R.id.tv_order_create_time);
        statusView = (TextView) itemView.findViewById(R.id.tv_order_status);
        plateNumberView = (TextView) itemView.findViewById(R.id.tv_plate_number);
        priceView = (TextView) itemView.findViewById(R.id.tv_price);
        contentView = (TextView) itemView.findViewById(R.id.tv_content);
        ddView = (TextView) itemView.findViewById(R.id.tv_dd);
        callPhoneLayout = itemView.findViewById(R.id.tv_call_phone_parent);
        buttonsLayout = (LinearLayout) itemView.findViewById(R.id.layout_bottom_buttons);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        // The tag holds the URL stored by bindOrder, and this listener is only set when that URL
        // is non-empty.
        Router.create().from(itemView.getContext(), (String) v.getTag()).navigate();
        NBSEventTraceEngine.onClickEventExit();
    }
}
