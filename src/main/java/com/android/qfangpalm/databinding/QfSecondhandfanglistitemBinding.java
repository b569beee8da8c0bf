/*
 * Holds typed references to the twenty child views of the qf_secondhandfanglistitem layout and to
 * its LinearLayout root. Callers either inflate the layout with one of the two inflate methods or
 * pass an existing view to bind. Both paths end in bind, which resolves every child by its
 * resource ID and only then calls the private constructor, so a built instance holds no null view.
 * Every field is final and set once, so the object is a fixed snapshot of that view tree.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.qfangmobile.viewex.CircleCornerTextView;

public final class QfSecondhandfanglistitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView avgPrice;

  @NonNull
  public final TextView distDesc;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final FrameLayout justForHide;

  @NonNull
  public final TextView label;

  /**
   * label1 to label3 and labelRz are typed as CircleCornerTextView, so code that fills them can
   * call that subclass's own methods without a cast.
   */
  @NonNull
  public final CircleCornerTextView label1;

  @NonNull
  public final CircleCornerTextView label2;

  @NonNull
  public final CircleCornerTextView label3;

  @NonNull
  public final CircleCornerTextView labelRz;

  @NonNull
  public final LinearLayout labels;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final TextView meiji;

  @NonNull
  public final TextView mydistance;

  @NonNull
  public final ImageView mydistanceTip;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView singlePrice;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPrice2;

  /**
   * Private, so instances come only from bind, and only after each lookup returned a non-null
   * view.
   */
  private QfSecondhandfanglistitemBinding(@NonNull LinearLayout rootView, @NonNull TextView area,
      @NonNull TextView avgPrice, @NonNull TextView distDesc, @NonNull ImageView imageView,
      @NonNull ImageView ivRecord, @NonNull FrameLayout justForHide, @NonNull TextView label,
      @NonNull CircleCornerTextView label1, @NonNull CircleCornerTextView label2,
      @NonNull CircleCornerTextView label3, @NonNull CircleCornerTextView labelRz,
      @NonNull LinearLayout labels, @NonNull LinearLayout llDelete, @NonNull TextView meiji,
      @NonNull TextView mydistance, @NonNull ImageView mydistanceTip, @NonNull TextView name,
      @NonNull TextView singlePrice, @NonNull TextView title, @NonNull TextView tvPrice2) {
    this.rootView = rootView;
    this.area = area;
    this.avgPrice = avgPrice;
    this.distDesc = distDesc;
    this.imageView = imageView;
    this.ivRecord = ivRecord;
    this.justForHide = justForHide;
    this.label = label;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.labelRz = labelRz;
    this.labels = labels;
    this.llDelete = llDelete;
    this.meiji = meiji;
    this.mydistance = mydistance;
    this.mydistanceTip = mydistanceTip;
    this.name = name;
    this.singlePrice = singlePrice;
    this.title = title;
    this.tvPrice2 = tvPrice2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfSecondhandfanglistitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against; use the
    // three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfSecondhandfanglistitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it returns the layout's own root rather than the
    // parent; the parent, if any, only supplies layout parameters, and attaching is done below
    // with addView.
    View root = inflater.inflate(R.layout.qf_secondhandfanglistitem, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent at this point.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfSecondhandfanglistitemBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by name.
    String missingId;
    // Each failed lookup breaks out of this labeled block to the throw below, with missingId
    // naming that view; success returns from inside the block, so the throw is reached only on
    // failure.
    missingId: {
      missingId = "area";
      // findViewById searches rootView and its descendants, so a null result means no view in that
      // tree has this ID.
      TextView area = rootView.findViewById(R.id.area);
      if (area == null) {
        break missingId;
      }

      missingId = "avgPrice";
      TextView avgPrice = rootView.findViewById(R.id.avgPrice);
      if (avgPrice == null) {
        break missingId;
      }

      missingId = "distDesc";
      TextView distDesc = rootView.findViewById(R.id.distDesc);
      if (distDesc == null) {
        break missingId;
      }

      missingId = "imageView";
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      missingId = "ivRecord";
      // The reported name follows the field name, while the ID looked up uses underscores, as also
      // with label_1, label_rz and tv_price2.
      ImageView ivRecord = rootView.findViewById(R.id.iv_record);
      if (ivRecord == null) {
        break missingId;
      }

      missingId = "justForHide";
      FrameLayout justForHide = rootView.findViewById(R.id.justForHide);
      if (justForHide == null) {
        break missingId;
      }

      missingId = "label";
      TextView label = rootView.findViewById(R.id.label);
      if (label == null) {
        break missingId;
      }

      missingId = "label1";
      CircleCornerTextView label1 = rootView.findViewById(R.id.label_1);
      if (label1 == null) {
        break missingId;
      }

      missingId = "label2";
      CircleCornerTextView label2 = rootView.findViewById(R.id.label_2);
      if (label2 == null) {
        break missingId;
      }

      missingId = "label3";
      CircleCornerTextView label3 = rootView.findViewById(R.id.label_3);
      if (label3 == null) {
        break missingId;
      }

      missingId = "labelRz";
      CircleCornerTextView labelRz = rootView.findViewById(R.id.label_rz);
      if (labelRz == null) {
        break missingId;
      }

      missingId = "labels";
      LinearLayout labels = rootView.findViewById(R.id.labels);
      if (labels == null) {
        break missingId;
      }

      missingId = "llDelete";
      LinearLayout llDelete = rootView.findViewById(R.id.llDelete);
      if (llDelete == null) {
        break missingId;
      }

      missingId = "meiji";
      TextView meiji = rootView.findViewById(R.id.meiji);
      if (meiji == null) {
        break missingId;
      }

      missingId = "mydistance";
      TextView mydistance = rootView.findViewById(R.id.mydistance);
      if (mydistance == null) {
        break missingId;
      }

      missingId = "mydistanceTip";
      ImageView mydistanceTip = rootView.findViewById(R.id.mydistanceTip);
      if (mydistanceTip == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "singlePrice";
      TextView singlePrice = rootView.findViewById(R.id.singlePrice);
      if (singlePrice == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "tvPrice2";
      TextView tvPrice2 = rootView.findViewById(R.id.tv_price2);
      if (tvPrice2 == null) {
        break missingId;
      }

      // All twenty lookups succeeded; the cast assumes the layout root is a LinearLayout.
      return new QfSecondhandfanglistitemBinding((LinearLayout) rootView, area, avgPrice, distDesc,
          imageView, ivRecord, justForHide, label, label1, label2, label3, labelRz, labels,
          llDelete, meiji, mydistance, mydistanceTip, name, singlePrice, title, tvPrice2);
    }
    // Example: if the tree has no view with ID area, the first check breaks with missingId set to
    // area, the message reads Missing required view with ID: area, and no later view is looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
