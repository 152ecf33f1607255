/*
 * Bottom-anchored dialog where the user picks a main service category for the default shop, then
 * one of its sub-services. On construction it asks ShopServicePresenter for the categories.
 * Tapping a category stores it in selectedService and requests its sub-services, and the loaded
 * list rebuilds the lower flow layout and the hint and create rows. Tapping a sub-service reports
 * both choices to the listener and dismisses the dialog, while the create buttons report the
 * category alone. The sub-service handlers read selectedService without a null check; this works
 * because it is assigned before each sub-service request.
 */
package com.garvoza.dispensers.ui.marketingtools.widgets;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.garvoza.dispensers.rest.bean.ContentServiceModel;
import com.garvoza.dispensers.rest.bean.ServiceItemModel;
import com.garvoza.ui.widget.viewgroup.XKFlowLayout;

import app.shop.ShopStore;
import util.DensityUtils;
import shop.service.ShopServiceCallback;
import shop.service.ShopServicePresenter;

import java.util.ArrayList;
import java.util.List;

public class ChooseServiceBottomDialog extends Dialog implements ShopServiceCallback {
    @BindView(R.id.tv_sub_title)
    TextView mSubTitleTv;
    @BindView(R.id.fl_service)
    XKFlowLayout mServiceFl;
    @BindView(R.id.fl_sub_service)
    XKFlowLayout mSubServiceFl;
    @BindView(R.id.btn_create_service)
    Button mCreateServiceBtn;
    @BindView(R.id.ll_create_service)
    LinearLayout mCreateServiceLl;
    @BindView(R.id.tv_create_service_name)
    TextView mCreateServiceNameTv;
    @BindView(R.id.tv_hint)
    TextView mHintTv;
    @BindView(R.id.tv_bottom_hint)
    TextView mBottomHintTv;
    @BindView(R.id.ll_add_sub)
    LinearLayout mAddSubLl;
    @BindView(R.id.tv_add)
    CheckedTextView mAddSubBtn;
    private Context context;
    private ServiceItemModel selectedService;
    private ContentServiceModel selectedSubService;
    /**
     * Every category view added so far. selectService clears the selected state across this list
     * so that only the tapped view stays selected.
     */
    private List<View> serviceViews = new ArrayList<>();
    /**
     * The current sub-service views, cleared whenever the sub-service area is rebuilt or a load
     * fails.
     */
    private List<View> subServiceViews = new ArrayList<>();
    private ShopServicePresenter presenter;
    private ServiceSelectionListener listener;

    public ChooseServiceBottomDialog(Context context, ServiceSelectionListener listener) {
        super(context, R.style.BottonDialog);
        setContentView(R.layout.dialog_choose_service);
        ButterKnife.bind(this);
        this.context = context;
        this.listener = listener;
        // Stretches the dialog to the full display width and pins it to the bottom edge before
        // loading starts.
        getWindow().getAttributes().width = getWindow().getWindowManager().getDefaultDisplay()
                .getWidth(); //设置对话框宽度
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        initPresenter(context);
    }

    private void initPresenter(Context context) {
        presenter = new ShopServicePresenter(context, this);
        // Loading starts at once, so onServicesLoaded can arrive right after construction.
        // Services are always requested for the shop that ShopStore reports as its default.
        presenter.loadServices(ShopStore.getInstance().getDefaultShopId());
    }

    /**
     * 展示主服务
     */
    private void showServices(List<ServiceItemModel> serviceItemModels) {
        mServiceFl.removeAllViews();
        // An empty list leaves the area blank, because the old views were already removed.
        if (serviceItemModels.size() == 0) return;
        for (ServiceItemModel serviceItemModel : serviceItemModels) {
            View serviceView = createServiceView(serviceItemModel);
            serviceViews.add(serviceView);
            mServiceFl.addView(serviceView);

        }
    }

    /**
     * 创建主服务视图
     */
    public TextView createServiceView(ServiceItemModel serviceItemModel) {
        TextView serviceView = new TextView(context);
        serviceView.setTextColor(context.getResources()
                .getColorStateList(R.color.selector_text_screening_item));
        serviceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        serviceView.setBackgroundResource(R.drawable.bg_service);
        // 8 dp converted to pixels and applied on all four sides. Sub-service chips double the
        // horizontal padding.
        int padding = DensityUtils.dp2px(context, 8);
        serviceView.setPadding(padding, padding, padding, padding);
        serviceView.setText(serviceItemModel.getCategoryName());
        // The model is stored as the view's tag so the click handler can recover which category
        // was tapped.
        serviceView.setTag(serviceItemModel);
        serviceView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                selectService(v);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return serviceView;
    }


    /**
     * 选中主服务
     */
    private void selectService(View v) {
        // Single selection: every category chip is deselected before the tapped one is marked.
        for (View serviceView : serviceViews) {
            serviceView.setSelected(false);
        }
        v.setSelected(true);
        ServiceItemModel item = (ServiceItemModel) v.getTag();
        selectedService = item;
        //查询附属服务
        presenter.loadSubServices(ShopStore.getInstance().getDefaultShopId(),
                String.valueOf(item.getCategoryCode()));
    }

