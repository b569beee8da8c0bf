/*
 * Binds the fifteen child views of the fragment_thematic_detail_b layout, plus its RelativeLayout
 * root, to final fields. inflate turns the layout into a view tree and passes it to bind. bind
 * checks the views one by one in field order and throws a NullPointerException naming the first
 * missing one. It builds an instance through the private constructor only when all are present, so
 * callers can use every field without null checks.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.textview.ShaderTextView;

/**
 * 主题详情页B
 */
public final class FragmentThematicDetailBBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llTimeBackground;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final ShaderTextView tvBigTitle;

  @NonNull
  public final TextView tvBigTitleDesc;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Reachable only from bind, which has already rejected any null view; the root parameter is the
   * same object bind searched.
   */
  private FragmentThematicDetailBBinding(@NonNull RelativeLayout root,
      @NonNull ImageView imageView11, @NonNull ImageView imageView4,
      @NonNull ImageView imageView7, @NonNull ImageView ivTop,
      @NonNull LinearLayout llTimeBackground,
      @NonNull RecyclerView recyclerViewList, @NonNull NestedScrollView scrollView,
      @NonNull TextView textView11, @NonNull TextView tvBack, @NonNull ShaderTextView tvBigTitle,
      @NonNull TextView tvBigTitleDesc, @NonNull TextView tvBottomTip, @NonNull TextView tvNoData,
      @NonNull TextView tvTimeLabel, @NonNull TextView tvUpdateTime) {
    this.root = root;
    this.imageView11 = imageView11;
    this.imageView4 = imageView4;
    this.imageView7 = imageView7;
    this.ivTop = ivTop;
    this.llTimeBackground = llTimeBackground;
    this.recyclerViewList = recyclerViewList;
    this.scrollView = scrollView;
    this.textView11 = textView11;
    this.tvBack = tvBack;
    this.tvBigTitle = tvBigTitle;
    this.tvBigTitleDesc = tvBigTitleDesc;
    this.tvBottomTip = tvBottomTip;
    this.tvNoData = tvNoData;
    this.tvTimeLabel = tvTimeLabel;
    this.tvUpdateTime = tvUpdateTime;
  }

  /**
   * Returns the tree's root as a RelativeLayout; it is the view bind received, cast, so a root of
   * another type makes bind throw ClassCastException before any instance exists.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentThematicDetailBBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent, so the root's own layout_*
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThematicDetailBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the new root, which bind needs,
    // while a non-null parent still provides matching layout params.
    View root = inflater.inflate(R.layout.fragment_thematic_detail_b, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, after the layout has
    // already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThematicDetailBBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view looked up last, reported if it is absent
    String missingId;
    // A labeled block replaces fifteen nested ifs: each break jumps past the return to the throw,
    // carrying the name stored just before it.
    missingId: {
      missingId = "imageView11";
      ImageView imageView11 = rootView.findViewById(R.id.imageView11);
      if (imageView11 == null) {
        break missingId;
      }

      missingId = "imageView4";
      ImageView imageView4 = rootView.findViewById(R.id.imageView4);
      if (imageView4 == null) {
        break missingId;
      }

      missingId = "imageView7";
      ImageView imageView7 = rootView.findViewById(R.id.imageView7);
      if (imageView7 == null) {
        break missingId;
      }

      missingId = "ivTop";
      ImageView ivTop = rootView.findViewById(R.id.iv_top);
      if (ivTop == null) {
        break missingId;
      }

      missingId = "llTimeBackground";
      LinearLayout llTimeBackground = rootView.findViewById(R.id.ll_time_background);
      if (llTimeBackground == null) {
        break missingId;
      }

      missingId = "recyclerViewList";
      // The reported name is the field name: a layout without recyclerView_list produces the
      // message Missing required view with ID: recyclerViewList.
      RecyclerView recyclerViewList = rootView.findViewById(R.id.recyclerView_list);
      if (recyclerViewList == null) {
        break missingId;
      }

      missingId = "scrollView";
      NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "textView11";
      TextView textView11 = rootView.findViewById(R.id.textView11);
      if (textView11 == null) {
        break missingId;
      }

      missingId = "tvBack";
      TextView tvBack = rootView.findViewById(R.id.tv_back);
      if (tvBack == null) {
        break missingId;
      }

      missingId = "tvBigTitle";
      // tvBigTitle must be a ShaderTextView in the layout; a plain TextView with this id fails the
      // implicit cast with ClassCastException rather than being reported missing.
      ShaderTextView tvBigTitle = rootView.findViewById(R.id.tv_big_title);
      if (tvBigTitle == null) {
        break missingId;
      }

      missingId = "tvBigTitleDesc";
      TextView tvBigTitleDesc = rootView.findViewById(R.id.tv_big_title_desc);
      if (tvBigTitleDesc == null) {
        break missingId;
      }

      missingId = "tvBottomTip";
      TextView tvBottomTip = rootView.findViewById(R.id.tv_bottom_tip);
      if (tvBottomTip == null) {
        break missingId;
      }

      missingId = "tvNoData";
      TextView tvNoData = rootView.findViewById(R.id.tv_no_data);
      if (tvNoData == null) {
        break missingId;
      }

      missingId = "tvTimeLabel";
      TextView tvTimeLabel = rootView.findViewById(R.id.tv_time_label);
      if (tvTimeLabel == null) {
        break missingId;
      }

      missingId = "tvUpdateTime";
      TextView tvUpdateTime = rootView.findViewById(R.id.tv_update_time);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the arguments follow the constructor's
      // order, which a swap between same-typed views would break without a compile error.
      return new FragmentThematicDetailBBinding((RelativeLayout) rootView, imageView11, imageView4,
          imageView7, ivTop, llTimeBackground, recyclerViewList, scrollView, textView11, tvBack,
          tvBigTitle, tvBigTitleDesc, tvBottomTip, tvNoData, tvTimeLabel, tvUpdateTime);
    }
    // Only a break leads here, so missingId is the name of the first absent view and the later
    // lookups have been skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
