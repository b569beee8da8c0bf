/*
 * Binds the qf_layout_price_change layout, whose root must be a LinearLayout, to a Button and a
 * MyListView found by id. inflate builds the tree and calls bind. bind checks btnMore, then
 * lvPriceChange, and throws a NullPointerException naming the first absent one, so a returned
 * instance always has both.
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

public final class QfLayoutPriceChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final MyListView lvPriceChange;

  private QfLayoutPriceChangeBinding(@NonNull LinearLayout rootView, @NonNull Button btnMore,
      @NonNull MyListView lvPriceChange) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.lvPriceChange = lvPriceChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfLayoutPriceChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned view is the layout root that bind casts, then adds
   * it to parent itself; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static QfLayoutPriceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qf_layout_price_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfLayoutPriceChangeBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; a failed lookup breaks out to the throw below.
    String missingId;
    // On failure the message names the field; for example, an absent lvPriceChange gives "Missing
    // required view with ID: lvPriceChange".
    missingId: {
      missingId = "btnMore";
      Button btnMore = rootView.findViewById(R.id.btnMore);
      if (btnMore == null) {
        break missingId;
      }

      missingId = "lvPriceChange";
      MyListView lvPriceChange = rootView.findViewById(R.id.lvPriceChange);
      if (lvPriceChange == null) {
        break missingId;
      }

      return new QfLayoutPriceChangeBinding((LinearLayout) rootView, btnMore, lvPriceChange);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
