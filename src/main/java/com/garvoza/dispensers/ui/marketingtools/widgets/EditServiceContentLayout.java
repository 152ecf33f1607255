/*
 * Keeps an editable list of service rows above one trailing add row, and keeps a running price
 * total in sync with those rows. Tapping the add button opens ChooseServiceBottomDialog. Its
 * callbacks either append a row for the chosen sub-service or open a dialog that creates a new
 * service through the presenter. Every row's count and price fields share one text watcher, which
 * recomputes the total, and one focus listener, which resets out-of-range values. The replace
 * flag, set by setReplace or setService, hides row price input and the total, and leaves price out
 * of getItemsData.
 */
package com.garvoza.dispensers.ui.marketingtools.widgets;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.garvoza.dispensers.rest.bean.ContentServiceModel;
import com.garvoza.dispensers.rest.bean.ServiceItemModel;
import com.garvoza.dispensers.rest.param.AddSkuBody;
import com.garvoza.dispensers.ui.marketingtools.editcard.EditCardPresenter;

import app.shop.ShopStore;

import money.MoneyUtils;

import util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑服务项列表
 */
public class EditServiceContentLayout extends LinearLayout implements ChooseServiceBottomDialog.ServiceSelectionListener {

    /**
     * Context handed to init; used later to build the choose-service and create-service dialogs.
     */
    private Context context;
    /**
     * Told whether usable rows exist; it may be null, so every call on it is guarded.
     */
    private ServiceCountListener listener;

    /**
     * Must be set through setPresenter before the create-service dialog is confirmed, because
     * confirm calls saveSku on it.
     */
    private EditCardPresenter presenter;
    private TextView totalPriceView, totalPriceTitleView;
    /**
     * Sum of the row prices from the last updateTotal run; null until the first run, which starts
     * it at 0.
     */
    private Integer price;

