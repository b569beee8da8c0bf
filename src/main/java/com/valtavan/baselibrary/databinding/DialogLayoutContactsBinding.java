/*
 * Gives typed access to the dialog_layout_contacts layout: an ImageView, a ListView and two
 * TextViews under a RelativeLayout root. bind looks the four ids up in order and constructs the
 * holder only if every one is found, so callers can use each field without null checks. The
 * inflate overloads create the tree and delegate to bind.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class DialogLayoutContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only the ListView itself is bound; this class sets no adapter on it.
   */
  @NonNull
  public final ListView lvContactAgent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogLayoutContactsBinding(@NonNull RelativeLayout root, @NonNull ImageView ivClose,
      @NonNull ListView lvContactAgent, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivClose = ivClose;
    this.lvContactAgent = lvContactAgent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLayoutContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root layout params from the parent and
    // still returns the root itself for bind.
    View root = inflater.inflate(R.layout.dialog_layout_contacts, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutContactsBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_close;
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lv_contact_agent;
      missingId = "lvContactAgent";
      ListView lvContactAgent = rootView.findViewById(id);
      if (lvContactAgent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLayoutContactsBinding((RelativeLayout) rootView, ivClose, lvContactAgent,
          tvContent, tvTitle);
    }
    // Only reachable via break; e.g. with lv_contact_agent absent the message names
    // lvContactAgent, and tv_content is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
