/*
 * One tappable cell in the category grid: bind shows a category's name and icon and stores its id
 * as the row's tag, and a tap on the row reads that tag back to open the category list route.
 */
package app.mall.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chediandian.owner.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvoza.dispensers.rest.bean.MallCategory;

import image.ImageLoader;
import image.ImageOptions;
import router.Router;

@NBSInstrumented
public class CategoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ImageView icon;
    private TextView name;
    /**
     * One placeholder serves both the loading and the error state of the icon.
     */
    private final ImageOptions imageOptions;

    public static CategoryHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_layout, parent, false);
        CategoryHolder holder = new CategoryHolder(view);
        return holder;
    }

    public CategoryHolder(View itemView) {
        super(itemView);
        bindViews();
        imageOptions = new ImageOptions.ImageOptionsBuilder()
                .loadingImage(R.drawable.shape_default_image).errorImage(R.drawable.shape_default_image).build();
    }

    private void bindViews() {
        icon = (ImageView) itemView.findViewById(R.id.iv_category);
        name = (TextView) itemView.findViewById(R.id.tv_category);
        itemView.setOnClickListener(this);
    }

    public void bind(MallCategory data) {
        name.setText(data.getCategoryName());
        ImageLoader.with(itemView.getContext(), imageOptions).display(data.getImgUrl(), icon);
        // onClick reads the tag back as a String, so the category id must be a String or the cast
        // fails there.
        itemView.setTag(data.getCategoryId());
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        // Only the row itself registers this listener, so no other view reaches the navigation.
        if (v == itemView) {
            String categoryId = (String) v.getTag();
            // A null or empty id means no navigation; otherwise the id is passed to mall/list as
            // the categoryId parameter.
            if (!TextUtils.isEmpty(categoryId)) {
                Router.create().from(v.getContext(), "mall/list").withParam("categoryId", categoryId).navigate();
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
