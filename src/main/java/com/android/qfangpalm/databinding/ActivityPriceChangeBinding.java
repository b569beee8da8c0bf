/*
 * Binds the activity_price_change layout, rooted in a LinearLayout, to four child views. inflate
 * builds the tree and calls bind. bind looks each child up in order and either returns a new
 * instance or throws with the field name of the first missing view.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ActivityPriceChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView name;

  /**
   * Private; instances come only from bind after all four lookups succeed.
   */
  private ActivityPriceChangeBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull ListView listview, @NonNull LinearLayout llRoot, @NonNull TextView name) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.listview = listview;
    this.llRoot = llRoot;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the root to parent only when attachToParent is true, which
   * requires parent to be non-null.
   */
  @NonNull
  public static ActivityPriceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_price_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * missingId is set before each lookup, so a break leaves the name of the failing view. Example:
   * backBtn and listview found but ll_root absent gives "Missing required view with ID: llRoot",
   * and name is never searched.
   */
  @NonNull
  public static ActivityPriceChangeBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "backBtn";
      ImageView backBtn = rootView.findViewById(R.id.backBtn);
      if (backBtn == null) {
        break missingId;
      }

      missingId = "listview";
      ListView listview = rootView.findViewById(R.id.listview);
      if (listview == null) {
        break missingId;
      }

      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityPriceChangeBinding((LinearLayout) rootView, backBtn, listview, llRoot,
          name);
    }
    // Only a break reaches here, so the message always carries a real field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
