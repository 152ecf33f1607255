/*
 * Connects an ActivityViewHolder to its row layout. The constructor finds each of the ten required
 * views by id and assigns it to the matching package-visible field, and unbind sets all of them
 * and the target back to null. findRequiredViewAsType fails when an id is missing or has the wrong
 * view type, so the layout and these fields must stay in step.
 */
package com.garvoza.dispensers.ui.main.fragment.activities.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.chediandian.owner.R;
import butterknife.internal.Utils;

public class ActivityAdapter$ActivityViewHolder_ViewBinding<T extends ActivityAdapter.ActivityViewHolder> implements Unbinder {
  protected T target;

  public ActivityAdapter$ActivityViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextSubTitle = Utils.findRequiredViewAsType(source, R.id.text_sub_title, "field 'mTextSubTitle'", TextView.class);
    target.mTextContent1 = Utils.findRequiredViewAsType(source, R.id.text_content1, "field 'mTextContent1'", TextView.class);
    target.mTextContent2 = Utils.findRequiredViewAsType(source, R.id.text_content2, "field 'mTextContent2'", TextView.class);
    target.mTextPrice1 = Utils.findRequiredViewAsType(source, R.id.text_price1, "field 'mTextPrice1'", TextView.class);
    // This is a container; the adapter hides it as a whole when an activity has fewer than two
    // content entries.
    target.mLayoutContent2 = Utils.findRequiredViewAsType(source, R.id.layout_content2, "field 'mLayoutContent2'", FrameLayout.class);
    target.mTextPrice2 = Utils.findRequiredViewAsType(source, R.id.text_price2, "field 'mTextPrice2'", TextView.class);
    target.mTextMore = Utils.findRequiredViewAsType(source, R.id.text_more, "field 'mTextMore'", TextView.class);
    target.mTextNew = Utils.findRequiredViewAsType(source, R.id.text_new, "field 'mTextNew'", TextView.class);
    target.mTextJoin = Utils.findRequiredViewAsType(source, R.id.text_join, "field 'mTextJoin'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextTitle = null;
    target.mTextSubTitle = null;
    target.mTextContent1 = null;
    target.mTextContent2 = null;
    target.mTextPrice1 = null;
    target.mLayoutContent2 = null;
    target.mTextPrice2 = null;
    target.mTextMore = null;
    target.mTextNew = null;
    target.mTextJoin = null;

    this.target = null;
  }
}
