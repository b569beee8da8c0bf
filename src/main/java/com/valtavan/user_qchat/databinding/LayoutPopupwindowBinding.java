/*
 * Binds layout_popupwindow: a LinearLayout root holding one required child of type
 * PopUpwindowLayout under llayout_popupwindow. inflate creates the tree and ends in bind, which
 * finds that child and wraps both views, or throws NullPointerException naming llayoutPopupwindow.
 */
package com.valtavan.user_qchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user_qchat.R;

import view.PopUpwindowLayout;

public final class LayoutPopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PopUpwindowLayout llayoutPopupwindow;

  private LayoutPopupwindowBinding(@NonNull LinearLayout rootView,
      @NonNull PopUpwindowLayout llayoutPopupwindow) {
    this.rootView = rootView;
    this.llayoutPopupwindow = llayoutPopupwindow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupwindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "llayoutPopupwindow";
      // A view under this id that is not a PopUpwindowLayout makes the assignment throw
      // ClassCastException.
      PopUpwindowLayout llayoutPopupwindow = rootView.findViewById(R.id.llayout_popupwindow);
      if (llayoutPopupwindow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutPopupwindowBinding((LinearLayout) rootView, llayoutPopupwindow);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
