package com.garvoza.dispensers.ui;

import android.view.View;
import android.widget.ImageView;

import com.chediandian.owner.R;
import com.garvoza.common.annoation.XKRouter;
import com.garvoza.dispensers.base.activity.DispensersBaseActivity;

import app.di.ActivityInjector;
import qrcode.QrCodeEncoder;
import util.DensityUtils;

/**
 * 我的二维码页面: 把路由参数parameter画成二维码
 */
@XKRouter(path = "qrCode", paramName = "parameter", paramType = "s")
public class MyQRCodeActivity extends DispensersBaseActivity {

    @Override
    public void initActivity(View view) {
        setTitleText("我的二维码");
        String parameter = getIntent().getStringExtra("parameter");
        int size = DensityUtils.dp2px(this, 220);
        if (parameter != null) {
            ((ImageView) view.findViewById(R.id.iv_qr_code)).setImageBitmap(QrCodeEncoder.encode(parameter, size, size));
        }
        showContent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_qrcode;
    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.inject(this);
    }
}
