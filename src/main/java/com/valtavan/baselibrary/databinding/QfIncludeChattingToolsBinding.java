/*
 * Binds the qf_include_chatting_tools layout, whose LinearLayout root holds three LinearLayouts
 * with the ids llayout_camera, llayout_collect and llayout_photo. Callers inflate it through one
 * of the inflate overloads or bind an existing view. Either way, bind returns a binding only when
 * all three ids resolve, and otherwise throws.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class QfIncludeChattingToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llayoutCamera;

  @NonNull
  public final LinearLayout llayoutCollect;

  @NonNull
  public final LinearLayout llayoutPhoto;

  private QfIncludeChattingToolsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llayoutCamera, @NonNull LinearLayout llayoutCollect,
      @NonNull LinearLayout llayoutPhoto) {
    this.rootView = rootView;
    this.llayoutCamera = llayoutCamera;
    this.llayoutCollect = llayoutCollect;
    this.llayoutPhoto = llayoutPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfIncludeChattingToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root has no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfIncludeChattingToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done separately so that bind works
    // on the layout root, not on the parent.
    View root = inflater.inflate(R.layout.qf_include_chatting_tools, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfIncludeChattingToolsBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // The ids are checked camera, collect, photo. The first absent one names the exception, and
      // the rest are skipped.
      id = R.id.llayout_camera;
      LinearLayout llayoutCamera = rootView.findViewById(id);
      if (llayoutCamera == null) {
        missingId = "llayoutCamera";
        break missingId;
      }

      id = R.id.llayout_collect;
      LinearLayout llayoutCollect = rootView.findViewById(id);
      if (llayoutCollect == null) {
        missingId = "llayoutCollect";
        break missingId;
      }

      id = R.id.llayout_photo;
      LinearLayout llayoutPhoto = rootView.findViewById(id);
      if (llayoutPhoto == null) {
        missingId = "llayoutPhoto";
        break missingId;
      }

      // All three children were found. The root must itself be a LinearLayout for this cast.
      return new QfIncludeChattingToolsBinding((LinearLayout) rootView, llayoutCamera, llayoutCollect,
          llayoutPhoto);
    }
    // missingId is always set before the break that leads here, so the message names a real field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
