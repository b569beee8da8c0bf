/*
 * Binds the layout_house_detail_recommend layout, a LinearLayout root with two TextViews. Both
 * inflate methods end in bind, which finds the two text views by id in a fixed order. It then
 * builds the binding through the private constructor, or throws naming the first view it could not
 * find.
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

public final class LayoutHouseDetailRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names differ from the reported names. This one is looked up by
   * R.id.tv_housedetail_recommend and reported as "tvHousedetailRecommend" when missing.
   */
  @NonNull
  public final TextView recommendText;

  @NonNull
  public final TextView disclaimerText;

  private LayoutHouseDetailRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recommendText, @NonNull TextView disclaimerText) {
    this.rootView = rootView;
    this.recommendText = recommendText;
    this.disclaimerText = disclaimerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHouseDetailRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHouseDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can produce LayoutParams, and it is only attached below
    // when asked. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_house_detail_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHouseDetailRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so that a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_housedetail_recommend;
      missingId = "tvHousedetailRecommend";
      TextView recommendText = rootView.findViewById(id);
      if (recommendText == null) {
        break missingId;
      }

      // Checked second, so this view is named in the error only when the recommend text was found
      // but this one was not.
      id = R.id.tv_housedetail_recommend_disclaimer;
      missingId = "tvHousedetailRecommendDisclaimer";
      TextView disclaimerText = rootView.findViewById(id);
      if (disclaimerText == null) {
        break missingId;
      }

      // Both text views exist here, but the cast still throws if the root is not a LinearLayout.
      return new LayoutHouseDetailRecommendBinding((LinearLayout) rootView, recommendText,
          disclaimerText);
    }
    // Reached only by a break, so the message names exactly one view, the first missing in lookup
    // order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
