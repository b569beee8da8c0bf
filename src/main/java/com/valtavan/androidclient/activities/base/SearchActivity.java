/*
 * Shared fuzzy-search screen: subclasses supply the search URL, the hint text, whether free-text
 * search is allowed, and an origin tag that steers navigation. Each non-blank edit of the search
 * box sends an HTTP GET and shows the returned suggestions. A blank box shows up to ten recent
 * history rows from a local ORMLite table, scoped by dataSource and className. Tapping a
 * suggestion saves it to history and then either opens a detail screen or hands it back to the
 * caller through setResult under the "qf_search" extra. Two footer views, the clear-history row
 * and the direct-search row, are removed and re-added as the screen moves between history and
 * results.
 */
package com.valtavan.androidclient.activities.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.eldetec.framework.network.utils.NLog;
import com.valtavan.baselibrary.utils.NToast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.valtavan.androidclient.activities.houseSearch.SearchAdapter;
import com.valtavan.androidclient.activities.garden.activity.QFGardenDetailActivity;
import com.valtavan.androidclient.activities.metro.QFMetroDetailActivity;
import com.valtavan.androidclient.activities.metro.QFMetroHomeListActivity;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.user.school.activity.QFSchoolDetailActivity;
import com.valtavan.user.school.activity.SchoolHomeActivity;
import com.valtavan.androidclient.activities.school.activity.SchoolListActivity;
import com.valtavan.androidclient.activities.school.fragment.SchoolHomeFragment;
import com.valtavan.androidclient.pojo.qfenum.SearchTypeEnum;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.androidclient.widgets.layout.CommonSearchEditText;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.qfangmobile.entity.QFFangPriceHistory;
import com.valtavan.baselibrary.model.base.QFSearchHistory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Description:<br/>
 * 共用模糊搜索界面
 */
public abstract class SearchActivity extends MyBaseActivity implements View.OnClickListener{
    private TextView tv_cancel;
    private TextView tv_search_title;
    private ListView lv_search_result;
    private CommonSearchEditText common_et_search;
    private ValtavanFrameLayout qf_frame;
    /**
     * Footer row for clearing history; it is added only when history rows are shown.
     */
    private RelativeLayout layout_clear_history;
    /**
     * Footer row offering a search on the typed text itself; it is added only when
     * ifCanSearchByEnter() is true.
     */
    private CommonFormLayout formLayout_by_keyWord;
    private static final String TAG = "SearchActivity";
    /**
     * Caller's class name from the "className" extra, remapped for the metro-detail and
     * school-list callers. It scopes the history rows, prefixes their ids and is passed to every
     * adapter.
     */
    protected String className;
    /**
     * Caller's class name exactly as received, before any remapping; item clicks test it to decide
     * metro navigation.
     */
    protected String tag;
    /**
     * True only for the school callers; passed to every SearchAdapter built here.
     */
    private boolean isShowGardenSign=false;

    /**
     * Values are compared by name() against the string returned by fromWhere() when a garden item
     * is tapped.
     */
    public static enum SearchFromWhereEnum {
        GARDEN,SCHOOL_LIST,SCHOOL_HOME
    }

    @Override
    protected String getScreenName() {
        return "共用搜索界面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfsearch);
        // initViews must run first, because showHistory reads className and the list view that it
        // sets up.
        initViews();
        showHistory();
    }

    /**
     * 是否允许按输入的关键字直接搜索
     */
    public abstract boolean ifCanSearchByEnter();

    /**
     * 搜索
     */
    public abstract String getSearchUrl();

    /**
     * 搜索提示语
     */
    public abstract String getSearchHintText();

    /**
     * 来源 页面哪些要求 在子类重写
     */
    public abstract String fromWhere();

    private void initViews() {
       className= getIntent().getStringExtra("className");
        NLog.e(TAG,"classname="+className);
        tag =className;
        // A metro-detail caller shares history with the metro home list. Example: className
        // becomes QFMetroHomeListActivity's name, while tag keeps the detail name.
        if(QFMetroDetailActivity.class.getName().equals(className)){
            className= QFMetroHomeListActivity.class.getName();
        }
        if(SchoolListActivity.class.getName().equals(className)){
            className= SchoolHomeActivity.class.getName();
        }
        // A SchoolListActivity caller has already been turned into SchoolHomeActivity above, so it
        // still matches through the second name.
        if(SchoolListActivity.class.getName().equals(className)||SchoolHomeActivity.class.getName().equals(className)
                ||SchoolHomeFragment.class.getName().equals(className)){
            isShowGardenSign=true;
        }
        // Footers are built before the list is looked up; their click handler reads
        // lv_search_result only when clicked, by which time it has been assigned.
        createFooter();
        qf_frame = (ValtavanFrameLayout) findViewById(R.id.qf_frame);
        tv_search_title = (TextView) findViewById(R.id.tv_search_title);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        lv_search_result = (ListView) findViewById(R.id.lv_search_result);
        common_et_search = (CommonSearchEditText) findViewById(R.id.common_et_search);
        common_et_search.setSearchHintText(getSearchHintText());
        setListener();
    }

