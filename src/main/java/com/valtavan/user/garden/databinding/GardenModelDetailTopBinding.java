/*
 * Binds the garden_model_detail_top layout: a ViewPager for pages, a ShadowLayout container and a
 * TextView for a picture count, under a LinearLayout root. Both inflate overloads funnel into bind
 * after inflating without attachment and optionally adding the root to the parent. bind looks the
 * three views up in order and throws a NullPointerException naming the first one missing, so a
 * caller never gets a partly filled holder.
 */
package com.valtavan.user.garden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dd.ShadowLayout;
import com.valtavan.user.garden.R;

public final class GardenModelDetailTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager guidePages;

  /**
   * Typed as the ShadowLayout from com.dd; a view of any other class under ll_top_container makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final ShadowLayout llTopContainer;

  @NonNull
  public final TextView tvPicCount;

  private GardenModelDetailTopBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager guidePages, @NonNull ShadowLayout llTopContainer,
      @NonNull TextView tvPicCount) {
    this.rootView = rootView;
    this.guidePages = guidePages;
    this.llTopContainer = llTopContainer;
    this.tvPicCount = tvPicCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GardenModelDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GardenModelDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.garden_model_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GardenModelDetailTopBinding bind(@NonNull View rootView) {
    // The labeled block lets each failed check break out to a single throw, which carries
    // whichever name was assigned last.
    String missingId;
    missingId: {
      missingId = "guidePages";
      ViewPager guidePages = rootView.findViewById(R.id.guidePages);
      if (guidePages == null) {
        break missingId;
      }

      missingId = "llTopContainer";
      ShadowLayout llTopContainer = rootView.findViewById(R.id.ll_top_container);
      if (llTopContainer == null) {
        break missingId;
      }

      missingId = "tvPicCount";
      TextView tvPicCount = rootView.findViewById(R.id.tvPicCount);
      if (tvPicCount == null) {
        break missingId;
      }

      // All three lookups have succeeded here, but a root that is not a LinearLayout still fails
      // at this cast.
      return new GardenModelDetailTopBinding((LinearLayout) rootView, guidePages, llTopContainer,
          tvPicCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
