/*
 * Binds layout_secondmaplist_header1, whose root is a ConstraintLayout, so getRoot and the cast in
 * bind use that type. inflate produces the view and calls bind. bind looks up eight children by id
 * in order and builds the binding only when all are present; otherwise it throws with the name of
 * the first missing view. Several ids here, among them iv_arrow, tv_close, tv_date_price and
 * tv_garden_title, also appear in layout_secondmaplist_header's binding, and each binding searches
 * only its own tree.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class LayoutSecondmaplistHeader1Binding implements ViewBinding {
  /**
   * Typed ConstraintLayout, so passing bind a tree whose root is some other layout class fails at
   * the cast even if every child id matches.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Declared ConstraintLayout. bind assigns the lookup for linearLayout5 to this type, so a view
   * of another class under that id makes bind throw a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final RecyclerView rvHGarden;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDatePrice;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvGardenTitle;

  private LayoutSecondmaplistHeader1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView5, @NonNull ImageView ivArrow,
      @NonNull ConstraintLayout linearLayout5, @NonNull RecyclerView rvHGarden,
      @NonNull TextView tvClose, @NonNull TextView tvDatePrice, @NonNull TextView tvDynamic,
      @NonNull TextView tvGardenTitle) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.ivArrow = ivArrow;
    this.linearLayout5 = linearLayout5;
    this.rvHGarden = rvHGarden;
    this.tvClose = tvClose;
    this.tvDatePrice = tvDatePrice;
    this.tvDynamic = tvDynamic;
    this.tvGardenTitle = tvGardenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecondmaplistHeader1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSecondmaplistHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the ConstraintLayout root itself is returned.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_secondmaplist_header1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSecondmaplistHeader1Binding bind(@NonNull View rootView) {
    String missingId;
    // A null lookup breaks out of this block to the throw, and the lookups after it are skipped.
    missingId: {
      missingId = "imageView5";
      ImageView imageView5 = rootView.findViewById(R.id.imageView5);
      if (imageView5 == null) {
        break missingId;
      }

      missingId = "ivArrow";
      ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      missingId = "linearLayout5";
      ConstraintLayout linearLayout5 = rootView.findViewById(R.id.linearLayout5);
      if (linearLayout5 == null) {
        break missingId;
      }

      missingId = "rvHGarden";
      RecyclerView rvHGarden = rootView.findViewById(R.id.rv_h_garden);
      if (rvHGarden == null) {
        break missingId;
      }

      missingId = "tvClose";
      TextView tvClose = rootView.findViewById(R.id.tv_close);
      if (tvClose == null) {
        break missingId;
      }

      missingId = "tvDatePrice";
      TextView tvDatePrice = rootView.findViewById(R.id.tv_date_price);
      if (tvDatePrice == null) {
        break missingId;
      }

      missingId = "tvDynamic";
      TextView tvDynamic = rootView.findViewById(R.id.tv_dynamic);
      if (tvDynamic == null) {
        break missingId;
      }

      missingId = "tvGardenTitle";
      TextView tvGardenTitle = rootView.findViewById(R.id.tv_garden_title);
      if (tvGardenTitle == null) {
        break missingId;
      }

      // Example: a tree that contains all eight ids but has a LinearLayout root reaches this line
      // and throws a ClassCastException, not the missing-view exception.
      return new LayoutSecondmaplistHeader1Binding((ConstraintLayout) rootView, imageView5, ivArrow,
          linearLayout5, rvHGarden, tvClose, tvDatePrice, tvDynamic, tvGardenTitle);
    }
    // Reachable only by a break, so the message names the first id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
