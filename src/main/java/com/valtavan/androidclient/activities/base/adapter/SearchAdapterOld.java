/*
 * Backs a ListView of search suggestions built from a list of SearchDetail. Each row shows a
 * bracketed type label chosen from the detail's type name, the keyword, and, for garden entries
 * that have an alias, the alias in full-width parentheses. Rows are recycled through a Holder
 * stored as the view tag, so each branch in getView sets all three texts, which keeps a reused row
 * from showing old text.
 */
package com.valtavan.androidclient.activities.base.adapter;

import com.valtavan.androidclient.activities.houseSearch.SearchAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.model.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;

import java.util.ArrayList;

public class SearchAdapterOld extends BaseAdapter {

  private static final String TAG = "SearchAdapter";
  /**
   * The caller's list is kept by reference, so the caller's changes appear after
   * notifyDataSetChanged.
   */
  private    ArrayList<SearchDetail> details;
  private    LayoutInflater inflater;
  /**
   * When false, GARDEN entries get no type label, but their alias still shows.
   */
  private    boolean        gardenMode;
  /**
   * keyword and enabled are only stored and read back through their accessors; getView uses
   * neither of them.
   */
  private String keyword;
  private boolean enabled = true;

  private int mode;

  public String getKeyword() {
    return keyword;
  }

  public boolean isEnabled() {
    return enabled;
  }

  /**
   * A null list is allowed: getCount then returns 0, so getItem and getView are not reached.
   */
  public SearchAdapterOld(Context context, ArrayList<SearchDetail> historyDetails, boolean gardenMode, int modeIn) {
    this.details = historyDetails;
    this.gardenMode = gardenMode;
    this.mode = modeIn;
    inflater = LayoutInflater.from(context);
  }

  public int getCount() {
    if (details != null && details.size() > 0) {
      return details.size();
    } else {
      return 0;
    }
  }

  public Object getItem(int position) {
    return details.get(position);
  }

  public long getItemId(int position) {
    return position;
  }

  /**
   * Reuses convertView and its Holder when one is given; otherwise it inflates the row layout and
   * caches its three text views in a new Holder.
   */
  public View getView(int position, View convertView, ViewGroup parent) {
    Holder holder = null;
    View rootView = null;
    SearchDetail detail = details.get(position);
    if (convertView == null) {
      holder = new Holder();
      rootView = inflater.inflate(R.layout.item_search_normal, null);
      holder.typeLabel = (TextView) rootView.findViewById(R.id.tv_type);
      holder.keywordView = (TextView) rootView.findViewById(R.id.tv_title);
      holder.aliasView = (TextView) rootView.findViewById(R.id.tv_other_name);
      rootView.setTag(holder);
    } else {
      rootView = convertView;
      holder = (Holder) rootView.getTag();
    }
    // Type names are compared with SearchTypeEnum constant names. A null type, a type that matches
    // no branch, or GARDEN with gardenMode off all get an empty label.
    if (detail != null) {
      //类型标签的逻辑
      if (detail.getType() != null && detail.getType().equals(SearchTypeEnum.AREA.name())) {
        holder.typeLabel.setText("[区域]");
      } else if (detail.getType() != null && detail.getType().equals(SearchTypeEnum.BUSINESS.name())) {
        holder.typeLabel.setText("[商圈]");
      } else if (detail.getType() != null && detail.getType().equals(SearchTypeEnum.ELEMENTARY.name())) {
        holder.typeLabel.setText("[小学]");
      } else if (detail.getType() != null && detail.getType().equals(SearchTypeEnum.JUNIOR.name())) {
        holder.typeLabel.setText("[初中]");
      } else if (detail.getType() != null && detail.getType().equals(SearchTypeEnum.GARDEN.name()) && gardenMode) {
        holder.typeLabel.setText("[小区]");
      } else if (detail.getType() != null && detail.getType().equals(SearchTypeEnum.COMMUNITY.name())) {//社区标签的显示
        holder.typeLabel.setText("[社区]");
      } else if (detail.getType() != null && detail.getType().equals(SearchTypeEnum.SCHOOL.name())) {//学校标签的显示
        holder.typeLabel.setText("[学校]");
      } else {
        holder.typeLabel.setText("");
      }

      //关键词的逻辑
      if (!TextUtils.isEmpty(detail.getKeyword())) {
        holder.keywordView.setText(detail.getKeyword());
      } else {
        holder.keywordView.setText("");
      }

      //小区别名
      if (detail.getType() != null && detail.getType().equals(SearchTypeEnum.GARDEN.name()) && !TextUtils.isEmpty(detail.getAlias())) {
        // Shown only for GARDEN entries with a non-empty alias, whatever gardenMode is set to.
        holder.aliasView.setText("（" + detail.getAlias() + "）");
      } else {
        holder.aliasView.setText("");
      }

    }

    return rootView;
  }


  /**
   * Per-row cache of the looked-up views; getView fills typeLabel, keywordView and aliasView.
   */
  class Holder {
    TextView typeLabel;
    TextView keywordView;
    TextView extraView;
    TextView aliasView;
    View     rootView;
  }

  public void setKeyword(String key) {
    keyword = key;
  }

  public void setEnabled(boolean en) {
    this.enabled = en;
  }


  
  
}
