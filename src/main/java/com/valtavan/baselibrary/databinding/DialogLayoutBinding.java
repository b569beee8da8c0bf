/*
 * Binds the dialog_layout layout, whose RelativeLayout root holds an ImageView, a nested
 * RelativeLayout, a ProgressBar and a TextView. Either inflate overload builds the tree and passes
 * its root to bind. bind finds the four children by id and creates the holder only if all are
 * present, and otherwise throws NullPointerException with the missing name.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class DialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final RelativeLayout layoutMessage;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView tvLoad;

  private DialogLayoutBinding(@NonNull RelativeLayout root, @NonNull ImageView ivSuccess,
      @NonNull RelativeLayout layoutMessage, @NonNull ProgressBar loadingProgress,
      @NonNull TextView tvLoad) {
    this.root = root;
    this.ivSuccess = ivSuccess;
    this.layoutMessage = layoutMessage;
    this.loadingProgress = loadingProgress;
    this.tvLoad = tvLoad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Declared as RelativeLayout, a narrower type than the View in ViewBinding, so callers can use
    // RelativeLayout methods on the root without a cast.
    return root;
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns this layout's root, which bind casts to RelativeLayout;
    // attaching is done by addView below when requested.
    View root = inflater.inflate(R.layout.dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_success;
      missingId = "ivSuccess";
      ImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.layout_message;
      missingId = "layoutMessage";
      RelativeLayout layoutMessage = rootView.findViewById(id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      missingId = "loadingProgress";
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The id is tvLoad in camel case, unlike the underscore ids above; the field and the
      // reported name match it.
      id = R.id.tvLoad;
      missingId = "tvLoad";
      TextView tvLoad = rootView.findViewById(id);
      if (tvLoad == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout or this cast throws ClassCastException.
      return new DialogLayoutBinding((RelativeLayout) rootView, ivSuccess, layoutMessage,
          loadingProgress, tvLoad);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
