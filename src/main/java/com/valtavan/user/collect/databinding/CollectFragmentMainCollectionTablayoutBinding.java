/*
 * Holds the views of the collect / history tab page, each found once by id and kept in a final
 * field, so callers reach them without repeated lookups. Either inflate overload builds the view
 * tree from the layout resource and passes it to bind. bind looks up each view in a fixed order
 * and binds the two included sub-layouts through their own bindings. Only when everything is found
 * does it call the private constructor, so a finished binding never holds a null view. A missing
 * view stops bind with a NullPointerException that names the field.
 */
package com.valtavan.user.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.collect.R;

/**
 * Binding for the collect / history tab page (collect_fragment_main_collection_tablayout).
 */
public final class CollectFragmentMainCollectionTablayoutBinding implements ViewBinding {
  /**
   * The inflated tree's top view. bind casts it to LinearLayout, so a layout whose root is another
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View backView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout manageView;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Binding of the included empty page. Its views are looked up under the view with id
   * layout_empty, not under the page root.
   */
  @NonNull
  public final CollectLayoutEmptyBinding layoutEmpty;

  /**
   * Binding of the included log-in prompt, looked up under the view with id layout_login in the
   * same way as layoutEmpty.
   */
  @NonNull
  public final CollectLayoutLoginBinding layoutLogin;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView selectAllView;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private so that bind is the only way to get an instance, after every lookup has succeeded.
   */
  private CollectFragmentMainCollectionTablayoutBinding(@NonNull LinearLayout rootView, @NonNull View backView, @NonNull TextView tvTitle, @NonNull FrameLayout manageView, @NonNull TextView tvManage, @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 viewPager, @NonNull CollectLayoutEmptyBinding layoutEmpty, @NonNull CollectLayoutLoginBinding layoutLogin, @NonNull LinearLayout bottomLayout, @NonNull TextView selectAllView, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.backView = backView;
    this.tvTitle = tvTitle;
    this.manageView = manageView;
    this.tvManage = tvManage;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
    this.layoutEmpty = layoutEmpty;
    this.layoutLogin = layoutLogin;
    this.bottomLayout = bottomLayout;
    this.selectAllView = selectAllView;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectFragmentMainCollectionTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectFragmentMainCollectionTablayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the root still gets layout params built for that
    // parent. Attaching is left to the next step, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.collect_fragment_main_collection_tablayout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. inflate(inflater) passes null with false, so it never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectFragmentMainCollectionTablayoutBinding bind(@NonNull View rootView) {
    // Before each lookup, id and missingName are set to the view being sought. When a lookup
    // fails, the break leaves them naming that view, and the throw after the block reports it.
    int id;
    String missingName;
    // Every failed lookup breaks out of this labelled block to the throw below. Only the return at
    // its end skips the throw.
    missingId: {
      id = R.id.back_view;
      missingName = "backView";
      View backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.manage_view;
      missingName = "manageView";
      FrameLayout manageView = rootView.findViewById(id);
      if (manageView == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      missingName = "tvManage";
      TextView tvManage = rootView.findViewById(id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      missingName = "magicIndicator";
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      missingName = "viewPager";
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      missingName = "layoutEmpty";
      View layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // This can throw on its own when the include lacks its inner views or does not have a
      // LinearLayout root.
      CollectLayoutEmptyBinding layoutEmpty = CollectLayoutEmptyBinding.bind(layoutEmptyView);

      id = R.id.layout_login;
      missingName = "layoutLogin";
      View layoutLoginView = rootView.findViewById(id);
      if (layoutLoginView == null) {
        break missingId;
      }
      CollectLayoutLoginBinding layoutLogin = CollectLayoutLoginBinding.bind(layoutLoginView);

      id = R.id.bottom_layout;
      missingName = "bottomLayout";
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.select_all_view;
      missingName = "selectAllView";
      TextView selectAllView = rootView.findViewById(id);
      if (selectAllView == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      missingName = "tvDelete";
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups have succeeded.
      return new CollectFragmentMainCollectionTablayoutBinding((LinearLayout) rootView, backView, tvTitle, manageView, tvManage, magicIndicator, viewPager, layoutEmpty, layoutLogin, bottomLayout, selectAllView, tvDelete);
    }
    // Only the first missing view is reported. For example, if both tv_title and tv_delete were
    // absent, the message would name "tvTitle", because it is sought earlier.
    throw new NullPointerException("Missing required view with ID: " + missingName);
  }
}
