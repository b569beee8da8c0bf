/*
 * Holds typed references to the views of the qf_activity_remark_of_collect layout, so callers
 * avoid repeated lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up six child views by ID and constructs the object only once every lookup succeeds.
 * The root must be a FrameLayout because bind casts it, and all fields are final, so a binding
 * stays tied to one view tree.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.CusEditText;

import pl.droidsonroids.gif.GifImageView;

public final class QfActivityRemarkOfCollectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CusEditText cetRemark;

  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout flAnimation;

  @NonNull
  public final GifImageView ivGif;

  @NonNull
  public final TextView tvTip;

  private QfActivityRemarkOfCollectBinding(@NonNull FrameLayout root,
      @NonNull CusEditText cetRemark, @NonNull CommonToolBar commonToolbar,
      @NonNull FrameLayout content, @NonNull LinearLayout flAnimation,
      @NonNull GifImageView ivGif, @NonNull TextView tvTip) {
    this.root = root;
    this.cetRemark = cetRemark;
    this.commonToolbar = commonToolbar;
    this.content = content;
    this.flAnimation = flAnimation;
    this.ivGif = ivGif;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static QfActivityRemarkOfCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no layout parameters from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfActivityRemarkOfCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the layout's own root instead
    // of parent and uses parent only for layout parameters.
    View root = inflater.inflate(R.layout.qf_activity_remark_of_collect, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfActivityRemarkOfCollectBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step records its name before the lookup, so a null result breaks out with missingId
    // naming that view; the first absent view wins, e.g. if both cet_remark and tv_tip are missing
    // the message names cetRemark.
    missingId: {
      missingId = "cetRemark";
      CusEditText cetRemark = rootView.findViewById(R.id.cet_remark);
      if (cetRemark == null) {
        break missingId;
      }

      missingId = "commonToolbar";
      CommonToolBar commonToolbar = rootView.findViewById(R.id.common_toolbar);
      if (commonToolbar == null) {
        break missingId;
      }

      missingId = "content";
      FrameLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "flAnimation";
      LinearLayout flAnimation = rootView.findViewById(R.id.fl_animation);
      if (flAnimation == null) {
        break missingId;
      }

      missingId = "ivGif";
      GifImageView ivGif = rootView.findViewById(R.id.iv_gif);
      if (ivGif == null) {
        break missingId;
      }

      missingId = "tvTip";
      TextView tvTip = rootView.findViewById(R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      return new QfActivityRemarkOfCollectBinding((FrameLayout) rootView, cetRemark, commonToolbar,
          content, flAnimation, ivGif, tvTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
