/*
 * Wraps the views of the qf_layout_personal_center layout in one object, with a typed final field
 * per view, so callers skip repeated findViewById calls. Both inflate overloads build the view
 * tree and hand it to bind. bind looks up all thirty children by id, stops at the first absent one
 * with a NullPointerException naming it, and calls the private constructor only when every lookup
 * succeeds. The root must be a SwipeRefreshView, since bind casts to it. Once built, the object
 * holds no other state and its fields never change.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.SwipeRefreshView;

/**
 * Instances come only from bind through the private constructor, so every public field is non-null
 * once an instance exists.
 */
public final class QfLayoutPersonalCenterBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed through getRoot with its concrete
   * SwipeRefreshView type.
   */
  @NonNull
  private final SwipeRefreshView rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivRightArrowAsset;

  @NonNull
  public final ImageView ivRightArrowEntrusting;

  /**
   * Typed ImageButton rather than ImageView; bind assigns the generic lookup to this type, so a
   * view of another class under iv_setting fails with ClassCastException instead of yielding null.
   */
  @NonNull
  public final ImageButton ivSetting;

  @NonNull
  public final ImageView ivUpdateTip;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final LinearLayout llAsset;

  @NonNull
  public final LinearLayout llEntrusting;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llPersonal;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View otherView;

  @NonNull
  public final RelativeLayout rlayoutTitle;

  @NonNull
  public final RecyclerView rvAsset;

  @NonNull
  public final RecyclerView rvEntrusting;

  @NonNull
  public final RecyclerView rvMoreMenu;

  @NonNull
  public final RecyclerView rvTopMenu;

  @NonNull
  public final NestedScrollView scrollPersonal;

  /**
   * Looked up by id like the other children; if the root itself carries this id, findViewById
   * returns the root, and this field and getRoot then refer to the same object.
   */
  @NonNull
  public final SwipeRefreshView swiperefreshlayout;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAppSetting;

  @NonNull
  public final TextView tvAssetMore;

  @NonNull
  public final TextView tvEntrustingMore;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvHostSetting;

  @NonNull
  public final TextView tvInvitationCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipTwo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleMore;

  /**
   * Stores each view as given and does no checks of its own, relying on bind having rejected every
   * null first.
   */
  private QfLayoutPersonalCenterBinding(@NonNull SwipeRefreshView rootView,
      @NonNull ImageView ivHeader, @NonNull ImageView ivRightArrowAsset,
      @NonNull ImageView ivRightArrowEntrusting, @NonNull ImageButton ivSetting,
      @NonNull ImageView ivUpdateTip, @NonNull RelativeLayout layoutHeader,
      @NonNull LinearLayout llAsset, @NonNull LinearLayout llEntrusting,
      @NonNull LinearLayout llOther, @NonNull LinearLayout llPersonal, @NonNull View otherView,
      @NonNull RelativeLayout rlayoutTitle, @NonNull RecyclerView rvAsset,
      @NonNull RecyclerView rvEntrusting, @NonNull RecyclerView rvMoreMenu,
      @NonNull RecyclerView rvTopMenu, @NonNull NestedScrollView scrollPersonal,
      @NonNull SwipeRefreshView swiperefreshlayout, @NonNull TextView tvAbout,
      @NonNull TextView tvAppSetting, @NonNull TextView tvAssetMore,
      @NonNull TextView tvEntrustingMore, @NonNull TextView tvFeedback,
      @NonNull TextView tvHostSetting, @NonNull TextView tvInvitationCode,
      @NonNull TextView tvPhone, @NonNull TextView tvTip, @NonNull TextView tvTipTwo,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleMore) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivRightArrowAsset = ivRightArrowAsset;
    this.ivRightArrowEntrusting = ivRightArrowEntrusting;
    this.ivSetting = ivSetting;
    this.ivUpdateTip = ivUpdateTip;
    this.layoutHeader = layoutHeader;
    this.llAsset = llAsset;
    this.llEntrusting = llEntrusting;
    this.llOther = llOther;
    this.llPersonal = llPersonal;
    this.otherView = otherView;
    this.rlayoutTitle = rlayoutTitle;
    this.rvAsset = rvAsset;
    this.rvEntrusting = rvEntrusting;
    this.rvMoreMenu = rvMoreMenu;
    this.rvTopMenu = rvTopMenu;
    this.scrollPersonal = scrollPersonal;
    this.swiperefreshlayout = swiperefreshlayout;
    this.tvAbout = tvAbout;
    this.tvAppSetting = tvAppSetting;
    this.tvAssetMore = tvAssetMore;
    this.tvEntrustingMore = tvEntrustingMore;
    this.tvFeedback = tvFeedback;
    this.tvHostSetting = tvHostSetting;
    this.tvInvitationCode = tvInvitationCode;
    this.tvPhone = tvPhone;
    this.tvTip = tvTip;
    this.tvTipTwo = tvTipTwo;
    this.tvTitle = tvTitle;
    this.tvTitleMore = tvTitleMore;
  }

  /**
   * Returns the same root that was passed to bind, typed as SwipeRefreshView rather than View.
   */
  @Override
  @NonNull
  public SwipeRefreshView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a container and is not attached,
   * so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static QfLayoutPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the parent only supplies layout
   * params; the root is then added manually. This keeps the inflater returning the layout's own
   * root rather than the parent, which bind needs for its cast.
   */
  @NonNull
  public static QfLayoutPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qf_layout_personal_center, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup leaves the root already added to parent when
    // the exception propagates.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the layout's ids, not only one made by inflate here.
   * Checks run in field order. For example, if tv_phone is absent, the lookups up to
   * tvInvitationCode succeed, missingId is "tvPhone" when the break fires, and the exception reads
   * "Missing required view with ID: tvPhone", which names the Java field rather than the XML id.
   */
  @NonNull
  public static QfLayoutPersonalCenterBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; a failed lookup breaks out to the throw below.
    String missingId;
    // The labeled block lets each failed check jump straight past the return to the throw, with
    // missingId still naming that view.
    missingId: {
      missingId = "ivHeader";
      // findViewById searches rootView and all its descendants, so ids inside nested groups such
      // as layoutHeader are found too.
      ImageView ivHeader = rootView.findViewById(R.id.iv_header);
      if (ivHeader == null) {
        break missingId;
      }

      missingId = "ivRightArrowAsset";
      ImageView ivRightArrowAsset = rootView.findViewById(R.id.iv_right_arrow_asset);
      if (ivRightArrowAsset == null) {
        break missingId;
      }

      missingId = "ivRightArrowEntrusting";
      ImageView ivRightArrowEntrusting = rootView.findViewById(R.id.iv_right_arrow_entrusting);
      if (ivRightArrowEntrusting == null) {
        break missingId;
      }

      missingId = "ivSetting";
      ImageButton ivSetting = rootView.findViewById(R.id.iv_setting);
      if (ivSetting == null) {
        break missingId;
      }

      missingId = "ivUpdateTip";
      ImageView ivUpdateTip = rootView.findViewById(R.id.iv_update_tip);
      if (ivUpdateTip == null) {
        break missingId;
      }

      missingId = "layoutHeader";
      RelativeLayout layoutHeader = rootView.findViewById(R.id.layout_header);
      if (layoutHeader == null) {
        break missingId;
      }

      missingId = "llAsset";
      LinearLayout llAsset = rootView.findViewById(R.id.ll_asset);
      if (llAsset == null) {
        break missingId;
      }

      missingId = "llEntrusting";
      LinearLayout llEntrusting = rootView.findViewById(R.id.ll_entrusting);
      if (llEntrusting == null) {
        break missingId;
      }

      missingId = "llOther";
      LinearLayout llOther = rootView.findViewById(R.id.ll_other);
      if (llOther == null) {
        break missingId;
      }

      missingId = "llPersonal";
      LinearLayout llPersonal = rootView.findViewById(R.id.ll_personal);
      if (llPersonal == null) {
        break missingId;
      }

      missingId = "otherView";
      View otherView = rootView.findViewById(R.id.other_view);
      if (otherView == null) {
        break missingId;
      }

      missingId = "rlayoutTitle";
      RelativeLayout rlayoutTitle = rootView.findViewById(R.id.rlayout_title);
      if (rlayoutTitle == null) {
        break missingId;
      }

      missingId = "rvAsset";
      RecyclerView rvAsset = rootView.findViewById(R.id.rv_asset);
      if (rvAsset == null) {
        break missingId;
      }

      missingId = "rvEntrusting";
      RecyclerView rvEntrusting = rootView.findViewById(R.id.rv_entrusting);
      if (rvEntrusting == null) {
        break missingId;
      }

      missingId = "rvMoreMenu";
      RecyclerView rvMoreMenu = rootView.findViewById(R.id.rv_more_menu);
      if (rvMoreMenu == null) {
        break missingId;
      }

      missingId = "rvTopMenu";
      RecyclerView rvTopMenu = rootView.findViewById(R.id.rv_top_menu);
      if (rvTopMenu == null) {
        break missingId;
      }

      missingId = "scrollPersonal";
      NestedScrollView scrollPersonal = rootView.findViewById(R.id.scroll_personal);
      if (scrollPersonal == null) {
        break missingId;
      }

      missingId = "swiperefreshlayout";
      SwipeRefreshView swiperefreshlayout = rootView.findViewById(R.id.swiperefreshlayout);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      missingId = "tvAbout";
      TextView tvAbout = rootView.findViewById(R.id.tv_about);
      if (tvAbout == null) {
        break missingId;
      }

      missingId = "tvAppSetting";
      TextView tvAppSetting = rootView.findViewById(R.id.tv_app_setting);
      if (tvAppSetting == null) {
        break missingId;
      }

      missingId = "tvAssetMore";
      TextView tvAssetMore = rootView.findViewById(R.id.tv_asset_more);
      if (tvAssetMore == null) {
        break missingId;
      }

      missingId = "tvEntrustingMore";
      TextView tvEntrustingMore = rootView.findViewById(R.id.tv_entrusting_more);
      if (tvEntrustingMore == null) {
        break missingId;
      }

      missingId = "tvFeedback";
      TextView tvFeedback = rootView.findViewById(R.id.tv_feedback);
      if (tvFeedback == null) {
        break missingId;
      }

      missingId = "tvHostSetting";
      TextView tvHostSetting = rootView.findViewById(R.id.tv_host_setting);
      if (tvHostSetting == null) {
        break missingId;
      }

      missingId = "tvInvitationCode";
      TextView tvInvitationCode = rootView.findViewById(R.id.tv_invitation_code);
      if (tvInvitationCode == null) {
        break missingId;
      }

      missingId = "tvPhone";
      TextView tvPhone = rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      missingId = "tvTip";
      TextView tvTip = rootView.findViewById(R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      missingId = "tvTipTwo";
      TextView tvTipTwo = rootView.findViewById(R.id.tv_tip_two);
      if (tvTipTwo == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvTitleMore";
      TextView tvTitleMore = rootView.findViewById(R.id.tv_title_more);
      if (tvTitleMore == null) {
        break missingId;
      }

      // The cast runs only after all thirty lookups succeed, so a root of the wrong class reports
      // ClassCastException, not a missing id.
      return new QfLayoutPersonalCenterBinding((SwipeRefreshView) rootView, ivHeader,
          ivRightArrowAsset, ivRightArrowEntrusting, ivSetting, ivUpdateTip, layoutHeader, llAsset,
          llEntrusting, llOther, llPersonal, otherView, rlayoutTitle, rvAsset, rvEntrusting,
          rvMoreMenu, rvTopMenu, scrollPersonal, swiperefreshlayout, tvAbout, tvAppSetting,
          tvAssetMore, tvEntrustingMore, tvFeedback, tvHostSetting, tvInvitationCode, tvPhone,
          tvTip, tvTipTwo, tvTitle, tvTitleMore);
    }
    // Reached only through a break, because the successful path returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
