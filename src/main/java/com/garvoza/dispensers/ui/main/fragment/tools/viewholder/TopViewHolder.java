/*
 * Header section showing the shop avatar and address, with a phone icon that calls the shop and an
 * avatar tap that starts an image change. The tap opens an action sheet, goes to the camera or the
 * gallery, then to cropping, and ends with presenter.uploadHeader. For the camera, openCamera
 * stores the target file and starts the capture on the fragment; the fragment must later call
 * onCameraResult to continue. GalleryFinal is initialised again before picking and again before
 * cropping, because its configuration is global state that each step replaces. setFragment and
 * bind must both have been called before the flow can finish.
 */
package com.garvoza.dispensers.ui.main.fragment.tools.viewholder;

import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.garvoza.dispensers.rest.bean.ShopInfoBean;
import com.garvoza.dispensers.ui.main.fragment.tools.MarketingToolsFragment;
import com.garvoza.dispensers.ui.main.fragment.tools.MarketingToolsPresenter;
import app.util.AppInfoUtils;
import dialogs.ActionSheetDialog;
import app.util2.GalleryImageLoader;
import app.util2.ImagePicker;
import app.util2.SimpleImageLoader;
import app.util2.StorageUtil;
import image.ImageLoader;
import image.ImageOptions;
import device.AppInfo;
import util.DensityUtils;

import java.io.File;
import java.util.List;

public class TopViewHolder extends BaseViewHolder<MarketingToolsPresenter> {

    private ShopInfoBean shopInfo;
    private ImageOptions imageOptions;
    /**
     * Stored by bind and read by the crop callback to upload the result.
     */
    private MarketingToolsPresenter presenter;

    @BindView(R.id.img_top)
    ImageView mImgTop;

    @BindView(R.id.icon_phone)
    ImageView mImgPhone;

    @BindView(R.id.text_address)
    TextView mTextAddress;

    /**
     * Set by openCamera before the capture starts and read by onCameraResult afterwards.
     */
    private File imageFile; // 装载相机图片的路径
    /**
     * 图片功能配置
     */
    private FunctionConfig functionConfig;
    /**
     * 所选图片路径
     */
    private String selectedImagePath;
    private Fragment fragment;

