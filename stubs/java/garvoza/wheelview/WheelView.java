// Stand-in for the android-wheel widget (package garvoza.wheelview), which no registry serves: it shows the
// current item only; a tap moves to the next item as one scroll would and tells the scrolling listeners.
package garvoza.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import wheel.WheelAdapter;

public class WheelView extends TextView implements View.OnClickListener {

    private final List<OnWheelChangedListener> scrollingListeners = new ArrayList<>();
    private WheelAdapter<?> adapter;
    private int currentItem;
    private boolean cyclic;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(this);
    }

    public void setViewAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setVisibleItems(int count) {
    }

    /**
     * Any index is stored and shown, unchecked; android-wheel instead ignores one outside the
     * items, or wraps it when cyclic, and notifies its changing listeners.
     */
    public void setCurrentItem(int index) {
        currentItem = index;
        setText(adapter == null ? null : adapter.getItemText(index));
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void addScrollingListener(OnWheelChangedListener listener) {
        scrollingListeners.add(listener);
    }

    @Override
    public void onClick(View v) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        for (OnWheelChangedListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
        setCurrentItem(currentItem + 1 < count ? currentItem + 1 : (cyclic ? 0 : currentItem));
        for (OnWheelChangedListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }
}
