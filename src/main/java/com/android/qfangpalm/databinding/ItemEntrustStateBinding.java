/*
 * Holds typed references to the views of the item_entrust_state layout: a LinearLayout root with
 * an ImageView, a LinearLayout, a RelativeLayout, three TextViews and two VerticalDashLineViews.
 * Callers either inflate the layout with one of the two inflate methods or pass an existing root
 * to bind. Both paths end in bind, which looks up every child by id and only then calls the
 * private constructor. A finished binding therefore holds all eight children, and a layout lacking
 * any of them fails with a NullPointerException rather than giving a partial binding.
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
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.VerticalDashLineView;

public final class ItemEntrustStateBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the passed view to LinearLayout once all child
   * lookups succeed, so a root of another type throws ClassCastException instead of being stored.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEntrustState;

  @NonNull
  public final LinearLayout rlayoutLine;

  @NonNull
  public final RelativeLayout rlayoutTitle;

  @NonNull
  public final TextView tvAppointDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VerticalDashLineView viewStatusLineBottom;

  @NonNull
  public final VerticalDashLineView viewStatusLineTop;

  /**
   * Private so that instances come only from bind, after every child has been found; the
   * references are stored as given.
   */
  private ItemEntrustStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEntrustState,
      @NonNull LinearLayout rlayoutLine, @NonNull RelativeLayout rlayoutTitle,
      @NonNull TextView tvAppointDate, @NonNull TextView tvDescription, @NonNull TextView tvTitle,
      @NonNull VerticalDashLineView viewStatusLineBottom,
      @NonNull VerticalDashLineView viewStatusLineTop) {
    this.rootView = rootView;
    this.ivEntrustState = ivEntrustState;
    this.rlayoutLine = rlayoutLine;
    this.rlayoutTitle = rlayoutTitle;
    this.tvAppointDate = tvAppointDate;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.viewStatusLineBottom = viewStatusLineBottom;
    this.viewStatusLineTop = viewStatusLineTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemEntrustStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntrustStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from the parent without adding it; attaching, if asked, happens in the next step.
    View root = inflater.inflate(R.layout.item_entrust_state, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntrustStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first child view that is missing.
    int id;
    String missingName;
    // Each lookup sets id and missingName before searching, so a break carries the name of the
    // view that failed; if tv_appoint_date is absent, the first three lookups succeed and the
    // message reads Missing required view with ID: tvAppointDate. When several views are absent,
    // the order of lookups here, not the layout order, decides which name is reported.
    missingId: {
      id = R.id.iv_entrust_state;
      missingName = "ivEntrustState";
      ImageView ivEntrustState = (ImageView) rootView.findViewById(id);
      if (ivEntrustState == null) {
        break missingId;
      }

      id = R.id.rlayout_line;
      missingName = "rlayoutLine";
      LinearLayout rlayoutLine = (LinearLayout) rootView.findViewById(id);
      if (rlayoutLine == null) {
        break missingId;
      }

      id = R.id.rlayout_title;
      missingName = "rlayoutTitle";
      RelativeLayout rlayoutTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlayoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_appoint_date;
      missingName = "tvAppointDate";
      TextView tvAppointDate = (TextView) rootView.findViewById(id);
      if (tvAppointDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      missingName = "tvDescription";
      TextView tvDescription = (TextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingName = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_status_line_bottom;
      missingName = "viewStatusLineBottom";
      VerticalDashLineView viewStatusLineBottom = (VerticalDashLineView) rootView.findViewById(id);
      if (viewStatusLineBottom == null) {
        break missingId;
      }

      id = R.id.view_status_line_top;
      missingName = "viewStatusLineTop";
      VerticalDashLineView viewStatusLineTop = (VerticalDashLineView) rootView.findViewById(id);
      if (viewStatusLineTop == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new ItemEntrustStateBinding((LinearLayout) rootView, ivEntrustState, rlayoutLine,
          rlayoutTitle, tvAppointDate, tvDescription, tvTitle, viewStatusLineBottom,
          viewStatusLineTop);
    }
    // Only a break leads here, so missingName holds the name set just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
