/*
 * Grabs one camera frame each time the screen resumes, shows it, and asks the injected
 * ScanPresenter to decode it. A decoded string goes back to the activity that called start as
 * RESULT_OK with extra RESULT_KEY, and this screen finishes. A frame with no code only updates the
 * hint, and no frame at all leaves the screen unchanged.
 */
package com.garvoza.dispensers.ui.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.garvoza.dispensers.base.activity.DispensersBaseBindPresentActivity;

import app.di.ActivityInjector;
import stub.camera.Camera;

/**
 * 扫描二维码, 识别成功后以RESULT_KEY返回内容
 */
public class ScanQrCodeActivity extends DispensersBaseBindPresentActivity<ScanPresenter> {

    /**
     * Name of the extra that the caller reads from the result Intent in onActivityResult.
     */
    public static final String RESULT_KEY = "qr_code_result";

    ScanPresenter presenter;

    private ImageView preview;
    private TextView hint;

    /**
     * The caller's requestCode comes back unchanged in its onActivityResult, so it can tell this
     * result apart from others.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ScanQrCodeActivity.class), requestCode);
    }

    @Override
    public void initActivity(View view) {
        super.initActivity(view);
        setTitleText("扫一扫");
        preview = (ImageView) view.findViewById(R.id.iv_scan_preview);
        hint = (TextView) view.findViewById(R.id.tv_scan_hint);
        showContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only one frame is taken per resume, so a failed decode is tried again only when the
        // activity resumes again.
        Bitmap frame = Camera.takeFrame();
        if (frame == null) {
            return;
        }
        preview.setImageBitmap(frame);
        String code = presenter.decode(frame);
        if (code == null) {
            hint.setText("未识别到二维码");
            return;
        }
        Intent data = new Intent();
        data.putExtra(RESULT_KEY, code);
        // The result is set before finish so that it reaches the caller.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public ScanPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_qrcode;
    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.inject(this);
    }
}
