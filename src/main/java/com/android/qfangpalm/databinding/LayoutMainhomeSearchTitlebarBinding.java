/*
 * Wraps the main-home search title bar: a search container, a second row with a city text and a
 * search text, and a separator view, all under a LinearLayout root. inflate builds the tree and
 * hands it to bind. bind looks up the five views in order and throws on the first absent one, so a
 * binding object never exists with a missing child.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class LayoutMainhomeSearchTitlebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout topHideLayout;

  @NonNull
  public final TextView cityTopHideText;

  @NonNull
  public final TextView searchHideText;

  /**
   * Held as a plain View, so bind needs no cast for it and any view class carrying this ID is
   * accepted.
   */
  @NonNull
  public final View separatorLine;

  private LayoutMainhomeSearchTitlebarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchLayout, @NonNull LinearLayout topHideLayout,
      @NonNull TextView cityTopHideText, @NonNull TextView searchHideText,
      @NonNull View separatorLine) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.topHideLayout = topHideLayout;
    this.cityTopHideText = cityTopHideText;
    this.searchHideText = searchHideText;
    this.separatorLine = separatorLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainhomeSearchTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainhomeSearchTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. Attaching happens only through addView below, and only when
    // requested, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_mainhome_search_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainhomeSearchTitlebarBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId tracks the view being looked up. Breaking out of the labeled block skips the
    // remaining lookups and the constructor. Example: if ll_search and
    // llayout_home_search_top_hide are found but tv_city_top_hide is not, the message ends with
    // "tvCityTopHide".
    missingId: {
      missingId = "llSearch";
      LinearLayout searchLayout = (LinearLayout) rootView.findViewById(R.id.ll_search);
      if (searchLayout == null) {
        break missingId;
      }

      missingId = "llayoutHomeSearchTopHide";
      LinearLayout topHideLayout =
          (LinearLayout) rootView.findViewById(R.id.llayout_home_search_top_hide);
      if (topHideLayout == null) {
        break missingId;
      }

      missingId = "tvCityTopHide";
      TextView cityTopHideText = (TextView) rootView.findViewById(R.id.tv_city_top_hide);
      if (cityTopHideText == null) {
        break missingId;
      }

      missingId = "tvHomeSearchHide";
      TextView searchHideText = (TextView) rootView.findViewById(R.id.tv_home_search_hide);
      if (searchHideText == null) {
        break missingId;
      }

      missingId = "viewSeparatedLine";
      // With no cast, this step can fail only by returning null.
      View separatorLine = rootView.findViewById(R.id.view_separated_line);
      if (separatorLine == null) {
        break missingId;
      }

      // The root cast requires the inflated root to be a LinearLayout, or it throws
      // ClassCastException.
      return new LayoutMainhomeSearchTitlebarBinding((LinearLayout) rootView, searchLayout,
          topHideLayout, cityTopHideText, searchHideText, separatorLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
