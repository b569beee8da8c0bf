/*
 * Gives typed access to the views of the item_main_home_thematic_pattern_a layout: a LinearLayout
 * root holding five LinearLayout children, a SecondItemView and ten TextViews. Callers either
 * inflate the layout through one of the inflate overloads or pass an already inflated view to
 * bind. Both paths end in bind, which looks up each child by its R.id and passes the results to
 * the private constructor. The binding holds nothing but these final references, so one instance
 * belongs to exactly one inflated view tree.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.houselist.SecondItemView;

public final class ItemMainHomeThematicPatternABinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the very view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * bind looks this child up under constraintLayout_item_root and assigns it to a LinearLayout, so
   * a view of another type under that id throws ClassCastException at that assignment.
   */
  @NonNull
  public final LinearLayout constraintLayoutItemRoot;

  @NonNull
  public final LinearLayout llLight;

  @NonNull
  public final LinearLayout llPark;

  @NonNull
  public final LinearLayout llSchool;

  @NonNull
  public final LinearLayout llTax;

  @NonNull
  public final LinearLayout llTraffic;

  /**
   * Like every field here it is non-null once construction succeeds, because bind refuses to build
   * the binding if any lookup returns null.
   */
  @NonNull
  public final SecondItemView secondItemView;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvLightContent;

  @NonNull
  public final TextView tvPark;

  @NonNull
  public final TextView tvParkContent;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvSchoolContent;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTaxContent;

  @NonNull
  public final TextView tvTraffic;

  @NonNull
  public final TextView tvTrafficContent;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it only stores the references.
   */
  private ItemMainHomeThematicPatternABinding(@NonNull LinearLayout root,
      @NonNull LinearLayout constraintLayoutItemRoot, @NonNull LinearLayout llLight,
      @NonNull LinearLayout llPark, @NonNull LinearLayout llSchool, @NonNull LinearLayout llTax,
      @NonNull LinearLayout llTraffic, @NonNull SecondItemView secondItemView,
      @NonNull TextView tvLight, @NonNull TextView tvLightContent, @NonNull TextView tvPark,
      @NonNull TextView tvParkContent, @NonNull TextView tvSchool,
      @NonNull TextView tvSchoolContent, @NonNull TextView tvTax, @NonNull TextView tvTaxContent,
      @NonNull TextView tvTraffic, @NonNull TextView tvTrafficContent) {
    this.root = root;
    this.constraintLayoutItemRoot = constraintLayoutItemRoot;
    this.llLight = llLight;
    this.llPark = llPark;
    this.llSchool = llSchool;
    this.llTax = llTax;
    this.llTraffic = llTraffic;
    this.secondItemView = secondItemView;
    this.tvLight = tvLight;
    this.tvLightContent = tvLightContent;
    this.tvPark = tvPark;
    this.tvParkContent = tvParkContent;
    this.tvSchool = tvSchool;
    this.tvSchoolContent = tvSchoolContent;
    this.tvTax = tvTax;
    this.tvTaxContent = tvTaxContent;
    this.tvTraffic = tvTraffic;
    this.tvTrafficContent = tvTrafficContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's own layout_ attributes from
   * the XML are not turned into layout params and the view stays detached.
   */
  @NonNull
  public static ItemMainHomeThematicPatternABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches afterwards by hand. The parent is still
   * used to build layout params for the root, but bind receives the inflated root itself rather
   * than the parent that LayoutInflater returns when it attaches.
   */
  @NonNull
  public static ItemMainHomeThematicPatternABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_home_thematic_pattern_a, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and builds the binding only if all are found.
   * Otherwise it throws NullPointerException naming the first missing one, for example "Missing
   * required view with ID: llPark" when ll_light exists but ll_park does not.
   */
  @NonNull
  public static ItemMainHomeThematicPatternABinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    int id;
    // missingName is overwritten before every lookup, so when the block is left early it holds the
    // name belonging to the lookup that just failed.
    String missingName;
    // Labelled block: each break jumps past the return straight to the throw below.
    missingId: {
      id = R.id.constraintLayout_item_root;
      missingName = "constraintLayoutItemRoot";
      LinearLayout constraintLayoutItemRoot = rootView.findViewById(id);
      if (constraintLayoutItemRoot == null) {
        break missingId;
      }

      id = R.id.ll_light;
      missingName = "llLight";
      LinearLayout llLight = rootView.findViewById(id);
      if (llLight == null) {
        break missingId;
      }

      id = R.id.ll_park;
      missingName = "llPark";
      LinearLayout llPark = rootView.findViewById(id);
      if (llPark == null) {
        break missingId;
      }

      id = R.id.ll_school;
      missingName = "llSchool";
      LinearLayout llSchool = rootView.findViewById(id);
      if (llSchool == null) {
        break missingId;
      }

      id = R.id.ll_tax;
      missingName = "llTax";
      LinearLayout llTax = rootView.findViewById(id);
      if (llTax == null) {
        break missingId;
      }

      id = R.id.ll_traffic;
      missingName = "llTraffic";
      LinearLayout llTraffic = rootView.findViewById(id);
      if (llTraffic == null) {
        break missingId;
      }

      id = R.id.second_item_view;
      missingName = "secondItemView";
      SecondItemView secondItemView = rootView.findViewById(id);
      if (secondItemView == null) {
        break missingId;
      }

      id = R.id.tv_light;
      missingName = "tvLight";
      TextView tvLight = rootView.findViewById(id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_light_content;
      missingName = "tvLightContent";
      TextView tvLightContent = rootView.findViewById(id);
      if (tvLightContent == null) {
        break missingId;
      }

      id = R.id.tv_park;
      missingName = "tvPark";
      TextView tvPark = rootView.findViewById(id);
      if (tvPark == null) {
        break missingId;
      }

      id = R.id.tv_park_content;
      missingName = "tvParkContent";
      TextView tvParkContent = rootView.findViewById(id);
      if (tvParkContent == null) {
        break missingId;
      }

      id = R.id.tv_school;
      missingName = "tvSchool";
      TextView tvSchool = rootView.findViewById(id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tv_school_content;
      missingName = "tvSchoolContent";
      TextView tvSchoolContent = rootView.findViewById(id);
      if (tvSchoolContent == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      missingName = "tvTax";
      TextView tvTax = rootView.findViewById(id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tv_tax_content;
      missingName = "tvTaxContent";
      TextView tvTaxContent = rootView.findViewById(id);
      if (tvTaxContent == null) {
        break missingId;
      }

      id = R.id.tv_traffic;
      missingName = "tvTraffic";
      TextView tvTraffic = rootView.findViewById(id);
      if (tvTraffic == null) {
        break missingId;
      }

      id = R.id.tv_traffic_content;
      missingName = "tvTrafficContent";
      TextView tvTrafficContent = rootView.findViewById(id);
      if (tvTrafficContent == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // LinearLayout and throws ClassCastException for any other root type.
      return new ItemMainHomeThematicPatternABinding((LinearLayout) rootView,
          constraintLayoutItemRoot, llLight, llPark, llSchool, llTax, llTraffic, secondItemView,
          tvLight, tvLightContent, tvPark, tvParkContent, tvSchool, tvSchoolContent, tvTax,
          tvTaxContent, tvTraffic, tvTrafficContent);
    }
    // Reached only through a break; the message uses the field name rather than the resource id,
    // so a missing constraintLayout_item_root is reported as constraintLayoutItemRoot.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
