/*
 * Binds the layout_skeleton_push_list layout, a ConstraintLayout root, to eight final fields, all
 * held as plain View, including constraintLayout2. inflate builds the tree and passes it to bind.
 * bind looks up the eight IDs in declaration order and returns the binding only if all are
 * present. Otherwise it throws a NullPointerException naming the first one absent.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class LayoutSkeletonPushListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every bound child is typed View, so callers get only View methods such as visibility without
   * casting.
   */
  @NonNull
  public final View button21;

  @NonNull
  public final View button22;

  @NonNull
  public final View constraintLayout2;

  @NonNull
  public final View textView70;

  @NonNull
  public final View textView71;

  @NonNull
  public final View textView72;

  @NonNull
  public final View textView73;

  @NonNull
  public final View tvSaleTime;

  private LayoutSkeletonPushListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View button21, @NonNull View button22, @NonNull View constraintLayout2,
      @NonNull View textView70, @NonNull View textView71, @NonNull View textView72,
      @NonNull View textView73, @NonNull View tvSaleTime) {
    this.rootView = rootView;
    this.button21 = button21;
    this.button22 = button22;
    this.constraintLayout2 = constraintLayout2;
    this.textView70 = textView70;
    this.textView71 = textView71;
    this.textView72 = textView72;
    this.textView73 = textView73;
    this.tvSaleTime = tvSaleTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonPushListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent returns a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonPushListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it never attaches, and parent only provides layout params. The
    // addView below attaches when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_skeleton_push_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonPushListBinding bind(@NonNull View rootView) {
    // Each view's binding name is recorded before its lookup, for the error message.
    int id;
    String missingId;
    // Because every field is a View, none of the eight lookups can fail on the view's class. Each
    // can only fail by being absent, which breaks to the throw.
    missingId: {
      id = R.id.button21;
      missingId = "button21";
      View button21 = rootView.findViewById(id);
      if (button21 == null) {
        break missingId;
      }

      id = R.id.button22;
      missingId = "button22";
      View button22 = rootView.findViewById(id);
      if (button22 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      missingId = "constraintLayout2";
      View constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.textView70;
      missingId = "textView70";
      View textView70 = rootView.findViewById(id);
      if (textView70 == null) {
        break missingId;
      }

      id = R.id.textView71;
      missingId = "textView71";
      View textView71 = rootView.findViewById(id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.textView72;
      missingId = "textView72";
      View textView72 = rootView.findViewById(id);
      if (textView72 == null) {
        break missingId;
      }

      id = R.id.textView73;
      missingId = "textView73";
      View textView73 = rootView.findViewById(id);
      if (textView73 == null) {
        break missingId;
      }

      // This is the last lookup. If tv_sale_time is missing, the bind still throws, naming
      // tvSaleTime, even though the seven views before it were found.
      id = R.id.tv_sale_time;
      missingId = "tvSaleTime";
      View tvSaleTime = rootView.findViewById(id);
      if (tvSaleTime == null) {
        break missingId;
      }

      // This is the only cast in bind: the root itself must be a ConstraintLayout, or
      // ClassCastException is thrown after all eight lookups succeed.
      return new LayoutSkeletonPushListBinding((ConstraintLayout) rootView, button21, button22,
          constraintLayout2, textView70, textView71, textView72, textView73, tvSaleTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
