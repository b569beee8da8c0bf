/*
 * Binds dialog_layout_text to a close ImageView, an inner LinearLayout, a ViewStub and a text view
 * under a LinearLayout root. inflate creates the tree and passes it to bind. bind resolves the
 * four children in order and throws NullPointerException naming the first one missing.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class DialogLayoutTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout llParent;

  /**
   * Holds the ViewStub itself. Once the stub is inflated it leaves the view hierarchy, but this
   * field keeps pointing at the stub, not at the layout that replaced it.
   */
  @NonNull
  public final ViewStub stubImport;

  @NonNull
  public final TextView tvHotsale;

  private DialogLayoutTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout llParent, @NonNull ViewStub stubImport, @NonNull TextView tvHotsale) {
    this.rootView = rootView;
    this.close = close;
    this.llParent = llParent;
    this.stubImport = stubImport;
    this.tvHotsale = tvHotsale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here and attachment happens through addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_layout_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutTextBinding bind(@NonNull View rootView) {
    // missingId is reassigned before each lookup, so breaking out of the labeled block carries the
    // name of the failed view to the throw. If iv_close and tv_hotsale are both absent, only
    // ivClose is reported.
    String missingId;
    missingId: {
      missingId = "ivClose";
      ImageView close = rootView.findViewById(R.id.iv_close);
      if (close == null) {
        break missingId;
      }

      missingId = "llParent";
      LinearLayout llParent = rootView.findViewById(R.id.ll_parent);
      if (llParent == null) {
        break missingId;
      }

      missingId = "stubImport";
      ViewStub stubImport = rootView.findViewById(R.id.stub_import);
      if (stubImport == null) {
        break missingId;
      }

      missingId = "tvHotsale";
      TextView tvHotsale = rootView.findViewById(R.id.tv_hotsale);
      if (tvHotsale == null) {
        break missingId;
      }

      return new DialogLayoutTextBinding((LinearLayout) rootView, close, llParent, stubImport,
          tvHotsale);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
