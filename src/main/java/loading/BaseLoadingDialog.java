/*
 * Inflates the loading layout once, into the activity's content frame, on the first show. After
 * that it only toggles visibility, updates the message and replaces the click listener. Dismissing
 * hides the overlay without removing it, so one instance reuses the same view for as long as it
 * lives.
 */
package loading;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chediandian.owner.R;

/**
 * A loading overlay laid over the activity's content, so its views (tv_message) are found through
 * the activity. A cancelable one goes away when tapped.
 */
public class BaseLoadingDialog {

    protected Activity activity;
    private View overlay;

    public BaseLoadingDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * messageId 0 shows no text.
     */
    public void showLoadingDialog(final boolean cancelable, int messageId) {
        if (overlay == null) {
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            // Passing the content frame as parent with attachToRoot false keeps the layout's own
            // size params; addView then places the overlay above the existing content.
            overlay = LayoutInflater.from(activity).inflate(R.layout.base_loading_dialog_layout, content, false);
            content.addView(overlay);
        }
        // A new listener on every show makes the latest cancelable value apply. The clickable
        // overlay also takes taps meant for the content beneath it.
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    dismissLoadingDialog();
                }
            }
        });
        TextView message = (TextView) overlay.findViewById(R.id.tv_message);
        if (messageId != 0) {
            message.setText(messageId);
            message.setVisibility(View.VISIBLE);
        } else {
            message.setVisibility(View.GONE);
        }
        overlay.setVisibility(View.VISIBLE);
    }

    public void dismissLoadingDialog() {
        // Does nothing before the first show.
        if (overlay != null) {
            overlay.setVisibility(View.GONE);
        }
    }
}
