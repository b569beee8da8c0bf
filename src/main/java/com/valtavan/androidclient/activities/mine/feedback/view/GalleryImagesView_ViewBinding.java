/*
 * Fills the view fields of a GalleryImagesView from a view tree and clears them again when
 * unbound. Each constructor looks up every id under the given root and stores the cast result in
 * the target's matching field. The one-argument constructor searches from the target itself, so
 * the target is its own root view. unbind() must be called at most once; after it, every bound
 * field on the target is null.
 */
package com.valtavan.androidclient.activities.mine.feedback.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class GalleryImagesView_ViewBinding implements Unbinder {
  /**
   * Holds the bound object until unbind(); a null value here means the bindings are already
   * cleared.
   */
  private GalleryImagesView target;

  @UiThread
  public GalleryImagesView_ViewBinding(GalleryImagesView target) {
    // The target itself is passed as the search root, so the ids must sit inside the target's own
    // layout.
    this(target, target);
  }

  @UiThread
  public GalleryImagesView_ViewBinding(GalleryImagesView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the given class; the
    // quoted text names the field in that error.
    target.llgalleryCamera = Utils.findRequiredViewAsType(source, R.id.ll_gallery_camera, "field 'llgalleryCamera'", LinearLayout.class);
    target.llSendText = Utils.findRequiredViewAsType(source, R.id.ll_sent_text, "field 'llSendText'", LinearLayout.class);
    target.btnImagePick = Utils.findRequiredViewAsType(source, R.id.btnImagePick, "field 'btnImagePick'", Button.class);
    target.btnSendImage = Utils.findRequiredViewAsType(source, R.id.btnSendImage, "field 'btnSendImage'", Button.class);
    target.btnSendText = Utils.findRequiredViewAsType(source, R.id.btnSendText, "field 'btnSendText'", Button.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    target.ivImageCapture = Utils.findRequiredViewAsType(source, R.id.ivImageCapture, "field 'ivImageCapture'", ImageView.class);
    target.hsImages = Utils.findRequiredViewAsType(source, R.id.hsImages, "field 'hsImages'", LinearLayout.class);
    target.llImages = Utils.findRequiredViewAsType(source, R.id.llImages, "field 'llImages'", LinearLayout.class);
    target.hsParent = Utils.findRequiredViewAsType(source, R.id.hsParent, "field 'hsParent'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryImagesView target = this.target;
    // A second unbind() fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any later call hits the check above.
    this.target = null;

    target.llgalleryCamera = null;
    target.llSendText = null;
    target.btnImagePick = null;
    target.btnSendImage = null;
    target.btnSendText = null;
    target.etContent = null;
    target.ivSelect = null;
    target.ivImageCapture = null;
    target.hsImages = null;
    target.llImages = null;
    target.hsParent = null;
  }
}
