/*
 * Abstract house list screen that adds a pop-up of past filter choices above the main list.
 * onCreate has the subclass set up its search and map buttons, then creates the FloatHistory
 * pop-up, wires its data source and closes it straight away. The history list is built by a
 * ListViewHelperFactory whose task calls the abstract querySearchHistory. It is reloaded into
 * listViewHistory on every onResume. Tapping a history row loads that choice into the selection,
 * refreshes the pull-down menu title, reloads the main list and closes the pop-up. Starting a
 * touch scroll on the main list also closes the pop-up.
 */
package com.valtavan.androidclient.activities.house.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.eldetec.framework.network.utils.NLog;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.utils.FloatHistory;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.androidclient.widgets.listview.view.XListView;
import com.valtavan.qfangmobile.ListViewHelperFactory;
import com.valtavan.qfangmobile.entity.ChoiceHistory;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.qfangmobile.util.ListViewDataBaseResultFormatParser;
import com.valtavan.qfangmobile.util.ListViewHelperBase;
import com.valtavan.qfangmobile.util.SingleLocalTask;
import com.valtavan.qfangmobile.util.XListViewHelper;
import com.valtavan.qfangmobile.viewex.ISelChoice;
import com.valtavan.qfangmobile.viewex.MulPullDownMenu;

import java.util.List;

public abstract class QFFangMainListActivity extends QFFangListActivity implements ISelChoice {
    /**
     * Built in initSearchDataSource. onResume calls it without a check, which relies on onCreate
     * running initHistorySearch before any resume.
     */
    ListViewHelperFactory listViewHelperChoiceFilterHistoryBuilder;
    String tag = "QFFangMainListActivity";
    protected View titlePanel;
    protected View mapBtn;

    protected abstract void initSearchBtn();

