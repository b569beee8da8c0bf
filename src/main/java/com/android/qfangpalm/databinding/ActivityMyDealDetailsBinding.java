/*
 * Inflates or takes the deal details screen's view tree, finds its record container, contacts
 * button, toolbar, list, detail container, frame and scroll view by resource ID, and keeps them in
 * final fields. One area, llDealDeatil, is an included layout and is exposed as a nested
 * LayoutMyDealDetailBinding instead of a raw view. Both inflate overloads funnel into bind, which
 * checks the eight IDs in order and throws at the first missing one, so no instance is ever partly
 * filled. getRoot returns the outer LinearLayout.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.listview.MyListView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.baselibrary.widget.scrollview.QFScrollView;

public final class ActivityMyDealDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityMyDealRecord;

  @NonNull
  public final Button btnShowContacts;

  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final MyListView listview;

  /**
   * Nested binding for the included detail area, built in bind from the view found under
   * R.id.llDealDeatil.
   */
  @NonNull
  public final LayoutMyDealDetailBinding llDealDeatil;

  @NonNull
  public final LinearLayout llDetailContainer;

  @NonNull
  public final ValtavanFrameLayout qfQframe;

  @NonNull
  public final QFScrollView scrollView;

  /**
   * Private; bind is the only caller and passes only views already checked non-null.
   */
  private ActivityMyDealDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMyDealRecord, @NonNull Button btnShowContacts,
      @NonNull CommonToolBar commonToolbar, @NonNull MyListView listview,
      @NonNull LayoutMyDealDetailBinding llDealDeatil, @NonNull LinearLayout llDetailContainer,
      @NonNull ValtavanFrameLayout qfQframe, @NonNull QFScrollView scrollView) {
    this.rootView = rootView;
    this.activityMyDealRecord = activityMyDealRecord;
    this.btnShowContacts = btnShowContacts;
    this.commonToolbar = commonToolbar;
    this.listview = listview;
    this.llDealDeatil = llDealDeatil;
    this.llDetailContainer = llDetailContainer;
    this.qfQframe = qfQframe;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDealDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDealDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching to the parent, when asked,
    // is a separate step.
    View root = inflater.inflate(R.layout.activity_my_deal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDealDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      // Lookups follow this order; a null at any step skips all later ones, so at most one missing
      // view is reported.
      id = R.id.activity_my_deal_record;
      LinearLayout activityMyDealRecord = rootView.findViewById(id);
      if (activityMyDealRecord == null) {
        missingId = "activityMyDealRecord";
        break missingId;
      }

      id = R.id.btnShowContacts;
      Button btnShowContacts = rootView.findViewById(id);
      if (btnShowContacts == null) {
        missingId = "btnShowContacts";
        break missingId;
      }

      id = R.id.common_toolbar;
      CommonToolBar commonToolbar = rootView.findViewById(id);
      if (commonToolbar == null) {
        missingId = "commonToolbar";
        break missingId;
      }

      id = R.id.listview;
      MyListView listview = rootView.findViewById(id);
      if (listview == null) {
        missingId = "listview";
        break missingId;
      }

      id = R.id.llDealDeatil;
      // Found as a plain View because the nested binding resolves its children.
      View llDealDeatil = rootView.findViewById(id);
      if (llDealDeatil == null) {
        missingId = "llDealDeatil";
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here and propagates before the later
      // lookups run.
      LayoutMyDealDetailBinding binding_llDealDeatil = LayoutMyDealDetailBinding.bind(llDealDeatil);

      id = R.id.ll_detail_container;
      LinearLayout llDetailContainer = rootView.findViewById(id);
      if (llDetailContainer == null) {
        missingId = "llDetailContainer";
        break missingId;
      }

      id = R.id.qf_qframe;
      ValtavanFrameLayout qfQframe = rootView.findViewById(id);
      if (qfQframe == null) {
        missingId = "qfQframe";
        break missingId;
      }

      id = R.id.scroll_view;
      // The view must be a QFScrollView or a subclass; another class under this ID fails on
      // assignment with ClassCastException.
      QFScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        missingId = "scrollView";
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new ActivityMyDealDetailsBinding((LinearLayout) rootView, activityMyDealRecord,
          btnShowContacts, commonToolbar, listview, binding_llDealDeatil, llDetailContainer,
          qfQframe, scrollView);
    }
    // missingId always holds the field name here; for example, a layout without R.id.listview
    // gives "Missing required view with ID: listview".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
