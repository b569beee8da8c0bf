/*
 * Collects the 22 child views of the apartment detail layout, plus its RelativeLayout root, into
 * one object that never changes. Callers use inflate to build the tree, or bind to wrap a tree
 * they already have. bind checks each view by id in turn and builds the binding only when every
 * one is found; otherwise it throws a NullPointerException naming the first missing field. The
 * constructor is private, so every instance comes from bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.baselibrary.widget.scrollview.QFScrollView;

public final class ActivityQfApartmentdetailActivityBinding implements ViewBinding {
  /**
   * The view given to bind, returned unchanged by getRoot and typed RelativeLayout because bind
   * casts it to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnAppointment and btnCollection are typed TextView, so only TextView methods are available on
   * them without a cast. The layout may declare any TextView subclass for these ids.
   */
  @NonNull
  public final TextView btnAppointment;

  @NonNull
  public final TextView btnCollection;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNewMessage;

  @NonNull
  public final ImageView ivQchatEnter;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout layoutContact;

  @NonNull
  public final RelativeLayout layoutQchatEnter;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ConstraintLayout llDetailBottom;

  @NonNull
  public final LinearLayout llDetailContainer;

  @NonNull
  public final ValtavanFrameLayout qfQframe;

  /**
   * rlTitle is typed LinearLayout, so a different view type at rl_title makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final RelativeLayout rlayoutDetailRoot;

  @NonNull
  public final QFScrollView scrollView;

  @NonNull
  public final SwipeRefreshView swipeRefreshView;

  /**
   * A plain View, so any view type at tittle_divideline is accepted.
   */
  @NonNull
  public final View tittleDivideline;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvGardenName;

  @NonNull
  public final TextView tvMetroDetailSearch;

  @NonNull
  public final TextView tvSpecailCar;

  @NonNull
  public final TextView tvTopPrice;

  /**
   * Parameters come in the same alphabetical order that bind looks them up, and each is stored as
   * given.
   */
  private ActivityQfApartmentdetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAppointment, @NonNull TextView btnCollection, @NonNull ImageView ivBack,
      @NonNull ImageView ivNewMessage, @NonNull ImageView ivQchatEnter, @NonNull ImageView ivShare,
      @NonNull RelativeLayout layoutContact, @NonNull RelativeLayout layoutQchatEnter,
      @NonNull LinearLayout linearLayout3, @NonNull ConstraintLayout llDetailBottom,
      @NonNull LinearLayout llDetailContainer, @NonNull ValtavanFrameLayout qfQframe,
      @NonNull LinearLayout rlTitle, @NonNull RelativeLayout rlayoutDetailRoot,
      @NonNull QFScrollView scrollView, @NonNull SwipeRefreshView swipeRefreshView,
      @NonNull View tittleDivideline, @NonNull TextView tvContact, @NonNull TextView tvGardenName,
      @NonNull TextView tvMetroDetailSearch, @NonNull TextView tvSpecailCar,
      @NonNull TextView tvTopPrice) {
    this.rootView = rootView;
    this.btnAppointment = btnAppointment;
    this.btnCollection = btnCollection;
    this.ivBack = ivBack;
    this.ivNewMessage = ivNewMessage;
    this.ivQchatEnter = ivQchatEnter;
    this.ivShare = ivShare;
    this.layoutContact = layoutContact;
    this.layoutQchatEnter = layoutQchatEnter;
    this.linearLayout3 = linearLayout3;
    this.llDetailBottom = llDetailBottom;
    this.llDetailContainer = llDetailContainer;
    this.qfQframe = qfQframe;
    this.rlTitle = rlTitle;
    this.rlayoutDetailRoot = rlayoutDetailRoot;
    this.scrollView = scrollView;
    this.swipeRefreshView = swipeRefreshView;
    this.tittleDivideline = tittleDivideline;
    this.tvContact = tvContact;
    this.tvGardenName = tvGardenName;
    this.tvMetroDetailSearch = tvMetroDetailSearch;
    this.tvSpecailCar = tvSpecailCar;
    this.tvTopPrice = tvTopPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQfApartmentdetailActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form: no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQfApartmentdetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout params
    // without adding it. Adding is done below, and it needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_qf_apartmentdetail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQfApartmentdetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs; the first missing one ends the block.
    String missingId;
    missingId: {
      // Lookups follow alphabetical field order. If both tvContact and tvTopPrice are missing, the
      // error names tvContact, since it is checked first.
      missingId = "btnAppointment";
      TextView btnAppointment = rootView.findViewById(R.id.btn_appointment);
      if (btnAppointment == null) {
        break missingId;
      }

      missingId = "btnCollection";
      TextView btnCollection = rootView.findViewById(R.id.btn_collection);
      if (btnCollection == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivNewMessage";
      ImageView ivNewMessage = rootView.findViewById(R.id.iv_new_message);
      if (ivNewMessage == null) {
        break missingId;
      }

      missingId = "ivQchatEnter";
      ImageView ivQchatEnter = rootView.findViewById(R.id.iv_qchat_enter);
      if (ivQchatEnter == null) {
        break missingId;
      }

      missingId = "ivShare";
      ImageView ivShare = rootView.findViewById(R.id.iv_share);
      if (ivShare == null) {
        break missingId;
      }

      missingId = "layoutContact";
      RelativeLayout layoutContact = rootView.findViewById(R.id.layout_contact);
      if (layoutContact == null) {
        break missingId;
      }

      missingId = "layoutQchatEnter";
      RelativeLayout layoutQchatEnter = rootView.findViewById(R.id.layout_qchat_enter);
      if (layoutQchatEnter == null) {
        break missingId;
      }

      missingId = "linearLayout3";
      // linearLayout3 and swipeRefreshView use resource ids spelled like their fields, while the
      // rest use underscore ids; the layout must match each id exactly.
      LinearLayout linearLayout3 = rootView.findViewById(R.id.linearLayout3);
      if (linearLayout3 == null) {
        break missingId;
      }

      missingId = "llDetailBottom";
      // findViewById returns its result cast to the declared type. If a view at ll_detail_bottom
      // is not a ConstraintLayout, this line throws ClassCastException instead of the
      // NullPointerException used for missing ids.
      ConstraintLayout llDetailBottom = rootView.findViewById(R.id.ll_detail_bottom);
      if (llDetailBottom == null) {
        break missingId;
      }

      missingId = "llDetailContainer";
      LinearLayout llDetailContainer = rootView.findViewById(R.id.ll_detail_container);
      if (llDetailContainer == null) {
        break missingId;
      }

      missingId = "qfQframe";
      ValtavanFrameLayout qfQframe = rootView.findViewById(R.id.qf_qframe);
      if (qfQframe == null) {
        break missingId;
      }

      missingId = "rlTitle";
      LinearLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        break missingId;
      }

      missingId = "rlayoutDetailRoot";
      RelativeLayout rlayoutDetailRoot = rootView.findViewById(R.id.rlayout_detail_root);
      if (rlayoutDetailRoot == null) {
        break missingId;
      }

      missingId = "scrollView";
      // scroll_view must be a QFScrollView, or a subclass of it, for the same reason.
      QFScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "swipeRefreshView";
      SwipeRefreshView swipeRefreshView = rootView.findViewById(R.id.swipeRefreshView);
      if (swipeRefreshView == null) {
        break missingId;
      }

      missingId = "tittleDivideline";
      View tittleDivideline = rootView.findViewById(R.id.tittle_divideline);
      if (tittleDivideline == null) {
        break missingId;
      }

      missingId = "tvContact";
      TextView tvContact = rootView.findViewById(R.id.tv_contact);
      if (tvContact == null) {
        break missingId;
      }

      missingId = "tvGardenName";
      TextView tvGardenName = rootView.findViewById(R.id.tv_garden_name);
      if (tvGardenName == null) {
        break missingId;
      }

      missingId = "tvMetroDetailSearch";
      TextView tvMetroDetailSearch = rootView.findViewById(R.id.tv_metro_detail_search);
      if (tvMetroDetailSearch == null) {
        break missingId;
      }

      missingId = "tvSpecailCar";
      TextView tvSpecailCar = rootView.findViewById(R.id.tv_specail_car);
      if (tvSpecailCar == null) {
        break missingId;
      }

      missingId = "tvTopPrice";
      TextView tvTopPrice = rootView.findViewById(R.id.tv_top_price);
      if (tvTopPrice == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here
      // after all 22 children were found.
      return new ActivityQfApartmentdetailActivityBinding((RelativeLayout) rootView, btnAppointment,
          btnCollection, ivBack, ivNewMessage, ivQchatEnter, ivShare, layoutContact,
          layoutQchatEnter, linearLayout3, llDetailBottom, llDetailContainer, qfQframe, rlTitle,
          rlayoutDetailRoot, scrollView, swipeRefreshView, tittleDivideline, tvContact,
          tvGardenName, tvMetroDetailSearch, tvSpecailCar, tvTopPrice);
    }
    // Names the field of the first failed lookup, for example "Missing required view with ID:
    // ivShare" when iv_share is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