    /**
     * 创建附属服务视图
     */
    public TextView createSubServiceView(ContentServiceModel serviceItemModel) {
        TextView serviceView = new TextView(context);
        serviceView.setTextColor(context.getResources()
                .getColorStateList(R.color.selector_text_screening_item));
        serviceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        serviceView.setBackgroundResource(R.drawable.bg_service);
        int padding = DensityUtils.dp2px(context, 8);
        // Horizontal padding is twice the vertical, e.g. 16 dp left and right with 8 dp top and
        // bottom.
        serviceView.setPadding(padding * 2, padding, padding * 2, padding);
        serviceView.setText(serviceItemModel.getCommodityName());
        serviceView.setTag(serviceItemModel);
        serviceView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                selectSubService(v);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return serviceView;
    }


    /**
     * 选中附属服务
     *
     * @param v 选中的服务
     */
    private void selectSubService(View v) {
        for (View serviceView : subServiceViews) {
            serviceView.setSelected(false);
        }
        v.setSelected(true);
        selectedSubService = (ContentServiceModel) v.getTag();
        // A tap reports and closes only when a listener exists and a category has been chosen.
        // Otherwise the chip just stays highlighted.
        if (listener != null && selectedService != null && selectedSubService != null) {
            listener.onSubServiceSelected(selectedService, selectedSubService);
            dismiss();
        }
    }

    @Override
    public void onServicesLoaded(List<ServiceItemModel> models) {
        showServices(models);
    }

    @Override
    public void onSubServicesLoaded(List<ContentServiceModel> models) {
        mSubTitleTv.setVisibility(View.VISIBLE);
        // The prompt names the selected category. showSubServices may hide it again.
        mSubTitleTv.setText("请选择" + selectedService.getCategoryName() + "下的服务");
        showSubServices(models);
    }

    @Override
    public void onFailed() {
        // On failure the sub-service area is emptied and the subtitle is set to INVISIBLE, which
        // keeps its layout space.
        mSubTitleTv.setVisibility(View.INVISIBLE);
        mSubServiceFl.removeAllViews();
        subServiceViews.clear();
    }

    @Override
    public void onError(Throwable e) {

    }

    private void showSubServices(List<ContentServiceModel> models) {
        mSubServiceFl.removeAllViews();
        subServiceViews.clear();
        // Texts and visibility are updated before the empty check, so an empty list still switches
        // the dialog to its create or hint state.
        updateHintTexts(models);
        updateSubServiceVisibility(models);
        if (models.size() == 0) return;
        for (ContentServiceModel contentServiceModel : models) {
            View serviceView = createSubServiceView(contentServiceModel);
            subServiceViews.add(serviceView);
            mSubServiceFl.addView(serviceView);
        }
    }

    /**
     * For a category where canAdd is true, an empty list shows the create row and a non-empty list
     * shows the add row. For any other category only the contact hint shows. Example: canAdd true
     * with 0 sub-services makes the create row visible, the add row gone and the subtitle
     * invisible.
     */
    private void updateSubServiceVisibility(List<ContentServiceModel> models) {
        mSubTitleTv.setVisibility(View.VISIBLE);
        //主服务已开启
        if (selectedService.canAdd()) {
            mHintTv.setVisibility(View.GONE);
            //主服务下无附属服务
            if (models.size() == 0) {
                mCreateServiceLl.setVisibility(View.VISIBLE);
                mAddSubLl.setVisibility(View.GONE);
            } else {
                mCreateServiceLl.setVisibility(View.GONE);
                mAddSubLl.setVisibility(View.VISIBLE);
            }
        } else {
            //主服务已未开启
            mHintTv.setVisibility(View.VISIBLE);
            mCreateServiceLl.setVisibility(View.GONE);
            mAddSubLl.setVisibility(View.GONE);
        }
        // The subtitle made visible at the top is hidden again whenever there are no sub-services,
        // whatever canAdd returns.
        if (models.size() == 0) mSubTitleTv.setVisibility(View.INVISIBLE);
    }

    private void updateHintTexts(List<ContentServiceModel> models) {
        mAddSubBtn.setText("新增" + selectedService.getCategoryName() + "下的服务");
        mCreateServiceNameTv.setText("新增" + selectedService.getCategoryName() + "下的服务");
        mCreateServiceBtn.setText("新增" + selectedService.getCategoryName() + "下的服务");
        // With sub-services present, the hint asks the user to contact marketing about changes.
        // With none, it asks them to contact marketing to enable the category.
        if (models.size() > 0) {
            mHintTv.setText(
                    selectedService.getCategoryName() + "下的服务变动请联系市场人员");
        } else {
            mHintTv.setText(
                    "如需开启" + selectedService.getCategoryName() + "服务请联系市场人员");
        }
    }

    /**
     * Both create controls share this handler and report only the category. The dialog is
     * dismissed before the listener runs.
     */
    @OnClick({R.id.btn_create_service, R.id.tv_add})
    void create(View v) {
        if (listener != null && selectedService != null) {
            dismiss();
            listener.onServiceSelected(selectedService);
        }
    }

    /**
     * Implemented by the host to receive either a category alone or a category together with its
     * chosen sub-service.
     */
    public interface ServiceSelectionListener {
        void onServiceSelected(ServiceItemModel service);

        void onSubServiceSelected(ServiceItemModel service, ContentServiceModel subService);
    }
}
