/*
 * Shows the new-version dialog, whose update button opens url through ACTION_VIEW for a browser to
 * download. For status 2 the dialog cannot be cancelled, has no later button, and its positive
 * button is rewired after show() so tapping it leaves the dialog open.
 */
package app.update;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.support.v7.app.AlertDialog;

/**
 * 版本更新提示框, status 1: 可选更新, 2: 强制更新
 */
public class UpdateManager {

    private static final UpdateManager INSTANCE = new UpdateManager();

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    public void showUpdateDialog(final Activity activity, String tip, final String url, String version, int status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本V" + version)
                .setMessage(tip)
                .setCancelable(status != 2)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 交给浏览器下载安装包
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                });
        // Any status other than 2, including 1, gets the later button and can be cancelled.
        if (status != 2) {
            builder.setNegativeButton("以后再说", null);
        }
        // Dialog buttons exist only after show(), so the forced-update listener must be replaced
        // here; the builder's listener would dismiss the dialog.
        AlertDialog dialog = builder.show();
        if (status == 2) {
            // 强制更新: 点击后不关闭提示框
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            });
        }
    }
}
