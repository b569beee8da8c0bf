/*
 * Holds typed references to the views of the activity_setting layout, so a screen can reach its
 * buttons, switch, text rows, groups and toolbar through fields instead of repeated lookups.
 * Either inflate overload inflates the layout and hands the root to bind, and bind can also be
 * called directly on a root that was inflated elsewhere. bind looks up all the views by id in a
 * fixed order and builds an instance only when every one is found; otherwise it throws. Every
 * field is final and set once in the private constructor, so a binding always points at the same
 * views.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The view passed to bind, kept under its ConstraintLayout type and returned by getRoot; the
   * other fields are views found at or beneath this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnA;

  @NonNull
  public final Button btnLi;

  @NonNull
  public final Button btnMeng;

  @NonNull
  public final Button btnZhi;

  @NonNull
  public final ConstraintLayout clVersion;

  @NonNull
  public final CommonToolBar commonToolbar;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references by id in
   * the layout, so gpDebug and gpVersion can show or hide several rows at once.
   */
  @NonNull
  public final Group gpDebug;

  @NonNull
  public final Group gpVersion;

  @NonNull
  public final ImageView imageView10;

  /**
   * Found by R.id.main; findViewById tests the root before its children, so this is the very same
   * object as rootView when the root carries that id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Switch switchButtonVoice;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView tvDeleteCache;

  @NonNull
  public final TextView tvHostSet;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvQchatSet;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionCheck;

  /**
   * view23 through view29 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View view23;

  @NonNull
  public final View view231;

  @NonNull
  public final View view24;

  @NonNull
  public final View view25;

  @NonNull
  public final View view27;

  @NonNull
  public final View view28;

  @NonNull
  public final View view29;

  /**
   * Declared as TextView, so bind requires the wv_test element to be a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView wvTest;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor only stores them.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnA,
      @NonNull Button btnLi, @NonNull Button btnMeng, @NonNull Button btnZhi,
      @NonNull ConstraintLayout clVersion, @NonNull CommonToolBar commonToolbar,
      @NonNull Group gpDebug, @NonNull Group gpVersion, @NonNull ImageView imageView10,
      @NonNull ConstraintLayout main, @NonNull Switch switchButtonVoice,
      @NonNull TextView textView75, @NonNull TextView textView77, @NonNull TextView tvDeleteCache,
      @NonNull TextView tvHostSet, @NonNull TextView tvLogout, @NonNull TextView tvNotification,
      @NonNull TextView tvProtocol, @NonNull TextView tvQchatSet, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionCheck, @NonNull View view23, @NonNull View view231,
      @NonNull View view24, @NonNull View view25, @NonNull View view27, @NonNull View view28,
      @NonNull View view29, @NonNull TextView wvTest) {
    this.rootView = rootView;
    this.btnA = btnA;
    this.btnLi = btnLi;
    this.btnMeng = btnMeng;
    this.btnZhi = btnZhi;
    this.clVersion = clVersion;
    this.commonToolbar = commonToolbar;
    this.gpDebug = gpDebug;
    this.gpVersion = gpVersion;
    this.imageView10 = imageView10;
    this.main = main;
    this.switchButtonVoice = switchButtonVoice;
    this.textView75 = textView75;
    this.textView77 = textView77;
    this.tvDeleteCache = tvDeleteCache;
    this.tvHostSet = tvHostSet;
    this.tvLogout = tvLogout;
    this.tvNotification = tvNotification;
    this.tvProtocol = tvProtocol;
    this.tvQchatSet = tvQchatSet;
    this.tvVersion = tvVersion;
    this.tvVersionCheck = tvVersionCheck;
    this.view23 = view23;
    this.view231 = view231;
    this.view24 = view24;
    this.view25 = view25;
    this.view27 = view27;
    this.view28 = view28;
    this.view29 = view29;
    this.wvTest = wvTest;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, the view to hand to setContentView
   * or to add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the root of the XML have no container to
   * resolve against; equal to inflate(inflater, null, false).
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater with attach set to false, so it can build the root's
   * layout params from the parent's type while attaching is done by hand below. parent must not be
   * null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind throws, the root stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries each id under rootView in the order written and stores the result in a local of the
   * field's type. The labeled block lets the first null jump straight to the throw, carrying the
   * field's name in missingId. For example, if btn_a and btn_li resolve but btn_meng does not, the
   * block exits there and the later ids are never looked up.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The block never completes normally: it ends either in the return at its bottom or in a break
    // to the throw.
    missingId: {
      id = R.id.btn_a;
      // findViewById searches rootView and its descendants; assigning the result to a Button local
      // throws ClassCastException if the btn_a view is of another type, before the null check
      // runs.
      Button btnA = rootView.findViewById(id);
      if (btnA == null) {
        missingId = "btnA";
        break missingId;
      }

      id = R.id.btn_li;
      Button btnLi = rootView.findViewById(id);
      if (btnLi == null) {
        missingId = "btnLi";
        break missingId;
      }

      id = R.id.btn_meng;
      Button btnMeng = rootView.findViewById(id);
      if (btnMeng == null) {
        missingId = "btnMeng";
        break missingId;
      }

      id = R.id.btn_zhi;
      Button btnZhi = rootView.findViewById(id);
      if (btnZhi == null) {
        missingId = "btnZhi";
        break missingId;
      }

      id = R.id.cl_version;
      ConstraintLayout clVersion = rootView.findViewById(id);
      if (clVersion == null) {
        missingId = "clVersion";
        break missingId;
      }

      id = R.id.common_toolbar;
      CommonToolBar commonToolbar = rootView.findViewById(id);
      if (commonToolbar == null) {
        missingId = "commonToolbar";
        break missingId;
      }

      id = R.id.gp_debug;
      Group gpDebug = rootView.findViewById(id);
      if (gpDebug == null) {
        missingId = "gpDebug";
        break missingId;
      }

      id = R.id.gp_version;
      Group gpVersion = rootView.findViewById(id);
      if (gpVersion == null) {
        missingId = "gpVersion";
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = rootView.findViewById(id);
      if (imageView10 == null) {
        missingId = "imageView10";
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = rootView.findViewById(id);
      if (main == null) {
        missingId = "main";
        break missingId;
      }

      id = R.id.switch_button_voice;
      Switch switchButtonVoice = rootView.findViewById(id);
      if (switchButtonVoice == null) {
        missingId = "switchButtonVoice";
        break missingId;
      }

      id = R.id.textView75;
      TextView textView75 = rootView.findViewById(id);
      if (textView75 == null) {
        missingId = "textView75";
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = rootView.findViewById(id);
      if (textView77 == null) {
        missingId = "textView77";
        break missingId;
      }

      id = R.id.tv_delete_cache;
      TextView tvDeleteCache = rootView.findViewById(id);
      if (tvDeleteCache == null) {
        missingId = "tvDeleteCache";
        break missingId;
      }

      id = R.id.tv_host_set;
      TextView tvHostSet = rootView.findViewById(id);
      if (tvHostSet == null) {
        missingId = "tvHostSet";
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        missingId = "tvLogout";
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = rootView.findViewById(id);
      if (tvNotification == null) {
        missingId = "tvNotification";
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        missingId = "tvProtocol";
        break missingId;
      }

      id = R.id.tv_qchat_set;
      TextView tvQchatSet = rootView.findViewById(id);
      if (tvQchatSet == null) {
        missingId = "tvQchatSet";
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        missingId = "tvVersion";
        break missingId;
      }

      id = R.id.tv_version_check;
      TextView tvVersionCheck = rootView.findViewById(id);
      if (tvVersionCheck == null) {
        missingId = "tvVersionCheck";
        break missingId;
      }

      id = R.id.view23;
      View view23 = rootView.findViewById(id);
      if (view23 == null) {
        missingId = "view23";
        break missingId;
      }

      id = R.id.view231;
      View view231 = rootView.findViewById(id);
      if (view231 == null) {
        missingId = "view231";
        break missingId;
      }

      id = R.id.view24;
      View view24 = rootView.findViewById(id);
      if (view24 == null) {
        missingId = "view24";
        break missingId;
      }

      id = R.id.view25;
      View view25 = rootView.findViewById(id);
      if (view25 == null) {
        missingId = "view25";
        break missingId;
      }

      id = R.id.view27;
      View view27 = rootView.findViewById(id);
      if (view27 == null) {
        missingId = "view27";
        break missingId;
      }

      id = R.id.view28;
      View view28 = rootView.findViewById(id);
      if (view28 == null) {
        missingId = "view28";
        break missingId;
      }

      id = R.id.view29;
      View view29 = rootView.findViewById(id);
      if (view29 == null) {
        missingId = "view29";
        break missingId;
      }

      id = R.id.wv_test;
      TextView wvTest = rootView.findViewById(id);
      if (wvTest == null) {
        missingId = "wvTest";
        break missingId;
      }

      // Reached only after all the lookups returned non-null; the cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, btnA, btnLi, btnMeng, btnZhi,
          clVersion, commonToolbar, gpDebug, gpVersion, imageView10, main, switchButtonVoice,
          textView75, textView77, tvDeleteCache, tvHostSet, tvLogout, tvNotification, tvProtocol,
          tvQchatSet, tvVersion, tvVersionCheck, view23, view231, view24, view25, view27, view28,
          view29, wvTest);
    }
    // NullPointerException with the field name rather than the resource name, e.g. a missing
    // tv_logout yields "Missing required view with ID: tvLogout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
