/*
 * Shows a share card for the default shop, holding a picture, a QR code drawn from the shop's QR
 * text and the shop name, and sends a snapshot of that card to WeChat. initActivity asks the
 * injected presenter to load the data, and the result arrives through onLoadSuccess or onError.
 * The user can step through the loaded pictures or pick one from the gallery; either way only the
 * displayed image changes. Sharing renders share_content to a bitmap, writes it as a JPEG,
 * registers it with the media store and opens the chat or timeline share screen with that file.
 */
package com.garvoza.dispensers.ui.marketingtools.wxshareimg;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chediandian.owner.R;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.common.annoation.XKRouter;
import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;
import com.garvoza.dispensers.rest.bean.WxShareImgModel;
import com.garvoza.network.model.RestError;

import app.di.ActivityInjector;

import app.util2.ImagePicker;

import image.ImageLoader;

import image.ImageOptions;

import imagecallback.ImageLoadCallback;


import util.ToastUtil;

import qrcode.QrCodeEncoder;

import wechat.WxUtil;

import storage.StorageConfig;

import app.shop.ShopStore;

import loading.presenter.CallbackHolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

@NBSInstrumented
@XKRouter(path = "marketing/beautyQrCode")
public class WxShareImgActivity extends DispensersBaseBindPresentActivity<WxShareImgPresenter> implements TraceFieldInterface,
        WxShareImgView {

    @BindView(R.id.progress_bar)
    MaterialProgressBar mProgress;

    @BindView(R.id.share_content)
    ConstraintLayout mShareContent;
    @BindView(R.id.iv_pic)
    ImageView mPicIv;
    @BindView(R.id.iv_qrcode)
    ImageView mQrCodeIv;
    @BindView(R.id.tv_name)
    TextView mNameTv;

    /**
     * Set by the members injector; initActivity dereferences it, so injection must already have
     * happened by then.
     */
    WxShareImgPresenter presenter;

    /**
     * Set only by bindModel; the picture stepping methods read it and assume a load has succeeded.
     */
    private WxShareImgModel shareModel;
    private File imageFile;
    /**
     * Index of the shown picture within the picture set; wraps at both ends.
     */
    private int pictureIndex = 0;

    @Override
    protected void inject(ActivityInjector injector) {
        injector.inject(this);
    }

    @Override
    public void initActivity(View contentView) {
        super.initActivity(contentView);
        ButterKnife.bind(this, contentView);
        // Loading starts only after views are bound, so the callbacks can fill them.
        getPresenter().loadWxShareData(ShopStore.getInstance().getDefaultShopId());
    }

    public WxShareImgPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_share_image;
    }

    @OnClick({R.id.tv_gallery, R.id.tv_pre, R.id.tv_next, R.id.btn_share_time_line, R.id.btn_share_friends})
    void click(View view) {
        // The checks are independent ifs, but since the ids differ at most one branch runs per
        // click. Request code 1001 links the gallery pick to onActivityResult.
        int viewId = view.getId();
        if (viewId == R.id.tv_gallery) {
            ImagePicker.startPickImage(this, 1001);
        }
        if (viewId == R.id.tv_pre) {
            showPrevPicture();
        }
        if (viewId == R.id.tv_next) {
            showNextPicture();
        }

        if (viewId == R.id.btn_share_time_line) {
            shareToWeChat(false);
        }

        if (viewId == R.id.btn_share_friends) {
            shareToWeChat(true);
        }
    }

    private void shareToWeChat(boolean weChatFriends) {
        if (!WxUtil.isInstalled(this)) {
            ToastUtil.show("未检查到微信客户端,请安装!", this);
            return;
        }

        // The old cache is dropped first so the snapshot matches the card as it looks now,
        // including a newly picked picture.
        mShareContent.destroyDrawingCache();
        mShareContent.buildDrawingCache();

        // A null path means the output file could not be opened.
        String imagePath = saveBitmap(mShareContent.getDrawingCache());
        if (imagePath == null) {
            ToastUtil.show("图片保存失败", this);
            return;
        }
        shareImage(
                weChatFriends,
                imagePath
        );

    }

    private void shareImage(boolean weChatFriends, String imagePath) {
        Uri mImageUri = Uri.fromFile(new File(imagePath));
        Intent shareIntent = new Intent();
        ComponentName comp;
        // 分享给微信好友，否则分享到朋友圈
        if (weChatFriends) {
            // Explicit components in the com.tencent.mm package open either the chat share screen
            // or the timeline share screen directly.
            comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        } else {
            comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        }
        shareIntent.setComponent(comp);
        shareIntent.setAction(Intent.ACTION_SEND);
        // A file Uri pointing at the saved JPEG is passed as the stream.
        shareIntent.putExtra(Intent.EXTRA_STREAM, mImageUri);
        shareIntent.setType("image/jpeg");
        startActivity(Intent.createChooser(shareIntent, "分享图片"));
    }

    private String saveBitmap(Bitmap bitmap) {
        // Each save gets its own directory and file named from the current time in milliseconds,
        // so repeated shares write separate files.
        File dir = new File(StorageConfig.imageDir, "" + System.currentTimeMillis());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        //文件名称
        String picName = System.currentTimeMillis() + ".jpeg";
        File destFile = new File(dir, picName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(destFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        // An IOException here is logged and the method carries on, returning the path regardless.
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // Also copies the image into the system gallery; a failure there is only logged.
            MediaStore.Images.Media.insertImage(getContentResolver(), destFile.getAbsolutePath(), picName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Asks the media scanner to index the new file.
        Intent in = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(destFile.getPath()));
        in.setData(uri);
        sendBroadcast(in);
        bitmap.recycle();
        return destFile.getPath();
    }

    private void showNextPicture() {
        // Needs at least two pictures. Example with three: index 2 steps to 3, which exceeds 2, so
        // it wraps to 0.
        if (shareModel.getPictureSet() != null && shareModel.getPictureSet().size() > 1) {
            pictureIndex++;
            if (pictureIndex > shareModel.getPictureSet().size() - 1) {
                pictureIndex = 0;
            }
            loadPicture(shareModel.getPictureSet().get(pictureIndex).getImg());
        }
    }

    private void showPrevPicture() {
        if (shareModel.getPictureSet() != null && shareModel.getPictureSet().size() > 1) {
            // With three pictures, index 0 steps to -1 and wraps to 2.
            pictureIndex--;
            if (pictureIndex < 0) {
                pictureIndex = shareModel.getPictureSet().size() - 1;
            }
            loadPicture(shareModel.getPictureSet().get(pictureIndex).getImg());
        }
    }

    @Override
    public void onLoadSuccess(WxShareImgModel wxShareImgModel) {
        bindModel(wxShareImgModel);
        showContent();
    }

    private void bindModel(WxShareImgModel wxShareImgModel) {
        shareModel = wxShareImgModel;
        // Shows the picture at the current index, which is 0 on the first load.
        if (wxShareImgModel.getPictureSet() != null && !wxShareImgModel.getPictureSet().isEmpty()) {
            loadPicture(wxShareImgModel.getPictureSet().get(pictureIndex).getImg());
        }

        WxShareImgModel.ShopInfoBean shopInfo = wxShareImgModel.getShopInfo();
        // shopInfo is used without a null check, so the model must carry it.
        if (!TextUtils.isEmpty(shopInfo.getShopQrCode())) {
            // Delayed 200 ms so the ImageView has its measured size, which becomes the size of the
            // encoded QR bitmap.
            mQrCodeIv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = QrCodeEncoder.encode(wxShareImgModel.getShopInfo().getShopQrCode(), mQrCodeIv.getMeasuredWidth(), mQrCodeIv.getMeasuredHeight());
                    mQrCodeIv.setImageBitmap(bitmap);
                }
            }, 200);
        }

        mNameTv.setText(shopInfo.getShopName());

    }

    private void loadPicture(String img) {
        // An empty URL is ignored and leaves the current picture. Otherwise the progress bar stays
        // visible until the load succeeds or fails.
        if (!TextUtils.isEmpty(img)) {
            showProgress();
            ImageLoader.with(this, new ImageOptions.ImageOptionsBuilder()
                    .loadingRes(R.drawable.default_image)
                    .errorRes(R.drawable.default_image)
                    .build())
                    .load(img, new ImageLoadCallback() {
                        @Override
                        public void onLoaded(Bitmap bitmap) {
                            hideProgress();
                            mPicIv.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onFailed(int i) {
                            hideProgress();
                        }
                    });
        }
    }

    private void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void onError(RestError error) {
        ToastUtil.show(error.getMsg());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for 1001 or 1002 are handled, and both load the picker's
        // compressed copy into the picture view. pictureIndex is unchanged, so next or previous
        // goes back to the loaded pictures.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            imageFile = ImagePicker.getFileFromIntent(this, data);
            String absolutePath = imageFile.getPath();
            showProgress();
            String targetPath = ImagePicker.getCompressedPath(absolutePath);
            ImageLoader.with(this)
                    .load(targetPath, new ImageLoadCallback() {
                        @Override
                        public void onLoaded(Bitmap bitmap) {
                            mPicIv.setImageBitmap(bitmap);
                            hideProgress();
                        }

                        @Override
                        public void onFailed(int i) {
                            hideProgress();
                        }
                    });
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            imageFile = ImagePicker.getFileFromIntent(this, data);
            String absolutePath = imageFile.getPath();
            showProgress();
            String targetPath = ImagePicker.getCompressedPath(absolutePath);
            ImageLoader.with(this)
                    .load(targetPath, new ImageLoadCallback() {
                        @Override
                        public void onLoaded(Bitmap bitmap) {
                            mPicIv.setImageBitmap(bitmap);
                            hideProgress();
                        }

                        @Override
                        public void onFailed(int i) {
                            hideProgress();
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        // Releases the cached snapshot bitmap before teardown.
        mShareContent.destroyDrawingCache();
        super.onDestroy();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Each lifecycle override here reports the class name to the tracing engine and then
        // delegates to the base class.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