    /**
     * 文本输入框变化的监听
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Any edit to a count or price field, including the resets made by the focus listener,
        // triggers a full recompute.
        @Override
        public void afterTextChanged(Editable s) {
            updateTotal();
        }
    };
    /**
     * 文本输入框焦点监听
     */
    private OnFocusChangeListener focusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Runs on both focus gain and focus loss. A count field that parses to 0 or less
            // becomes "1". A price field becomes "0" only when negative, so a price that parses to
            // 0 is left as typed. Either reset fires the text watcher again.
            if (v instanceof EditText) {
                // 次数框焦点变化时，值小于1则自动重置为1
                if (v.getId() == R.id.et_times) {
                    int number = parseCount((EditText) v, 0);
                    if (number <= 0) {
                        ((EditText) v).setText("1");
                    }
                } else {
                    // 金额框焦点变化时，值小于0则默认显示为0
                    int number = parseCount((EditText) v, 0);
                    if (number < 0) {
                        ((EditText) v).setText("0");
                    }
                }
            }
        }
    };

    public EditServiceContentLayout(Context context) {
        super(context);
        init(context);
    }

    public EditServiceContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditServiceContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The inflated layout must add exactly one child of its own, because the rest of the class
     * treats a child count of 1 as having no rows.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_edit_service, this, true);
        this.setOrientation(VERTICAL);
        this.context = context;

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        findViewById(R.id.btn_add_service).setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // 选择服务类型
                ChooseServiceBottomDialog dialog = new ChooseServiceBottomDialog(context, EditServiceContentLayout.this);
                // This layout is passed as the selection listener, so picks come back through
                // onSubServiceSelected or onServiceSelected.
                dialog.show();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        totalPriceView = findViewById(R.id.tv_total_price);
        totalPriceTitleView = findViewById(R.id.tv_total_price_title);
    }

    public void addService(ContentServiceModel service) {
        // A price of -1 leaves the new row's price field blank.
        addServiceItem(service, -1);
    }

    /**
     * Builds one row and inserts it just before the add row. The service is kept as the row's tag,
     * which getItemsData later reads for the code and name. A non-negative price pre-fills the
     * price field, so 0 shows as "0".
     */
    public void addServiceItem(final ContentServiceModel service, int price) {
        final View item = LayoutInflater.from(getContext()).inflate(R.layout.item_add_sku_service, null);
        item.setTag(service);
        EditText timesView = item.findViewById(R.id.et_times);
        EditText priceView = item.findViewById(R.id.et_service_price);
        TextView nameView = item.findViewById(R.id.tv_name);
        // Checked only when a row is built, so turning replace on later does not hide the price
        // inputs of rows already present.
        if (replace) {
            // 替换服务时，不需要价格输入处理
            item.findViewById(R.id.et_price).setVisibility(GONE);
        }
        if (price >= 0) {
            priceView.setText(String.valueOf(price));
        }
        nameView.setText(service.getCommodityName());

        item.findViewById(R.id.btn_delete).setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                removeItem(item);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        timesView.addTextChangedListener(textWatcher);
        priceView.addTextChangedListener(textWatcher);
        timesView.setOnFocusChangeListener(focusListener);
        priceView.setOnFocusChangeListener(focusListener);
        // An index equal to the real item count places the row after existing rows and before the
        // add row. For example, with two rows plus the add row the index is 2.
        addView(item, getRealItemCount());
        updateTotal();
    }

    /**
     * 获取服务条目数量, 最后一个是 "添加一项"
     */
    private int getRealItemCount() {
        // Assumes exactly one trailing non-row child; with no rows this is 0.
        return getChildCount() - 1;
    }

    public void removeItem(View item) {
        removeView(item);
        updateTotal();
    }

    /**
     * 更新合计数据
     */
    public void updateTotal() {
        // Reset before summing so an earlier total never carries into the new one.
        price = 0;
        if (listener != null) {
            // Reports true whenever at least one row exists; any row with a zero count then sends
            // false below.
            listener.onHasItemsChanged(getChildCount() > 1);
        }
        if (getChildCount() == 1) {
            // 当服务项为空时，隐藏合计
            hideTotal();
        } else {
            // Only prices are added, and counts are not multiplied in. Example: rows with count 2
            // and price 30, and count 0 and price 20, give a total of 50, and the listener hears
            // true, then false.
            for (int i = 0; i < getRealItemCount(); i++) {
                View item = getChildAt(i);
                EditText timesView = item.findViewById(R.id.et_times);
                EditText priceView = item.findViewById(R.id.et_service_price);
                // Rows lacking either field are skipped rather than failing.
                if (timesView == null || priceView == null) {
                    continue;
                }
                // Get the data
                int count = parseCount(timesView, 0);
                int priceData = parseCount(priceView, 0);
                if (listener != null && count == 0) {
                    listener.onHasItemsChanged(false);
                }
                price += priceData;
            }
            if (getChildCount() > 1) {
                // A negative sum hides the total instead of showing it.
                if (price >= 0) {
                    showTotal();
                } else {
                    hideTotal();
                }
            } else {
                hideTotal();
            }

            // Replace mode always ends with the total hidden, whatever was decided above.
            if (replace) {
                hideTotal();
            }
        }
    }

    private void showTotal() {
        // Shown as a yuan sign, a space and the integer sum, for example "¥ 50".
        totalPriceView.setText("¥ " + price);
        totalPriceView.setVisibility(VISIBLE);
        totalPriceTitleView.setVisibility(VISIBLE);
    }

    private void hideTotal() {
        // INVISIBLE keeps the views' space in the layout, so nothing shifts when the total
        // toggles.
        totalPriceView.setVisibility(INVISIBLE);
        totalPriceTitleView.setVisibility(INVISIBLE);
    }

    private int parseCount(EditText view, int defaultValue) {
        // Trims the text and passes it, with the fallback, to MoneyUtils.parseOrDefault. Callers
        // use 0, except getItemsData, which uses 1 for counts.
        return MoneyUtils.parseOrDefault(view.getText().toString().trim(), defaultValue);
    }

    @Override
    public void onSubServiceSelected(ServiceItemModel parent, ContentServiceModel sku) {
        // The parent category is ignored; only the chosen SKU becomes a row, with a blank price.
        addService(sku);
    }

    @Override
    public void onServiceSelected(final ServiceItemModel service) {
        // Lets the user create a new service under the chosen category. The dialog is shown before
        // its views are looked up, because an AlertDialog installs its content view only when it
        // is first shown.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(R.layout.dialog_create_service).create();
        dialog.show();

        TextView titleView = dialog.findViewById(R.id.tv_title);
        titleView.setText("新增" + service.getCategoryName() + "下的服务");
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                dialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                EditText nameView =
                        (EditText) dialog.findViewById(R.id.et_name);
                EditText priceView =
                        (EditText) dialog.findViewById(R.id.et_price);
                // The emptiness check uses the untrimmed text, so a name of only spaces passes and
                // is then sent trimmed.
                if (TextUtils.isEmpty(nameView.getText().toString())) {
                    ToastUtil.show("请输入服务名称");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                AddSkuBody body = new AddSkuBody();
                body.setShopId(ShopStore.getInstance().getDefaultShopId());
                body.setCommodityName(nameView.getText().toString().trim());
                // Price is optional: a blank field leaves it unset. Any entered value must parse
                // above 0, so "0" is rejected with a toast and the dialog stays open.
                if (!TextUtils.isEmpty(priceView.getText().toString().trim())) {
                    int price = parseCount(priceView, 0);
                    if (price <= 0) {
                        ToastUtil.show("价格必须大于0！");
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                    body.setCommodityPrice(price);
                }
                body.setLv1CategoryCode(service.getCategoryCode());
                // No row is added here; this only asks the presenter to save the new service and
                // then closes the dialog.
                presenter.saveSku(body);
                dialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Builds new models from the rows in display order, or returns an empty list when there are no
     * rows. Here a count falls back to 1, unlike in updateTotal. In replace mode the price is left
     * unset.
     */
    public List<ContentServiceModel> getItemsData() {
        List<ContentServiceModel> data = new ArrayList<>();
        if (getChildCount() == 1) {
            return data;
        }

        for (int i = 0; i < getRealItemCount(); i++) {
            View item = getChildAt(i);
            EditText timesView = item.findViewById(R.id.et_times);
            EditText priceView = item.findViewById(R.id.et_service_price);
            ContentServiceModel model = new ContentServiceModel();
            // The tag is the model given to addServiceItem; only its code and name are copied.
            ContentServiceModel tagModel = (ContentServiceModel) item.getTag();
            if (timesView == null || priceView == null) {
                continue;
            }

            model.setCommodityNum(parseCount(timesView, 1));
            if(!replace) {
                model.setPrice(parseCount(priceView, 0));
            }
            model.setCommodityCode(tagModel.getCommodityCode());
            model.setCommodityName(tagModel.getCommodityName());

            data.add(model);
        }

        return data;
    }

    public void setListener(ServiceCountListener listener) {
        this.listener = listener;
    }

    public void setPresenter(EditCardPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Read by addServiceItem, updateTotal and getItemsData; false means row prices are edited and
     * totalled.
     */
    private boolean replace = false;

    /**
     * 替换模式
     */
    public void setReplace(boolean replace) {
        // Turning the flag on hides the total at once; turning it off shows nothing until the next
        // updateTotal.
        this.replace = replace;
        if (replace) {
            findViewById(R.id.tv_total_price_title).setVisibility(INVISIBLE);
            totalPriceView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Value from the last updateTotal, or null if none has run.
     */
    public Integer getPrice() {
        return price;
    }

    public void setService(List<ContentServiceModel> items) {
        // Replace mode is switched on before adding, so each row is built without its price input
        // and the total stays hidden.
        replace = true;
        for (ContentServiceModel model : items) {
            addService(model);
        }
    }

    /**
     * 监听服务项变化，通知是否存在有效的服务项
     */
    public interface ServiceCountListener {
        void onHasItemsChanged(boolean hasItems);
    }

    /**
     * Having no rows counts as an empty price, so a caller checking this also rejects an empty
     * list.
     */
    public boolean hasEmptyPrice() {
        if (getChildCount() == 1) {
            return true;
        }

        for (int i = 0; i < getRealItemCount(); i++) {
            View item = getChildAt(i);
            EditText priceView = item.findViewById(R.id.et_service_price);
            if (priceView == null) {
                continue;
            }

            if (TextUtils.isEmpty(priceView.getText().toString().trim())) {
                return true;
            }
        }

        return false;
    }

    public boolean hasInvalidCount() {
        if (getChildCount() == 1) {
            return true;
        }

        for (int i = 0; i < getRealItemCount(); i++) {
            View item = getChildAt(i);
            EditText timesView = item.findViewById(R.id.et_times);

            if (timesView == null) {
                continue;
            }

            // A count that parses to 0 or less is invalid; having no rows at all also returns
            // true.
            if(parseCount(timesView, 0) <= 0) {
                return true;
            }
        }

        return false;
    }
}
