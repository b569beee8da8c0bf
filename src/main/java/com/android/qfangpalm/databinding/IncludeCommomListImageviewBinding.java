/*
 * Gives typed access to the include_commom_list_imageview layout: a RelativeLayout root with an
 * ImageView and three TextViews. inflate creates the view tree and passes it to bind, which is
 * also usable on an existing view. bind resolves each child by id, fails with the name of the
 * first absent one, and otherwise constructs the binding through the private constructor.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class IncludeCommomListImageviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView houseImage;

  @NonNull
  public final TextView rentFree;

  @NonNull
  public final TextView roomStatus;

  @NonNull
  public final TextView tag;

  private IncludeCommomListImageviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView houseImage, @NonNull TextView rentFree, @NonNull TextView roomStatus,
      @NonNull TextView tag) {
    this.rootView = rootView;
    this.houseImage = houseImage;
    this.rentFree = rentFree;
    this.roomStatus = roomStatus;
    this.tag = tag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCommomListImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCommomListImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the inflated root. The parent, when given, only
    // determines its layout params.
    View root = inflater.inflate(R.layout.include_commom_list_imageview, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCommomListImageviewBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    String missingId;
    // The lookup order is ivNewhouseImage, tvNewhouseTag, tvRentFree, tvRoomstatus, and missingId
    // is updated before each one. If tv_rent_free is the first id not found, the message ends in
    // tvRentFree and tv_roomstatus is not searched.
    missing: {
      missingId = "ivNewhouseImage";
      ImageView houseImage = (ImageView) rootView.findViewById(R.id.iv_newhouse_image);
      if (houseImage == null) {
        break missing;
      }

      missingId = "tvNewhouseTag";
      TextView tag = (TextView) rootView.findViewById(R.id.tv_newhouse_tag);
      if (tag == null) {
        break missing;
      }

      missingId = "tvRentFree";
      TextView rentFree = (TextView) rootView.findViewById(R.id.tv_rent_free);
      if (rentFree == null) {
        break missing;
      }

      missingId = "tvRoomstatus";
      TextView roomStatus = (TextView) rootView.findViewById(R.id.tv_roomstatus);
      if (roomStatus == null) {
        break missing;
      }

      // The constructor takes rentFree and roomStatus before tag, unlike the lookup order, so
      // arguments are matched by name.
      return new IncludeCommomListImageviewBinding((RelativeLayout) rootView, houseImage, rentFree,
          roomStatus, tag);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
