/*
 * Binds the valtavan_kprogresslistview_search_emptyview layout, a RelativeLayout root with a
 * nested RelativeLayout, an image and three text views. inflate creates the tree and passes its
 * root to bind. bind looks up the five children in a fixed order and builds the instance only when
 * all are present. A missing child stops the lookups and throws a NullPointerException whose
 * message names it.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

/**
 * Every view field is final and set once by the constructor from the root given to bind.
 */
public final class ValtavanKprogresslistviewSearchEmptyviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout errorLoadedLl;

  @NonNull
  public final ImageView ivImageview;

  @NonNull
  public final TextView tvChangetext;

  @NonNull
  public final TextView tvLookAll;

  @NonNull
  public final TextView tvTipstext;

  private ValtavanKprogresslistviewSearchEmptyviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout errorLoadedLl, @NonNull ImageView ivImageview,
      @NonNull TextView tvChangetext, @NonNull TextView tvLookAll, @NonNull TextView tvTipstext) {
    this.rootView = rootView;
    this.errorLoadedLl = errorLoadedLl;
    this.ivImageview = ivImageview;
    this.tvChangetext = tvChangetext;
    this.tvLookAll = tvLookAll;
    this.tvTipstext = tvTipstext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValtavanKprogresslistviewSearchEmptyviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached; getRoot() must be added to a parent by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValtavanKprogresslistviewSearchEmptyviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout parameters; attaching is
    // left to the branch below.
    View root = inflater.inflate(R.layout.valtavan_kprogresslistview_search_emptyview, parent, false);
    // parent must be non-null when this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValtavanKprogresslistviewSearchEmptyviewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Order matters only for the message: if both tv_look_all and tv_tipstext are missing, it
    // names tvLookAll.
    missingId: {
      id = R.id.error_loaded_ll;
      RelativeLayout errorLoadedLl = rootView.findViewById(id);
      if (errorLoadedLl == null) {
        missingId = "errorLoadedLl";
        break missingId;
      }

      id = R.id.iv_imageview;
      ImageView ivImageview = rootView.findViewById(id);
      if (ivImageview == null) {
        missingId = "ivImageview";
        break missingId;
      }

      id = R.id.tv_changetext;
      TextView tvChangetext = rootView.findViewById(id);
      if (tvChangetext == null) {
        missingId = "tvChangetext";
        break missingId;
      }

      id = R.id.tv_look_all;
      TextView tvLookAll = rootView.findViewById(id);
      if (tvLookAll == null) {
        missingId = "tvLookAll";
        break missingId;
      }

      id = R.id.tv_tipstext;
      TextView tvTipstext = rootView.findViewById(id);
      if (tvTipstext == null) {
        missingId = "tvTipstext";
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ValtavanKprogresslistviewSearchEmptyviewBinding((RelativeLayout) rootView,
          errorLoadedLl, ivImageview, tvChangetext, tvLookAll, tvTipstext);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
