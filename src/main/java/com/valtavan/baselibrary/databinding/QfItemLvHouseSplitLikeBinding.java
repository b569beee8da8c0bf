/*
 * Binds qf_item_lv_house_split_like, a LinearLayout row with left and right split TextViews and a
 * like TextView. bind checks all three in order and only then creates the instance, so a binding
 * never holds a null field. inflate only inflates the layout and calls bind.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class QfItemLvHouseSplitLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView splitLeft;

  @NonNull
  public final TextView splitRight;

  @NonNull
  public final TextView like;

  private QfItemLvHouseSplitLikeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView splitLeft, @NonNull TextView splitRight, @NonNull TextView like) {
    this.rootView = rootView;
    this.splitLeft = splitLeft;
    this.splitRight = splitRight;
    this.like = like;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfItemLvHouseSplitLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfItemLvHouseSplitLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only. Adding to it is done below when attachToParent is
    // true, and that case requires parent to be non-null.
    View root = inflater.inflate(R.layout.qf_item_lv_house_split_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfItemLvHouseSplitLikeBinding bind(@NonNull View rootView) {
    String id;
    // The labeled block gives one exit for every missing view. For example, if split_right is
    // absent, id becomes splitRight, the break skips the like lookup, and the message ends in
    // splitRight.
    missingId: {
      TextView splitLeft = (TextView) rootView.findViewById(R.id.split_left);
      if (splitLeft == null) {
        id = "splitLeft";
        break missingId;
      }
      TextView splitRight = (TextView) rootView.findViewById(R.id.split_right);
      if (splitRight == null) {
        id = "splitRight";
        break missingId;
      }
      TextView like = (TextView) rootView.findViewById(R.id.tv_like);
      if (like == null) {
        id = "tvLike";
        break missingId;
      }
      return new QfItemLvHouseSplitLikeBinding((LinearLayout) rootView, splitLeft, splitRight,
          like);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
