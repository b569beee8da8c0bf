/*
 * Gives typed access to the newhouse_filter_more_recycleview layout: two Buttons, a LinearLayout
 * container and a plain View, under a LinearLayout root. Inflating goes through inflate, which
 * defers to bind. bind checks the four ids in a fixed order and either builds the binding or
 * throws a NullPointerException that names the first missing field.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class NewhouseFilterMoreRecycleviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final LinearLayout llFiltermoreContainer;

  @NonNull
  public final View viewLine;

  private NewhouseFilterMoreRecycleviewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btConfirm, @NonNull Button btnClear,
      @NonNull LinearLayout llFiltermoreContainer, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.btnClear = btnClear;
    this.llFiltermoreContainer = llFiltermoreContainer;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewhouseFilterMoreRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root without a parent and leaves it unattached, so the caller adds it to the
    // hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewhouseFilterMoreRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller asks for attaching, because inflate would
    // otherwise return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.newhouse_filter_more_recycleview, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. A null parent here fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewhouseFilterMoreRecycleviewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // The checks run in field order: bt_confirm, btn_clear, ll_filtermore_container, view_line.
      // The first failure stops the search.
      id = R.id.bt_confirm;
      Button btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        missingId = "btConfirm";
        break missingId;
      }

      id = R.id.btn_clear;
      Button btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        missingId = "btnClear";
        break missingId;
      }

      id = R.id.ll_filtermore_container;
      LinearLayout llFiltermoreContainer = rootView.findViewById(id);
      if (llFiltermoreContainer == null) {
        missingId = "llFiltermoreContainer";
        break missingId;
      }

      id = R.id.view_line;
      // viewLine is typed as plain View, so any view type carrying R.id.view_line satisfies this
      // check.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        missingId = "viewLine";
        break missingId;
      }

      // Reached only when all four lookups succeed. The root cast fails if the view given to bind
      // is not a LinearLayout.
      return new NewhouseFilterMoreRecycleviewBinding((LinearLayout) rootView, btConfirm, btnClear,
          llFiltermoreContainer, viewLine);
    }
    // Only a break out of the block leads here, with missingId set by the failing check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
