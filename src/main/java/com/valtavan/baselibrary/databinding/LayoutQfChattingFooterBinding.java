/*
 * Gives typed access to the views of a LinearLayout-rooted footer layout, including two custom
 * view classes and two included layouts. bind finds each child by id in field order and turns the
 * included views into their own bindings as it goes. It builds the instance only once every lookup
 * has succeeded. Because LayoutOftenWordBinding.bind runs on the included view, a list missing
 * inside that include also stops this bind.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.qchat.ui.AppPanel;
import com.valtavan.baselibrary.qchat.ui.CCPEditText;

public final class LayoutQfChattingFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRecordVoice;

  @NonNull
  public final Button btnSendMsg;

  @NonNull
  public final CheckBox checkBiaoqing;

  @NonNull
  public final CheckBox checkPlusIcon;

  @NonNull
  public final CheckBox checkSpeech;

  /**
   * Typed as CCPEditText, so the view at this id must be that class or the typed lookup fails with
   * a ClassCastException.
   */
  @NonNull
  public final CCPEditText etImContent;

  /**
   * AppPanel is found as a plain child view by id, not wrapped in a nested binding.
   */
  @NonNull
  public final AppPanel layoutBiaoqingPanel;

  /**
   * Nested binding for the included more panel; its children are reached through that binding's
   * own fields, not through fields of this class.
   */
  @NonNull
  public final QfIncludeChattingToolsBinding layoutMorePanel;

  /**
   * Nested binding whose only field is the rvOftenWords list.
   */
  @NonNull
  public final LayoutOftenWordBinding layoutOftenWord;

  @NonNull
  public final RelativeLayout rlayoutBottomPanel;

  @NonNull
  public final RelativeLayout rlayoutPlus;

  @NonNull
  public final TextView tvOpenOftenWord;

  /**
   * Private; only bind calls it, and only after every argument has been found.
   */
  private LayoutQfChattingFooterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRecordVoice, @NonNull Button btnSendMsg, @NonNull CheckBox checkBiaoqing,
      @NonNull CheckBox checkPlusIcon, @NonNull CheckBox checkSpeech,
      @NonNull CCPEditText etImContent, @NonNull AppPanel layoutBiaoqingPanel,
      @NonNull QfIncludeChattingToolsBinding layoutMorePanel,
      @NonNull LayoutOftenWordBinding layoutOftenWord, @NonNull RelativeLayout rlayoutBottomPanel,
      @NonNull RelativeLayout rlayoutPlus, @NonNull TextView tvOpenOftenWord) {
    this.rootView = rootView;
    this.btnRecordVoice = btnRecordVoice;
    this.btnSendMsg = btnSendMsg;
    this.checkBiaoqing = checkBiaoqing;
    this.checkPlusIcon = checkPlusIcon;
    this.checkSpeech = checkSpeech;
    this.etImContent = etImContent;
    this.layoutBiaoqingPanel = layoutBiaoqingPanel;
    this.layoutMorePanel = layoutMorePanel;
    this.layoutOftenWord = layoutOftenWord;
    this.rlayoutBottomPanel = rlayoutBottomPanel;
    this.rlayoutPlus = rlayoutPlus;
    this.tvOpenOftenWord = tvOpenOftenWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, so the caller must add getRoot to a parent itself.
   */
  @NonNull
  public static LayoutQfChattingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQfChattingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater returns the footer root rather than the
    // parent, and bind can cast that root to LinearLayout. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_qf_chatting_footer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root. Lookups stop at the first missing id in
   * field order.
   */
  @NonNull
  public static LayoutQfChattingFooterBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "btnRecordVoice";
      Button btnRecordVoice = rootView.findViewById(R.id.btn_record_voice);
      if (btnRecordVoice == null) {
        break missingId;
      }

      missingId = "btnSendMsg";
      Button btnSendMsg = rootView.findViewById(R.id.btn_send_msg);
      if (btnSendMsg == null) {
        break missingId;
      }

      missingId = "checkBiaoqing";
      CheckBox checkBiaoqing = rootView.findViewById(R.id.check_biaoqing);
      if (checkBiaoqing == null) {
        break missingId;
      }

      missingId = "checkPlusIcon";
      CheckBox checkPlusIcon = rootView.findViewById(R.id.check_plus_icon);
      if (checkPlusIcon == null) {
        break missingId;
      }

      missingId = "checkSpeech";
      CheckBox checkSpeech = rootView.findViewById(R.id.check_speech);
      if (checkSpeech == null) {
        break missingId;
      }

      missingId = "etImContent";
      CCPEditText etImContent = rootView.findViewById(R.id.et_im_content);
      if (etImContent == null) {
        break missingId;
      }

      missingId = "layoutBiaoqingPanel";
      AppPanel layoutBiaoqingPanel = rootView.findViewById(R.id.layout_biaoqing_panel);
      if (layoutBiaoqingPanel == null) {
        break missingId;
      }

      missingId = "layoutMorePanel";
      View layoutMorePanel = rootView.findViewById(R.id.layout_more_panel);
      if (layoutMorePanel == null) {
        break missingId;
      }
      // Bound right after its root is found; any exception from this nested bind propagates and
      // skips the remaining lookups.
      QfIncludeChattingToolsBinding binding_layoutMorePanel = QfIncludeChattingToolsBinding.bind(layoutMorePanel);

      missingId = "layoutOftenWord";
      View layoutOftenWord = rootView.findViewById(R.id.layout_often_word);
      if (layoutOftenWord == null) {
        break missingId;
      }
      // Searches only inside the included view. If rv_often_words is absent there, the
      // NullPointerException names "rvOftenWords" rather than a field of this class.
      LayoutOftenWordBinding binding_layoutOftenWord = LayoutOftenWordBinding.bind(layoutOftenWord);

      missingId = "rlayoutBottomPanel";
      RelativeLayout rlayoutBottomPanel = rootView.findViewById(R.id.rlayout_bottom_panel);
      if (rlayoutBottomPanel == null) {
        break missingId;
      }

      missingId = "rlayoutPlus";
      RelativeLayout rlayoutPlus = rootView.findViewById(R.id.rlayout_plus);
      if (rlayoutPlus == null) {
        break missingId;
      }

      missingId = "tvOpenOftenWord";
      TextView tvOpenOftenWord = rootView.findViewById(R.id.tv_open_often_word);
      if (tvOpenOftenWord == null) {
        break missingId;
      }

      // Both included layouts are passed in as bindings, not as raw views.
      return new LayoutQfChattingFooterBinding((LinearLayout) rootView, btnRecordVoice, btnSendMsg,
          checkBiaoqing, checkPlusIcon, checkSpeech, etImContent, layoutBiaoqingPanel,
          binding_layoutMorePanel, binding_layoutOftenWord, rlayoutBottomPanel, rlayoutPlus,
          tvOpenOftenWord);
    }
    // For example, if every view up to and including layout_often_word exists but
    // rlayout_bottom_panel does not, missingId was last set to "rlayoutBottomPanel" and that name
    // ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
