/*
 * Binds the views of the fragment_thematic_detail_a layout to typed final fields, so a caller
 * reaches them without its own lookups. Both inflate overloads end in bind, which can also be
 * called on a view tree inflated elsewhere. bind looks up seventeen child views in a fixed order.
 * It stops at the first one that is absent and throws a NullPointerException naming it; otherwise
 * it passes them with the root to the private constructor. An instance therefore exists only once
 * every lookup has succeeded, so none of its view fields can be null.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

/**
 * 主题详情页A
 */
public final class FragmentThematicDetailABinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to ValtavanFrameLayout; bind fails with ClassCastException if
   * the layout root is any other type.
   */
  @NonNull
  private final ValtavanFrameLayout root;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivImageview;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llLoadEmpty;

  @NonNull
  public final LinearLayout llTimeBackground;

  @NonNull
  public final ProgressBar progressBarParent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBigTitleDesc;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvTempHasNodata;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Private, so bind is the sole way to create an instance; it only stores the references it is
   * given, already checked for null by bind, and does no lookups of its own.
   */
  private FragmentThematicDetailABinding(@NonNull ValtavanFrameLayout root,
      @NonNull ImageView imageView11, @NonNull ImageView imageView4,
      @NonNull ImageView ivImageview, @NonNull ImageView ivTitleBg, @NonNull ImageView ivTop,
      @NonNull LinearLayout llLoadEmpty, @NonNull LinearLayout llTimeBackground,
      @NonNull ProgressBar progressBarParent, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TextView textView11, @NonNull TextView tvBack,
      @NonNull TextView tvBigTitleDesc, @NonNull TextView tvBottomTip,
      @NonNull TextView tvTempHasNodata, @NonNull TextView tvTimeLabel,
      @NonNull TextView tvUpdateTime) {
    this.root = root;
    this.imageView11 = imageView11;
    this.imageView4 = imageView4;
    this.ivImageview = ivImageview;
    this.ivTitleBg = ivTitleBg;
    this.ivTop = ivTop;
    this.llLoadEmpty = llLoadEmpty;
    this.llTimeBackground = llTimeBackground;
    this.progressBarParent = progressBarParent;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.textView11 = textView11;
    this.tvBack = tvBack;
    this.tvBigTitleDesc = tvBigTitleDesc;
    this.tvBottomTip = tvBottomTip;
    this.tvTempHasNodata = tvTempHasNodata;
    this.tvTimeLabel = tvTimeLabel;
    this.tvUpdateTime = tvUpdateTime;
  }

  /**
   * Returns the root with its frame layout type rather than plain View, through a covariant return
   * of the ViewBinding method, so callers need no cast.
   */
  @Override
  @NonNull
  public ValtavanFrameLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and false, so the root is inflated without layout params from any
   * container and the layout_* attributes on its root element are not applied; callers that need
   * them should use the three-argument overload.
   */
  @NonNull
  public static FragmentThematicDetailABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThematicDetailABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent still supplies layout params
    // for the root, but inflate returns the inflated root rather than the parent, and bind must
    // search from that root.
    View root = inflater.inflate(R.layout.fragment_thematic_detail_a, parent, false);
    // Attaching is done by hand afterwards; passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThematicDetailABinding bind(@NonNull View rootView) {
    // missingId holds the name of the view looked up last, reported if it is absent
    String missingId;
    // Each step records a name before its lookup and leaves this labeled block on null, which
    // skips the constructor call and falls through to the throw below.
    missingId: {
      missingId = "imageView11";
      // findViewById is cast to the declared type at this assignment, so a view with this id but
      // another class fails with ClassCastException instead of being reported as missing.
      ImageView imageView11 = rootView.findViewById(R.id.imageView11);
      if (imageView11 == null) {
        break missingId;
      }

      missingId = "imageView4";
      ImageView imageView4 = rootView.findViewById(R.id.imageView4);
      if (imageView4 == null) {
        break missingId;
      }

      missingId = "ivImageview";
      // The message uses the field name, not the resource id: with iv_imageview absent, bind
      // throws a NullPointerException ending in ivImageview, and no later view such as ivTitleBg
      // is looked up.
      ImageView ivImageview = rootView.findViewById(R.id.iv_imageview);
      if (ivImageview == null) {
        break missingId;
      }

      missingId = "ivTitleBg";
      ImageView ivTitleBg = rootView.findViewById(R.id.iv_title_bg);
      if (ivTitleBg == null) {
        break missingId;
      }

      missingId = "ivTop";
      ImageView ivTop = rootView.findViewById(R.id.iv_top);
      if (ivTop == null) {
        break missingId;
      }

      missingId = "llLoadEmpty";
      LinearLayout llLoadEmpty = rootView.findViewById(R.id.ll_load_empty);
      if (llLoadEmpty == null) {
        break missingId;
      }

      missingId = "llTimeBackground";
      LinearLayout llTimeBackground = rootView.findViewById(R.id.ll_time_background);
      if (llTimeBackground == null) {
        break missingId;
      }

      missingId = "progressBarParent";
      ProgressBar progressBarParent = rootView.findViewById(R.id.progress_bar_parent);
      if (progressBarParent == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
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

      missingId = "tvTempHasNodata";
      TextView tvTempHasNodata = rootView.findViewById(R.id.tv_temp_has_nodata);
      if (tvTempHasNodata == null) {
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

      // Reached only when all seventeen lookups returned a view; the arguments must follow the
      // constructor's parameter order, since several share a type and a swap would still compile.
      return new FragmentThematicDetailABinding((ValtavanFrameLayout) rootView, imageView11,
          imageView4, ivImageview, ivTitleBg, ivTop, llLoadEmpty, llTimeBackground, progressBarParent,
          recyclerView, scrollView, textView11, tvBack, tvBigTitleDesc, tvBottomTip,
          tvTempHasNodata, tvTimeLabel, tvUpdateTime);
    }
    // Reached only through a break, so missingId holds the name set just before the null lookup;
    // an id found nowhere in rootView or its descendants ends up here even if such a view exists
    // elsewhere on screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