    private void setListener() {
        tv_cancel.setOnClickListener(this);
        lv_search_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null item does nothing; otherwise the item is recorded in history before any
                // navigation or result.
                SearchDetail searchDetail = (SearchDetail) parent.getItemAtPosition(position);
                if (searchDetail != null) {
                    saveToHistory(searchDetail);
                    // For garden items the outcome depends on fromWhere(). GARDEN opens the garden
                    // detail, SCHOOL_LIST returns the item to the caller, and SCHOOL_HOME opens
                    // the school list for that garden id. Any other value only saves history.
                    if (SearchTypeEnum.GARDEN.name().equalsIgnoreCase(searchDetail.getType())) {
                        if(fromWhere().equals(SearchFromWhereEnum.GARDEN.name())){
                            Intent intent=new Intent(self, QFGardenDetailActivity.class);
                            intent.putExtra("loupanId", searchDetail.getId());
                            startActivity(intent);
                        }else if(fromWhere().equals(SearchFromWhereEnum.SCHOOL_LIST.name())){
                            Intent intent = new Intent();
                            intent.putExtra("qf_search", searchDetail);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }else if(fromWhere().equals(SearchFromWhereEnum.SCHOOL_HOME.name())){
                            Intent intent=new Intent(self, SchoolListActivity.class);
                            intent.putExtra("gardenId", searchDetail.getId());
                            startActivity(intent);
                        }
                    }else  if(SearchTypeEnum.ELEMENTARY.name().equalsIgnoreCase(searchDetail.getType())
                            ||SearchTypeEnum.JUNIOR.name().equalsIgnoreCase(searchDetail.getType())){
                            Intent intent=new Intent(self, QFSchoolDetailActivity.class);
                            intent.putExtra("loupanId", searchDetail.getId());
                            startActivity(intent);
                    } else{
                            // This test uses the unmapped tag, so only a caller that is
                            // QFMetroHomeListActivity itself opens metro detail. A
                            // QFMetroDetailActivity caller falls to the else branch and gets the
                            // item back as a result.
                            if (QFMetroHomeListActivity.class.getName().equals(tag)) {
                                Intent intent = new Intent(self, QFMetroDetailActivity.class);
                                intent.putExtra("loupanId", searchDetail.getId());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("qf_search", searchDetail);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }

                    }

                }
            }
        });
        lv_search_result.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the list hides the keyboard; returning false leaves scrolling and item
                // clicks to the list.
                hideInput();
                return false;
            }
        });
        common_et_search.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Non-blank text means search mode; blank or whitespace-only text returns to the
                // history view.
                if (s.toString() != null && !TextUtils.isEmpty(s.toString().trim())) {
                    if (ifCanSearchByEnter()) {
                        final Editable s1 = s;
                        formLayout_by_keyWord.setTitleText("直接搜索“" + s.toString() + "”");
                        formLayout_by_keyWord.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                               searchByKeyWord(s1.toString()!=null?s1.toString():"");
                            }
                        });
                        // Both footers are removed before one is added, so the list never holds
                        // two copies; removing a view that is not a footer just returns false. The
                        // clear-history row is hidden while searching.
                        lv_search_result.removeFooterView(layout_clear_history);
                        lv_search_result.removeFooterView(formLayout_by_keyWord);
                        lv_search_result.addFooterView(formLayout_by_keyWord);
                    }else{
                        lv_search_result.removeFooterView(layout_clear_history);
                        lv_search_result.removeFooterView(formLayout_by_keyWord);
                    }
                    // A request is sent on every qualifying edit. onResponse checks the box again
                    // before it shows anything.
                    onSearch(s.toString());
                } else {
                    // cancelAll clears any empty view left by an earlier search that found
                    // nothing, so the history view is visible again.
                    qf_frame.cancelAll();
                    lv_search_result.removeFooterView(formLayout_by_keyWord);
                    showHistory();
                }

            }
        });
        common_et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // && binds tighter than ||, so this reads: allowed AND (SEARCH action OR SEND
                // action OR a non-null Enter key event). When direct search is not allowed, any
                // action only hides the keyboard.
                if(ifCanSearchByEnter()&&(actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND || event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
                    searchByKeyWord(v.getText() != null ?v.getText().toString():"");
                    }else{
                    hideInput();
                }
                // The action is always consumed, whichever branch ran.
                return true;
            }
        });
    }

    /**
     * Persists a tapped or typed entry under a composite id, className + "_" + item id. Example:
     * className "a.b.X" with id "123" gives "a.b.X_123", which showHistory splits back to "123".
     */
    private void saveToHistory(SearchDetail searchDetail) {
        QFFangPriceHistory qfFangPriceHistory=new QFFangPriceHistory();
        qfFangPriceHistory.setLoupanId(className+"_"+searchDetail.getId());
        qfFangPriceHistory.setLoupanName(searchDetail.getKeyword());
        qfFangPriceHistory.address=searchDetail.getAddress();
        qfFangPriceHistory.setDataSource(self.dataSource);
        qfFangPriceHistory.setDate(new Date());
        // Entries from searchByKeyWord have no type set, so their history rows carry no type.
        qfFangPriceHistory.type=searchDetail.getType();
        qfFangPriceHistory.setClassName(className);
        qfFangPriceHistory.setFullPinyin(searchDetail.getFullPinyin());
        addQueryPriceHistory(qfFangPriceHistory);
    }

    /**
     * 直接搜索
     */
    void searchByKeyWord(String str) {
        Intent intent = new Intent();
        SearchDetail searchDetail=new SearchDetail();
        searchDetail.setKeyword(str);
        searchDetail.setId(str);
        saveToHistory(searchDetail);
        intent.putExtra("qf_search",searchDetail);
        setResult(Activity.RESULT_OK, intent);
        hideInput();
        finish();
    }

    private void createFooter() {
        // Inflated without a parent; it gets its layout only when it is added as a list footer.
        layout_clear_history = (RelativeLayout) LayoutInflater.from(self).inflate(R.layout.layout_clear, null);
        layout_clear_history.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both footers are removed before the rows are deleted. The showHistory call that
                // follows finds no rows, so it hides the title and adds no footer. A database
                // failure shows a toast instead.
                try {
                    lv_search_result.removeFooterView(layout_clear_history);
                    lv_search_result.removeFooterView(formLayout_by_keyWord);
                    clearHistory();
                    showHistory();
                } catch (SQLException e) {
                    e.printStackTrace();
                    NToast.shortToast(self, "清除失败");
                }
            }
        });

        formLayout_by_keyWord = new CommonFormLayout(self);
        formLayout_by_keyWord.setHasRightArrow(false);
        formLayout_by_keyWord.setBackgroundResource(R.drawable.operate_bg);
    }

    /**
     * 按关键字请求搜索接口
     *
     * @param keyword 搜索关键字
     */
    private synchronized void onSearch(final String keyword) {
        // An empty URL from the subclass sends no request and leaves the list unchanged.
        String reqUrl=getSearchUrl();
        if(!TextUtils.isEmpty(reqUrl)) {
            OkHttpUtils
                    .get()
                    .url(reqUrl)
                    .addParams("dataSource", self.dataSource)
                    .addParams("keyword", keyword)
                    .build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response, int id) throws Exception {
                            String jsonResult = response.body().string();
                            // The TypeToken keeps the generic element type, so Gson builds
                            // SearchDetail objects rather than maps.
                            ReturnResult<ArrayList<SearchDetail>> responseBodyBaseResponse = new Gson().fromJson(jsonResult,
                                    new TypeToken<ReturnResult<ArrayList<SearchDetail>>>() {
                                    }.getType());
                            return responseBodyBaseResponse;
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Network errors are only logged; the list keeps whatever it showed
                            // before.
                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(Object response, int id) {
                            ReturnResult<ArrayList<SearchDetail>> result = (ReturnResult<ArrayList<SearchDetail>>) response;
                            if (result != null && result.isSucceed()) {
                                ArrayList<SearchDetail> searchDetails = result.getResult();
                                if (searchDetails != null && !searchDetails.isEmpty()) {
                                    // A non-empty result first clears any empty view left by an
                                    // earlier search.
                                    qf_frame.cancelAll();
                                    // The box may have been cleared while the request was in
                                    // flight. In that case history is shown instead of stale
                                    // results.
                                    if(common_et_search.getText()!=null&&!TextUtils.isEmpty(common_et_search.getText().toString().trim())){
                                        tv_search_title.setText("搜索结果");
                                        tv_search_title.setVisibility(View.VISIBLE);
                                        SearchAdapter queryPriceTipAdapter = new SearchAdapter(self, searchDetails,isShowGardenSign);
                                        queryPriceTipAdapter.setClassName(className);
                                        lv_search_result.setAdapter(queryPriceTipAdapter);
                                    }else{
                                        showHistory();
                                    }
                                } else {
                                    // Both an empty list and a failed or null response lead to the
                                    // same no-result view.
                                    onDataError();
                                }

                            } else {
                                onDataError();
                            }
                        }
                    });
        }
    }

    /**
     * 搜索无结果
     */
    void onDataError() {
        tv_search_title.setVisibility(View.GONE);
        SearchAdapter queryPriceTipAdapter = new SearchAdapter(self, null,isShowGardenSign);
        queryPriceTipAdapter.setClassName(className);
        lv_search_result.setAdapter(queryPriceTipAdapter);
        if(!ifCanSearchByEnter()){
            qf_frame.showEmptyView("小Q玩命也没有搜索出结果,要不换个词试试", R.drawable.qf_not_found);
        }
    }

    /**
     * 存储搜索记录
     */
    public void addQueryPriceHistory(QFSearchHistory searchHistory) {
        // createIfNotExists inserts only a new id. createOrUpdate then writes the current fields,
        // so tapping an entry again refreshes its date and moves it to the top of the history.
        try {
            Dao<QFFangPriceHistory, String> searchHistoryDao = getHelper().getQFFangPriceHistoryDao();
            searchHistoryDao.createIfNotExists((QFFangPriceHistory) searchHistory);
            searchHistoryDao.createOrUpdate((QFFangPriceHistory) searchHistory);
        } catch (SQLException e) {
            NLog.e(TAG, e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 显示最近10条搜索记录
     */
    public void showHistory() {
        // The adapter is set over an empty list first, so the screen is cleared even if the query
        // below throws. History rows are added to that same list afterwards.
        ArrayList<SearchDetail> searchDetails = new ArrayList<SearchDetail>();
        SearchAdapter searchAdapter = new SearchAdapter(self, searchDetails,isShowGardenSign);
        searchAdapter.setClassName(className);
        // Metro callers show history without addresses; all others show them.
        if(QFMetroHomeListActivity.class.getName().equals(className)||QFMetroDetailActivity.class.getName().equals(className)){
            searchAdapter.setShowAddress(false);
        }else{
            searchAdapter.setShowAddress(true);
        }
        lv_search_result.setAdapter(searchAdapter);

        try {
            Dao<QFFangPriceHistory, String> searchHistoryDao = getHelper().getQFFangPriceHistoryDao();
            // Newest first, at most 10 rows, limited to the current dataSource and className, so
            // each caller screen has its own history.
            List<QFFangPriceHistory> qfFangPriceHistories = searchHistoryDao.queryBuilder().orderBy("date",
                    false).limit(10L).where().eq("dataSource", self.dataSource).and().eq("className", className).
                    query();
            if (qfFangPriceHistories != null && !qfFangPriceHistories.isEmpty()) {
                tv_search_title.setText("搜索记录");
                tv_search_title.setVisibility(View.VISIBLE);
                for (QFFangPriceHistory qfFangPriceHistory : qfFangPriceHistories) {
                    SearchDetail searchDetail = new SearchDetail();
                    // The split limit of -1 keeps empty pieces, and index 1 is the part after the
                    // first underscore. Example: "a.b.X_123" gives "123". An empty stored id gives
                    // "".
                    searchDetail.setId(!TextUtils.isEmpty(qfFangPriceHistory.getLoupanId()) ? qfFangPriceHistory.getLoupanId().split("_", -1)[1]:"");
                    searchDetail.setAddress(qfFangPriceHistory.address);
                    searchDetail.setKeyword(qfFangPriceHistory.getLoupanName());
                    searchDetail.setType(qfFangPriceHistory.type);
                    searchDetail.setFullPinyin(qfFangPriceHistory.getFullPinyin());
                    searchDetails.add(searchDetail);
                }
                // The clear-history footer is added only when the list has no footers yet, which
                // keeps it to a single copy.
                int footerCount = lv_search_result.getFooterViewsCount();
                if (footerCount == 0) {
                    if (qfFangPriceHistories != null && !qfFangPriceHistories.isEmpty()) {
                        lv_search_result.removeFooterView(layout_clear_history);
                        lv_search_result.removeFooterView(formLayout_by_keyWord);
                        lv_search_result.addFooterView(layout_clear_history);
                    }
                }
            } else {
                // With no history, the title is hidden and no clear-history footer is added.
                tv_search_title.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any query failure is swallowed and the list stays empty.
            e.printStackTrace();
        }

    }

    /**
     * 清除搜索历史
     *
     * @throws SQLException
     */
    protected void clearHistory() throws SQLException {
        // Deletes only the rows for this dataSource and className, so other screens' history
        // stays. SQLException goes to the caller, which shows a toast.
        Dao<QFFangPriceHistory, String> searchHistoryDao = getHelper().getQFFangPriceHistoryDao();
        DeleteBuilder<QFFangPriceHistory, String> deleteBuilder = searchHistoryDao.deleteBuilder();
        deleteBuilder.where().eq("dataSource", self.dataSource).and().eq("className", className);
        deleteBuilder.delete();

    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is registered here; it closes the screen without setting a
        // result.
        int i = v.getId();
        if (R.id.tv_cancel == i) {
            finish();
        }
    }
}
