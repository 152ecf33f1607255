/*
 * Loading dialog that also shows its message text. After the base method runs, the string resource
 * messageId is written into the tv_message view, found through the activity.
 */
package dialog;

import android.app.Activity;
import android.widget.TextView;

import com.chediandian.owner.R;

import loading.BaseLoadingDialog;

public class TextLoadingDialog extends BaseLoadingDialog {

    public TextLoadingDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void showLoadingDialog(boolean cancelable, int messageId) {
        super.showLoadingDialog(cancelable, messageId);
        ((TextView) activity.findViewById(R.id.tv_message)).setText(messageId);
    }
}
