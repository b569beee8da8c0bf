/*
 * Binds the views of layout_entrust_guide, whose root is a ScrollView, to typed final fields so
 * callers reach them without repeated lookups. Both inflate overloads end in bind. bind is the
 * only caller of the private constructor, so every instance holds a non-null reference for each of
 * its fifteen child views. bind resolves those views one by one in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names it. No state is cached or
 * shared between instances.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

/**
 * 委托放盘引导界面
 */
public final class LayoutEntrustGuideBinding implements ViewBinding {
  /**
   * Returned by getRoot, whose override narrows ViewBinding's View return type to ScrollView so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView tvEntrustBottomTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. It only stores
   * the references and does no checking of its own.
   */
  private LayoutEntrustGuideBinding(@NonNull ScrollView rootView, @NonNull ImageView imageView12,
      @NonNull ImageView imageView13, @NonNull ImageView imageView14,
      @NonNull ImageView imageView15, @NonNull ImageView imageView16,
      @NonNull ImageView imageView17, @NonNull TextView textView28, @NonNull TextView textView33,
      @NonNull TextView textView34, @NonNull TextView textView35, @NonNull TextView textView36,
      @NonNull TextView textView37, @NonNull TextView textView38, @NonNull TextView textView39,
      @NonNull TextView tvEntrustBottomTitle) {
    this.rootView = rootView;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.textView28 = textView28;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.tvEntrustBottomTitle = tvEntrustBottomTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEntrustGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build LayoutParams for the root.
    // The result is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEntrustGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater size the root for
    // parent without attaching it, so the attach decision is left to the next step. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_entrust_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEntrustGuideBinding bind(@NonNull View rootView) {
    // id and missingName are reassigned before each lookup, so after a break out of the labeled
    // block, missingName still holds the view that failed.
    int id;
    String missingName;
    // Each absent view breaks out of this block to the throw below. Reaching the return means all
    // fifteen lookups found a view.
    missingId: {
      id = R.id.imageView12;
      missingName = "imageView12";
      // findViewById checks rootView itself and its descendants. A null means the inflated layout
      // has no view with this id.
      ImageView imageView12 = rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      missingName = "imageView13";
      ImageView imageView13 = rootView.findViewById(id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      missingName = "imageView14";
      ImageView imageView14 = rootView.findViewById(id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      missingName = "imageView15";
      ImageView imageView15 = rootView.findViewById(id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      missingName = "imageView16";
      ImageView imageView16 = rootView.findViewById(id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      missingName = "imageView17";
      ImageView imageView17 = rootView.findViewById(id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.textView28;
      missingName = "textView28";
      TextView textView28 = rootView.findViewById(id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView33;
      missingName = "textView33";
      TextView textView33 = rootView.findViewById(id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView34;
      missingName = "textView34";
      TextView textView34 = rootView.findViewById(id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView35;
      missingName = "textView35";
      TextView textView35 = rootView.findViewById(id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView36;
      missingName = "textView36";
      TextView textView36 = rootView.findViewById(id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      missingName = "textView37";
      TextView textView37 = rootView.findViewById(id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView38;
      missingName = "textView38";
      TextView textView38 = rootView.findViewById(id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView39;
      missingName = "textView39";
      TextView textView39 = rootView.findViewById(id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.tv_entrust_bottom_title;
      // The reported name is the camelCase field name, not the resource id
      // tv_entrust_bottom_title.
      missingName = "tvEntrustBottomTitle";
      TextView tvEntrustBottomTitle = rootView.findViewById(id);
      if (tvEntrustBottomTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView. Any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new LayoutEntrustGuideBinding((ScrollView) rootView, imageView12, imageView13,
          imageView14, imageView15, imageView16, imageView17, textView28, textView33, textView34,
          textView35, textView36, textView37, textView38, textView39, tvEntrustBottomTitle);
    }
    // Example: if imageView12 is found but imageView13 is not, the block is left with missingName
    // "imageView13", the message reads "Missing required view with ID: imageView13", and
    // imageView14 onward are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
