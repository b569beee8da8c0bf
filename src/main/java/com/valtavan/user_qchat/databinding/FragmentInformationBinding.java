/*
 * Gives the information fragment typed access to the views of fragment_information: inflate
 * creates the tree and bind gathers the toolbar, the list header, the not-logged-in and push-tip
 * included layouts, the swipe-menu list, a conversation container, the refresh view and a no-data
 * text. The three includes are found as plain views and then wrapped by their own binding classes,
 * so those fields expose nested bindings. The field set and lookup order match
 * ActivityInformationBinding, but the inflated layout differs. bind returns a complete binding or
 * throws for the first missing ID.
 */
package com.valtavan.user_qchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.user_qchat.R;
import com.tubb.smrv.SwipeMenuRecyclerView;

public final class FragmentInformationBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot(); it is the very view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final LayoutHeaderInformationListBinding includeInformationTop;

  @NonNull
  public final LayoutInformationNotLoginBinding includeNotLogin;

  @NonNull
  public final LayoutInformationPushTipBinding includeOpenTip;

  @NonNull
  public final SwipeMenuRecyclerView recyclerviewInformation;

  @NonNull
  public final RelativeLayout rlayoutConversationRoot;

  @NonNull
  public final SwipeRefreshView swiperefreshlayout;

  @NonNull
  public final TextView tvNoDataTip;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private FragmentInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonToolBar commonToolbar,
      @NonNull LayoutHeaderInformationListBinding includeInformationTop,
      @NonNull LayoutInformationNotLoginBinding includeNotLogin,
      @NonNull LayoutInformationPushTipBinding includeOpenTip,
      @NonNull SwipeMenuRecyclerView recyclerviewInformation,
      @NonNull RelativeLayout rlayoutConversationRoot,
      @NonNull SwipeRefreshView swiperefreshlayout, @NonNull TextView tvNoDataTip) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.includeInformationTop = includeInformationTop;
    this.includeNotLogin = includeNotLogin;
    this.includeOpenTip = includeOpenTip;
    this.recyclerviewInformation = recyclerviewInformation;
    this.rlayoutConversationRoot = rlayoutConversationRoot;
    this.swiperefreshlayout = swiperefreshlayout;
    this.tvNoDataTip = tvNoDataTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and takes no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing attach as false makes the call return the layout root and
    // use the parent only for layout params. The addView below attaches on request and fails with
    // a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationBinding bind(@NonNull View rootView) {
    // Each step records the name of the view it looks up; a missing view breaks out to the throw below.
    String missingId;
    missingId: {
      missingId = "commonToolbar";
      CommonToolBar commonToolbar = rootView.findViewById(R.id.common_toolbar);
      if (commonToolbar == null) {
        break missingId;
      }

      missingId = "includeInformationTop";
      View includeInformationTop = rootView.findViewById(R.id.include_information_top);
      if (includeInformationTop == null) {
        break missingId;
      }
      LayoutHeaderInformationListBinding binding_includeInformationTop = LayoutHeaderInformationListBinding.bind(includeInformationTop);

      missingId = "includeNotLogin";
      View includeNotLogin = rootView.findViewById(R.id.include_not_login);
      if (includeNotLogin == null) {
        break missingId;
      }
      // This nested bind performs the not-login layout's own lookups. A view missing inside it
      // throws from there, with that layout's field name, before this method checks
      // recyclerview_information and the rest.
      LayoutInformationNotLoginBinding binding_includeNotLogin = LayoutInformationNotLoginBinding.bind(includeNotLogin);

      missingId = "includeOpenTip";
      View includeOpenTip = rootView.findViewById(R.id.include_open_tip);
      if (includeOpenTip == null) {
        break missingId;
      }
      LayoutInformationPushTipBinding binding_includeOpenTip = LayoutInformationPushTipBinding.bind(includeOpenTip);

      missingId = "recyclerviewInformation";
      SwipeMenuRecyclerView recyclerviewInformation = rootView.findViewById(R.id.recyclerview_information);
      if (recyclerviewInformation == null) {
        break missingId;
      }

      missingId = "rlayoutConversationRoot";
      RelativeLayout rlayoutConversationRoot = rootView.findViewById(R.id.rlayout_conversation_root);
      if (rlayoutConversationRoot == null) {
        break missingId;
      }

      missingId = "swiperefreshlayout";
      SwipeRefreshView swiperefreshlayout = rootView.findViewById(R.id.swiperefreshlayout);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      missingId = "tvNoDataTip";
      TextView tvNoDataTip = rootView.findViewById(R.id.tv_no_data_tip);
      if (tvNoDataTip == null) {
        break missingId;
      }

      return new FragmentInformationBinding((RelativeLayout) rootView, commonToolbar,
          binding_includeInformationTop, binding_includeNotLogin, binding_includeOpenTip,
          recyclerviewInformation, rlayoutConversationRoot, swiperefreshlayout, tvNoDataTip);
    }
    // For example, a layout lacking swiperefreshlayout gives "Missing required view with ID:
    // swiperefreshlayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
