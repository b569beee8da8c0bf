/*
 * Gives typed access to the views of the layout_officeloupan_detail_top layout: a ViewPager, a
 * LinearLayout and six TextViews under a LinearLayout root. Both inflate methods build the view
 * tree and pass it to bind. bind looks up each child by its resource id and hands them all to the
 * private constructor, so a binding exists only once every view has been found. Callers may also
 * call bind on a tree they inflated themselves. All fields are final and set once, so the binding
 * points at the same views for its whole life.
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
import androidx.viewpager.widget.ViewPager;

import com.android.qfangpalm.R;

public final class LayoutOfficeloupanDetailTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager guidePages;

  @NonNull
  public final LinearLayout layoutMetro;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMetro;

  @NonNull
  public final TextView tvPicCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRentPrice;

  @NonNull
  public final TextView tvTitleName;

  private LayoutOfficeloupanDetailTopBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager guidePages, @NonNull LinearLayout layoutMetro,
      @NonNull TextView tvAddress, @NonNull TextView tvMetro, @NonNull TextView tvPicCount,
      @NonNull TextView tvPrice, @NonNull TextView tvRentPrice, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.guidePages = guidePages;
    this.layoutMetro = layoutMetro;
    this.tvAddress = tvAddress;
    this.tvMetro = tvMetro;
    this.tvPicCount = tvPicCount;
    this.tvPrice = tvPrice;
    this.tvRentPrice = tvRentPrice;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfficeloupanDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfficeloupanDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root itself rather than the parent,
    // while a non-null parent still supplies the layout params for it; attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.layout_officeloupan_detail_top, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfficeloupanDetailTopBinding bind(@NonNull View rootView) {
    // Each lookup first records the view's name, so a missing view can be reported by it.
    String missingId;
    missingView: {
      missingId = "guidePages";
      ViewPager guidePages = rootView.findViewById(R.id.guidePages);
      if (guidePages == null) {
        break missingView;
      }

      missingId = "layoutMetro";
      LinearLayout layoutMetro = rootView.findViewById(R.id.layout_metro);
      if (layoutMetro == null) {
        break missingView;
      }

      missingId = "tvAddress";
      TextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingView;
      }

      missingId = "tvMetro";
      TextView tvMetro = rootView.findViewById(R.id.tv_metro);
      if (tvMetro == null) {
        break missingView;
      }

      missingId = "tvPicCount";
      TextView tvPicCount = rootView.findViewById(R.id.tvPicCount);
      if (tvPicCount == null) {
        break missingView;
      }

      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingView;
      }

      missingId = "tvRentPrice";
      TextView tvRentPrice = rootView.findViewById(R.id.tv_rent_price);
      if (tvRentPrice == null) {
        break missingView;
      }

      missingId = "tvTitleName";
      TextView tvTitleName = rootView.findViewById(R.id.tv_title_name);
      if (tvTitleName == null) {
        break missingView;
      }

      // The cast requires the root itself to be a LinearLayout; a root of any other class throws
      // ClassCastException here.
      return new LayoutOfficeloupanDetailTopBinding((LinearLayout) rootView, guidePages,
          layoutMetro, tvAddress, tvMetro, tvPicCount, tvPrice, tvRentPrice, tvTitleName);
    }
    // For example, if tv_metro is absent, the first three lookups succeed, missingId was set to
    // "tvMetro" just before the failing lookup, and the message ends in "tvMetro".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
