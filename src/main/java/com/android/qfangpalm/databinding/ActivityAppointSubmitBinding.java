/*
 * Binds the appointment-submission layout, which contains two included sub-layouts whose own
 * holders are built while this one is bound. bind resolves the plain children by id. For each
 * include it first finds the include's root view, then passes that view to the sub-layout's bind
 * and stores the nested holder in place of the view. The first id that is missing ends binding
 * with a NullPointerException naming it, and a nested bind can also fail on its own children.
 * inflate adds the root to a parent only when asked.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.CommonToolBar;

public final class ActivityAppointSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityBespeak;

  @NonNull
  public final Button btnBespeak;

  @NonNull
  public final CommonFormLayout cflBroker;

  @NonNull
  public final CommonFormLayout cflTime;

  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final EditText etName;

  /**
   * Holds the holder bound to the view with id llGardenDetail, not the view itself.
   */
  @NonNull
  public final ItemAllHouseListQfBinding gardenDetail;

  /**
   * Nested holder for the ll_new_house include. Its field name differs from "llNewHouse", the name
   * used in the error message.
   */
  @NonNull
  public final ItemAppointSubmitNewhouseBinding newHouse;

  @NonNull
  public final LinearLayout llayoutLogin;

  @NonNull
  public final TextView textView12;

  /**
   * Typed EditText, the same as etName, so bind requires an editable field under the tv_remark id.
   */
  @NonNull
  public final EditText tvRemark;

  @NonNull
  public final View viewBottomLong;

  private ActivityAppointSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityBespeak, @NonNull Button btnBespeak,
      @NonNull CommonFormLayout cflBroker, @NonNull CommonFormLayout cflTime,
      @NonNull CommonToolBar commonToolbar, @NonNull EditText etName,
      @NonNull ItemAllHouseListQfBinding gardenDetail,
      @NonNull ItemAppointSubmitNewhouseBinding newHouse, @NonNull LinearLayout llayoutLogin,
      @NonNull TextView textView12, @NonNull EditText tvRemark,
      @NonNull View viewBottomLong) {
    this.rootView = rootView;
    this.activityBespeak = activityBespeak;
    this.btnBespeak = btnBespeak;
    this.cflBroker = cflBroker;
    this.cflTime = cflTime;
    this.commonToolbar = commonToolbar;
    this.etName = etName;
    this.gardenDetail = gardenDetail;
    this.newHouse = newHouse;
    this.llayoutLogin = llayoutLogin;
    this.textView12 = textView12;
    this.tvRemark = tvRemark;
    this.viewBottomLong = viewBottomLong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // A one-step convenience that inflates with no parent and no attachment, then binds.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root that bind expects. The
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_appoint_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are resolved in constructor order, and each of the two includes is checked twice:
   * first for its root view here, then for its children inside its own bind.
   */
  @NonNull
  public static ActivityAppointSubmitBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its name set for the error message.
    @SuppressWarnings("nullness")
    String missingId;
    int id;
    missingId:
    {
      id = R.id.activity_bespeak;
      LinearLayout activityBespeak = rootView.findViewById(id);
      if (activityBespeak == null) {
        missingId = "activityBespeak";
        break missingId;
      }

      id = R.id.btnBespeak;
      Button btnBespeak = rootView.findViewById(id);
      if (btnBespeak == null) {
        missingId = "btnBespeak";
        break missingId;
      }

      id = R.id.cflBroker;
      CommonFormLayout cflBroker = rootView.findViewById(id);
      if (cflBroker == null) {
        missingId = "cflBroker";
        break missingId;
      }

      id = R.id.cflTime;
      CommonFormLayout cflTime = rootView.findViewById(id);
      if (cflTime == null) {
        missingId = "cflTime";
        break missingId;
      }

      id = R.id.common_toolbar;
      CommonToolBar commonToolbar = rootView.findViewById(id);
      if (commonToolbar == null) {
        missingId = "commonToolbar";
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        missingId = "etName";
        break missingId;
      }

      // Looking up the include root before calling the nested bind means that an absent include is
      // reported as "llGardenDetail" by this class, rather than failing inside the nested holder.
      id = R.id.llGardenDetail;
      View llGardenDetail = rootView.findViewById(id);
      if (llGardenDetail == null) {
        missingId = "llGardenDetail";
        break missingId;
      }
      // The nested bind runs before any later lookup. So if a child inside the garden-detail
      // include is missing, that error is thrown before ll_new_house is even checked.
      ItemAllHouseListQfBinding gardenDetail = ItemAllHouseListQfBinding.bind(llGardenDetail);

      id = R.id.ll_new_house;
      View llNewHouse = rootView.findViewById(id);
      if (llNewHouse == null) {
        missingId = "llNewHouse";
        break missingId;
      }
      // The same two-step pattern applies here: the view was found under ll_new_house, and any
      // failure inside it comes from the nested holder's bind.
      ItemAppointSubmitNewhouseBinding newHouse = ItemAppointSubmitNewhouseBinding.bind(llNewHouse);

      id = R.id.llayout_login;
      LinearLayout llayoutLogin = rootView.findViewById(id);
      if (llayoutLogin == null) {
        missingId = "llayoutLogin";
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        missingId = "textView12";
        break missingId;
      }

      id = R.id.tv_remark;
      EditText tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        missingId = "tvRemark";
        break missingId;
      }

      id = R.id.view_bottom_long;
      View viewBottomLong = rootView.findViewById(id);
      if (viewBottomLong == null) {
        missingId = "viewBottomLong";
        break missingId;
      }

      // All eleven lookups have succeeded, and the two nested holders are already bound. The root
      // view passed in must be a LinearLayout.
      return new ActivityAppointSubmitBinding((LinearLayout) rootView, activityBespeak, btnBespeak,
          cflBroker, cflTime, commonToolbar, etName, gardenDetail, newHouse, llayoutLogin,
          textView12, tvRemark, viewBottomLong);
    }
    // The name reports which lookup failed. For example, a missing btnBespeak stops binding before
    // cflBroker and both includes are ever checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
