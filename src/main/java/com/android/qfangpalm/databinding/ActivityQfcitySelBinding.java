/*
 * Binds the activity_qfcity_sel layout, whose root must be a LinearLayout, to eight typed fields.
 * The inflate overloads create the view tree and pass it to bind. bind resolves each view by ID
 * and builds the binding only when all are present. Otherwise it throws, naming the first missing
 * one.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.layout.SideBar;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public final class ActivityQfcitySelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llayoutSearch;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ListView lvCities;

  @NonNull
  public final ValtavanFrameLayout qfFrame;

  @NonNull
  public final SideBar sidebar;

  @NonNull
  public final TextView tvCityToast;

  @NonNull
  public final TextView tvSearchWord;

  /**
   * Called only from bind once all eight views were found. The argument order follows the field
   * declarations, which differ from the lookup order, so positions must match when views are added
   * or removed.
   */
  private ActivityQfcitySelBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llayoutSearch, @NonNull ImageView iconSearch,
      @NonNull ImageView ivClose, @NonNull ListView lvCities, @NonNull ValtavanFrameLayout qfFrame,
      @NonNull SideBar sidebar, @NonNull TextView tvCityToast, @NonNull TextView tvSearchWord) {
    this.rootView = rootView;
    this.llayoutSearch = llayoutSearch;
    this.iconSearch = iconSearch;
    this.ivClose = ivClose;
    this.lvCities = lvCities;
    this.qfFrame = qfFrame;
    this.sidebar = sidebar;
    this.tvCityToast = tvCityToast;
    this.tvSearchWord = tvSearchWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQfcitySelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQfcitySelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. That way it returns the inflated root rather than parent, which
    // bind needs, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_qfcity_sel, parent, false);
    // A true attachToParent with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQfcitySelBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so the first missing view can be reported.
    String missingId;
    missingId: {
      // If tv_city_toast were absent, the six earlier lookups would succeed and the exception text
      // would end in tvCityToast.
      missingId = "iconSearch";
      ImageView iconSearch = rootView.findViewById(R.id.icon_search);
      if (iconSearch == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "llayoutSearch";
      RelativeLayout llayoutSearch = rootView.findViewById(R.id.llayout_search);
      if (llayoutSearch == null) {
        break missingId;
      }

      missingId = "lvCities";
      ListView lvCities = rootView.findViewById(R.id.lv_cities);
      if (lvCities == null) {
        break missingId;
      }

      missingId = "qfFrame";
      ValtavanFrameLayout qfFrame = rootView.findViewById(R.id.qf_frame);
      if (qfFrame == null) {
        break missingId;
      }

      missingId = "sidebar";
      SideBar sidebar = rootView.findViewById(R.id.sidebar);
      if (sidebar == null) {
        break missingId;
      }

      missingId = "tvCityToast";
      TextView tvCityToast = rootView.findViewById(R.id.tv_city_toast);
      if (tvCityToast == null) {
        break missingId;
      }

      missingId = "tvSearchWord";
      TextView tvSearchWord = rootView.findViewById(R.id.tv_search_word);
      if (tvSearchWord == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws a ClassCastException after all
      // lookups have passed.
      return new ActivityQfcitySelBinding((LinearLayout) rootView, llayoutSearch, iconSearch,
          ivClose, lvCities, qfFrame, sidebar, tvCityToast, tvSearchWord);
    }
    // Only a break reaches this line, so missingId always holds the name of the view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
