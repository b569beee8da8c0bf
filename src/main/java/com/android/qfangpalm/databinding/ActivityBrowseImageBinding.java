/*
 * Connects the image-browsing screen's layout to typed view references: inflate creates the tree
 * from R.layout.activity_browse_image and bind resolves eight children, including a TabLayout and
 * a ViewPager, under a RelativeLayout root. bind checks them one at a time in a fixed order and
 * throws at the first missing ID, so a constructed binding always holds all eight views. Every
 * reference is final and set once.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.qfangpalm.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityBrowseImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final LinearLayout labelsLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TabLayout browseTabs;

  @NonNull
  public final TextView layoutText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager imagePager;

  private ActivityBrowseImageBinding(@NonNull RelativeLayout rootView,
                                     @NonNull ImageView backButton,
                                     @NonNull ImageView downloadButton,
                                     @NonNull LinearLayout labelsLayout,
                                     @NonNull RelativeLayout titleLayout,
                                     @NonNull TabLayout browseTabs, @NonNull TextView layoutText,
                                     @NonNull TextView titleText, @NonNull ViewPager imagePager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.downloadButton = downloadButton;
    this.labelsLayout = labelsLayout;
    this.titleLayout = titleLayout;
    this.browseTabs = browseTabs;
    this.layoutText = layoutText;
    this.titleText = titleText;
    this.imagePager = imagePager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object bind received, cast to RelativeLayout; inflate(inflater) leaves it detached
    // until the caller adds it to a parent or window.
    return rootView;
  }

  @NonNull
  public static ActivityBrowseImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is left unattached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the layout root itself; attaching then
    // happens by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_browse_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowseImageBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view can be reported by name.
    int id;
    String missingName;
    missingId: {
      id = R.id.iv_back;
      missingName = "ivBack";
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_download;
      missingName = "ivDownload";
      ImageView downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.labels;
      missingName = "labels";
      LinearLayout labelsLayout = rootView.findViewById(id);
      if (labelsLayout == null) {
        break missingId;
      }

      id = R.id.layout_title;
      missingName = "layoutTitle";
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tab_browse;
      missingName = "tabBrowse";
      // The result is cast to TabLayout, so a view with this ID of any other class fails with
      // ClassCastException instead of reaching the null check.
      TabLayout browseTabs = rootView.findViewById(id);
      if (browseTabs == null) {
        break missingId;
      }

      id = R.id.tv_layout;
      missingName = "tvLayout";
      TextView layoutText = rootView.findViewById(id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingName = "tvTitle";
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewpager_image;
      missingName = "viewpagerImage";
      ViewPager imagePager = rootView.findViewById(id);
      // Last of the eight checks; if only viewpager_image is missing, the seven earlier lookups
      // all succeed and the message ends with "viewpagerImage".
      if (imagePager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new ActivityBrowseImageBinding((RelativeLayout) rootView, backButton, downloadButton,
          labelsLayout, titleLayout, browseTabs, layoutText, titleText, imagePager);
    }
    // missingName is the camelCase ID name set just before the failing lookup, for example
    // "tabBrowse" rather than the field name browseTabs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
