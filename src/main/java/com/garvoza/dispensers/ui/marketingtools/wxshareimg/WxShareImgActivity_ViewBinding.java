/*
 * Connects WxShareImgActivity to its layout. The constructor finds each required view by id, casts
 * it and stores it in the matching activity field, then routes clicks on five views to the
 * activity's click method. Those five views are also kept here so unbind can detach their
 * listeners. unbind nulls the activity's view fields and the listeners, and a second call throws
 * IllegalStateException.
 */
package com.garvoza.dispensers.ui.marketingtools.wxshareimg;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chediandian.owner.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class WxShareImgActivity_ViewBinding<T extends WxShareImgActivity> implements Unbinder {
  protected T target;

  private View nextView;

  private View galleryView;

  private View preView;

  private View shareFriendsView;

  private View shareTimeLineView;

  public WxShareImgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the view is missing or of another
    // type; the quoted text names the field in that message.
    target.mShareContent = Utils.findRequiredViewAsType(source, R.id.share_content, "field 'mShareContent'", ConstraintLayout.class);
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mPicIv'", ImageView.class);
    target.mQrCodeIv = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mQrCodeIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgress'", MaterialProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_gallery, "method 'click'");
    galleryView = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts on the first
    // click has run, so a fast double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pre, "method 'click'");
    preView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'click'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_time_line, "method 'click'");
    shareTimeLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_friends, "method 'click'");
    shareFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the check and the clearing act on one reference; target is nulled at
    // the end, which makes a second call fail.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mShareContent = null;
    target.mPicIv = null;
    target.mQrCodeIv = null;
    target.mNameTv = null;
    target.mProgress = null;

    galleryView.setOnClickListener(null);
    galleryView = null;
    preView.setOnClickListener(null);
    preView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    shareTimeLineView.setOnClickListener(null);
    shareTimeLineView = null;
    shareFriendsView.setOnClickListener(null);
    shareFriendsView = null;

    this.target = null;
  }
}
