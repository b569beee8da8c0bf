/*
 * Binds the qf_layout_second_house_change layout, rooted in a ConstraintLayout, to typed fields
 * for its text views, plain views, a Group and one included sub-layout. inflate produces the tree
 * and passes it to bind. bind checks sixteen ids in a fixed order and throws a
 * NullPointerException naming the first absent one. The include is handled differently from the
 * other fields: it is found as a View and wrapped in IncludeDetailModelTitleBinding, so callers
 * reach its children through that nested binding.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.databinding.IncludeDetailModelTitleBinding;

public final class QfLayoutSecondHouseChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; changing its visibility applies to every view it references, and
   * this class never changes which views those are.
   */
  @NonNull
  public final Group group2;

  /**
   * Holds the nested binding for the included layout, not the included View itself; the included
   * root is reachable through include2.getRoot().
   */
  @NonNull
  public final IncludeDetailModelTitleBinding include2;

  /**
   * Typed ConstraintLayout; bind assigns the generic lookup to this type, so a view of another
   * class under this id fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final TextView textView105;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView95;

  @NonNull
  public final TextView textView99;

  @NonNull
  public final TextView tvAttentionAcount;

  @NonNull
  public final TextView tvBrowseCount;

  @NonNull
  public final TextView tvCompareToGarden;

  @NonNull
  public final TextView tvCompareToSameStyle;

  @NonNull
  public final TextView tvLastLookTime;

  @NonNull
  public final TextView tvLookCount;

  @NonNull
  public final TextView tvPriceFloat;

  /**
   * view3 and view6 are kept as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view6;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private QfLayoutSecondHouseChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group group2, @NonNull IncludeDetailModelTitleBinding include2,
      @NonNull ConstraintLayout linearLayout4, @NonNull TextView textView105,
      @NonNull TextView textView15, @NonNull TextView textView95, @NonNull TextView textView99,
      @NonNull TextView tvAttentionAcount, @NonNull TextView tvBrowseCount,
      @NonNull TextView tvCompareToGarden, @NonNull TextView tvCompareToSameStyle,
      @NonNull TextView tvLastLookTime, @NonNull TextView tvLookCount,
      @NonNull TextView tvPriceFloat, @NonNull View view3, @NonNull View view6) {
    this.rootView = rootView;
    this.group2 = group2;
    this.include2 = include2;
    this.linearLayout4 = linearLayout4;
    this.textView105 = textView105;
    this.textView15 = textView15;
    this.textView95 = textView95;
    this.textView99 = textView99;
    this.tvAttentionAcount = tvAttentionAcount;
    this.tvBrowseCount = tvBrowseCount;
    this.tvCompareToGarden = tvCompareToGarden;
    this.tvCompareToSameStyle = tvCompareToSameStyle;
    this.tvLastLookTime = tvLastLookTime;
    this.tvLookCount = tvLookCount;
    this.tvPriceFloat = tvPriceFloat;
    this.view3 = view3;
    this.view6 = view6;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfLayoutSecondHouseChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the returned view is the layout's own root, with parent supplying only
   * layout params, and then attaches it manually if asked.
   */
  @NonNull
  public static QfLayoutSecondHouseChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qf_layout_second_house_change, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfLayoutSecondHouseChangeBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; a failed lookup breaks out to the throw below.
    String missingId;
    // Lookups run in field order, and the first absent id ends them. For example, if tv_look_count
    // is missing, the message reads "Missing required view with ID: tvLookCount".
    missingId: {
      missingId = "group2";
      Group group2 = rootView.findViewById(R.id.group2);
      if (group2 == null) {
        break missingId;
      }

      missingId = "include2";
      // The include id is looked up as a plain View because the nested binding is built from the
      // include's root view, not from this layout's root.
      View include2 = rootView.findViewById(R.id.include2);
      if (include2 == null) {
        break missingId;
      }
      // The nested binding is built here, before linearLayout4 and the later ids are checked, so
      // any exception its bind throws surfaces before those lookups run.
      IncludeDetailModelTitleBinding binding_include2 = IncludeDetailModelTitleBinding.bind(include2);

      missingId = "linearLayout4";
      ConstraintLayout linearLayout4 = rootView.findViewById(R.id.linearLayout4);
      if (linearLayout4 == null) {
        break missingId;
      }

      missingId = "textView105";
      TextView textView105 = rootView.findViewById(R.id.textView105);
      if (textView105 == null) {
        break missingId;
      }

      missingId = "textView15";
      TextView textView15 = rootView.findViewById(R.id.textView15);
      if (textView15 == null) {
        break missingId;
      }

      missingId = "textView95";
      TextView textView95 = rootView.findViewById(R.id.textView95);
      if (textView95 == null) {
        break missingId;
      }

      missingId = "textView99";
      TextView textView99 = rootView.findViewById(R.id.textView99);
      if (textView99 == null) {
        break missingId;
      }

      missingId = "tvAttentionAcount";
      TextView tvAttentionAcount = rootView.findViewById(R.id.tv_attention_acount);
      if (tvAttentionAcount == null) {
        break missingId;
      }

      missingId = "tvBrowseCount";
      TextView tvBrowseCount = rootView.findViewById(R.id.tv_browse_count);
      if (tvBrowseCount == null) {
        break missingId;
      }

      missingId = "tvCompareToGarden";
      TextView tvCompareToGarden = rootView.findViewById(R.id.tv_compare_to_garden);
      if (tvCompareToGarden == null) {
        break missingId;
      }

      missingId = "tvCompareToSameStyle";
      TextView tvCompareToSameStyle = rootView.findViewById(R.id.tv_compare_to_same_style);
      if (tvCompareToSameStyle == null) {
        break missingId;
      }

      missingId = "tvLastLookTime";
      TextView tvLastLookTime = rootView.findViewById(R.id.tv_last_look_time);
      if (tvLastLookTime == null) {
        break missingId;
      }

      missingId = "tvLookCount";
      TextView tvLookCount = rootView.findViewById(R.id.tv_look_count);
      if (tvLookCount == null) {
        break missingId;
      }

      missingId = "tvPriceFloat";
      TextView tvPriceFloat = rootView.findViewById(R.id.tv_price_float);
      if (tvPriceFloat == null) {
        break missingId;
      }

      missingId = "view3";
      View view3 = rootView.findViewById(R.id.view3);
      if (view3 == null) {
        break missingId;
      }

      missingId = "view6";
      View view6 = rootView.findViewById(R.id.view6);
      if (view6 == null) {
        break missingId;
      }

      // The root cast runs only after all sixteen lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than a missing-id error.
      return new QfLayoutSecondHouseChangeBinding((ConstraintLayout) rootView, group2,
          binding_include2, linearLayout4, textView105, textView15, textView95, textView99,
          tvAttentionAcount, tvBrowseCount, tvCompareToGarden, tvCompareToSameStyle, tvLastLookTime,
          tvLookCount, tvPriceFloat, view3, view6);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
