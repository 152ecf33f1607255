// Stand-in for the android-wheel library's array adapter (package wheel), which no registry serves: the items
// of a garvoza.wheelview.WheelView.
package wheel;

import android.content.Context;

public class WheelAdapter<T> {

    private final T[] items;

    public WheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public CharSequence getItemText(int index) {
        return index >= 0 && index < items.length ? items[index].toString() : null;
    }
}
