/*
 * Binds the activity_tabhost_main_activity layout, whose root is an EasyFragmentTabHostSaveState,
 * exposing its tab strip and two content frames as fields. inflate hands the inflated root to
 * bind, which finds the four views by id and returns a binding, or throws naming the first one it
 * cannot find.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.EasyFragmentTabHostSaveState;

public final class ActivityTabhostMainActivityBinding implements ViewBinding {
  @NonNull
  private final EasyFragmentTabHostSaveState rootView;

  @NonNull
  public final FrameLayout realTabContent;

  @NonNull
  public final FrameLayout tabContent;

  /**
   * Found by android.R.id.tabhost; as findViewById tests the root first, this is the same object
   * as rootView when the root carries that id.
   */
  @NonNull
  public final EasyFragmentTabHostSaveState tabHost;

  @NonNull
  public final TabWidget tabWidget;

  private ActivityTabhostMainActivityBinding(@NonNull EasyFragmentTabHostSaveState rootView,
      @NonNull FrameLayout realTabContent, @NonNull FrameLayout tabContent,
      @NonNull EasyFragmentTabHostSaveState tabHost, @NonNull TabWidget tabWidget) {
    this.rootView = rootView;
    this.realTabContent = realTabContent;
    this.tabContent = tabContent;
    this.tabHost = tabHost;
    this.tabWidget = tabWidget;
  }

  @Override
  @NonNull
  public EasyFragmentTabHostSaveState getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabhostMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabhostMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tabhost_main_activity, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabhostMainActivityBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.realtabcontent;
      FrameLayout realTabContent = rootView.findViewById(id);
      if (realTabContent == null) {
        missingId = "realtabcontent";
        break missingId;
      }

      // This id and the next two come from the platform's android.R, not the app's R, so the
      // layout must declare them with @android:id names.
      id = android.R.id.tabcontent;
      FrameLayout tabContent = rootView.findViewById(id);
      if (tabContent == null) {
        missingId = "tabcontent";
        break missingId;
      }

      id = android.R.id.tabhost;
      EasyFragmentTabHostSaveState tabHost = rootView.findViewById(id);
      if (tabHost == null) {
        missingId = "tabhost";
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabWidget = rootView.findViewById(id);
      if (tabWidget == null) {
        missingId = "tabs";
        break missingId;
      }

      return new ActivityTabhostMainActivityBinding((EasyFragmentTabHostSaveState) rootView,
          realTabContent, tabContent, tabHost, tabWidget);
    }
    // Here the message uses the id names, e.g. a missing tabs view gives "Missing required view
    // with ID: tabs".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
