// Stand-in for the picker-view library's list adapter (com.garvoza.address.widget.pickerview), which no
// registry serves: the items of its WheelView.
package com.garvoza.address.widget.pickerview;

import java.util.ArrayList;

public class ListWheelAdapter<T> {

    private final ArrayList<T> items;

    public ListWheelAdapter(ArrayList<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public String getItem(int index) {
        return index >= 0 && index < items.size() ? String.valueOf(items.get(index)) : null;
    }
}
