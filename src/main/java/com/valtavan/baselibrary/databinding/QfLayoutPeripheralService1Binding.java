/*
 * Holds typed references to the views of the qf_layout_peripheral_service1 layout, so callers can
 * reach them without their own lookups. Either inflate overload creates the layout and passes its
 * root to bind, or a caller hands bind an already inflated root. bind looks up each required child
 * by ID in a fixed order and only then calls the private constructor. A single missing child makes
 * bind throw, so an instance exists only when all seventeen children were found. The include field
 * holds its own binding object rather than a raw view.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

/**
 * Public fields are final and set once in the constructor, so each reference stays fixed to the
 * views under the root this binding was made from.
 */
public final class QfLayoutPeripheralService1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final View divideLine;

  @NonNull
  public final ImageView imgMap;

  /**
   * Wraps the included sub-layout in its own IncludeDetailModelTitleBinding, so its children are
   * reached through this object rather than directly.
   */
  @NonNull
  public final IncludeDetailModelTitleBinding include;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout llIntroduceWithTitle;

  @NonNull
  public final LinearLayout llRegion;

  @NonNull
  public final LinearLayout llSchoolAddress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvGarden;

  @NonNull
  public final TextView tvGardenName;

  @NonNull
  public final TextView tvIntroduceWithTitle;

  @NonNull
  public final TextView tvIntroduceWithValue;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvSchoolAddress;

  @NonNull
  public final View viewBottomView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private QfLayoutPeripheralService1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnMore, @NonNull View divideLine, @NonNull ImageView imgMap,
      @NonNull IncludeDetailModelTitleBinding include, @NonNull ImageView ivLocation,
      @NonNull ConstraintLayout layoutTop, @NonNull LinearLayout llIntroduceWithTitle,
      @NonNull LinearLayout llRegion, @NonNull LinearLayout llSchoolAddress,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvGarden,
      @NonNull TextView tvGardenName, @NonNull TextView tvIntroduceWithTitle,
      @NonNull TextView tvIntroduceWithValue, @NonNull TextView tvRegion,
      @NonNull TextView tvSchoolAddress, @NonNull View viewBottomView) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.divideLine = divideLine;
    this.imgMap = imgMap;
    this.include = include;
    this.ivLocation = ivLocation;
    this.layoutTop = layoutTop;
    this.llIntroduceWithTitle = llIntroduceWithTitle;
    this.llRegion = llRegion;
    this.llSchoolAddress = llSchoolAddress;
    this.recyclerView = recyclerView;
    this.rvGarden = rvGarden;
    this.tvGardenName = tvGardenName;
    this.tvIntroduceWithTitle = tvIntroduceWithTitle;
    this.tvIntroduceWithValue = tvIntroduceWithValue;
    this.tvRegion = tvRegion;
    this.tvSchoolAddress = tvSchoolAddress;
    this.viewBottomView = viewBottomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment; the caller must add getRoot() to a
   * view tree itself.
   */
  @NonNull
  public static QfLayoutPeripheralService1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfLayoutPeripheralService1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout
    // parameters from it. The actual add happens below, and only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.qf_layout_peripheral_service1, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any add, so a missing child is reported after the root has already joined
    // the parent.
    return bind(root);
  }

  /**
   * Usable on a root inflated elsewhere. rootView.findViewById searches the root and its
   * descendants, so every ID must lie within this tree.
   */
  @NonNull
  public static QfLayoutPeripheralService1Binding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Labelled block: each failed lookup stores its name and breaks out past the return to the
    // throw at the end. Only the first missing view, in this order, is reported.
    missingId: {
      id = R.id.btnMore;
      Button btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        missingId = "btnMore";
        break missingId;
      }

      id = R.id.divide_line;
      View divideLine = rootView.findViewById(id);
      if (divideLine == null) {
        missingId = "divideLine";
        break missingId;
      }

      id = R.id.imgMap;
      ImageView imgMap = rootView.findViewById(id);
      if (imgMap == null) {
        missingId = "imgMap";
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        missingId = "include";
        break missingId;
      }
      // The inner binding is built as soon as the include view is found, before the later lookups
      // run.
      IncludeDetailModelTitleBinding binding_include = IncludeDetailModelTitleBinding.bind(include);

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        missingId = "ivLocation";
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        missingId = "layoutTop";
        break missingId;
      }

      id = R.id.llIntroduceWithTitle;
      LinearLayout llIntroduceWithTitle = rootView.findViewById(id);
      if (llIntroduceWithTitle == null) {
        missingId = "llIntroduceWithTitle";
        break missingId;
      }

      id = R.id.llRegion;
      LinearLayout llRegion = rootView.findViewById(id);
      if (llRegion == null) {
        missingId = "llRegion";
        break missingId;
      }

      id = R.id.llSchoolAddress;
      LinearLayout llSchoolAddress = rootView.findViewById(id);
      if (llSchoolAddress == null) {
        missingId = "llSchoolAddress";
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = R.id.rv_garden;
      RecyclerView rvGarden = rootView.findViewById(id);
      if (rvGarden == null) {
        missingId = "rvGarden";
        break missingId;
      }

      id = R.id.tvGardenName;
      TextView tvGardenName = rootView.findViewById(id);
      if (tvGardenName == null) {
        missingId = "tvGardenName";
        break missingId;
      }

      id = R.id.tvIntroduceWithTitle;
      TextView tvIntroduceWithTitle = rootView.findViewById(id);
      if (tvIntroduceWithTitle == null) {
        missingId = "tvIntroduceWithTitle";
        break missingId;
      }

      id = R.id.tvIntroduceWithValue;
      TextView tvIntroduceWithValue = rootView.findViewById(id);
      if (tvIntroduceWithValue == null) {
        missingId = "tvIntroduceWithValue";
        break missingId;
      }

      id = R.id.tvRegion;
      TextView tvRegion = rootView.findViewById(id);
      if (tvRegion == null) {
        missingId = "tvRegion";
        break missingId;
      }

      // The ID and the message use the tvSchooolAddress spelling, while the field set from it is
      // tvSchoolAddress.
      id = R.id.tvSchooolAddress;
      TextView tvSchooolAddress = rootView.findViewById(id);
      if (tvSchooolAddress == null) {
        missingId = "tvSchooolAddress";
        break missingId;
      }

      id = R.id.view_bottom_view;
      View viewBottomView = rootView.findViewById(id);
      if (viewBottomView == null) {
        missingId = "viewBottomView";
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new QfLayoutPeripheralService1Binding((ConstraintLayout) rootView, btnMore, divideLine,
          imgMap, binding_include, ivLocation, layoutTop, llIntroduceWithTitle, llRegion,
          llSchoolAddress, recyclerView, rvGarden, tvGardenName, tvIntroduceWithTitle,
          tvIntroduceWithValue, tvRegion, tvSchooolAddress, viewBottomView);
    }
    // Reached only through a break. For example, if imgMap is absent the message ends in imgMap
    // even when later views are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
