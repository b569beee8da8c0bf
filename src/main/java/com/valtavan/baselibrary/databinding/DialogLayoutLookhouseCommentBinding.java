/*
 * Gives typed access to the buttons, edit box, grid, images, rating bar and text views of a
 * comment dialog layout. Callers either inflate the layout with an inflate overload or pass a tree
 * they inflated themselves to bind, and both routes resolve every view by id before the private
 * constructor runs. Some fields use the library's own widget types, MyGridView and
 * CircleImageView, so the view found under each of those ids must be of that type.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.gridview.MyGridView;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

/**
 * Binding for R.layout.dialog_layout_lookhouse_comment, rooted at a ValtavanFrameLayout. All twelve
 * fields are non-null because bind() throws before construction if any view is missing.
 */
public final class DialogLayoutLookhouseCommentBinding implements ViewBinding {
  @NonNull
  private final ValtavanFrameLayout root;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText edtEditContent;

  @NonNull
  public final MyGridView gvGridview;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final ImageView ivTopClose;

  /**
   * A separate ValtavanFrameLayout found by id inside the root; bind() looks it up apart from the
   * root itself.
   */
  @NonNull
  public final ValtavanFrameLayout valtavanFramelayout;

  /**
   * ratingBar_looking_comment mixes camel case and underscores; the field and the reported name
   * follow the id with its underscores dropped.
   */
  @NonNull
  public final RatingBar ratingBarLookingComment;

  @NonNull
  public final TextView tvAgentInfo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDateInfo;

  @NonNull
  public final TextView tvGridviewLabel;

  private DialogLayoutLookhouseCommentBinding(@NonNull ValtavanFrameLayout root,
      @NonNull Button btnCommit, @NonNull EditText edtEditContent, @NonNull MyGridView gvGridview,
      @NonNull ImageView ivClose, @NonNull CircleImageView ivHeader, @NonNull ImageView ivTopClose,
      @NonNull ValtavanFrameLayout valtavanFramelayout, @NonNull RatingBar ratingBarLookingComment,
      @NonNull TextView tvAgentInfo, @NonNull TextView tvContent, @NonNull TextView tvDateInfo,
      @NonNull TextView tvGridviewLabel) {
    this.root = root;
    this.btnCommit = btnCommit;
    this.edtEditContent = edtEditContent;
    this.gvGridview = gvGridview;
    this.ivClose = ivClose;
    this.ivHeader = ivHeader;
    this.ivTopClose = ivTopClose;
    this.valtavanFramelayout = valtavanFramelayout;
    this.ratingBarLookingComment = ratingBarLookingComment;
    this.tvAgentInfo = tvAgentInfo;
    this.tvContent = tvContent;
    this.tvDateInfo = tvDateInfo;
    this.tvGridviewLabel = tvGridviewLabel;
  }

  @Override
  @NonNull
  public ValtavanFrameLayout getRoot() {
    // Returns the frame layout cast in bind; the ValtavanFrameLayout return type spares callers a
    // cast from View.
    return root;
  }

  @NonNull
  public static DialogLayoutLookhouseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached and its layout_ attributes have no parent to
    // resolve against, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutLookhouseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so this returns the layout root, which bind casts; passing parent still lets
    // it supply layout params for the root.
    View root = inflater.inflate(R.layout.dialog_layout_lookhouse_comment, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ValtavanFrameLayout root of this layout, or the final cast throws
   * ClassCastException. Lookups run in field order and stop at the first absent view, so later
   * missing views go unreported until it is restored.
   */
  @NonNull
  public static DialogLayoutLookhouseCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    int id;
    String missingId;
    // The labeled block lets any failed lookup leave with one break, skipping the constructor and
    // falling through to the throw below.
    missingId: {
      id = R.id.btn_commit;
      missingId = "btnCommit";
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.edt_edit_content;
      missingId = "edtEditContent";
      EditText edtEditContent = rootView.findViewById(id);
      if (edtEditContent == null) {
        break missingId;
      }

      id = R.id.gv_gridview;
      missingId = "gvGridview";
      // findViewById is generic, so a view of another class under gv_gridview fails with
      // ClassCastException at this assignment, not with the NullPointerException used for absent
      // views.
      MyGridView gvGridview = rootView.findViewById(id);
      if (gvGridview == null) {
        break missingId;
      }

      id = R.id.iv_close;
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_header;
      missingId = "ivHeader";
      // The same holds for CircleImageView: a plain ImageView under iv_header would fail this
      // assignment with ClassCastException.
      CircleImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      missingId = "ivTopClose";
      ImageView ivTopClose = rootView.findViewById(id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.valtavan_framelayout;
      missingId = "valtavanFramelayout";
      ValtavanFrameLayout valtavanFramelayout = rootView.findViewById(id);
      if (valtavanFramelayout == null) {
        break missingId;
      }

      id = R.id.ratingBar_looking_comment;
      missingId = "ratingBarLookingComment";
      RatingBar ratingBarLookingComment = rootView.findViewById(id);
      if (ratingBarLookingComment == null) {
        break missingId;
      }

      id = R.id.tv_agent_info;
      missingId = "tvAgentInfo";
      TextView tvAgentInfo = rootView.findViewById(id);
      if (tvAgentInfo == null) {
        break missingId;
      }

      // Other bindings in this package also use tv_content; the search is limited to rootView, so
      // this resolves to this layout's own text view.
      id = R.id.tv_content;
      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date_info;
      missingId = "tvDateInfo";
      TextView tvDateInfo = rootView.findViewById(id);
      if (tvDateInfo == null) {
        break missingId;
      }

      id = R.id.tv_gridview_label;
      missingId = "tvGridviewLabel";
      TextView tvGridviewLabel = rootView.findViewById(id);
      if (tvGridviewLabel == null) {
        break missingId;
      }

      return new DialogLayoutLookhouseCommentBinding((ValtavanFrameLayout) rootView, btnCommit,
          edtEditContent, gvGridview, ivClose, ivHeader, ivTopClose, valtavanFramelayout,
          ratingBarLookingComment, tvAgentInfo, tvContent, tvDateInfo, tvGridviewLabel);
    }
    // For example, if btn_commit and edt_edit_content exist but gv_gridview does not, the
    // exception message ends in gvGridview.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
