/*
 * Binds the activity_select_house_type layout, a LinearLayout holding an ImageView, a TextView,
 * two ListViews, a FrameLayout and a ValtavanFrameLayout, to typed fields. inflate creates the
 * tree and delegates to bind, which resolves six children by ID in field order and throws on the
 * first one missing. Unlike the other bindings alongside it, its lookup keys mix styles:
 * FrameLayout2, btnBack and tvTopTitle are camel-case or capitalised IDs, while the two list IDs
 * use underscores.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public final class ActivitySelectHouseTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView btnBack;

  /**
   * Both lists are plain ListView rather than RecyclerView, so adapters set on them must implement
   * ListAdapter.
   */
  @NonNull
  public final ListView listviewSelectArea;

  @NonNull
  public final ListView listviewSelectAreaValue;

  @NonNull
  public final ValtavanFrameLayout valtavanFrameLayout;

  @NonNull
  public final TextView tvTopTitle;

  private ActivitySelectHouseTypeBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout frameLayout2, @NonNull ImageView btnBack,
      @NonNull ListView listviewSelectArea, @NonNull ListView listviewSelectAreaValue,
      @NonNull ValtavanFrameLayout valtavanFrameLayout, @NonNull TextView tvTopTitle) {
    this.rootLayout = rootLayout;
    this.frameLayout2 = frameLayout2;
    this.btnBack = btnBack;
    this.listviewSelectArea = listviewSelectArea;
    this.listviewSelectAreaValue = listviewSelectAreaValue;
    this.valtavanFrameLayout = valtavanFrameLayout;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySelectHouseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectHouseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment follows separately, so bind always sees
    // the layout root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_select_house_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectHouseTypeBinding bind(@NonNull View rootView) {
    // Name of the view that is being looked up, reported if it is missing.
    String missingId;
    missingId: {
      // The reported name keeps the ID's capital F, so a missing frame yields "Missing required
      // view with ID: FrameLayout2", not the field name frameLayout2.
      missingId = "FrameLayout2";
      FrameLayout frameLayout2 = rootView.findViewById(R.id.FrameLayout2);
      if (frameLayout2 == null) {
        break missingId;
      }

      missingId = "btnBack";
      ImageView btnBack = rootView.findViewById(R.id.btnBack);
      if (btnBack == null) {
        break missingId;
      }

      missingId = "listviewSelectArea";
      ListView listviewSelectArea = rootView.findViewById(R.id.listview_select_area);
      if (listviewSelectArea == null) {
        break missingId;
      }

      missingId = "listviewSelectAreaValue";
      ListView listviewSelectAreaValue = rootView.findViewById(R.id.listview_select_area_value);
      if (listviewSelectAreaValue == null) {
        break missingId;
      }

      // The reported name is the lowercase ID qfangframelayout, not the field name
      // valtavanFrameLayout.
      missingId = "qfangframelayout";
      ValtavanFrameLayout valtavanFrameLayout = rootView.findViewById(R.id.qfangframelayout);
      if (valtavanFrameLayout == null) {
        break missingId;
      }

      missingId = "tvTopTitle";
      TextView tvTopTitle = rootView.findViewById(R.id.tvTopTitle);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException instead.
      return new ActivitySelectHouseTypeBinding((LinearLayout) rootView, frameLayout2, btnBack,
          listviewSelectArea, listviewSelectAreaValue, valtavanFrameLayout, tvTopTitle);
    }
    // Only a break reaches this line, so missingId always holds the name set just before the
    // failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
