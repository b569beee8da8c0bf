/*
 * Holds typed references to the thirteen child views of the fragment_topic_haozhai layout and to
 * its RelativeLayout root. A caller gets an instance from inflate, which inflates the layout and
 * forwards its root, or from calling bind directly on an existing tree. bind resolves each id
 * under that root in field order. It either returns a fully populated binding or throws a
 * NullPointerException naming the first view it could not find.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class FragmentTopicHaozhaiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView iconTopImage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RecyclerView rvNewhouse;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Private and called from bind alone, after every argument has passed its null check, so the
   * public fields never hold null.
   */
  private FragmentTopicHaozhaiBinding(@NonNull RelativeLayout root,
      @NonNull ImageView iconTopImage, @NonNull ImageView ivBack, @NonNull ImageView ivTop,
      @NonNull RelativeLayout layoutContent, @NonNull RecyclerView rvNewhouse,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvBottomTip,
      @NonNull TextView tvContent, @NonNull TextView tvDescription, @NonNull TextView tvNoData,
      @NonNull TextView tvTitle, @NonNull TextView tvTopTitle, @NonNull TextView tvUpdateTime) {
    this.root = root;
    this.iconTopImage = iconTopImage;
    this.ivBack = ivBack;
    this.ivTop = ivTop;
    this.layoutContent = layoutContent;
    this.rvNewhouse = rvNewhouse;
    this.scrollView = scrollView;
    this.tvBottomTip = tvBottomTip;
    this.tvContent = tvContent;
    this.tvDescription = tvDescription;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
    this.tvTopTitle = tvTopTitle;
    this.tvUpdateTime = tvUpdateTime;
  }

  /**
   * Returns the root that bind was given, already cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTopicHaozhaiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unparented and unattached; the root then has no layout params from a container
    // until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicHaozhaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, only supplies layout params here; attaching is deferred so that
    // inflate returns the layout root itself for bind.
    View root = inflater.inflate(R.layout.fragment_topic_haozhai, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicHaozhaiBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view looked up last, reported if it is absent
    String missingId;
    // Each lookup first stores its field name, then breaks out of this block on null, so control
    // skips the return and reaches the throw.
    missingId: {
      missingId = "iconTopImage";
      ImageView iconTopImage = rootView.findViewById(R.id.icon_top_image);
      if (iconTopImage == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivTop";
      ImageView ivTop = rootView.findViewById(R.id.iv_top);
      if (ivTop == null) {
        break missingId;
      }

      missingId = "layoutContent";
      // layoutContent must be a RelativeLayout; another view class with the id layout_content
      // fails the implicit cast with ClassCastException instead of the missing-view error.
      RelativeLayout layoutContent = rootView.findViewById(R.id.layout_content);
      if (layoutContent == null) {
        break missingId;
      }

      missingId = "rvNewhouse";
      // Example of the naming: without rv_newhouse in the layout, the exception message ends in
      // rvNewhouse, and scrollView and the later views are never looked up.
      RecyclerView rvNewhouse = rootView.findViewById(R.id.rv_newhouse);
      if (rvNewhouse == null) {
        break missingId;
      }

      missingId = "scrollView";
      NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "tvBottomTip";
      TextView tvBottomTip = rootView.findViewById(R.id.tv_bottom_tip);
      if (tvBottomTip == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvDescription";
      TextView tvDescription = rootView.findViewById(R.id.tv_description);
      if (tvDescription == null) {
        break missingId;
      }

      missingId = "tvNoData";
      TextView tvNoData = rootView.findViewById(R.id.tv_no_data);
      if (tvNoData == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvTopTitle";
      TextView tvTopTitle = rootView.findViewById(R.id.tv_top_title);
      if (tvTopTitle == null) {
        break missingId;
      }

      missingId = "tvUpdateTime";
      TextView tvUpdateTime = rootView.findViewById(R.id.tv_update_time);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; the argument order has to follow the
      // constructor, since many neighbouring parameters are TextViews.
      return new FragmentTopicHaozhaiBinding((RelativeLayout) rootView, iconTopImage, ivBack, ivTop,
          layoutContent, rvNewhouse, scrollView, tvBottomTip, tvContent, tvDescription, tvNoData,
          tvTitle, tvTopTitle, tvUpdateTime);
    }
    // Only a break gets here, so missingId names the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
