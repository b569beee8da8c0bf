/*
 * Drives the search screen of house list pages. On init it inflates a stubbed labels area and
 * fetches hot-search keywords, and each keyword becomes a label that runs a search when tapped.
 * Typing goes through filterData, which loads either the search-history helper or the suggestion
 * helper into listView1. The history helper's onDataChanged decides whether the hot labels or the
 * history list is shown. Pressing enter or tapping a suggestion first stores a QFSearchHistory
 * through addHistory and then calls onSearch, and subclasses supply the result title and the
 * history object.
 */
package com.valtavan.androidclient.module.house;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.SingleTaskFactory;
import com.valtavan.qfangmobile.entity.GardenKeyWord;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.QFSearchHistory;
import com.valtavan.qfangmobile.util.ResultStatusHandler;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.util.XListViewHelper;
import com.valtavan.qfangmobile.viewex.CircleCornerTextView;

import java.util.Date;
import java.util.List;

/**
 * 列表界面使用
 */
public abstract class HouseListSearchController extends HouseSearchController {
    /**
     * Stays null until initOtherController inflates the stub. filterData and the history helper's
     * onDataChanged dereference it, so they depend on that call having run first.
     */
    View labelsLayout;
    ViewGroup labelsFlowGroup;

    @Override
    protected void initOtherController() {
        super.initOtherController();

        // A ViewStub leaves its parent when it inflates, so inflating it a second time throws.
        // This method must therefore run only once per layout.
        ViewStub viewStub = (ViewStub) this.findViewById(R.id.labels_layout);

        labelsLayout = viewStub.inflate();

        labelsFlowGroup = (ViewGroup) labelsLayout.findViewById(R.id.labelsFlowGroup);

        // Called only after labelsFlowGroup is assigned, because the hot-search result callback
        // adds label views to that group.
        initLabels();
    }

