/*
 * Binds the views of the layout_garden_more_property layout to typed fields. Callers either
 * inflate the layout through one of the two inflate methods, or hand an already inflated root to
 * bind. Every path ends in bind, which looks up all 18 child views by id in a fixed order. It
 * either builds the binding through the private constructor or throws, naming the first view it
 * could not find. The binding keeps only final view references, so a new instance is needed
 * whenever the layout is inflated again.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.listview.MyListView;

/**
 * Instances exist only through bind, and every public field is set there to a view found under the
 * root. Callers therefore never see a partially filled binding.
 */
public final class LayoutGardenMorePropertyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It holds the same object that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names differ from the names used in error messages. This field is looked up by
   * R.id.layout_base, but a miss is reported as "layoutBase", so search by id rather than by field
   * name when reading a failure.
   */
  @NonNull
  public final RelativeLayout baseLayout;

  @NonNull
  public final LinearLayout middleSchoolContainer;

  @NonNull
  public final LinearLayout parkLayout;

  @NonNull
  public final LinearLayout primarySchoolContainer;

  @NonNull
  public final LinearLayout schoolLayout;

  @NonNull
  public final LinearLayout wuyeLayout;

  /**
   * The five list fields are typed as MyListView, so the views under their ids must be instances
   * of that class or the assignment in bind fails.
   */
  @NonNull
  public final MyListView baseProperty;

  @NonNull
  public final MyListView middleSchoolProperty;

  @NonNull
  public final MyListView parkProperty;

  @NonNull
  public final MyListView primarySchoolProperty;

  @NonNull
  public final MyListView wuyeProperty;

  /**
   * The four dividers are typed as plain View. Any view class can stand under their ids without
   * breaking bind.
   */
  @NonNull
  public final View middleSchoolDivider;

  @NonNull
  public final View parkDivider;

  @NonNull
  public final View primarySchoolDivider;

  @NonNull
  public final View schoolDivider;

  @NonNull
  public final TextView middleSchoolText;

  @NonNull
  public final TextView primarySchoolText;

  @NonNull
  public final View wuyeDivider;

  /**
   * The parameter order must match the single call in bind, since most arguments share a type and
   * a swap would still compile.
   */
  private LayoutGardenMorePropertyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baseLayout, @NonNull LinearLayout middleSchoolContainer,
      @NonNull LinearLayout parkLayout, @NonNull LinearLayout primarySchoolContainer,
      @NonNull LinearLayout schoolLayout, @NonNull LinearLayout wuyeLayout,
      @NonNull MyListView baseProperty, @NonNull MyListView middleSchoolProperty,
      @NonNull MyListView parkProperty, @NonNull MyListView primarySchoolProperty,
      @NonNull MyListView wuyeProperty, @NonNull View middleSchoolDivider, @NonNull View parkDivider,
      @NonNull View primarySchoolDivider, @NonNull View schoolDivider,
      @NonNull TextView middleSchoolText, @NonNull TextView primarySchoolText,
      @NonNull View wuyeDivider) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.middleSchoolContainer = middleSchoolContainer;
    this.parkLayout = parkLayout;
    this.primarySchoolContainer = primarySchoolContainer;
    this.schoolLayout = schoolLayout;
    this.wuyeLayout = wuyeLayout;
    this.baseProperty = baseProperty;
    this.middleSchoolProperty = middleSchoolProperty;
    this.parkProperty = parkProperty;
    this.primarySchoolProperty = primarySchoolProperty;
    this.wuyeProperty = wuyeProperty;
    this.middleSchoolDivider = middleSchoolDivider;
    this.parkDivider = parkDivider;
    this.primarySchoolDivider = primarySchoolDivider;
    this.schoolDivider = schoolDivider;
    this.middleSchoolText = middleSchoolText;
    this.primarySchoolText = primarySchoolText;
    this.wuyeDivider = wuyeDivider;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, which matches the cast done in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGardenMorePropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent. The inflater then has no container to build LayoutParams from, so the
    // root's layout_ attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGardenMorePropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can turn the root's layout_
    // attributes into the parent's LayoutParams. Attaching is then done separately below.
    View root = inflater.inflate(R.layout.layout_garden_more_property, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws even though the root was already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutGardenMorePropertyBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so that a missing view can be reported.
    int id;
    String missingId;
    // Any failed lookup breaks out of this block with missingId still holding that view's name.
    // The return below is reached only when all 18 lookups succeed.
    missingId: {
      id = R.id.layout_base;
      missingId = "layoutBase";
      RelativeLayout baseLayout = rootView.findViewById(id);
      if (baseLayout == null) {
        break missingId;
      }

      id = R.id.layout_middle_school_container;
      missingId = "layoutMiddleSchoolContainer";
      LinearLayout middleSchoolContainer = rootView.findViewById(id);
      if (middleSchoolContainer == null) {
        break missingId;
      }

      // For example, if the layout has no view with id layout_park, the block exits here. The
      // exception message then reads "Missing required view with ID: layoutPark", and the lookups
      // after it are not attempted.
      id = R.id.layout_park;
      missingId = "layoutPark";
      LinearLayout parkLayout = rootView.findViewById(id);
      if (parkLayout == null) {
        break missingId;
      }

      id = R.id.layout_primary_school_container;
      missingId = "layoutPrimarySchoolContainer";
      LinearLayout primarySchoolContainer = rootView.findViewById(id);
      if (primarySchoolContainer == null) {
        break missingId;
      }

      id = R.id.layout_school;
      missingId = "layoutSchool";
      LinearLayout schoolLayout = rootView.findViewById(id);
      if (schoolLayout == null) {
        break missingId;
      }

      id = R.id.layout_wuye;
      missingId = "layoutWuye";
      LinearLayout wuyeLayout = rootView.findViewById(id);
      if (wuyeLayout == null) {
        break missingId;
      }

      id = R.id.lv_base_property;
      missingId = "lvBaseProperty";
      MyListView baseProperty = rootView.findViewById(id);
      if (baseProperty == null) {
        break missingId;
      }

      id = R.id.lv_middle_school_property;
      missingId = "lvMiddleSchoolProperty";
      MyListView middleSchoolProperty = rootView.findViewById(id);
      if (middleSchoolProperty == null) {
        break missingId;
      }

      id = R.id.lv_park_property;
      missingId = "lvParkProperty";
      MyListView parkProperty = rootView.findViewById(id);
      if (parkProperty == null) {
        break missingId;
      }

      id = R.id.lv_primary_school_property;
      missingId = "lvPrimarySchoolProperty";
      MyListView primarySchoolProperty = rootView.findViewById(id);
      if (primarySchoolProperty == null) {
        break missingId;
      }

      id = R.id.lv_wuye_property;
      missingId = "lvWuyeProperty";
      MyListView wuyeProperty = rootView.findViewById(id);
      if (wuyeProperty == null) {
        break missingId;
      }

      // The four ids ending in divideline feed fields named as dividers; their reported names keep
      // the divideline spelling.
      id = R.id.middle_school_divideline;
      missingId = "middleSchoolDivideline";
      View middleSchoolDivider = rootView.findViewById(id);
      if (middleSchoolDivider == null) {
        break missingId;
      }

      id = R.id.park_divideline;
      missingId = "parkDivideline";
      View parkDivider = rootView.findViewById(id);
      if (parkDivider == null) {
        break missingId;
      }

      id = R.id.primary_school_divideline;
      missingId = "primarySchoolDivideline";
      View primarySchoolDivider = rootView.findViewById(id);
      if (primarySchoolDivider == null) {
        break missingId;
      }

      id = R.id.school_divideline;
      missingId = "schoolDivideline";
      View schoolDivider = rootView.findViewById(id);
      if (schoolDivider == null) {
        break missingId;
      }

      id = R.id.tv_middle_school;
      missingId = "tvMiddleSchool";
      TextView middleSchoolText = rootView.findViewById(id);
      if (middleSchoolText == null) {
        break missingId;
      }

      id = R.id.tv_primary_school;
      missingId = "tvPrimarySchool";
      TextView primarySchoolText = rootView.findViewById(id);
      if (primarySchoolText == null) {
        break missingId;
      }

      id = R.id.wuye_divideline;
      missingId = "wuyeDivideline";
      View wuyeDivider = rootView.findViewById(id);
      if (wuyeDivider == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, otherwise this cast throws a ClassCastException
      // after every child was found.
      return new LayoutGardenMorePropertyBinding((RelativeLayout) rootView, baseLayout,
          middleSchoolContainer, parkLayout, primarySchoolContainer, schoolLayout, wuyeLayout,
          baseProperty, middleSchoolProperty, parkProperty, primarySchoolProperty, wuyeProperty,
          middleSchoolDivider, parkDivider, primarySchoolDivider, schoolDivider, middleSchoolText,
          primarySchoolText, wuyeDivider);
    }
    // Reached only by a break, so it reports just the first missing view in lookup order, not
    // every missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
