/*
 * Binds the guide detail layout and exposes its back image, bottom and title bars, inner
 * container, scroll view and contact text as final fields. inflate inflates the layout and hands
 * the root to bind. bind resolves every id under that root, in the order shown, before calling the
 * private constructor, so a returned binding never holds a null field. detailRootLayout is looked
 * up by id like any other child, while rootView is whatever view bind was given.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.scrollview.QFScrollView;

/**
 * Each instance is tied to one inflated view tree; binding a second tree needs a second call to
 * bind.
 */
public final class ActivityEntrustGuideDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * The field type, not the id, decides what the layout must contain: a view under rl_title that
   * is not a LinearLayout makes bind throw a ClassCastException.
   */
  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ConstraintLayout detailRootLayout;

  @NonNull
  public final QFScrollView scrollView;

  @NonNull
  public final TextView contactText;

  /**
   * Private, so the only way in is bind, which has already checked every argument for null.
   */
  private ActivityEntrustGuideDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout titleLayout, @NonNull ConstraintLayout detailRootLayout,
      @NonNull QFScrollView scrollView, @NonNull TextView contactText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.bottomLayout = bottomLayout;
    this.titleLayout = titleLayout;
    this.detailRootLayout = detailRootLayout;
    this.scrollView = scrollView;
    this.contactText = contactText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntrustGuideDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntrustGuideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_entrust_guide_detail, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntrustGuideDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its binding name.
    int id;
    String missingId;
    // Lookups stop at the first failure: if iv_back is found but ll_bottom is not, the block exits
    // with "llBottom" and the remaining ids are never searched.
    missingId: {
      id = R.id.iv_back;
      missingId = "ivBack";
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      missingId = "llBottom";
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      missingId = "rlTitle";
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rlayout_detail_root;
      missingId = "rlayoutDetailRoot";
      // findViewById also checks rootView itself, so this could return the root if the root
      // carries this id.
      ConstraintLayout detailRootLayout = rootView.findViewById(id);
      if (detailRootLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      missingId = "scrollView";
      QFScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      missingId = "tvContact";
      TextView contactText = rootView.findViewById(id);
      if (contactText == null) {
        break missingId;
      }

      // Runs only when all lookups succeeded; the cast throws a ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new ActivityEntrustGuideDetailBinding((ConstraintLayout) rootView, backImage,
          bottomLayout, titleLayout, detailRootLayout, scrollView, contactText);
    }
    // Reports the camel-case id name held in missingId, such as "rlTitle", not the field name
    // titleLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
