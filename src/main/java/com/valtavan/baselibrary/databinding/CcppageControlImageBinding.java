/*
 * Binds the ccppage_control_image layout, whose root is itself an ImageView, and keeps a reference
 * to a child ImageView found by ID. The inflate overloads build the tree and pass it to bind,
 * which throws if that child is absent.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class CcppageControlImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView controlImage;

  private CcppageControlImageBinding(@NonNull ImageView rootView, @NonNull ImageView controlImage) {
    this.rootView = rootView;
    this.controlImage = controlImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CcppageControlImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcppageControlImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params for that container,
    // while addView below decides attachment; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.ccppage_control_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcppageControlImageBinding bind(@NonNull View rootView) {
    ImageView ccppageControlImg = (ImageView) rootView.findViewById(R.id.ccppage_control_img);
    if (ccppageControlImg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ccppageControlImg"));
    }

    // Casting rootView to ImageView throws ClassCastException if bind is given a tree with any
    // other root type.
    return new CcppageControlImageBinding((ImageView) rootView, ccppageControlImg);
  }
}
