/*
 * Binds the recycler_newhouse_fastfilter_header layout, whose root is itself a RecyclerView, to
 * typed fields. Both inflate overloads build the views detached, add them to the parent only when
 * asked, and hand the root to bind. bind finds the one required RecyclerView by id and throws a
 * NullPointerException naming that id when it is missing.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.newhouse.R;

public final class RecyclerNewhouseFastfilterHeaderBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerNewhouseFastfilterHeaderBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerNewhouseFastfilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerNewhouseFastfilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attaching is done by the addView below.
    // Passing attachToParent true with a null parent therefore cannot work.
    View root = inflater.inflate(R.layout.recycler_newhouse_fastfilter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerNewhouseFastfilterHeaderBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Any failed lookup jumps to the throw after this block, with missingId already holding the
    // id's name for the message.
    missingId: {
      id = R.id.recyclerView_heaer_fastfilter;
      missingId = "recyclerViewHeaerFastfilter";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view is cast to RecyclerView without a check, so a different root type throws a
      // ClassCastException.
      return new RecyclerNewhouseFastfilterHeaderBinding((RecyclerView) rootView, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
