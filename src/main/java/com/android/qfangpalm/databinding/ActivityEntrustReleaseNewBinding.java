/*
 * Binds the release form layout: a tab layout, a set of CommonFormLayout rows for city, garden,
 * building, room, price, owner and phone, a release button and header views. inflate inflates the
 * layout resource and passes its root to bind, which looks up every id under that root and only
 * then builds the instance. All fields are final and non-null once construction succeeds, so
 * callers can use any of them without checks. A layout that lacks one of these ids, or holds it
 * under a different view class, makes bind throw before any binding exists.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.google.android.material.tabs.TabLayout;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;

/**
 * An instance covers exactly one inflated tree and holds no state beyond the captured view
 * references.
 */
public final class ActivityEntrustReleaseNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button releaseButton;

  /**
   * The CommonFormLayout rows are looked up in alphabetical order of their ids, which need not
   * match their order on screen; bind reports whichever row is first missing in that sequence.
   */
  @NonNull
  public final CommonFormLayout buildingLayout;

  @NonNull
  public final CommonFormLayout cityLayout;

  @NonNull
  public final CommonFormLayout gardenNameLayout;

  @NonNull
  public final CommonFormLayout ownerNameLayout;

  @NonNull
  public final CommonFormLayout phoneLayout;

  @NonNull
  public final CommonFormLayout priceLayout;

  @NonNull
  public final CommonFormLayout roomAreaLayout;

  @NonNull
  public final CommonFormLayout roomNumberLayout;

  @NonNull
  public final CommonFormLayout roomTypeLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView backImage;

  /**
   * Typed as ConstraintLayout here even though the guide detail binding reads the same ll_bottom
   * id as a LinearLayout; each binding searches only its own layout, so the two types may differ.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LinearLayout topShadowLayout;

  @NonNull
  public final RelativeLayout topViewLayout;

  /**
   * Looked up separately from phoneLayout under its own id tv_phone; the two fields are
   * independent views.
   */
  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView titleNameText;

  /**
   * Private so that every instance comes from bind after all lookups succeed; arguments are stored
   * in the order given.
   */
  private ActivityEntrustReleaseNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button releaseButton, @NonNull CommonFormLayout buildingLayout,
      @NonNull CommonFormLayout cityLayout, @NonNull CommonFormLayout gardenNameLayout,
      @NonNull CommonFormLayout ownerNameLayout, @NonNull CommonFormLayout phoneLayout,
      @NonNull CommonFormLayout priceLayout, @NonNull CommonFormLayout roomAreaLayout,
      @NonNull CommonFormLayout roomNumberLayout, @NonNull CommonFormLayout roomTypeLayout,
      @NonNull TabLayout tabLayout, @NonNull ImageView backImage,
      @NonNull ConstraintLayout bottomLayout, @NonNull LinearLayout topShadowLayout,
      @NonNull RelativeLayout topViewLayout, @NonNull TextView phoneText,
      @NonNull TextView titleNameText) {
    this.rootView = rootView;
    this.releaseButton = releaseButton;
    this.buildingLayout = buildingLayout;
    this.cityLayout = cityLayout;
    this.gardenNameLayout = gardenNameLayout;
    this.ownerNameLayout = ownerNameLayout;
    this.phoneLayout = phoneLayout;
    this.priceLayout = priceLayout;
    this.roomAreaLayout = roomAreaLayout;
    this.roomNumberLayout = roomNumberLayout;
    this.roomTypeLayout = roomTypeLayout;
    this.tabLayout = tabLayout;
    this.backImage = backImage;
    this.bottomLayout = bottomLayout;
    this.topShadowLayout = topShadowLayout;
    this.topViewLayout = topViewLayout;
    this.phoneText = phoneText;
    this.titleNameText = titleNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntrustReleaseNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, leaving the root free for the caller to place, for
    // example as a screen's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntrustReleaseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns the layout root rather than the parent; the
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_entrust_release_new, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntrustReleaseNewBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its binding name.
    int id;
    String missingId;
    // missingId is updated before each lookup, so after a break it names the first view not found:
    // if btn_release and the first two form rows resolve but commonlayout_garden_name does not,
    // the message ends in "commonlayoutGardenName" and the rest are skipped.
    missingId: {
      id = R.id.btn_release;
      missingId = "btnRelease";
      // findViewById searches rootView and all its descendants; the first match for the id is
      // returned, and a view of the wrong class fails the assignment with a ClassCastException.
      Button releaseButton = rootView.findViewById(id);
      if (releaseButton == null) {
        break missingId;
      }

      id = R.id.commonlayout_building;
      missingId = "commonlayoutBuilding";
      CommonFormLayout buildingLayout = rootView.findViewById(id);
      if (buildingLayout == null) {
        break missingId;
      }

      id = R.id.commonlayout_city;
      missingId = "commonlayoutCity";
      CommonFormLayout cityLayout = rootView.findViewById(id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.commonlayout_garden_name;
      missingId = "commonlayoutGardenName";
      CommonFormLayout gardenNameLayout = rootView.findViewById(id);
      if (gardenNameLayout == null) {
        break missingId;
      }

      id = R.id.commonlayout_owner_name;
      missingId = "commonlayoutOwnerName";
      CommonFormLayout ownerNameLayout = rootView.findViewById(id);
      if (ownerNameLayout == null) {
        break missingId;
      }

      id = R.id.commonlayout_phone;
      missingId = "commonlayoutPhone";
      CommonFormLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.commonlayout_price;
      missingId = "commonlayoutPrice";
      CommonFormLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.commonlayout_room_area;
      missingId = "commonlayoutRoomArea";
      CommonFormLayout roomAreaLayout = rootView.findViewById(id);
      if (roomAreaLayout == null) {
        break missingId;
      }

      id = R.id.commonlayout_room_number;
      missingId = "commonlayoutRoomNumber";
      CommonFormLayout roomNumberLayout = rootView.findViewById(id);
      if (roomNumberLayout == null) {
        break missingId;
      }

      id = R.id.commonlayout_room_type;
      missingId = "commonlayoutRoomType";
      CommonFormLayout roomTypeLayout = rootView.findViewById(id);
      if (roomTypeLayout == null) {
        break missingId;
      }

      id = R.id.entrust_tablayout;
      missingId = "entrustTablayout";
      // The tab row is a Material TabLayout; a different view class under this id fails the
      // assignment here rather than being reported as missing.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      missingId = "ivBack";
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      missingId = "llBottom";
      // If ll_bottom resolves to a view that is not a ConstraintLayout, this assignment throws a
      // ClassCastException rather than reaching the missing-view message.
      ConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_top_shadow;
      missingId = "llTopShadow";
      LinearLayout topShadowLayout = rootView.findViewById(id);
      if (topShadowLayout == null) {
        break missingId;
      }

      id = R.id.rl_top_view;
      missingId = "rlTopView";
      RelativeLayout topViewLayout = rootView.findViewById(id);
      if (topViewLayout == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      missingId = "tvPhone";
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      missingId = "tvTitleName";
      TextView titleNameText = rootView.findViewById(id);
      if (titleNameText == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast of rootView throws a
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityEntrustReleaseNewBinding((ConstraintLayout) rootView, releaseButton,
          buildingLayout, cityLayout, gardenNameLayout, ownerNameLayout, phoneLayout, priceLayout,
          roomAreaLayout, roomNumberLayout, roomTypeLayout, tabLayout, backImage, bottomLayout,
          topShadowLayout, topViewLayout, phoneText, titleNameText);
    }
    // The message names the camel-case id, such as "rlTopView", which differs from the field name
    // topViewLayout, so search the layout for the id form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
