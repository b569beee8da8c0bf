/*
 * Binds layout_detail_house_comment, a LinearLayout whose one required child is the
 * tv_comment_content TextView. Both inflate overloads go through bind, which resolves that child
 * once and throws NullPointerException naming tvCommentContent if it is absent.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class LayoutDetailHouseCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvCommentContent;

  private LayoutDetailHouseCommentBinding(@NonNull LinearLayout root,
      @NonNull TextView tvCommentContent) {
    this.root = root;
    this.tvCommentContent = tvCommentContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDetailHouseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailHouseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_detail_house_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailHouseCommentBinding bind(@NonNull View rootView) {
    String missingId;
    // With a single lookup the labeled block has one exit, and missingId is always
    // "tvCommentContent" when the throw is reached.
    missingId: {
      missingId = "tvCommentContent";
      TextView tvCommentContent = rootView.findViewById(R.id.tv_comment_content);
      if (tvCommentContent == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout.
      return new LayoutDetailHouseCommentBinding((LinearLayout) rootView, tvCommentContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
