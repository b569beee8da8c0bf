/*
 * Binds the detail dynamic section: a LinearLayout root holding an image, a list, two
 * RelativeLayouts and three text views. The single-argument inflate delegates to the
 * three-argument one. That overload builds the tree from layout_newhouse_detail_dynamic, attaches
 * it if asked, and passes it to bind. bind resolves the seven children in a fixed order and
 * returns a binding only if every one is found; any gap ends in a NullPointerException naming the
 * first missing view.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.newhouse.R;

public final class LayoutNewhouseDetailDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRing;

  /**
   * Looked up under R.id.recyclerview_dynamic; error messages spell it recyclerviewDynamic, not
   * the field name.
   */
  @NonNull
  public final RecyclerView recyclerViewDynamic;

  @NonNull
  public final RelativeLayout rlDetailSubTitle;

  @NonNull
  public final RelativeLayout rlayoutDynamic;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvSubTitle;

  private LayoutNewhouseDetailDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRing, @NonNull RecyclerView recyclerViewDynamic,
      @NonNull RelativeLayout rlDetailSubTitle, @NonNull RelativeLayout rlayoutDynamic,
      @NonNull TextView tvAll, @NonNull TextView tvBook, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.ivRing = ivRing;
    this.recyclerViewDynamic = recyclerViewDynamic;
    this.rlDetailSubTitle = rlDetailSubTitle;
    this.rlayoutDynamic = rlayoutDynamic;
    this.tvAll = tvAll;
    this.tvBook = tvBook;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewhouseDetailDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewhouseDetailDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching the view while still using parent for layout
    // parameters. Attaching is done below, so a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_newhouse_detail_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewhouseDetailDynamicBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Every lookup writes id and missingId first, so when a view is absent the break carries the
    // right name to the throw. With only tv_book missing, the message is "Missing required view
    // with ID: tvBook", reached after five successful lookups and before tvSubTitle is searched.
    missingId: {
      id = R.id.iv_ring;
      missingId = "ivRing";
      ImageView ivRing = rootView.findViewById(id);
      if (ivRing == null) {
        break missingId;
      }

      id = R.id.recyclerview_dynamic;
      missingId = "recyclerviewDynamic";
      RecyclerView recyclerViewDynamic = rootView.findViewById(id);
      if (recyclerViewDynamic == null) {
        break missingId;
      }

      id = R.id.rl_detail_sub_title;
      missingId = "rlDetailSubTitle";
      RelativeLayout rlDetailSubTitle = rootView.findViewById(id);
      if (rlDetailSubTitle == null) {
        break missingId;
      }

      id = R.id.rlayout_dynamic;
      missingId = "rlayoutDynamic";
      RelativeLayout rlayoutDynamic = rootView.findViewById(id);
      if (rlayoutDynamic == null) {
        break missingId;
      }

      id = R.id.tv_all;
      missingId = "tvAll";
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_book;
      missingId = "tvBook";
      TextView tvBook = rootView.findViewById(id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      missingId = "tvSubTitle";
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Constructed only once all seven lookups return non-null, which is what lets each field be
      // marked NonNull. The root cast needs a LinearLayout.
      return new LayoutNewhouseDetailDynamicBinding((LinearLayout) rootView, ivRing,
          recyclerViewDynamic, rlDetailSubTitle, rlayoutDynamic, tvAll, tvBook, tvSubTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
