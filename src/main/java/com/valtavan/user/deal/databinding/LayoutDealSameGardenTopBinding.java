/*
 * Holds the LinearLayout root of layout_deal_same_garden_top together with twelve child views: a
 * CircleImageView from the base library, two RelativeLayout containers, eight TextViews and a
 * divider View. The inflate overloads build the tree and call bind, which finds each child by ID
 * in a fixed order and constructs the binding only when every lookup succeeds. The first absent
 * child aborts binding with a NullPointerException that carries the name derived from its ID. All
 * fields are final and set once by the private constructor, so a binding never changes which views
 * it points to.
 */
package com.valtavan.user.deal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.widget.imageview.CircleImageView;
import com.valtavan.user.deal.R;

public final class LayoutDealSameGardenTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView agentHeader;

  @NonNull
  public final RelativeLayout brokerLayout;

  @NonNull
  public final RelativeLayout gardenDetailLayout;

  @NonNull
  public final TextView agentName;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceUpDown;

  @NonNull
  public final TextView qchat;

  @NonNull
  public final TextView title;

  @NonNull
  public final View line;

  private LayoutDealSameGardenTopBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView agentHeader, @NonNull RelativeLayout brokerLayout,
      @NonNull RelativeLayout gardenDetailLayout, @NonNull TextView agentName,
      @NonNull TextView detail, @NonNull TextView name, @NonNull TextView phone,
      @NonNull TextView price, @NonNull TextView priceUpDown, @NonNull TextView qchat,
      @NonNull TextView title, @NonNull View line) {
    this.rootView = rootView;
    this.agentHeader = agentHeader;
    this.brokerLayout = brokerLayout;
    this.gardenDetailLayout = gardenDetailLayout;
    this.agentName = agentName;
    this.detail = detail;
    this.name = name;
    this.phone = phone;
    this.price = price;
    this.priceUpDown = priceUpDown;
    this.qchat = qchat;
    this.title = title;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDealSameGardenTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDealSameGardenTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred here; a given parent only provides layout params for the root.
    View root = inflater.inflate(R.layout.layout_deal_same_garden_top, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDealSameGardenTopBinding bind(@NonNull View rootView) {
    // Each lookup first records the view's name, so a missing view can be reported.
    String missingId;
    // A break from any of the twelve checks leaves the block and reaches the throw; the return
    // inside the block is reached only when all twelve views exist.
    missingId: {
      missingId = "ivAgentHeader";
      // Assigning the result to a CircleImageView means the view at R.id.iv_agent_header must be
      // that class or a subclass of it, otherwise a ClassCastException is thrown.
      CircleImageView agentHeader = rootView.findViewById(R.id.iv_agent_header);
      if (agentHeader == null) {
        break missingId;
      }

      missingId = "rlayoutBroker";
      RelativeLayout brokerLayout = rootView.findViewById(R.id.rlayout_broker);
      if (brokerLayout == null) {
        break missingId;
      }

      // The recorded names follow the IDs, for example "rlayoutGardenDetail" for the field
      // gardenDetailLayout, so an error text should be matched against the layout's IDs, not
      // against field names.
      missingId = "rlayoutGardenDetail";
      RelativeLayout gardenDetailLayout = rootView.findViewById(R.id.rlayout_garden_detail);
      if (gardenDetailLayout == null) {
        break missingId;
      }

      missingId = "tvAgentName";
      TextView agentName = rootView.findViewById(R.id.tv_agent_name);
      if (agentName == null) {
        break missingId;
      }

      missingId = "tvDetail";
      TextView detail = rootView.findViewById(R.id.tv_detail);
      if (detail == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView name = rootView.findViewById(R.id.tv_name);
      if (name == null) {
        break missingId;
      }

      missingId = "tvPhone";
      TextView phone = rootView.findViewById(R.id.tv_phone);
      if (phone == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView price = rootView.findViewById(R.id.tv_price);
      if (price == null) {
        break missingId;
      }

      missingId = "tvPriceUpDown";
      TextView priceUpDown = rootView.findViewById(R.id.tv_price_up_down);
      if (priceUpDown == null) {
        break missingId;
      }

      missingId = "tvQchat";
      TextView qchat = rootView.findViewById(R.id.tv_qchat);
      if (qchat == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView title = rootView.findViewById(R.id.tv_title);
      if (title == null) {
        break missingId;
      }

      missingId = "viewLine";
      View line = rootView.findViewById(R.id.view_line);
      if (line == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutDealSameGardenTopBinding((LinearLayout) rootView, agentHeader, brokerLayout,
          gardenDetailLayout, agentName, detail, name, phone, price, priceUpDown, qchat, title,
          line);
    }
    // missingId holds the name set just before the failed lookup, so only the first missing view
    // is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
