/*
 * Wraps a similar-listings section: a button, a RecyclerView, a RelativeLayout container and a
 * title text under a LinearLayout root. inflate builds the view tree and passes it to bind. bind
 * looks up the four children in order and throws, naming the first that is absent. The resulting
 * object keeps each child in a public final field for callers.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class LayoutOfficeDetailSimilarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button moreButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout nearHousePriceLayout;

  @NonNull
  public final TextView titleText;

  private LayoutOfficeDetailSimilarListBinding(@NonNull LinearLayout rootView,
      @NonNull Button moreButton, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout nearHousePriceLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.moreButton = moreButton;
    this.recyclerView = recyclerView;
    this.nearHousePriceLayout = nearHousePriceLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfficeDetailSimilarListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is detached, and layout params from XML are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfficeDetailSimilarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached every time. The later addView only runs when attachToParent is true and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_office_detail_similar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfficeDetailSimilarListBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so breaking out of the labeled block lands on the throw
    // with that name. Example: if btnMore and recyclerview are found but rl_nearhouseprice is not,
    // the message ends with "rlNearhouseprice".
    missingId: {
      missingId = "btnMore";
      // This resource ID is already camel case, so the error name and the resource name match
      // here.
      Button moreButton = (Button) rootView.findViewById(R.id.btnMore);
      if (moreButton == null) {
        break missingId;
      }

      missingId = "recyclerview";
      // findViewById searches only within rootView, so another layout that uses the same
      // recyclerview ID does not clash with this one.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "rlNearhouseprice";
      RelativeLayout nearHousePriceLayout =
          (RelativeLayout) rootView.findViewById(R.id.rl_nearhouseprice);
      if (nearHousePriceLayout == null) {
        break missingId;
      }

      missingId = "title";
      // Bound from the short resource ID title. The cast fails if that view is not a TextView.
      TextView titleText = (TextView) rootView.findViewById(R.id.title);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root cast needs a LinearLayout root.
      return new LayoutOfficeDetailSimilarListBinding((LinearLayout) rootView, moreButton,
          recyclerView, nearHousePriceLayout, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
