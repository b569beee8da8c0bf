/*
 * Wraps the office-building property detail section under a RelativeLayout root. It has four
 * groups (base, other, park, wuye), each with a container and a MyListView, plus divider views for
 * the last three groups only. inflate builds the tree and passes it to bind. bind resolves the
 * eleven children group by group and throws on the first one absent. The resulting object holds
 * every view in a public final field, so callers reach each group's list, container and divider
 * without further lookups.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.listview.MyListView;

public final class LayoutOfficebuildingDetailMorePropertyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the other three group containers, this one is a RelativeLayout, and it has no matching
   * divider field.
   */
  @NonNull
  public final RelativeLayout baseLayout;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final LinearLayout parkLayout;

  @NonNull
  public final LinearLayout wuyeLayout;

  /**
   * bind only checks that the view found under lv_base_property casts to MyListView; a wrong class
   * throws ClassCastException.
   */
  @NonNull
  public final MyListView basePropertyList;

  @NonNull
  public final MyListView otherPropertyList;

  @NonNull
  public final MyListView parkPropertyList;

  @NonNull
  public final MyListView wuyePropertyList;

  /**
   * Dividers are held as plain Views, one for each of the other, park and wuye groups.
   */
  @NonNull
  public final View otherDivider;

  @NonNull
  public final View parkDivider;

  @NonNull
  public final View wuyeDivider;

  private LayoutOfficebuildingDetailMorePropertyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baseLayout, @NonNull LinearLayout otherLayout,
      @NonNull LinearLayout parkLayout, @NonNull LinearLayout wuyeLayout,
      @NonNull MyListView basePropertyList, @NonNull MyListView otherPropertyList,
      @NonNull MyListView parkPropertyList, @NonNull MyListView wuyePropertyList,
      @NonNull View otherDivider, @NonNull View parkDivider, @NonNull View wuyeDivider) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.otherLayout = otherLayout;
    this.parkLayout = parkLayout;
    this.wuyeLayout = wuyeLayout;
    this.basePropertyList = basePropertyList;
    this.otherPropertyList = otherPropertyList;
    this.parkPropertyList = parkPropertyList;
    this.wuyePropertyList = wuyePropertyList;
    this.otherDivider = otherDivider;
    this.parkDivider = parkDivider;
    this.wuyeDivider = wuyeDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfficebuildingDetailMorePropertyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() and supply layout params
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfficebuildingDetailMorePropertyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind always receives the inflated RelativeLayout
    // root. Attaching happens in the next step only on request, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_officebuilding_detail_more_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfficebuildingDetailMorePropertyBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block runs the eleven lookups in a fixed order: containers, then lists, then
    // dividers, each after setting missingId. The first null breaks to the throw, and no later
    // lookup runs. Example: if lv_park_property and wuye_divideline are both absent, the lookups
    // stop at the park list and the message ends with "lvParkProperty".
    missingId: {
      missingId = "layoutBase";
      RelativeLayout baseLayout = (RelativeLayout) rootView.findViewById(R.id.layout_base);
      if (baseLayout == null) {
        break missingId;
      }

      missingId = "layoutOther";
      LinearLayout otherLayout = (LinearLayout) rootView.findViewById(R.id.layout_other);
      if (otherLayout == null) {
        break missingId;
      }

      missingId = "layoutPark";
      LinearLayout parkLayout = (LinearLayout) rootView.findViewById(R.id.layout_park);
      if (parkLayout == null) {
        break missingId;
      }

      missingId = "layoutWuye";
      LinearLayout wuyeLayout = (LinearLayout) rootView.findViewById(R.id.layout_wuye);
      if (wuyeLayout == null) {
        break missingId;
      }

      missingId = "lvBaseProperty";
      MyListView basePropertyList = (MyListView) rootView.findViewById(R.id.lv_base_property);
      if (basePropertyList == null) {
        break missingId;
      }

      missingId = "lvOtherProperty";
      MyListView otherPropertyList = (MyListView) rootView.findViewById(R.id.lv_other_property);
      if (otherPropertyList == null) {
        break missingId;
      }

      missingId = "lvParkProperty";
      MyListView parkPropertyList = (MyListView) rootView.findViewById(R.id.lv_park_property);
      if (parkPropertyList == null) {
        break missingId;
      }

      missingId = "lvWuyeProperty";
      MyListView wuyePropertyList = (MyListView) rootView.findViewById(R.id.lv_wuye_property);
      if (wuyePropertyList == null) {
        break missingId;
      }

      missingId = "otherDivideline";
      // No cast for dividers, so any view class with this ID is accepted; only a null result
      // fails.
      View otherDivider = rootView.findViewById(R.id.other_divideline);
      if (otherDivider == null) {
        break missingId;
      }

      missingId = "parkDivideline";
      View parkDivider = rootView.findViewById(R.id.park_divideline);
      if (parkDivider == null) {
        break missingId;
      }

      missingId = "wuyeDivideline";
      View wuyeDivider = rootView.findViewById(R.id.wuye_divideline);
      if (wuyeDivider == null) {
        break missingId;
      }

      // Reached after all eleven lookups succeed. The root cast requires a RelativeLayout root
      // element, or it throws ClassCastException.
      return new LayoutOfficebuildingDetailMorePropertyBinding((RelativeLayout) rootView,
          baseLayout, otherLayout, parkLayout, wuyeLayout, basePropertyList, otherPropertyList,
          parkPropertyList, wuyePropertyList, otherDivider, parkDivider, wuyeDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