    /**
     * Builds a task node named "getHotSearch" under n() in a fixed order: parent, name and init
     * first, then the URL, type and result-handler providers, then build. A new SingleTask is
     * taken only after build and is executed against self.
     */
    public void initLabels() {
        SingleTaskFactory singleTaskFactory = new SingleTaskFactory();
        singleTaskFactory.setParentNode(n());
        singleTaskFactory.setName("getHotSearch");
        singleTaskFactory.init();
        singleTaskFactory.setUrlP(new IUrlP() {

            @Override
            public Object nO(YAON node) {
                // The URL depends on getOtherBizTypeName(), which returns null in the base class
                // unless a subclass overrides it.
                return getXPTAPP().urlRes.getHotSearch(getOtherBizTypeName());
            }
        });
        singleTaskFactory.setTypeP(new IOP() {

            @Override
            public Object nO(YAON node) {
                // Tells the parser the response is a QFJSONResult wrapping a list of strings. The
                // unchecked cast in the handler relies on this shape.
                return new TypeToken<QFJSONResult<List<String>>>() {
                };
            }
        });
        singleTaskFactory.setRSHP(new IOP() {

            @Override
            public Object nO(YAON node) {
                ResultStatusHandler handler = new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        // The result is read inside this callback, but every view change is posted
                        // through myPost rather than done here.
                        @SuppressWarnings({"rawtypes", "unchecked"})
                        final List<String> data = (List<String>) ((QFJSONResult) getSingleTaskNode().as(SingleTask.class).getHandleResult()).getResult();
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                // A null or empty list hides the label group. Otherwise one label
                                // is appended per string, and existing children are not removed
                                // first, so each successful run adds to what is already there.
                                if (data != null && data.size() > 0) {
                                    for (int i = 0; i < data.size(); i++) {
                                        // Captured as a final local so each label's click listener
                                        // searches for its own keyword and not for the loop's last
                                        // value.
                                        final String loupanName = data.get(i);

                                        CircleCornerTextView hotItem1 = (CircleCornerTextView) HouseListSearchController.this.self.getLayoutInflater().inflate(R.layout.qf_hot_search_house_flow_item_label, null);
                                        hotItem1.setOnClickListener(new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                // A hot label searches with no result title, no
                                                // coordinates and isAll false, using the current
                                                // dataSource and getBizType().
                                                onSearch(v.getContext(), null, loupanName, HouseListSearchController.this.self.dataSource, getBizType(), null, null, false);
                                            }
                                        });
                                        // Pads the text with one space on each side, so "Park" is
                                        // shown as " Park ".
                                        hotItem1.setText(" " + data.get(i) + " ");
                                        hotItem1.setTextColor(Color.parseColor("#5a5a5a"));
                                        hotItem1.setBorderColor(Color.parseColor("#e5e5e5"));
                                        hotItem1.setBgColor(Color.WHITE);
                                        // Converts 14sp to pixels through DisplayUtil before
                                        // passing the value to the label.
                                        hotItem1.setTextSize(DisplayUtil.sp2px(HouseListSearchController.this.self, 14));

                                        labelsFlowGroup.addView(hotItem1);
                                    }

                                    labelsFlowGroup.setVisibility(View.VISIBLE);
                                } else {
                                    labelsFlowGroup.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                };
                return handler;
            }
        });
        singleTaskFactory.build();

        singleTaskFactory.getNewSingleTask(SingleTask.class).execute(self, true);
    }

    /**
     * 是否显示热搜标签
     */
    public boolean isShowHotSearchLabels() {
        // Always true here. The history helper's onDataChanged checks it, so a subclass returning
        // false keeps the hot labels hidden even when the history is empty.
        return true;
    }

    @Override
    protected void filterData(String filterStr) {
        // The stored keyWord is read later by onDataChanged and onEnterKeyPress. The labels,
        // history title and clear button are hidden up front; for an empty filter, the history
        // helper's onDataChanged may show the labels again.
        keyWord = filterStr;
        labelsLayout.setVisibility(View.GONE);
        searchHistoryTitle.setVisibility(View.GONE);
        clearHistory.setVisibility(View.GONE);
        listView1.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(filterStr)) {
            // An empty filter loads the history list. Any other text loads the suggestion list for
            // that keyword.
            n().c("searchHistoryList/listviewHelper").as(XListViewHelper.class).load(listView1);
        } else {
            n().c("searchList/listviewHelper").as(XListViewHelper.class).load(listView1);
        }
    }

    @Override
    public void initListViewHelperBuilder() {
        // The base builders are set up first, and then their providers are replaced with the
        // helpers below.
        super.initListViewHelperBuilder();
        // 搜索提示listViewHelper
        listViewHelperBuilder.setListViewHelperProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                // Suggestion list helper. It shows a fixed no-data tip and turns off both
                // pull-to-load and refresh.
                return new XListViewHelper() {
                    @Override
                    public String getNoDataTip() {
                        return "没有找到符合条件的结果 \n不如换个条件重新搜索试试看吧";
                    }

                    @Override
                    public boolean isCanPullLoad() {
                        return false;
                    }

                    @Override
                    public boolean isCanRefresh() {
                        return false;
                    }

                    @Override
                    public View getItemView(int position, View convertView, ViewGroup parent) {
                        if (convertView == null) {
                            // Each row view is inflated once and gets its click listener once.
                            // Because rows are recycled, the listener reads the position from the
                            // tag at click time, and the tag is rewritten on every bind.
                            convertView = gA().getLayoutInflater().inflate(R.layout.xpt_search_listview_item, parent, false);
                            convertView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    fixRepeatSubmit(v);
                                    onSearchItemClick(v.getContext(), getItem((Integer) v.getTag()));
                                }
                            });
                        }
                        // Filling in the row is left to onSetSearchItemValue, so suggestion rows
                        // share the same binding rules.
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
                    public void onDataChanged() {
                        super.onDataChanged();
                        // Hot labels show only when the history is empty, no keyword is typed and
                        // isShowHotSearchLabels() is true. For example, 0 items with an empty
                        // keyword shows the labels and hides the list, title and clear button,
                        // while 3 items shows the list with its title and clear button.
                        if (getItems().size() == 0 && TextUtils.isEmpty(keyWord) && isShowHotSearchLabels()) {
                            labelsLayout.setVisibility(View.VISIBLE);
                            listView1.setVisibility(View.GONE);

                            searchHistoryTitle.setVisibility(View.GONE);
                            clearHistory.setVisibility(View.GONE);
                        } else {
                            labelsLayout.setVisibility(View.GONE);
                            searchHistoryTitle.setVisibility(View.VISIBLE);
                            listView1.setVisibility(View.VISIBLE);
                            clearHistory.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public View getItemView(int position, View convertView, ViewGroup parent) {
                        if (convertView == null) {
                            convertView = gA().getLayoutInflater().inflate(R.layout.xpt_search_listview_item, parent, false);
                            convertView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // History rows hold QFSearchHistory items, so the clicked item
                                    // is cast to that type before being passed on.
                                    onHistoryItemClick(v.getContext(), (QFSearchHistory) getItem((Integer) v.getTag()));
                                }
                            });
                        }
                        QFSearchHistory item = (QFSearchHistory) getItem(position);
                        convertView.setTag(position);

                        // Entries flagged isEmpty, such as those saved by onEnterKeyPress, show as
                        // 搜索"name" with the address hidden. Other entries show the name plus the
                        // address when there is one, and the address visibility is reset on every
                        // bind because rows are recycled.
                        if (item.isEmpty) {
                            ((TextView) convertView.findViewById(R.id.xiaoqu_Tv)).setText("搜索\"" + item.getLoupanName() + "\"");
                            convertView.findViewById(R.id.address_Tv).setVisibility(View.GONE);
                        } else {
                            ((TextView) convertView.findViewById(R.id.xiaoqu_Tv)).setText(item.getLoupanName());

                            if (TextUtils.isEmpty(item.address)) {
                                convertView.findViewById(R.id.address_Tv).setVisibility(View.GONE);
                            } else {
                                convertView.findViewById(R.id.address_Tv).setVisibility(View.VISIBLE);
                                ((TextView) convertView.findViewById(R.id.address_Tv)).setText(item.address);
                            }
                        }
                        return convertView;
                    }
                };
            }
        });
    }

    /**
     * Used only by onEnterKeyPress, as the title passed to onSearch.
     */
    public abstract String getResultActivityTitle();

    @Override
    public void onEnterKeyPress(Context context) {
        // Stores the typed keyWord as a free-text entry whose id joins the keyword and the data
        // source with an underscore; "park" with source "S" gives "park_S". isEmpty marks it as
        // free text, and the search then runs with isAll true.
        QFSearchHistory searchHistory = getNewQFSearchHistory();
        searchHistory.setLoupanId(keyWord + "_" + self.dataSource);
        searchHistory.setLoupanName(keyWord);
        searchHistory.isEmpty = true;
        searchHistory.setDataSource(self.dataSource);
        searchHistory.setDate(new Date());
        addHistory(searchHistory);
        onSearch(context, getResultActivityTitle(), keyWord, self.dataSource, getBizType(), null, null, true);
    }

    @Override
    public void onSearchItemClick(Context context, Object searchHistory) {
        // The suggestion is a GardenKeyWord. Its keyword, address and isEmpty flag are copied into
        // the history entry, but latitude and longitude are not set here, so onSearch receives
        // whatever values the new object holds. The biz type is passed as null.
        GardenKeyWord item = (GardenKeyWord) searchHistory;

        QFSearchHistory history = getNewQFSearchHistory();
        history.setLoupanId(item.keyword + "_" + self.dataSource);
        history.setLoupanName(item.keyword);
        history.address = item.address;
        history.isEmpty = item.isEmpty;
        history.setDataSource(self.dataSource);
        history.setDate(new Date());
        addHistory(history);
        onSearch(context, null, history.getLoupanName(), history.getDataSource(), null, String.valueOf(history.latitude), String.valueOf(history.longitude), history.isEmpty);
    }

    @Override
    public void onSetSearchItemValue(View view, Object item) {
        GardenKeyWord item1 = (GardenKeyWord) item;
        // The coloured name and address strings are parsed as HTML through Html.fromHtml. Entries
        // flagged isEmpty are wrapped as 搜索"…" and their address is hidden.
        if (item1.isEmpty) {
            ((TextView) view.findViewById(R.id.xiaoqu_Tv)).setText(Html.fromHtml("搜索\"" + item1.getColorLoupanName() + "\""));
            view.findViewById(R.id.address_Tv).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.xiaoqu_Tv)).setText(Html.fromHtml(item1.getColorLoupanName()));

            if (TextUtils.isEmpty(item1.address)) {
                view.findViewById(R.id.address_Tv).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.address_Tv).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.address_Tv)).setText(Html.fromHtml(item1.getColorAddress()));
            }
        }
    }
}
