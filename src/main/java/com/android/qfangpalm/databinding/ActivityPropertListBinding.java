/*
 * Holds typed references to the views of the property list layout, so callers need no lookups of
 * their own. Either inflate overload builds the layout and hands its root to bind. bind finds
 * seven child views by id and, if all are present, passes them with the root to the private
 * constructor. A missing view ends bind with a NullPointerException that names its field.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

/**
 * Instances never change: every field is final and is set only by the constructor, which only bind
 * calls.
 */
public final class ActivityPropertListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddProperty;

  @NonNull
  public final CommonToolBar commonTitle;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LoadMoreListViewContainer loadMoreListViewContainer;

  @NonNull
  public final ValtavanFrameLayout qfangframelayout;

  @NonNull
  public final SwipeRefreshView swiperefreshlayout;

  private ActivityPropertListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddProperty, @NonNull CommonToolBar commonTitle,
      @NonNull ListView listview,
      @NonNull LinearLayout llRoot, @NonNull LoadMoreListViewContainer loadMoreListViewContainer,
      @NonNull ValtavanFrameLayout qfangframelayout, @NonNull SwipeRefreshView swiperefreshlayout) {
    this.rootView = rootView;
    this.btnAddProperty = btnAddProperty;
    this.commonTitle = commonTitle;
    this.listview = listview;
    this.llRoot = llRoot;
    this.loadMoreListViewContainer = loadMoreListViewContainer;
    this.qfangframelayout = qfangframelayout;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPropertListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPropertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching is done by hand below. The
    // parent is still passed so the inflater can build layout params from it. When attachToParent
    // is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_propert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPropertListBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs; the first missing one ends the block.
    String missingId;
    missingId: {
      // Lookups run in alphabetical order of field name, so when several views are absent the
      // first one is reported. With both listview and llRoot gone the message reads "Missing
      // required view with ID: listview". The reported name is the field name, not the resource
      // id.
      missingId = "btnAddProperty";
      Button btnAddProperty = rootView.findViewById(R.id.btn_add_property);
      if (btnAddProperty == null) {
        break missingId;
      }

      missingId = "commonTitle";
      CommonToolBar commonTitle = rootView.findViewById(R.id.common_title);
      if (commonTitle == null) {
        break missingId;
      }

      missingId = "listview";
      ListView listview = rootView.findViewById(R.id.listview);
      if (listview == null) {
        break missingId;
      }

      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "loadMoreListViewContainer";
      LoadMoreListViewContainer loadMoreListViewContainer =
          rootView.findViewById(R.id.load_more_list_view_container);
      if (loadMoreListViewContainer == null) {
        break missingId;
      }

      missingId = "qfangframelayout";
      ValtavanFrameLayout qfangframelayout = rootView.findViewById(R.id.qfangframelayout);
      if (qfangframelayout == null) {
        break missingId;
      }

      missingId = "swiperefreshlayout";
      SwipeRefreshView swiperefreshlayout = rootView.findViewById(R.id.swiperefreshlayout);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here even when all seven children were found.
      return new ActivityPropertListBinding((LinearLayout) rootView, btnAddProperty, commonTitle,
          listview, llRoot, loadMoreListViewContainer, qfangframelayout, swiperefreshlayout);
    }
    // Reached only through a break, because a complete set of views returns above; missingId then
    // holds the name of the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