    protected abstract void initMapBtn();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSearchBtn();
        initMapBtn();
        titlePanel = findViewById(R.id.titlePanel);
        titlePanel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the touch carry on to other handlers while still setting
                // stopScrollForThisTouch.
                stopScrollForThisTouch = true;
                return false;
            }
        });
        initHistorySearch();
        // The pop-up was created in initHistorySearch just above and is closed at once, so the
        // screen opens with it hidden.
        if (getFloatHistory() != null) {
            getFloatHistory().close();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        listViewHelperChoiceFilterHistoryBuilder.getListViewHelper(XListViewHelper.class).load((ListView)findViewById(R.id.listViewHistory));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The selection object from getQfSelChoice is reset after super.onDestroy has run.
        getQfSelChoice().reset();
    }

    public void initNewTip() {
        findViewById(R.id.newsTip).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                stopScrollForThisTouch = true;
                return false;
            }
        });
        // The tip gets the same touch flag as titlePanel and starts hidden.
        findViewById(R.id.newsTip).setVisibility(View.GONE);
    }

    /**
     * 初始化搜索历史弹框
     */
    public void initHistorySearch(){
        // FloatHistory is created and its init() is called before initSearchDataSource, because
        // that method's callbacks call getFloatHistory() to relayout and close the pop-up.
        n().c("floatHistory").sO(new FloatHistory());
        getFloatHistory().init();
        initSearchDataSource();
    }

    FloatHistory getFloatHistory(){
        return n().c("floatHistory").as(FloatHistory.class);
    }
    /**
     * 初始化搜索历史弹框的数据源,以及加载历史弹框
     */
    public void initSearchDataSource(){
        // The factory has its parser, task and helper provider set before build() at the end of
        // this method. Each IOP creates a new instance every time its nO is called.
        listViewHelperChoiceFilterHistoryBuilder = new ListViewHelperFactory();
        listViewHelperChoiceFilterHistoryBuilder.setParentNode(n());
        listViewHelperChoiceFilterHistoryBuilder
                .setName("listViewHelperChoiceFilterHistoryBuilder");
        listViewHelperChoiceFilterHistoryBuilder.init();
        listViewHelperChoiceFilterHistoryBuilder.setRPP(new IOP() {
            @Override
            public Object nO(YAON yu) {
                return new ListViewDataBaseResultFormatParser();
            }
        });
        listViewHelperChoiceFilterHistoryBuilder.setTP(new IOP() {
            @Override
            public Object nO(YAON yu) {
                SingleLocalTask f = new SingleLocalTask() {
                    @Override
                    public Object query() {
                        // The history rows come from querySearchHistory. They are later cast to
                        // ChoiceHistory, so that list must hold ChoiceHistory objects.
                        return querySearchHistory();
                    }
                };
                return f;
            }
        });
        listViewHelperChoiceFilterHistoryBuilder.setListViewHelperProvider(new IOP() {
            @Override
            public Object nO(YAON yu) {
                XListViewHelper o = new XListViewHelper() {
                    @Override
                    public void onDataChanged() {
                        super.onDataChanged();
                        // The pop-up is relaid out 200 ms after the data changes, on a posted
                        // Runnable rather than inline.
                        myPostDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getFloatHistory().relayout();

                            }
                        }, 200);
                    }
                    @Override
                    public void oBDN(YAON YCN) {
                        super.oBDN(YCN);
                        // The history list shows a text tip with no image when empty, and
                        // pull-to-load, refresh and the loading dialog are all turned off for it.
                        setNoDataTip("您的筛选记录会显示在这里!");
                        setShowEmptyImg(false);
                        setShowEmptyView(true);
                        setCanPullLoad(false);
                        setCanRefresh(false);
                        setShowLoadingDialog(false);
                    }

                    @Override
                    public View getItemView(int position, View convertView,
                                            ViewGroup parent) {
                        // The click listener is attached only when a row view is first inflated.
                        // Because row views are recycled, it reads the position from the tag that
                        // is reset on every bind instead of capturing position.
                        if (convertView == null) {
                            convertView = QFFangMainListActivity.this.getLayoutInflater().inflate(R.layout.history_text_item, parent, false);
                            convertView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NLog.e(QFFangMainListActivity.this.tag, "QFFangMainListActivity 点击搜索历史");
                                    int pos = (Integer) v.getTag();
                                    ChoiceHistory selChoiceHistory = (ChoiceHistory) getItem(pos);
                                    NLog.e(QFFangMainListActivity.this.tag, "历史筛选的条件是" + selChoiceHistory.toString());
                                    // The order matters: the choice is loaded first, then the menu
                                    // title and the main list helper are refreshed from it, and
                                    // finally the pop-up closes.
                                    getQfSelChoice().loadChoice(self,selChoiceHistory);
                                    n().gAA(
                                            MyBaseActivity.class
                                    ).n()
                                            .c("list/pullDownMenu").as(MulPullDownMenu.class).refreshTitle();
                                    n().gAA(
                                            MyBaseActivity.class
                                    ).n()
                                            .c("list/listPanel/listviewHelper").as(ListViewHelperBase.class).load();
                                    getFloatHistory().close();
                                }

                            });
                        }

                        ChoiceHistory choiceHistory = (ChoiceHistory) getItem(position);
                        convertView.setTag(position);
                        TextView tv = (TextView) convertView
                                .findViewById(R.id.history_content);
                        tv.setText(choiceHistory.getContent());
                        return convertView;
                    }
                };

                return o;
            }
        });
        final XListView xlistView1 = (XListView) findViewById(R.id.listView1);
        xlistView1.addScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only the start of a finger-driven scroll closes an open pop-up; the fling and
                // idle states leave it alone.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    if (getFloatHistory().isOpen()) {
                        getFloatHistory().close();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });

        // build() runs last, after the parser, task and helper provider are all set.
        listViewHelperChoiceFilterHistoryBuilder.build();
    }

    public abstract List querySearchHistory();

    /**
     * 设置默认的城市标识
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // Only request code 12323 is handled; results for any other code do nothing beyond
            // super.
            case 12323:
                // the city picker may return without data when cancelled
                QFCity qfCity = data != null ? (QFCity) data.getSerializableExtra("city") : null;
                if(qfCity != null){
                    // When a city comes back, it becomes the app's city, the data source from
                    // CacheManager is written to both the intent and the dataSource field, and
                    // then the menu title and the main list are refreshed.
                    getXPTAPP().setQfCity(qfCity);
                    getIntent().putExtra("dataSource", CacheManager.getDataSource());
                    dataSource = getIntent().getStringExtra("dataSource");
                    n().c("list/pullDownMenu").as(MulPullDownMenu.class).refreshTitle();
                    n().c("list/listPanel/listviewHelper").as(ListViewHelperBase.class).load();
                }
                break;
        }
    }
}
