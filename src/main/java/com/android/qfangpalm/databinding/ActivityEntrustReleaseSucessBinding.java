/*
 * Binds the success screen layout and exposes its confirm button, toolbar, a constraint Group,
 * images, a background view, a bordered container and several labels as final fields. inflate
 * inflates the layout and hands the root to bind, which resolves each id under that root in order
 * and constructs the binding only after every one is found. Since nothing is set after
 * construction, an instance always refers to the views it was bound with, and a layout missing any
 * listed id makes bind throw before a binding exists.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;

/**
 * One instance per inflated tree; it holds only the view references captured by bind.
 */
public final class ActivityEntrustReleaseSucessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CommonToolBar toolbar;

  /**
   * A ConstraintLayout Group is a helper object with an id and is returned by findViewById like
   * other views; it is required here just like the visible views.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final ImageView rightArrowImage;

  /**
   * Typed as plain View, so any view class placed under ll_background satisfies bind without a
   * cast failure.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final LinearLayout borderLayout;

  /**
   * The labels textView27 and textView97 are reported under those same names if missing, since
   * their ids and field names match.
   */
  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleContentText;

  @NonNull
  public final TextView connectInfoText;

  @NonNull
  public final TextView pauseText;

  /**
   * Private so every instance has passed bind's checks; each argument is stored unchanged.
   */
  private ActivityEntrustReleaseSucessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull CommonToolBar toolbar, @NonNull Group group,
      @NonNull ImageView bookImage, @NonNull ImageView rightArrowImage,
      @NonNull View backgroundView, @NonNull LinearLayout borderLayout,
      @NonNull TextView textView27, @NonNull TextView textView97, @NonNull TextView titleText,
      @NonNull TextView titleContentText, @NonNull TextView connectInfoText,
      @NonNull TextView pauseText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.toolbar = toolbar;
    this.group = group;
    this.bookImage = bookImage;
    this.rightArrowImage = rightArrowImage;
    this.backgroundView = backgroundView;
    this.borderLayout = borderLayout;
    this.textView27 = textView27;
    this.textView97 = textView97;
    this.titleText = titleText;
    this.titleContentText = titleContentText;
    this.connectInfoText = connectInfoText;
    this.pauseText = pauseText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntrustReleaseSucessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the root detached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntrustReleaseSucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, which bind needs; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_entrust_release_sucess, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntrustReleaseSucessBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its binding name.
    int id;
    String missingId;
    // Lookups run in this fixed order and stop at the first miss: if btn_confirm and
    // commonToolBar3 resolve but id_group does not, the message ends in "idGroup" and later views
    // are not checked.
    missingId: {
      id = R.id.btn_confirm;
      missingId = "btnConfirm";
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.commonToolBar3;
      missingId = "commonToolBar3";
      // The field is named toolbar but the id is commonToolBar3, and the missing-view message uses
      // the id form, so search the layout for that name.
      CommonToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.id_group;
      missingId = "idGroup";
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_book;
      missingId = "ivBook";
      ImageView bookImage = rootView.findViewById(id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      missingId = "ivRightArrow";
      ImageView rightArrowImage = rootView.findViewById(id);
      if (rightArrowImage == null) {
        break missingId;
      }

      id = R.id.ll_background;
      missingId = "llBackground";
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.ll_boder;
      missingId = "llBoder";
      // Field name borderLayout but id ll_boder; a missing view is reported as "llBoder".
      LinearLayout borderLayout = rootView.findViewById(id);
      if (borderLayout == null) {
        break missingId;
      }

      id = R.id.textView27;
      missingId = "textView27";
      TextView textView27 = rootView.findViewById(id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView97;
      missingId = "textView97";
      TextView textView97 = rootView.findViewById(id);
      if (textView97 == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      // The id is the bare word title, so a missing view here is reported as "title".
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_content;
      missingId = "titleContent";
      TextView titleContentText = rootView.findViewById(id);
      if (titleContentText == null) {
        break missingId;
      }

      id = R.id.tv_connect_info;
      missingId = "tvConnectInfo";
      TextView connectInfoText = rootView.findViewById(id);
      if (connectInfoText == null) {
        break missingId;
      }

      id = R.id.tv_pause;
      missingId = "tvPause";
      TextView pauseText = rootView.findViewById(id);
      if (pauseText == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded; the cast requires the layout's root view to be a
      // ConstraintLayout.
      return new ActivityEntrustReleaseSucessBinding((ConstraintLayout) rootView, confirmButton,
          toolbar, group, bookImage, rightArrowImage, backgroundView, borderLayout, textView27,
          textView97, titleText, titleContentText, connectInfoText, pauseText);
    }
    // Throws a NullPointerException naming the first id in the order above that did not resolve.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
