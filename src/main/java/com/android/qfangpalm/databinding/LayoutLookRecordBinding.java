/*
 * Binds the layout_look_record layout to a class holding its LinearLayout root and two child
 * views. inflate creates the tree and calls bind, which finds both children and returns the
 * binding, or throws NullPointerException naming the first absent view.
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
import com.valtavan.baselibrary.widget.listview.MyListView;

public final class LayoutLookRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button moreButton;

  @NonNull
  public final MyListView recordList;

  private LayoutLookRecordBinding(@NonNull LinearLayout root, @NonNull Button moreButton,
      @NonNull MyListView recordList) {
    this.root = root;
    this.moreButton = moreButton;
    this.recordList = recordList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutLookRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLookRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the new layout; attaching is done by
    // addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_look_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLookRecordBinding bind(@NonNull View rootView) {
    String missingId;
    // The btnMore view is checked first, so when both views are absent the message names only
    // btnMore.
    missingId: {
      missingId = "btnMore";
      Button moreButton = rootView.findViewById(R.id.btnMore);
      if (moreButton == null) {
        break missingId;
      }

      missingId = "lvListview";
      MyListView recordList = rootView.findViewById(R.id.lv_listview);
      if (recordList == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires a LinearLayout root.
      return new LayoutLookRecordBinding((LinearLayout) rootView, moreButton, recordList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
