/*
 * Builds a full-width dialog at the bottom of the screen with a vertical column of centred
 * TextViews, one per addItem call in call order. Builder keeps texts and listeners in two parallel
 * lists and applies the same padding and background to every item. build then creates the dialog,
 * connects each item's click to its listener and sizes the window. A tap does not dismiss the
 * dialog; a listener that wants that calls dismiss on the dialog it receives.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of text items at the bottom of the screen; a tap hands the item's view and the dialog to
 * its listener.
 */
public class ActionSheetDialog extends Dialog {

    public interface OnItemClickListener {
        void onClick(View v, ActionSheetDialog dialog);
    }

    private ActionSheetDialog(Context context) {
        super(context);
        // Must run before setContentView, which build calls later, so it sits in the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final Context context;
        /**
         * texts and listeners stay index-aligned because addItem always appends to both.
         */
        private final List<String> texts = new ArrayList<>();
        private final List<OnItemClickListener> listeners = new ArrayList<>();
        /**
         * Defaults to zero on every side, in the order left, top, right, bottom.
         */
        private int[] padding = new int[4];
        private int backgroundColor = Color.WHITE;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addItem(String text, OnItemClickListener listener) {
            texts.add(text);
            listeners.add(listener);
            return this;
        }

        public Builder setPadding(int left, int top, int right, int bottom) {
            padding = new int[]{left, top, right, bottom};
            return this;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public ActionSheetDialog build() {
            // final so each item's click handler can pass this dialog to its listener.
            final ActionSheetDialog dialog = new ActionSheetDialog(context);
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(backgroundColor);
            for (int i = 0; i < texts.size(); i++) {
                // Copied into a final local so each handler holds its own listener; a null
                // listener makes the item do nothing when tapped.
                final OnItemClickListener listener = listeners.get(i);
                TextView item = new TextView(context);
                item.setText(texts.get(i));
                item.setGravity(Gravity.CENTER);
                item.setPadding(padding[0], padding[1], padding[2], padding[3]);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClick(v, dialog);
                        }
                    }
                });
                // MATCH_PARENT width makes the whole row tappable, not just the text.
                list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            dialog.setContentView(list);
            Window window = dialog.getWindow();
            if (window != null) {
                // Bottom gravity with full width and content height places the sheet across the
                // bottom edge instead of centring it.
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }
    }
}
