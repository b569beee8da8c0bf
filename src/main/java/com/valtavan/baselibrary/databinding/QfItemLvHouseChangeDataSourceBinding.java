/*
 * Binds the list item layout qf_item_lv_house_change_data_source, a LinearLayout holding a
 * MyGridView and a keyword TextView. inflate always routes through bind. bind looks both views up
 * by id and fails with a NullPointerException naming the first one that is absent.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.gridview.MyGridView;

public final class QfItemLvHouseChangeDataSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyGridView dataSourceGrid;

  @NonNull
  public final TextView keyWord;

  private QfItemLvHouseChangeDataSourceBinding(@NonNull LinearLayout rootView,
      @NonNull MyGridView dataSourceGrid, @NonNull TextView keyWord) {
    this.rootView = rootView;
    this.dataSourceGrid = dataSourceGrid;
    this.keyWord = keyWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfItemLvHouseChangeDataSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfItemLvHouseChangeDataSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the root is added to parent only after
    // inflation. A true flag with a null parent throws.
    View root = inflater.inflate(R.layout.qf_item_lv_house_change_data_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfItemLvHouseChangeDataSourceBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      MyGridView dataSourceGrid = (MyGridView) rootView.findViewById(R.id.gv_data_source);
      if (dataSourceGrid == null) {
        // The reported name is the camelCase form of the resource id, not the field name:
        // gv_data_source is reported as gvDataSource.
        id = "gvDataSource";
        break missingId;
      }
      TextView keyWord = (TextView) rootView.findViewById(R.id.tv_data_source_key_word);
      if (keyWord == null) {
        id = "tvDataSourceKeyWord";
        break missingId;
      }
      // The cast requires the root to be a LinearLayout; a root of any other type throws a
      // ClassCastException.
      return new QfItemLvHouseChangeDataSourceBinding((LinearLayout) rootView, dataSourceGrid,
          keyWord);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
