/*
 * Holds typed references to the three children of the layout_detail_recommend_agent layout, whose
 * root is a LinearLayout: llNewhouseLabel, recycleview and tvTitle. Callers can inflate through
 * either inflate overload or wrap an existing root through bind. Every path ends in bind, which
 * resolves the children by id in a fixed order and builds the object only when all three are
 * found.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class LayoutDetailRecommendAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNewhouseLabel;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final TextView tvTitle;

  private LayoutDetailRecommendAgentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNewhouseLabel, @NonNull RecyclerView recycleview,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llNewhouseLabel = llNewhouseLabel;
    this.recycleview = recycleview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailRecommendAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailRecommendAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_detail_recommend_agent, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise this call throws a
    // NullPointerException. The one-argument inflate passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailRecommendAgentBinding bind(@NonNull View rootView) {
    int id;
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // Each lookup first records its id and name, so a break out of this labeled block leaves
    // missingId naming the first child not found. For example, with ll_newhouse_label present and
    // recycleview absent, the message ends in recycleview and tv_title is never looked up.
    missingId: {
      id = R.id.ll_newhouse_label;
      missingId = "llNewhouseLabel";
      LinearLayout llNewhouseLabel = rootView.findViewById(id);
      if (llNewhouseLabel == null) {
        break missingId;
      }

      id = R.id.recycleview;
      missingId = "recycleview";
      RecyclerView recycleview = rootView.findViewById(id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutDetailRecommendAgentBinding((LinearLayout) rootView, llNewhouseLabel,
          recycleview, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
