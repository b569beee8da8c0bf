/*
 * Binds dialog_orderby_list, a LinearLayout root with one ListView, and bind throws
 * NullPointerException if lv_listview is not in the given tree.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class DialogOrderbyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is held and no adapter is set here, so callers must attach one before
   * the list shows any items.
   */
  @NonNull
  public final ListView lvListview;

  private DialogOrderbyListBinding(@NonNull LinearLayout rootView, @NonNull ListView lvListview) {
    this.rootView = rootView;
    this.lvListview = lvListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderbyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderbyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent shape the layout
    // parameters. Attachment happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_orderby_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderbyListBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "lvListview";
      ListView lvListview = rootView.findViewById(R.id.lv_listview);
      if (lvListview == null) {
        break missingId;
      }

      // Reached only when the list view exists, and the root must be a LinearLayout for this cast
      // to succeed.
      return new DialogOrderbyListBinding((LinearLayout) rootView, lvListview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
