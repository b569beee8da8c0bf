/*
 * Binds the item_list_filter_more_grid_content layout, whose root is a FilterCheckedTextView and
 * which must also yield a FilterCheckedTextView with ID tv_text. The inflate methods inflate the
 * layout unattached and pass its root to bind, which finds tv_text, checks it for null and builds
 * the binding.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.filter.cuswidget.FilterCheckedTextView;

public final class ItemListFilterMoreGridContentBinding implements ViewBinding {
  @NonNull
  private final FilterCheckedTextView rootView;

  @NonNull
  public final FilterCheckedTextView tvText;

  private ItemListFilterMoreGridContentBinding(@NonNull FilterCheckedTextView rootView,
      @NonNull FilterCheckedTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FilterCheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListFilterMoreGridContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is attached with parent.addView
   * after inflating.
   */
  @NonNull
  public static ItemListFilterMoreGridContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_filter_more_grid_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListFilterMoreGridContentBinding bind(@NonNull View rootView) {
    // findViewById tests the view it is called on before anything else, so when the root carries
    // ID tv_text, tvText is the root itself.
    FilterCheckedTextView tvText = (FilterCheckedTextView) rootView.findViewById(R.id.tv_text);
    if (tvText == null) {
      // A null result throws at once, reporting the field name "tvText"; a view of another type
      // with that ID fails the cast instead.
      throw new NullPointerException("Missing required view with ID: ".concat("tvText"));
    }

    return new ItemListFilterMoreGridContentBinding((FilterCheckedTextView) rootView, tvText);
  }
}
