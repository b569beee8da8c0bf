/*
 * Holds typed references to the views of one item_self_agent view tree, so callers reach them
 * without repeated lookups. Both inflate overloads build the tree and hand it to bind. bind
 * searches for ten child views by ID in a fixed order and throws on the first one that is absent.
 * An instance exists only after every lookup succeeds, so each public field is non-null. The top
 * view must be a RelativeLayout, because bind casts it.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;

/** View binding for the item_self_agent layout. */
public final class ItemSelfAgentBinding implements ViewBinding {
  /**
   * Private and read through getRoot, which narrows the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CircleImageView brokerHeader;

  @NonNull
  public final ImageView call;

  @NonNull
  public final ImageView qchat;

  @NonNull
  public final LinearLayout agentName;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView agentDesc;

  @NonNull
  public final TextView agentLevel;

  @NonNull
  public final TextView brokerName;

  @NonNull
  public final TextView company;

  @NonNull
  public final View bottomLine;

  private ItemSelfAgentBinding(@NonNull RelativeLayout root,
      @NonNull CircleImageView brokerHeader, @NonNull ImageView call, @NonNull ImageView qchat,
      @NonNull LinearLayout agentName, @NonNull RelativeLayout header, @NonNull TextView agentDesc,
      @NonNull TextView agentLevel, @NonNull TextView brokerName, @NonNull TextView company,
      @NonNull View bottomLine) {
    this.root = root;
    this.brokerHeader = brokerHeader;
    this.call = call;
    this.qchat = qchat;
    this.agentName = agentName;
    this.header = header;
    this.agentDesc = agentDesc;
    this.agentLevel = agentLevel;
    this.brokerName = brokerName;
    this.company = company;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSelfAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top view's layout_* attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching: a given parent only supplies layout
    // params, and addView below does the attaching. This keeps root as the inflated top view, not
    // the parent that inflating with attach set to true returns.
    View root = inflater.inflate(R.layout.item_self_agent, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfAgentBinding bind(@NonNull View rootView) {
    // Name of the view that was looked up last; reported if it is missing.
    String id;
    // Each lookup first sets id, so a break leaves it naming the missing view, and reaching the
    // return means all ten were found. Example: if iv_broker_header is present but iv_call is
    // absent, bind stops at the second lookup and the message ends in ivCall.
    missingId: {
      id = "ivBrokerHeader";
      CircleImageView brokerHeader = rootView.findViewById(R.id.iv_broker_header);
      if (brokerHeader == null) {
        break missingId;
      }

      id = "ivCall";
      ImageView call = rootView.findViewById(R.id.iv_call);
      if (call == null) {
        break missingId;
      }

      id = "ivQchat";
      ImageView qchat = rootView.findViewById(R.id.iv_qchat);
      if (qchat == null) {
        break missingId;
      }

      id = "layoutAgentName";
      LinearLayout agentName = rootView.findViewById(R.id.layout_agent_name);
      if (agentName == null) {
        break missingId;
      }

      id = "layoutHeader";
      RelativeLayout header = rootView.findViewById(R.id.layout_header);
      if (header == null) {
        break missingId;
      }

      id = "tvAgentDesc";
      TextView agentDesc = rootView.findViewById(R.id.tv_agent_desc);
      if (agentDesc == null) {
        break missingId;
      }

      id = "tvAgentLevel";
      TextView agentLevel = rootView.findViewById(R.id.tv_agent_level);
      if (agentLevel == null) {
        break missingId;
      }

      id = "tvBrokerName";
      TextView brokerName = rootView.findViewById(R.id.tv_broker_name);
      if (brokerName == null) {
        break missingId;
      }

      id = "tvCompany";
      TextView company = rootView.findViewById(R.id.tv_company);
      if (company == null) {
        break missingId;
      }

      id = "viewBottomLine";
      View bottomLine = rootView.findViewById(R.id.view_bottom_line);
      if (bottomLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new ItemSelfAgentBinding((RelativeLayout) rootView, brokerHeader, call, qchat,
          agentName, header, agentDesc, agentLevel, brokerName, company, bottomLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
