/*
 * Binds the dialog_layout_new_house_dynamic layout to typed fields: a content text view, a picture
 * RecyclerView and a time text view under a LinearLayout root. Both inflate overloads create the
 * view tree and hand it to bind. bind looks up every required child by id and either builds the
 * binding or throws, naming the first view it could not find.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class DialogLayoutNewHouseDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RecyclerView recyclerviewPictures;

  @NonNull
  public final TextView tvTime;

  private DialogLayoutNewHouseDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull RecyclerView recyclerviewPictures,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.content = content;
    this.recyclerviewPictures = recyclerviewPictures;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutNewHouseDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutNewHouseDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build layout
    // parameters. Attaching is done explicitly below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_layout_new_house_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutNewHouseDynamicBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first stores its label in missingId, so a break leaves the label of the missing
    // view for the exception message. For example, a tree without tv_content throws with
    // tvContent.
    missingId: {
      missingId = "recyclerviewPictures";
      RecyclerView recyclerviewPictures = rootView.findViewById(R.id.recyclerview_pictures);
      if (recyclerviewPictures == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView content = rootView.findViewById(R.id.tv_content);
      if (content == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      return new DialogLayoutNewHouseDynamicBinding((LinearLayout) rootView, content,
          recyclerviewPictures, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