    public static TopViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_marketing_tool_top, parent, false);
        return new TopViewHolder(view);
    }

    public TopViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        imageOptions = new ImageOptions.ImageOptionsBuilder()
                .setPlaceholder(R.drawable.shape_default_image)
                .setErrorImage(R.drawable.shape_default_image).build();
        // Installed once here, unlike the phone listener, which is installed on each bind.
        mImgTop.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The tracing enter and exit calls wrap the real action, so they must stay on
                // either side of it.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                showImageSourceDialog();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public void bind(MarketingToolsPresenter presenter) {
        this.presenter = presenter;
        shopInfo = presenter.getToolMainContent().getShopInfo();
        // Returns before the phone listener is set, so with no shop info the previous avatar,
        // address and listener remain.
        if (shopInfo == null) {
            return;
        }
        displayShopAvatar(shopInfo.getShopAvatar());
        mTextAddress.setText(shopInfo.getShopAddress());
        mImgPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Reads shopInfo when clicked, so the call uses the most recently bound shop.
                AppInfoUtils.callPhone(context, shopInfo.getShopPhone());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }


    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void displayShopAvatar(String url) {
        ImageLoader.with(context, imageOptions).display(url, mImgTop);
    }

    /**
     * A cancelled capture leaves the file empty or absent, and File.length() is then 0, so
     * cropping is skipped.
     */
    public void onCameraResult() {
        if (imageFile != null && imageFile.length() > 0) {
            cropImage(imageFile.getPath());
        }
    }

    private void showImageSourceDialog() {
        ActionSheetDialog.Builder builder = new ActionSheetDialog.Builder(context);
        // The same 8dp padding is used on all four sides of the sheet.
        int padding = DensityUtils.dp2px(context, 8.0F);
        builder.addItem("拍照", new ActionSheetDialog.OnItemClickListener() {
            @Override
            public void onClick(View v, ActionSheetDialog dialog) {
                openCamera();
                dialog.dismiss();
            }
        })
                .addItem("从相册中选取", new ActionSheetDialog.OnItemClickListener() {
                    @Override
                    public void onClick(View v, ActionSheetDialog dialog) {
                        openGallery();
                        dialog.dismiss();
                    }
                })
                .addItem("取消", new ActionSheetDialog.OnItemClickListener() {
                    @Override
                    public void onClick(View v, ActionSheetDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setPadding(padding, padding, padding, padding)
                .setBackgroundColor(Color.WHITE);
        builder.build().show();
    }

    /**
     * 调用相机拍照
     */
    private void openCamera() {
        // The camera permission is checked first and then storage; the first one missing shows a
        // dialog and ends the attempt.
        if (!AppInfo.hasCameraPermission(context)) {
            AppInfo.showPermissionDialog(
                    context, "权限提示",
                    "示例应用无法获取到您的拍照权限，您将无法使用扫码支付等拍照功能。请在设置-应用-示例应用-权限管理中开启拍照权限，以正常使用该功能。");
            return;
        }
        if (!AppInfo.hasStoragePermission(context)) {
            AppInfo.showPermissionDialog(
                    context, "权限提示",
                    "示例应用无法获取到您的存储权限，您将无法使用此功能。请在设置-应用-示例应用-权限管理中开启存储权限，以正常使用该功能。");
            return;
        }
        // The capture is aimed at a new file in the external storage root; the file is kept in
        // imageFile so onCameraResult can find it. The capture is started on the fragment with
        // CODE_CAMERA, so a null fragment fails here.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 图片保存路径
        imageFile = new File(Environment.getExternalStorageDirectory(),
                ImagePicker.createImageFileName());
        // 高清图片
        intent.putExtra(MediaStore.EXTRA_OUTPUT, StorageUtil.getFileUri(imageFile, context));
        // 跳转到相机
        fragment.startActivityForResult(intent, MarketingToolsFragment.CODE_CAMERA);
    }

    /**
     * 调用相册
     */
    private void openGallery() {
        if (!AppInfo.hasStoragePermission(context)) {
            AppInfo.showPermissionDialog(
                    context, "权限提示",
                    "示例应用无法获取到您的存储权限，您将无法使用此功能。请在设置-应用-示例应用-权限管理中开启存储权限，以正常使用该功能。");
            return;
        }

        // Must run before openGallerySingle, because it creates the functionConfig passed on the
        // next line.
        openGalleryPicker();
        GalleryFinal.openGallerySingle(MarketingToolsFragment.CODE_GALLERY, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                // Only the first picked photo is cropped.
                if (resultList != null && resultList.size() > 0) {
                    cropImage(resultList.get(0).getPhotoPath());
                }
            }

            @Override
            public void onHanlderFailure(int i, String s) {

            }
        });
    }

    /**
     * 裁剪图片
     */
    private void cropImage(String sourcePath) {
        // Re-initialises GalleryFinal with the crop configuration, replacing the picker
        // configuration.
        openCropper();
        GalleryFinal.openCrop(MarketingToolsFragment.CODE_CROP, sourcePath, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                if (resultList != null && resultList.size() > 0) {
                    // The cropped path is kept in the field and passed to the presenter for
                    // upload.
                    selectedImagePath = resultList.get(0).getPhotoPath();
                    presenter.uploadHeader(selectedImagePath);
                }
            }

            @Override
            public void onHanlderFailure(int i, String s) {

            }
        });
    }

    /**
     * 配置裁剪
     */
    private void openCropper() {
        ThemeConfig themeConfig = new ThemeConfig.Builder().build();
        // Crops to 750 by 300, a 2.5:1 banner shape; the crop is forced and replaces the source
        // image.
        FunctionConfig cropFunctionConfig = new FunctionConfig.Builder()
                .setCropHeight(300)
                .setCropWidth(750)
                .setCropReplaceSource(true)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setForceCropEdit(false)
                .build();
        // Cropping uses GalleryImageLoader, while picking uses SimpleImageLoader.
        CoreConfig.Builder builder = new CoreConfig.Builder(context, new GalleryImageLoader(), themeConfig);
        GalleryFinal.init(builder.setFunctionConfig(cropFunctionConfig).build());
    }

    /**
     * 配置相册选择
     */
    private void openGalleryPicker() {
        ThemeConfig themeConfig = new ThemeConfig.Builder().build();
        // Lets the gallery picker offer its own camera entry; the config is kept in the field for
        // openGallerySingle.
        functionConfig = new FunctionConfig.Builder().setEnableCamera(true).build();
        CoreConfig.Builder builder = new CoreConfig.Builder(context, new SimpleImageLoader(), themeConfig);
        GalleryFinal.init(builder.setFunctionConfig(functionConfig).build());
    }
}
