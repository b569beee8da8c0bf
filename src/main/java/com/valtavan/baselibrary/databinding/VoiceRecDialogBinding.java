/*
 * Gives typed access to the seven views of the voice_rec_dialog layout: three images, a text view,
 * two inner RelativeLayouts and a LinearLayout. Both inflate methods inflate the layout and pass
 * its root to bind. bind looks each view up by ID in a fixed order and returns a holder only when
 * every lookup succeeds. Otherwise it throws, naming the first view it could not find. The root
 * must be a RelativeLayout, since bind casts it to that type.
 */
package com.valtavan.baselibrary.databinding;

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

import com.valtavan.baselibrary.R;

public final class VoiceRecDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogImg;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final TextView voiceRcdCancel;

  @NonNull
  public final ImageView voiceRcdCancleIcon;

  @NonNull
  public final RelativeLayout voiceRcdRl;

  @NonNull
  public final LinearLayout voiceRcdTooshort;

  @NonNull
  public final RelativeLayout voiceRedAnim;

  /**
   * Private, so every instance comes from bind, with all seven views already checked non-null.
   */
  private VoiceRecDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dialogImg,
      @NonNull ImageView ivRecord, @NonNull TextView voiceRcdCancel,
      @NonNull ImageView voiceRcdCancleIcon, @NonNull RelativeLayout voiceRcdRl,
      @NonNull LinearLayout voiceRcdTooshort, @NonNull RelativeLayout voiceRedAnim) {
    this.rootView = rootView;
    this.dialogImg = dialogImg;
    this.ivRecord = ivRecord;
    this.voiceRcdCancel = voiceRcdCancel;
    this.voiceRcdCancleIcon = voiceRcdCancleIcon;
    this.voiceRcdRl = voiceRcdRl;
    this.voiceRcdTooshort = voiceRcdTooshort;
    this.voiceRedAnim = voiceRedAnim;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceRecDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the dialog content is left detached and its root layout
    // attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceRecDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the inflater can build layout params for the root, and
    // attachment happens through addView below. When attachToParent is true, that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.voice_rec_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceRecDialogBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of the view it looks for, used in the error message.
    int id;
    String missingId;
    // The seven lookups run top to bottom, and the first null result ends the block, so later
    // views are not searched. If two views share an ID, findViewById returns the first one its
    // traversal meets. A matching view of another class throws a ClassCastException at its
    // assignment.
    missingId: {
      id = R.id.dialog_img;
      missingId = "dialogImg";
      ImageView dialogImg = rootView.findViewById(id);
      if (dialogImg == null) {
        break missingId;
      }

      id = R.id.iv_record;
      missingId = "ivRecord";
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.voice_rcd_cancel;
      missingId = "voiceRcdCancel";
      TextView voiceRcdCancel = rootView.findViewById(id);
      if (voiceRcdCancel == null) {
        break missingId;
      }

      id = R.id.voice_rcd_cancle_icon;
      missingId = "voiceRcdCancleIcon";
      ImageView voiceRcdCancleIcon = rootView.findViewById(id);
      if (voiceRcdCancleIcon == null) {
        break missingId;
      }

      id = R.id.voice_rcd_rl;
      missingId = "voiceRcdRl";
      RelativeLayout voiceRcdRl = rootView.findViewById(id);
      if (voiceRcdRl == null) {
        break missingId;
      }

      id = R.id.voice_rcd_tooshort;
      missingId = "voiceRcdTooshort";
      LinearLayout voiceRcdTooshort = rootView.findViewById(id);
      if (voiceRcdTooshort == null) {
        break missingId;
      }

      id = R.id.voice_red_anim;
      missingId = "voiceRedAnim";
      RelativeLayout voiceRedAnim = rootView.findViewById(id);
      if (voiceRedAnim == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded. The cast requires the root passed to bind
      // to be a RelativeLayout.
      return new VoiceRecDialogBinding((RelativeLayout) rootView, dialogImg, ivRecord,
          voiceRcdCancel, voiceRcdCancleIcon, voiceRcdRl, voiceRcdTooshort, voiceRedAnim);
    }
    // missingId holds the name set before the failed lookup. For example, if the first four views
    // exist but voice_rcd_rl does not, the message ends in voiceRcdRl.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
