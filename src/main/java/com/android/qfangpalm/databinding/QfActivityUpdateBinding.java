/*
 * Binds the qf_activity_update layout. inflate builds the view tree from that layout, and bind
 * resolves eleven child views by ID into final public fields, keeping the RelativeLayout root
 * behind getRoot. Lookups run in a fixed order and the object is built only when all eleven are
 * found; otherwise bind throws and no partial binding exists. Since bind does no inflation of its
 * own, it can also wrap a tree inflated elsewhere, provided the root is a RelativeLayout.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class QfActivityUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnForgive;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llayoutButton;

  @NonNull
  public final LinearLayout llayoutIcon;

  @NonNull
  public final RelativeLayout rlayoutTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvForgive;

  @NonNull
  public final TextView tvVersion;

  private QfActivityUpdateBinding(@NonNull RelativeLayout root, @NonNull Button btnForgive,
      @NonNull Button btnUpdate, @NonNull ImageView imageView2, @NonNull ImageView ivBack,
      @NonNull LinearLayout llayoutButton, @NonNull LinearLayout llayoutIcon,
      @NonNull RelativeLayout rlayoutTitle, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvForgive, @NonNull TextView tvVersion) {
    this.root = root;
    this.btnForgive = btnForgive;
    this.btnUpdate = btnUpdate;
    this.imageView2 = imageView2;
    this.ivBack = ivBack;
    this.llayoutButton = llayoutButton;
    this.llayoutIcon = llayoutIcon;
    this.rlayoutTitle = rlayoutTitle;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvForgive = tvForgive;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static QfActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is inflated without container layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; passing false makes inflate return the layout's root, which
    // bind needs, while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.qf_activity_update, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfActivityUpdateBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block acts as a single failure exit: each break skips the return and reaches the
    // throw below, carrying the name stored just before the failed lookup.
    missingId: {
      missingId = "btnForgive";
      Button btnForgive = rootView.findViewById(R.id.btnForgive);
      if (btnForgive == null) {
        break missingId;
      }

      missingId = "btnUpdate";
      Button btnUpdate = rootView.findViewById(R.id.btnUpdate);
      if (btnUpdate == null) {
        break missingId;
      }

      missingId = "imageView2";
      ImageView imageView2 = rootView.findViewById(R.id.imageView2);
      if (imageView2 == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "llayoutButton";
      // Resource IDs here mix camelCase and snake_case, but missingId always holds the field name,
      // so a missing llayout_button is reported as llayoutButton.
      LinearLayout llayoutButton = rootView.findViewById(R.id.llayout_button);
      if (llayoutButton == null) {
        break missingId;
      }

      missingId = "llayoutIcon";
      LinearLayout llayoutIcon = rootView.findViewById(R.id.llayout_icon);
      if (llayoutIcon == null) {
        break missingId;
      }

      missingId = "rlayoutTitle";
      RelativeLayout rlayoutTitle = rootView.findViewById(R.id.rlayout_title);
      if (rlayoutTitle == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvDate";
      TextView tvDate = rootView.findViewById(R.id.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      missingId = "tvForgive";
      TextView tvForgive = rootView.findViewById(R.id.tvForgive);
      if (tvForgive == null) {
        break missingId;
      }

      missingId = "tvVersion";
      TextView tvVersion = rootView.findViewById(R.id.tvVersion);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException, even after all lookups have passed.
      return new QfActivityUpdateBinding((RelativeLayout) rootView, btnForgive, btnUpdate,
          imageView2, ivBack, llayoutButton, llayoutIcon, rlayoutTitle, tvContent, tvDate,
          tvForgive, tvVersion);
    }
    // The message is the only clue to which view was missing; if every view is absent it names
    // btnForgive, the first in the order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
