/*
 * Shows a paged list of news entries for one property, identified by the gardenId intent extra and
 * fetched from the server one page at a time. onCreate builds the views and requests page 1.
 * Pull-to-refresh clears the adapter and restarts at page 1, while load-more asks for the next
 * page only while currentPage is below the pageCount from the last response. Each request runs in
 * an AsyncTask that downloads and parses JSON in the background, then either appends the news to
 * the adapter or shows an empty-state header on the main thread. The adapter binds title,
 * plain-text content and date into expandable rows, and collapses the previously expanded row when
 * it is visible and another row expands.
 */
package com.valtavan.androidclient.activities.newHouse.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.qfangmobile.entity.QFcollection;
import com.valtavan.qfangmobile.im.util.ToastUtil;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.qfangmobile.util.HttpHelper;
import com.valtavan.qfangmobile.viewex.ExpandableTextView;
import com.valtavan.qfangmobile.viewex.SwipeRefreshLayoutLoad;
import com.valtavan.qfangmobilecore.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class QFNewHouseDetailFragmentListActivity extends MyBaseActivity {
    private ListView listView;
    private ListAdapter mAdapter;
    private View headerView;

    /**
     * Total pages reported by the latest successful response; it stays 0 until one arrives, which
     * blocks load-more.
     */
    private int pageCount = 0;
    /**
     * Page most recently requested, starting at 1; load-more increments it before the request is
     * sent.
     */
    private int currentPage = 1;
    private int count = 0;

    private SwipeRefreshLayoutLoad swipRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qf_activity_newhouse_detail_listview1);
        initView();
        // Runs after initView because the response callback uses listView, swipRefresh and
        // mAdapter.
        request(currentPage);
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("楼盘动态");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        List<QFcollection.News> datas = new ArrayList<>();
        mAdapter = new ListAdapter(this, datas);

        swipRefresh = (SwipeRefreshLayoutLoad) findViewById(R.id.swipe_layout);
        listView = (ListView) findViewById(R.id.listview);
        // 设置加载图标的颜色
        swipRefresh.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mAdapter != null) {
                    // Rows are cleared first so items from earlier pages do not stay under the new
                    // page 1.
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }

                currentPage = 1;
                // Resetting pageCount to 0 stops load-more until the fresh first page reports its
                // page count.
                pageCount = 0;
                request(currentPage);
            }

        });
        swipRefresh.setOnLoadListener(new SwipeRefreshLayoutLoad.OnLoadListener() {
            @Override
            public void onLoad() {
                // Example: with pageCount 3 and currentPage 1, successive loads request pages 2
                // and 3, then this check fails and nothing more is requested.
                if (currentPage < pageCount) {
                    request(++currentPage);
                }
            }
        });
        // A ListView that has a header or footer when setAdapter is called wraps its adapter,
        // which older platform versions need before headers can be added later. Adding and then
        // removing this footer lets onPostExecute add the empty-state header.
        final View view = LayoutInflater.from(this).inflate(R.layout.listview_footer, null);
        listView.addFooterView(view);
        listView.setAdapter(mAdapter);
        listView.removeFooterView(view);
        // Converts 24dp to pixels for the current density so the spinner stops at the same visual
        // distance on any screen.
        swipRefresh.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // The spinner shows while the first page loads, and onPostExecute turns it off.
        swipRefresh.setRefreshing(true);
    }

    /**
     * Sums each row's natural height plus one divider between each pair of rows and fixes the list
     * height to that. For example, three rows of 100px with a 2px divider give 300 + 2*2 = 304px.
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        // 动态计算listview的高度
        BaseAdapter listAdapter = (BaseAdapter) listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // A spec of 0 is UNSPECIFIED on both axes, so each row reports its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * @param indexPage 请求第几页
     */
    private void request(int indexPage) {
        // Read on each call, so every page is requested for the gardenId that started the
        // activity.
        final String gardenId = getIntent().getStringExtra("gardenId");
        Logger.d(TAG, "indexPage==" + indexPage + "   pageCount==" + pageCount + "    gardenId==" + gardenId);
        // The URL combines the current city's data source, the gardenId and the page number.
        final String httUrl = getXPTAPP().urlRes.getNewHouseNews(getXPTAPP().getQfCity().getDataSource(), gardenId, String.valueOf(indexPage));
        new AsyncTask<String, Void, QFcollection.Result>() {
            @Override
            protected QFcollection.Result doInBackground(String... strings) {
                String result = HttpHelper.getData(QFNewHouseDetailFragmentListActivity.this, strings[0]);
                Gson gson = new Gson();
                QFcollection.Result newsResult = null;
                QFcollection recomRoom = null;
                try {
                    // Any exception here, such as a body that does not parse or a null status,
                    // ends in the catch and yields null.
                    recomRoom = gson.fromJson(result, new TypeToken<QFcollection>() {
                    }.getType());
                    newsResult = recomRoom.getResult();
                    // Only status C0000 counts as success. Any other status shows the server
                    // message, or a generic network error when the message is empty, and yields
                    // null.
                    if (!recomRoom.getStatus().equals("C0000")) {
                        if (!TextUtils.isEmpty(recomRoom.getMessage())) {
                            ToastUtil.showMessage(recomRoom.getMessage());
                        } else {
                            ToastUtil.showMessage(R.string.network_connect_error);
                        }
                        newsResult = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                return newsResult;
            }

            @Override
            protected void onPostExecute(QFcollection.Result result) {
                swipRefresh.setRefreshing(false);
                // The empty-state header is detached before deciding again, so it is never
                // attached twice.
                if (listView.getHeaderViewsCount() != 0 && headerView != null) {
                    listView.removeHeaderView(headerView);
                }
                // A null result covers parse failures and non-success statuses, so they share the
                // empty-state header with an empty page.
                if (result == null || result.getNews().size() == 0) {
                    if (headerView == null) {
                        // Inflated once and reused across requests.
                        headerView = getLayoutInflater().inflate(R.layout.listview_headerview, null);
                    }
                    listView.addHeaderView(headerView);
                } else {
                    // pageCount arrives as a string and must be a decimal integer, because
                    // parseInt throws otherwise.
                    pageCount = Integer.parseInt(result.getPageCount());
                    if (mAdapter != null) {
                        // Pages are appended, so rows build up until a refresh clears them.
                        mAdapter.appendToList(result.getNews());
                    }
                }


            }
        }.execute(httUrl);
        Logger.d("新房详情页  " + httUrl);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected String getScreenName() {
        return "楼盘动态";
    }

    class ListAdapter extends BaseAdapter {
        /**
         * Holder of the row bound most recently. getView reassigns it on every call, and the
         * expand listener reads it when the listener fires, not when it was set.
         */
        ViewHolder holder = null;
        private Context montext;
        private List<QFcollection.News> lists;
        /**
         * Shared by all rows and handed to the expandable text view together with the row position
         * on each bind.
         */
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
        /**
         * Adapter position of the row last reported as expanded; it only matters once
         * isFirtExpanded is false.
         */
        int isExpendePosition = 0;
        private boolean isFirtExpanded = true;

        public ListAdapter(Context context, List<QFcollection.News> list) {
            montext = context;
            lists = list;
        }

        /**
         * A null list is ignored; otherwise the items go after the existing ones and the list is
         * redrawn.
         */
        public void appendToList(List<QFcollection.News> list) {
            if (list != null) {
                lists.addAll(list);
                notifyDataSetChanged();
            }
        }

        public void clear() {
            lists.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return lists == null ? 0 : lists.size();
        }

        @Override
        public Object getItem(int pos) {
            return lists.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            // Ids are plain positions, so they do not stay with an item across refreshes.
            return pos;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {

            // New rows are inflated and tagged with their holder, and recycled rows reuse the
            // tagged holder.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(montext).inflate(R.layout.item_lv_newsdetail_fydt, null);
                holder.date = (TextView) view.findViewById(R.id.month_Tv);
                holder.title = (TextView) view.findViewById(R.id.title_Tv);
                holder.expandbale_textview = (ExpandableTextView) view.findViewById(R.id.expand_text_view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            QFcollection.News bean = lists.get(position);
            holder.title.setText(TextHelper.formatWithSuffixOrDefault(bean.getTitle(), "资讯标题", ""));
            String content = bean.getContent();
            holder.expandbale_textview.setText(

                    TextHelper.formatWithSuffixOrDefault(Html.fromHtml(TextHelper.nullToEmpty(content)).toString().trim(),
                            getString(R.string.qliao_havenodata), "")
                    , sparseBooleanArray, position);

            holder.date.setText(TextHelper.nullToEmpty(getDate(bean)));
            holder.expandbale_textview.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {

                public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                    if (isExpanded) {
                        // The first expansion only records its position, since no other row is
                        // open yet. Later, expanding a different row collapses the recorded one.
                        // For example, expanding row 2 records 2; expanding row 5 then collapses
                        // row 2 if it is visible and records 5. Expanding the recorded row again
                        // collapses nothing.
                        if (isFirtExpanded) {
                            isFirtExpanded = false;
                            isExpendePosition = position;
                        } else if (isExpendePosition != position) {
                            // The most recently bound holder's text view only serves as the click
                            // argument, because the row to collapse is found by position.
                            updateItemView(holder.expandbale_textview, isExpendePosition);
                            isExpendePosition = position;
                        }

                    }

                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            return view;
        }

        /**
         * Plain holder for month, date, title and content, plus an expand flag that has no
         * accessor; the adapter binds QFcollection.News rather than this class.
         */
        class ListBean {
            private String month;
            private String date;
            private String title;
            private String content;
            boolean expand;

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * Uses the same height sum as setListViewHeightBasedOnChildren, but its divider count
         * comes from listView.getCount(), which includes header and footer rows, and it ends by
         * refreshing the adapter. Calling getView here also reassigns the shared holder field.
         */
        private void measuerViewHeight() {
            int totalHeight = 0;
            for (int i = 0; i < mAdapter.getCount(); i++) {
                View viewItem = mAdapter.getView(i, null, listView);
                viewItem.measure(0, 0);
                totalHeight += viewItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight + (listView.getDividerHeight() * (listView.getCount() - 1));
            listView.setLayoutParams(params);
            notifyDataSetChanged();
        }

        class ViewHolder {
            private TextView date;
            private TextView title;
            private ExpandableTextView expandbale_textview;
        }

        public void updateItemView(View accountClick, int position) {

            int firstVisibleItem = listView.getFirstVisiblePosition();
            // Adapter position plus header rows, minus the first visible position, gives the child index; child views
            // exist only for on-screen rows, so an off-screen item is left as it is.
            int index = position + listView.getHeaderViewsCount() - firstVisibleItem;
            // only collapse the previously expanded item when it is on screen
            if (index >= 0 && index < listView.getChildCount()) {
                View view = listView.getChildAt(index);
                ViewHolder hl = (ViewHolder) view.getTag();
                // A visible row whose text is still expanded is toggled back by simulating a click
                // on its expandable view.
                if (!hl.expandbale_textview.isCollapsed()) {
                    hl.expandbale_textview.onClick(accountClick);
                }

            }

        }

        /**
         * DateFormat.format(Object) takes the boxed long as a Number of epoch milliseconds and
         * formats it in the device's default time zone, using the pattern of that DateStyle
         * constant.
         */
        private String getDate(QFcollection.News vo) {
            long date = vo.getPublishDate();
            return new SimpleDateFormat(DateUtil.DateStyle.YYYY_MM_DD.getValue()).format(date);
        }
    }
}
