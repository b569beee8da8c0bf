/*
 * Runs the search overlay on the map screen. Tapping the root view or calling hide() hides the
 * overlay along with the soft keyboard. filterData switches listView1 between the history list and
 * keyword suggestions, and both lists use plain text rows. Picking a suggestion requires
 * coordinates: it stores a history entry with latitude and longitude and then searches there.
 * Picking a history entry uses the shared handler in the base class.
 */
package com.valtavan.androidclient.module.house;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.UmengUtil;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.entity.GardenKeyWord;
import com.valtavan.baselibrary.model.base.QFSearchHistory;
import com.valtavan.qfangmobile.util.XListViewHelper;

import java.util.Date;

public abstract class HouseMapSearchController  extends HouseSearchController{

    public void hide(){
        // Hides only the root view and keyboard; the typed keyword and list contents are left as
        // they are.
        getRootView().setVisibility(View.GONE);

        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager)self.getSystemService("input_method");
        // "input_method" is the service name for InputMethodManager. The keyboard is closed
        // through the search box's window token.
        imm.hideSoftInputFromWindow(editText1.getWindowToken(), 0);
    }
    @Override
    public int initLayoutResId() {
        return R.layout.map_search_container;
    }

    @Override
    protected void filterData(String filterStr) {
        // Unlike the list version, an empty filter shows the history title and clear button. Any
        // typed text hides them and loads the suggestion list.
        keyWord = filterStr;
        listView1.setVisibility(View.VISIBLE);
        searchHistoryTitle.setVisibility(View.VISIBLE);
        clearHistory.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(filterStr)) {
            n().c("searchHistoryList/listviewHelper").as(XListViewHelper.class).load(listView1);
        } else {
            searchHistoryTitle.setVisibility(View.GONE);
            clearHistory.setVisibility(View.GONE);
            n().c("searchList/listviewHelper").as(XListViewHelper.class).load(listView1);
        }
    }
    @Override
    public void initListViewHelperBuilder() {
        super.initListViewHelperBuilder();
        // 搜索提示listViewHelper
        listViewHelperBuilder.setListViewHelperProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new XListViewHelper() {
                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        // Set in oBDN after super, so the no-data tip and the disabled load and
                        // refresh apply from the start.
                        setNoDataTip("没有找到符合条件的结果 \n不如换个条件重新搜索试试看吧");
                        setCanPullLoad(false);
                        setCanRefresh(false);
                    }

                    @Override
                    public View getItemView(int position, View convertView, ViewGroup parent) {
                        if (convertView == null) {
                            convertView = self.getLayoutInflater().inflate(R.layout.xpt_text_item, parent, false);
                            convertView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The position is read from the tag at click time, since
                                    // recycled rows are given new positions at each bind.
                                    onSearchItemClick(v.getContext(), getItem((Integer) v.getTag()));
                                }
                            });
                        }
                        onSetSearchItemValue(convertView, getItem(position));
                        convertView.setTag(position);
                        return convertView;
                    }


                };
            }
        });

        // 搜索历史listViewHelper
        listViewHelperSearchBuilder.setListViewHelperProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new XListViewHelper() {
                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        setShowEmptyView(false);
                        setCanPullLoad(false);
                        setCanRefresh(false);
                    }

                    @Override
                    public View getItemView(int position, View convertView, ViewGroup parent) {
                        if (convertView == null) {
                            convertView = self.getLayoutInflater().inflate(R.layout.xpt_text_item, parent, false);
                            convertView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onHistoryItemClick(v.getContext(), (QFSearchHistory) getItem((Integer) v.getTag()));
                                }
                            });
                        }
                        QFSearchHistory item = (QFSearchHistory) getItem(position);
                        convertView.setTag(position);
                        ((TextView) convertView).setText(item.getLoupanName());
                        return convertView;
                    }

                };
            }
        });
    }

    @Override
    public void onSearchItemClick(Context context, Object searchHistory) {
        UmengUtil.onGoogleEvent(context, UmengUtil.es_map_search);
        GardenKeyWord item = (GardenKeyWord) searchHistory;
        // If lat or lng is empty, a toast is shown and the entry is neither stored nor searched.
        // Otherwise both strings are parsed as decimals, for example "22.54" becomes 22.54.
        if (TextUtils.isEmpty(item.lat) || TextUtils.isEmpty(item.lng)) {
            NToast.shortToast(self, "该楼盘没有位置信息！");
        } else {

            QFSearchHistory history = getNewQFSearchHistory();
            history.setLoupanId(item.keyword + "_" + self.dataSource);
            history.setLoupanName(item.keyword);
            history.latitude = Double.parseDouble(item.lat);
            history.longitude = Double.parseDouble(item.lng);
            history.setDataSource(self.dataSource);
            history.setDate(new Date());
            addHistory(history);
            // Map searches always pass isAll as false and search at the stored coordinates.
            onSearch(context, null, history.getLoupanName(), history.getDataSource(), null, String.valueOf(history.latitude), String.valueOf(history.longitude), false);
        }
    }

    @Override
    public void onSetSearchItemValue(View view, Object item1) {
        GardenKeyWord item = (GardenKeyWord) item1;
        // Flagged entries show as 搜索"keyword". Others show the bare keyword as plain text, with no
        // HTML colouring.
        if (item.isEmpty) {
            ((TextView) view).setText("搜索\"" + item.keyword + "\"");
        } else {
            ((TextView) view).setText(item.keyword);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tapping the overlay's root view closes it through hide().
        getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    @Override
    public EditText findSearchEditText() {
        // The search box is looked up in the whole activity through self, not inside this
        // controller's layout.
        return (EditText) self.findViewById(R.id.searchEditText);
    }
}
