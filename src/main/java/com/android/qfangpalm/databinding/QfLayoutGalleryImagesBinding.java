/*
 * Binds the qf_layout_gallery_images layout, with a LinearLayout root, to typed final fields for
 * eleven child views: buttons, a text field, image views and nested layouts, one of them inside a
 * HorizontalScrollView. Both inflate overloads end in bind, which finds every child before it
 * builds the binding. Code that needs these views holds the returned object and reads its public
 * fields, or calls getRoot to place or show the whole layout.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class QfLayoutGalleryImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnImagePick;

  @NonNull
  public final Button btnSendImage;

  @NonNull
  public final Button btnSendText;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout hsImages;

  @NonNull
  public final HorizontalScrollView hsParent;

  @NonNull
  public final ImageView ivImageCapture;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llGalleryCamera;

  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final LinearLayout llSentText;

  /**
   * Private, so instances come only from bind, which has already checked that all eleven views are
   * non-null.
   */
  private QfLayoutGalleryImagesBinding(@NonNull LinearLayout rootView, @NonNull Button btnImagePick,
      @NonNull Button btnSendImage, @NonNull Button btnSendText, @NonNull EditText etContent,
      @NonNull LinearLayout hsImages, @NonNull HorizontalScrollView hsParent,
      @NonNull ImageView ivImageCapture, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llGalleryCamera, @NonNull LinearLayout llImages,
      @NonNull LinearLayout llSentText) {
    this.rootView = rootView;
    this.btnImagePick = btnImagePick;
    this.btnSendImage = btnSendImage;
    this.btnSendText = btnSendText;
    this.etContent = etContent;
    this.hsImages = hsImages;
    this.hsParent = hsParent;
    this.ivImageCapture = ivImageCapture;
    this.ivSelect = ivSelect;
    this.llGalleryCamera = llGalleryCamera;
    this.llImages = llImages;
    this.llSentText = llSentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfLayoutGalleryImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container until
    // someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfLayoutGalleryImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by addView afterwards. parent may be
    // null only when attachToParent is false.
    View root = inflater.inflate(R.layout.qf_layout_gallery_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfLayoutGalleryImagesBinding bind(@NonNull View rootView) {
    String idName;
    // The lookups run in a fixed order, and each one first stores its field name in idName. A
    // break therefore reports only the first view that is absent, even if later ones are missing
    // too.
    missingId: {
      idName = "btnImagePick";
      Button btnImagePick = (Button) rootView.findViewById(R.id.btnImagePick);
      if (btnImagePick == null) {
        break missingId;
      }

      idName = "btnSendImage";
      Button btnSendImage = (Button) rootView.findViewById(R.id.btnSendImage);
      if (btnSendImage == null) {
        break missingId;
      }

      idName = "btnSendText";
      Button btnSendText = (Button) rootView.findViewById(R.id.btnSendText);
      if (btnSendText == null) {
        break missingId;
      }

      idName = "etContent";
      EditText etContent = (EditText) rootView.findViewById(R.id.etContent);
      if (etContent == null) {
        break missingId;
      }

      idName = "hsImages";
      LinearLayout hsImages = (LinearLayout) rootView.findViewById(R.id.hsImages);
      if (hsImages == null) {
        break missingId;
      }

      idName = "hsParent";
      // Each cast throws a ClassCastException, not the NullPointerException below, when a view
      // with this id exists but has another type.
      HorizontalScrollView hsParent = (HorizontalScrollView) rootView.findViewById(R.id.hsParent);
      if (hsParent == null) {
        break missingId;
      }

      idName = "ivImageCapture";
      ImageView ivImageCapture = (ImageView) rootView.findViewById(R.id.ivImageCapture);
      if (ivImageCapture == null) {
        break missingId;
      }

      idName = "ivSelect";
      ImageView ivSelect = (ImageView) rootView.findViewById(R.id.ivSelect);
      if (ivSelect == null) {
        break missingId;
      }

      // The reported name is the field name llGalleryCamera, while the lookup uses the resource id
      // ll_gallery_camera. Search the layout for the snake-case id when this name appears in the
      // error.
      idName = "llGalleryCamera";
      LinearLayout llGalleryCamera = (LinearLayout) rootView.findViewById(R.id.ll_gallery_camera);
      if (llGalleryCamera == null) {
        break missingId;
      }

      idName = "llImages";
      LinearLayout llImages = (LinearLayout) rootView.findViewById(R.id.llImages);
      if (llImages == null) {
        break missingId;
      }

      // The same naming split applies here: the error says llSentText, while the layout id is
      // ll_sent_text.
      idName = "llSentText";
      LinearLayout llSentText = (LinearLayout) rootView.findViewById(R.id.ll_sent_text);
      if (llSentText == null) {
        break missingId;
      }

      return new QfLayoutGalleryImagesBinding((LinearLayout) rootView, btnImagePick, btnSendImage,
          btnSendText, etContent, hsImages, hsParent, ivImageCapture, ivSelect, llGalleryCamera,
          llImages, llSentText);
    }
    // Reached only through a break, so idName always names the view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
