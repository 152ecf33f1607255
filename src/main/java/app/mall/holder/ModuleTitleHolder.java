/*
 * Shows a section title in the mall list, rendering the text as HTML and letting the adapter
 * decide whether the divider shows.
 */
package app.mall.holder;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chediandian.owner.R;

public class ModuleTitleHolder extends RecyclerView.ViewHolder {

    private TextView title;
    private View divider;

    public static ModuleTitleHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mall_module_title_layout, parent, false);
        ModuleTitleHolder holder = new ModuleTitleHolder(view);
        return holder;
    }

    public ModuleTitleHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.tv_title);
        divider = itemView.findViewById(R.id.divider);
    }

    public void setDividerVisible(boolean visible) {
        // Uses GONE rather than INVISIBLE, so a hidden divider takes no space.
        divider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String text) {
        // The one-argument Html.fromHtml is deprecated from API 24 (N); FROM_HTML_MODE_LEGACY
        // gives the same parsing on newer devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            title.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else{
            title.setText(Html.fromHtml(text));
        }
    }
}
