/*
 * Holds typed references to the views of the activity_detail_scroll_view layout, including two
 * app-specific widget types: ValtavanFrameLayout and CustomerNestedScrollView. The inflate
 * overloads create the tree and pass its top view to bind. bind resolves each id in declaration
 * order, casts it to the field's type and builds the immutable binding through the private
 * constructor. If an id is absent, bind throws, naming the first view that could not be found.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.baselibrary.widget.scrollview.CustomerNestedScrollView;

public final class ActivityDetailScrollViewBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts it to FrameLayout, so a layout with a different root
   * type cannot be bound by this class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is typed as TextView, so the layout may put a TextView or any subclass of it, such as
   * Button, under btn_collection.
   */
  @NonNull
  public final TextView btnCollection;

  @NonNull
  public final ImageView ivScollBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout layoutContact;

  @NonNull
  public final LinearLayout linearLayout1Line;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * This view and llEntrustTitle are cast to the androidx ConstraintLayout, so the layout must use
   * that class, or a subclass, for both ids.
   */
  @NonNull
  public final ConstraintLayout llDetailBottom;

  @NonNull
  public final LinearLayout llEntrustDetail;

  @NonNull
  public final ConstraintLayout llEntrustTitle;

  @NonNull
  public final ValtavanFrameLayout qfangframelayout;

  /**
   * The field is the app's own scroll view type, so callers can use its members without casting;
   * the layout must declare that type under scrollview_entrust_detail.
   */
  @NonNull
  public final CustomerNestedScrollView scrollviewEntrustDetail;

  @NonNull
  public final TextView tvAppointment;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvEntrustHouseName;

  @NonNull
  public final TextView tvTopPrice;

  /**
   * The arguments arrive in the same order as the lookups in bind, and each one has already been
   * checked for null there.
   */
  private ActivityDetailScrollViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnCollection, @NonNull ImageView ivScollBack, @NonNull ImageView ivShare,
      @NonNull RelativeLayout layoutContact, @NonNull LinearLayout linearLayout1Line,
      @NonNull LinearLayout linearLayout3, @NonNull ConstraintLayout llDetailBottom,
      @NonNull LinearLayout llEntrustDetail, @NonNull ConstraintLayout llEntrustTitle,
      @NonNull ValtavanFrameLayout qfangframelayout,
      @NonNull CustomerNestedScrollView scrollviewEntrustDetail, @NonNull TextView tvAppointment,
      @NonNull TextView tvContact, @NonNull TextView tvEntrustHouseName,
      @NonNull TextView tvTopPrice) {
    this.rootView = rootView;
    this.btnCollection = btnCollection;
    this.ivScollBack = ivScollBack;
    this.ivShare = ivShare;
    this.layoutContact = layoutContact;
    this.linearLayout1Line = linearLayout1Line;
    this.linearLayout3 = linearLayout3;
    this.llDetailBottom = llDetailBottom;
    this.llEntrustDetail = llEntrustDetail;
    this.llEntrustTitle = llEntrustTitle;
    this.qfangframelayout = qfangframelayout;
    this.scrollviewEntrustDetail = scrollviewEntrustDetail;
    this.tvAppointment = tvAppointment;
    this.tvContact = tvContact;
    this.tvEntrustHouseName = tvEntrustHouseName;
    this.tvTopPrice = tvTopPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's own layout attributes have no container type to build layout
    // params from at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater never attaches the view itself; attachment
    // happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_detail_scroll_view, parent, false);
    // A true flag with a null parent fails on addView, so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailScrollViewBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    String missingId;
    // Every null check breaks to the throw after this block. The return inside runs only when all
    // lookups succeed.
    missingId: {
      missingId = "btnCollection";
      // findViewById searches rootView and its descendants, and the cast fails with
      // ClassCastException if the view under that id has another type.
      TextView btnCollection = (TextView) rootView.findViewById(R.id.btn_collection);
      if (btnCollection == null) {
        break missingId;
      }

      missingId = "ivScollBack";
      ImageView ivScollBack = (ImageView) rootView.findViewById(R.id.iv_scoll_back);
      if (ivScollBack == null) {
        break missingId;
      }

      missingId = "ivShare";
      ImageView ivShare = (ImageView) rootView.findViewById(R.id.iv_share);
      if (ivShare == null) {
        break missingId;
      }

      missingId = "layoutContact";
      RelativeLayout layoutContact = (RelativeLayout) rootView.findViewById(R.id.layout_contact);
      if (layoutContact == null) {
        break missingId;
      }

      missingId = "linearLayout1Line";
      LinearLayout linearLayout1Line = (LinearLayout) rootView.findViewById(R.id.linearLayout1_line);
      if (linearLayout1Line == null) {
        break missingId;
      }

      missingId = "linearLayout3";
      LinearLayout linearLayout3 = (LinearLayout) rootView.findViewById(R.id.linearLayout3);
      if (linearLayout3 == null) {
        break missingId;
      }

      missingId = "llDetailBottom";
      ConstraintLayout llDetailBottom = (ConstraintLayout) rootView.findViewById(R.id.ll_detail_bottom);
      if (llDetailBottom == null) {
        break missingId;
      }

      missingId = "llEntrustDetail";
      LinearLayout llEntrustDetail = (LinearLayout) rootView.findViewById(R.id.ll_entrust_detail);
      if (llEntrustDetail == null) {
        break missingId;
      }

      missingId = "llEntrustTitle";
      ConstraintLayout llEntrustTitle = (ConstraintLayout) rootView.findViewById(R.id.ll_entrust_title);
      if (llEntrustTitle == null) {
        break missingId;
      }

      missingId = "qfangframelayout";
      // The cast requires the layout to declare this id on a ValtavanFrameLayout or a subclass,
      // otherwise it throws ClassCastException.
      ValtavanFrameLayout qfangframelayout = (ValtavanFrameLayout) rootView.findViewById(R.id.qfangframelayout);
      if (qfangframelayout == null) {
        break missingId;
      }

      missingId = "scrollviewEntrustDetail";
      // As with qfangframelayout, this cast requires the layout to declare
      // CustomerNestedScrollView, or a subclass, under this id.
      CustomerNestedScrollView scrollviewEntrustDetail = (CustomerNestedScrollView) rootView.findViewById(R.id.scrollview_entrust_detail);
      if (scrollviewEntrustDetail == null) {
        break missingId;
      }

      missingId = "tvAppointment";
      TextView tvAppointment = (TextView) rootView.findViewById(R.id.tv_appointment);
      if (tvAppointment == null) {
        break missingId;
      }

      missingId = "tvContact";
      TextView tvContact = (TextView) rootView.findViewById(R.id.tv_contact);
      if (tvContact == null) {
        break missingId;
      }

      missingId = "tvEntrustHouseName";
      TextView tvEntrustHouseName = (TextView) rootView.findViewById(R.id.tv_entrust_house_name);
      if (tvEntrustHouseName == null) {
        break missingId;
      }

      missingId = "tvTopPrice";
      TextView tvTopPrice = (TextView) rootView.findViewById(R.id.tv_top_price);
      if (tvTopPrice == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only after every child lookup has passed, so a wrong root
      // type shows up as ClassCastException, not as a missing view.
      return new ActivityDetailScrollViewBinding((FrameLayout) rootView, btnCollection, ivScollBack,
          ivShare, layoutContact, linearLayout1Line, linearLayout3, llDetailBottom, llEntrustDetail,
          llEntrustTitle, qfangframelayout, scrollviewEntrustDetail, tvAppointment, tvContact,
          tvEntrustHouseName, tvTopPrice);
    }
    // missingId names the first view, in lookup order, that was not found. For example, if
    // btn_collection exists but iv_scoll_back does not, the message ends in "ivScollBack".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
