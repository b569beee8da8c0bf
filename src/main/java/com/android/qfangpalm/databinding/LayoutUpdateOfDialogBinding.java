/*
 * Binds the update dialog layout. inflate loads R.layout.layout_update_of_dialog and passes the
 * root to bind. bind resolves nine child views (two Buttons, an ImageView, a ProgressBar, a
 * ScrollView and four TextViews), checking them one at a time and building the object only when
 * all are found. Each field has the same type as its lookup, so callers can use downloadProgress
 * as a ProgressBar without casting. getRoot returns the ConstraintLayout root.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class LayoutUpdateOfDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button noUpdateButton;

  @NonNull
  public final Button updateButton;

  /**
   * Looked up by R.id.imageView9; the field name does not carry the number.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar downloadProgress;

  /**
   * Looked up by R.id.scrollView4.
   */
  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final TextView label73;

  @NonNull
  public final TextView ignoreText;

  @NonNull
  public final TextView updateContentText;

  @NonNull
  public final TextView versionText;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private LayoutUpdateOfDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button noUpdateButton, @NonNull Button updateButton, @NonNull ImageView imageView,
      @NonNull ProgressBar downloadProgress, @NonNull ScrollView contentScroll,
      @NonNull TextView label73, @NonNull TextView ignoreText, @NonNull TextView updateContentText,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.noUpdateButton = noUpdateButton;
    this.updateButton = updateButton;
    this.imageView = imageView;
    this.downloadProgress = downloadProgress;
    this.contentScroll = contentScroll;
    this.label73 = label73;
    this.ignoreText = ignoreText;
    this.updateContentText = updateContentText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateOfDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateOfDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. attachToParent true is handled by addView below, which fails
    // on a null parent, and bind always receives the dialog's own root.
    View root = inflater.inflate(R.layout.layout_update_of_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateOfDialogBinding bind(@NonNull View rootView) {
    // Each lookup first stores its name, so the break after the first null lookup leaves that name
    // for the exception. The order is btnNoUpdate first and tvVersion last: if btn_update and
    // tv_version are both absent, only btnUpdate is reported.
    String missingId;
    missingId: {
      missingId = "btnNoUpdate";
      Button noUpdateButton = rootView.findViewById(R.id.btn_no_update);
      if (noUpdateButton == null) {
        break missingId;
      }

      missingId = "btnUpdate";
      Button updateButton = rootView.findViewById(R.id.btn_update);
      if (updateButton == null) {
        break missingId;
      }

      missingId = "imageView9";
      ImageView imageView = rootView.findViewById(R.id.imageView9);
      if (imageView == null) {
        break missingId;
      }

      missingId = "pbDownload";
      ProgressBar downloadProgress = rootView.findViewById(R.id.pb_download);
      if (downloadProgress == null) {
        break missingId;
      }

      missingId = "scrollView4";
      ScrollView contentScroll = rootView.findViewById(R.id.scrollView4);
      if (contentScroll == null) {
        break missingId;
      }

      missingId = "textView73";
      TextView label73 = rootView.findViewById(R.id.textView73);
      if (label73 == null) {
        break missingId;
      }

      missingId = "tvIgnore";
      TextView ignoreText = rootView.findViewById(R.id.tv_ignore);
      if (ignoreText == null) {
        break missingId;
      }

      missingId = "tvUpdateContent";
      TextView updateContentText = rootView.findViewById(R.id.tv_update_content);
      if (updateContentText == null) {
        break missingId;
      }

      missingId = "tvVersion";
      TextView versionText = rootView.findViewById(R.id.tv_version);
      if (versionText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutUpdateOfDialogBinding((ConstraintLayout) rootView, noUpdateButton,
          updateButton, imageView, downloadProgress, contentScroll, label73, ignoreText,
          updateContentText, versionText);
    }
    // One throw serves every missing view, with the name taken from the last value stored in
    // missingId.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
