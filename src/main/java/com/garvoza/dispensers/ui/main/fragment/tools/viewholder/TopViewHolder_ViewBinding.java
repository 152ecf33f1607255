package com.garvoza.dispensers.ui.main.fragment.tools.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chediandian.owner.R;

/**
 * Looks up the three required views of a TopViewHolder and assigns them to its fields; unbind
 * clears them.
 */
public class TopViewHolder_ViewBinding<T extends TopViewHolder> implements Unbinder {
  protected T target;

  public TopViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the view is missing or not an ImageView, naming the field in the message.
    target.mImgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'mImgTop'", ImageView.class);
    target.mImgPhone = Utils.findRequiredViewAsType(source, R.id.icon_phone, "field 'mImgPhone'", ImageView.class);
    target.mTextAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'mTextAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgTop = null;
    target.mImgPhone = null;
    target.mTextAddress = null;

    this.target = null;
  }
}
