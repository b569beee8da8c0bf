/*
 * Binds the layout_search_item_include layout to final fields: a RelativeLayout root with two
 * ImageViews, a nested RelativeLayout and a hint TextView. The one-argument inflate delegates to
 * the three-argument one with no parent, and that one inflates the tree and hands it to bind. bind
 * collects the four views by ID and either returns the finished binding or throws, naming the
 * first view it could not find.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class LayoutSearchItemIncludeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcSearch;

  @NonNull
  public final ImageView ivSpeechSearch;

  @NonNull
  public final RelativeLayout loupanSearch;

  @NonNull
  public final TextView searchHintText;

  private LayoutSearchItemIncludeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcSearch, @NonNull ImageView ivSpeechSearch,
      @NonNull RelativeLayout loupanSearch, @NonNull TextView searchHintText) {
    this.rootView = rootView;
    this.ivIcSearch = ivIcSearch;
    this.ivSpeechSearch = ivSpeechSearch;
    this.loupanSearch = loupanSearch;
    this.searchHintText = searchHintText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchItemIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout params from, and the root is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchItemIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the addView below is the only attach
    // step. If the inflater attached as well, that addView would fail because the root would
    // already have a parent.
    View root = inflater.inflate(R.layout.layout_search_item_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchItemIncludeBinding bind(@NonNull View rootView) {
    // Each view's binding name is recorded before its lookup, for the error message.
    int id;
    String missingId;
    // The first null lookup breaks to the throw, so later views are not searched. For example, a
    // missing iv_speech_search stops the bind before loupan_search is looked up.
    missingId: {
      id = R.id.iv_ic_search;
      missingId = "ivIcSearch";
      ImageView ivIcSearch = rootView.findViewById(id);
      if (ivIcSearch == null) {
        break missingId;
      }

      id = R.id.iv_speech_search;
      missingId = "ivSpeechSearch";
      ImageView ivSpeechSearch = rootView.findViewById(id);
      if (ivSpeechSearch == null) {
        break missingId;
      }

      id = R.id.loupan_search;
      missingId = "loupanSearch";
      RelativeLayout loupanSearch = rootView.findViewById(id);
      if (loupanSearch == null) {
        break missingId;
      }

      id = R.id.searchHintText;
      missingId = "searchHintText";
      TextView searchHintText = rootView.findViewById(id);
      if (searchHintText == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout. bind on any other view type fails here with
      // ClassCastException, even after all four lookups have succeeded.
      return new LayoutSearchItemIncludeBinding((RelativeLayout) rootView, ivIcSearch,
          ivSpeechSearch, loupanSearch, searchHintText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
