/*
 * Base search screen that subclasses set up by overriding hook methods (URLs, search type, flags);
 * every chosen entry is handed to onSearchItemSelected. onCreate binds the views, runs initExtra,
 * builds adapters and listeners in initViews, and then loadInitialContent picks what to show
 * first: the voice prompt, results for a passed keyword, nearby communities, or hot searches plus
 * local history. Typed text is debounced for 500 ms and turned into OkHttp result requests, which
 * Gson parses into QFJSONResult lists. rvSearchResult switches between a linear result adapter and
 * a flexbox hot-search adapter to show them. Selected entries are stored through ORMLite as
 * QFFangPriceHistory rows filtered by data source and className, and the newest ten are read back.
 * Voice input comes from an iFlytek SpeechRecognizer, whose partial results are merged by sentence
 * number and searched one second after the last one.
 */
package com.valtavan.androidclient.activities.search;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.sunflower.FlowerCollector;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.analytics.AnalyticEventEnum;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.androidclient.pojo.base.QFFangPriceHistory;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.base.QFSearchHistory;
import com.valtavan.baselibrary.model.base.SimilarKeyword;
import com.valtavan.baselibrary.model.city.CityInfoBean;
import com.valtavan.baselibrary.model.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.androidclient.pojo.search.SearchMultipleItem;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.CollectionUtil;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.baidulocation.BDLocationHelper;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.androidclient.utils.search.JsonParser;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 搜索页面基类。采用模版模式，抽离出一部分基础功能
 */
@RuntimePermissions
public abstract class SearchActivity extends MyBaseActivity implements View.OnClickListener, BDLocationHelper.LocationedOperateListener {

    /**
     * Used only by the initListener log line.
     */
    private static final String TAG = "SearchActivity";

    /**
     * Switches between content and empty views: showEmptyResult and showNoNearbyHint put up an
     * empty view, and each debounced text change calls showContentView to bring the content back.
     */
    @BindView(R.id.qf_frame)
    protected ValtavanFrameLayout qf_frame;
    @BindView(R.id.tv_history_title)
    TextView tvHistroyTitle;
    @BindView(R.id.view_line)
    View viewLine;
    /**
     * Shows local history in a wrapping flexbox, but showNearbyCommunities replaces its layout
     * manager and adapter with a vertical nearby list.
     */
    @BindView(R.id.rv_search_history)
    RecyclerView rvSearchHistory;
    @BindView(R.id.icon_clean_history)
    ImageView iconCleanHistory;
    /**
     * Shared list: loadSearchResult gives it a linear manager and searchResultAdapter,
     * loadHotSearch a flexbox manager and hotSearchAdapter, so whichever of the two ran last
     * decides what it shows.
     */
    @BindView(R.id.rv_search_result)
    protected RecyclerView rvSearchResult;
    @BindView(R.id.iv_speech_search)
    protected ImageView ivSpeechSearch;
    @BindView(R.id.tv_cancel)
    protected TextView tv_cancel;
    @BindView(R.id.et_search_word)
    protected EditText et_search_word;
    @BindView(R.id.rlayout_similar_keywords)
    protected RelativeLayout rlayout_similar_keywords;

    @BindView(R.id.tv_search_title)
    protected TextView tv_search_title;
    /**
     * Assigned in initViews, which runs after initExtra, so a subclass's initExtra still sees it
     * null unless the subclass set it itself.
     */
    protected Intent intent;
    /**
     * intent传递过来的参数
     */
    protected boolean directToSearch = false; //是否在此页面直接开启语音搜索，否则只是跳转到此页面
    protected String className;//使用同一个SearchActivity的页面跳转载入此Activity时，需要传入该字段，用于在保存搜索历史时区分开不同页面的搜索记录
    /**
     * Sent as the roomSource parameter of both the result request and the hot-search request, and
     * only when it is non-empty.
     */
    protected String roomSource;//搜索参数
    protected View historyLayout;
    /**
     * Keeps className as it was passed in, before initViews maps "/metro/detail" onto
     * "/metro/home".
     */
    protected String originalClassName; //传入的原始类名
    /**
     * Read from the "keyWord" extra; when non-empty, loadInitialContent puts it in the field and
     * searches at once.
     */
    private String keyWord;
    /**
     * Read from the "property" extra; added to the result request only when non-empty.
     */
    private String property; // 租售属性
    /**
     * Read from the "similarKeywords" extra; shown as tags only when hasSimilarKeywords() is true
     * and the list has at least one entry.
     */
    private List<SimilarKeyword> similarKeywords; //相似关键字

    private LinearLayoutManager linearLayoutManager;
    /**
     * Stays null until showNearbyCommunities creates it; loadNearbyCommunities treats a null
     * adapter the same as having no nearby data.
     */
    private SearchAdapter nearbyAdapter; //附近的小区使用的一个adapter
    private SearchAdapter searchResultAdapter; //搜索结果使用一个adapter
    /**
     * Two instances of the same adapter class: the hot one feeds rvSearchResult and the history
     * one rvSearchHistory, and both click handlers save the clicked entry to history.
     */
    private HotOrHistorySearchAdapter hotSearchAdapter;
    private HotOrHistorySearchAdapter historySearchAdapter;
    private FlexboxLayoutManager flexboxLayoutManager;

    private SpeechRecognizer speechRecognizer;
    private SpeechDialog speechDialog;
    /**
     * Keyed by the recognizer's sentence number; the LinkedHashMap keeps insertion order, so the
     * pieces join in the order they arrived. It is cleared each time listening starts.
     */
    private HashMap<String, String> speechResults = new LinkedHashMap<>();

    /**
     * Limits the location rationale dialog to one showing; showNearbyCommunities resets it before
     * each permission request.
     */
    private boolean rationaleShown = false;

    /**
     * Hook that does nothing by default; it runs after ButterKnife binding and before initViews,
     * so bound views exist but the extras fields are not read yet.
     */
    public void initExtra() {
    }

    /**
     * 获取布局id
     *
     * @return
     */
    protected int getLayoutId() {
        // The layout must hold every @BindView id, because ButterKnife.bind fails on a missing
        // required view. It also needs layout_history and, when similar keywords are shown,
        // tab_flowlayout, since both are looked up with findViewById.
        return R.layout.activity_search;
    }

    protected String getDefaultKeyword() {
        // The returned value is used as the request URL for nearby communities
        // (showNearbyCommunities and onLocationResult); null or empty makes loadInitialContent
        // fall back to hot search.
        return null;
    }

    /**
     * 获取搜索类型
     *
     * @return
     */
    public String getSearchType() {
        // Sent as the type parameter of the hot-search request and passed to the hot-search
        // analytics event.
        return null;
    }

    /**
     * 搜索结果请求的type参数
     *
     * @return
     */
    public String getPropertyType() {
        // Added as the type parameter of the result request only when non-empty.
        return null;
    }


    /**
     * 搜索框提示
     *
     * @return
     */
    public String getHintText() {
        // Set as the field hint at the start of loadInitialContent.
        return null;
    }

    /**
     * 搜索结果的url
     */
    public String getSearchUrl() {
        // A null or empty URL makes loadSearchResult clear the result list and hide its title
        // instead of sending a request.
        return null;
    }

    /**
     * 热门搜索url
     *
     * @return
     */
    public String getHotSearchUrl() {
        // When empty, loadHotSearch shows only local history and initViews hides viewLine.
        return null;
    }

    /**
     * 是否开启键盘回车监听
     *
     * @return
     */
    public boolean isEnterSearchEnabled() {
        // When true, the search, send and Enter actions of the field call searchKeyword with the
        // field's text.
        return false;
    }

    /**
     * 多条item的列表，暂时都是1个item布局
     *
     * @return
     */
    public int getItemType() {
        // View type given to every SearchMultipleItem that wrapSearchItems builds, for the result
        // list and the nearby list alike.
        return 1;
    }

    /**
     * 是否有有类似关键字
     *
     * @return
     */
    public boolean hasSimilarKeywords() {
        // Second condition, next to a non-empty similarKeywords list, for showing the keyword
        // tags.
        return false;
    }

    /**
     * 有语音搜索
     *
     * @return
     */
    public boolean hasVoiceSearch() {
        // Controls only whether the microphone icon is visible; a directToSearch extra still
        // starts the voice flow either way.
        return false;
    }

    /**
     * 选择的items，包含item的包含关键字、经纬度等数据
     *
     * @param clickedItem
     */
    abstract protected void onSearchItemSelected(SearchDetail clickedItem);

    /**
     * 清除搜索历史
     */
    protected void clearHistory() {
        // Deletes only rows for the current data source and this page's className, the same filter
        // loadLocalHistory reads with, so other pages and cities keep their history. historyLayout
        // is hidden only when the delete succeeds; on SQLException the failure is reported and the
        // layout stays.
        try {
            DeleteBuilder<QFFangPriceHistory, String> builder = getHelper().getQFFangPriceHistoryDao().deleteBuilder();
            builder.where().eq("dataSource", CacheManager.getDataSource()).and().eq("className", className);
            builder.delete();
            historyLayout.setVisibility(View.GONE);
        } catch (SQLException e) {
            ExceptionReportUtil.report(getClass(), e, "清除搜索记录失败");
        }
    }

    /**
     * 根据关键字加载搜索结果
     */
    private void loadSearchResult(String kw) {

        // The manager and adapter are switched before the request, so the list shows
        // searchResultAdapter's previous rows until the response replaces them.
        tv_search_title.setText("搜索结果");
        historyLayout.setVisibility(View.GONE);
        rvSearchResult.setLayoutManager(linearLayoutManager);
        rvSearchResult.setAdapter(searchResultAdapter);
        String url = getSearchUrl();
        // With no URL nothing is requested: the result list is emptied and its title hidden.
        if (TextUtils.isEmpty(url)) {
            searchResultAdapter.setNewData(null);
            tv_search_title.setVisibility(View.GONE);
            return;
        }
        // Example: for kw "park" with an empty property and roomSource and getPropertyType() "T",
        // the request carries only keyword=park and type=T.
        HashMap<String, String> searchParams = new HashMap<>();
        searchParams.put("keyword", kw);
        if (!TextUtils.isEmpty(property)) {
            searchParams.put("property", property);
        }
        if (!TextUtils.isEmpty(getPropertyType())) {
            searchParams.put("type", getPropertyType());
        }
        if (!TextUtils.isEmpty(roomSource)) {
            searchParams.put("roomSource", roomSource);
        }
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        // parseNetworkResponse turns the body into a QFJSONResult holding a SearchDetail list with
        // Gson, and onResponse receives that object.
        getBuilder.params(CollectionUtil.toParamMap(searchParams)).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int i) throws Exception {
                String s = response.body().string();
                QFJSONResult<ArrayList<SearchDetail>> result = new Gson().fromJson(s,
                        new TypeToken<QFJSONResult<ArrayList<SearchDetail>>>() {
                        }.getType());
                return result;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Object o, int i) {
                QFJSONResult result = (QFJSONResult) o;
                if (result != null && result.isSucceed()) {
                    // kw is the word this request was sent with, so the adapter gets the keyword
                    // that matches these rows.
                    ArrayList<SearchDetail> searchDetails = (ArrayList<SearchDetail>) result.getResult();
                    if (searchDetails != null && !searchDetails.isEmpty()) {
                        tv_search_title.setVisibility(View.VISIBLE);
                        List<SearchMultipleItem> wrapResult = wrapSearchItems(searchDetails, getItemType());
                        searchResultAdapter.setKeyword(kw);
                        searchResultAdapter.setNewData(wrapResult);
                        return;
                    }
                }
                // Reached when the request failed logically or returned an empty list: the rows of
                // an earlier word go. Network errors only print in onError and leave the current
                // list as it is.
                searchResultAdapter.setNewData(null);
                showEmptyResult();
            }
        });

    }

    /**
     * 在页面上加载初始时要显示的内容
     * 1.1 相似关键字
     * 1.2 默认搜索词(小区)
     */
    protected void loadInitialContent() {
        // The hint is set first, on every path, including the voice path.
        et_search_word.setHint(getHintText());
        if (hasSimilarKeywords() && similarKeywords != null && !similarKeywords.isEmpty()) {
            TagFlowLayout tagFlowLayout = (TagFlowLayout) findViewById(R.id.tab_flowlayout);
            tagFlowLayout.setAdapter(new TagAdapter(similarKeywords) {
                @Override
                public View getView(FlowLayout flowLayout, int i, Object o) {
                    // For keywords A, B and C the tags read "[A]，", "[B]，" and "[C]": every tag
                    // but the last carries the separating comma.
                    TextView v = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_similar_keyword,
                            tagFlowLayout, false);
                    if (i == similarKeywords.size() - 1) {
                        v.setText("[" + similarKeywords.get(i).getKeyword() + "]");
                    } else {
                        v.setText("[" + similarKeywords.get(i).getKeyword() + "]，");
                    }
                    return v;
                }
            });
            // A tag click builds a SearchDetail from the entity id, keyword and type and passes it
            // straight to onSearchItemSelected; unlike clicks on the lists, it does not call
            // saveHistory.
            tagFlowLayout.setOnTagClickListener((v, i, parent) -> {
                SimilarKeyword similarKeyword = similarKeywords.get(i);
                if (similarKeyword != null) {
                    SearchDetail searchDetail = new SearchDetail();
                    searchDetail.setId(similarKeyword.getEntityId());
                    searchDetail.setKeyword(similarKeyword.getKeyword());
                    searchDetail.setType(similarKeyword.getKeywordType());
                    onSearchItemSelected(searchDetail);
                }
                return true;
            });
            rlayout_similar_keywords.setVisibility(View.VISIBLE);
        } else {
            rlayout_similar_keywords.setVisibility(View.GONE);
        }

        if (directToSearch) {//直接显示语音识别界面
            // The voice path loads no list, so nothing else fills the screen until recognition
            // produces text.
            SearchActivityPermissionsDispatcher.checkRecordAudioPermission(this);
        } else {
            if (!TextUtils.isEmpty(keyWord)) {
                et_search_word.setText(keyWord);
                if (!TextUtils.isEmpty(keyWord))
                    et_search_word.setSelection(keyWord.length());
                // The search runs here directly. The setText above also reaches the debounced text
                // stream, whose first value is dropped by skip(1), so it normally starts no second
                // request.
                loadSearchResult(keyWord);
            } else {
                //默认载入附近的小区 或者 热门搜索
                String defautHintText = getDefaultKeyword();
                // The default keyword is used as the nearby-communities URL; without one, hot
                // search and local history are loaded instead.
                if (!TextUtils.isEmpty(defautHintText)) {
                    showNearbyCommunities(defautHintText);
                } else {
                    loadHotSearch();
                }
            }
        }
    }

    /**
     * 根据语音引擎配置参数
     */
    public void configureSpeechParams() {
        //2、参数设置
        //2.1 清空所有参数
        speechRecognizer.setParameter(SpeechConstant.PARAMS, null);
        //2.2 设置引擎类型，在线
        speechRecognizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        //2.3 设置返回结果格式
        speechRecognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");
        //2.4 设置语言
        speechRecognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        //2.8 设置标点符号:true是有标点，false是没标点
        speechRecognizer.setParameter(SpeechConstant.ASR_PTT, "0");
        //2.9 设置音频保存格式和路径
        speechRecognizer.setParameter("audio_format", "wav");
        // configureSpeechParams runs before every startListening, right after PARAMS is reset to
        // null, so each session rebuilds these settings rather than keeping earlier ones.
        speechRecognizer.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with requestFocus in initViews, this opens the keyboard on the search field
        // when the page appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // initViews must run before loadInitialContent: it reads the extras and creates the
        // adapters, dialog and recognizer that loadInitialContent and the listeners rely on.
        initExtra();
        initViews();
        loadInitialContent();
    }


    @Override
    protected void setStatusBarColor() {
        // Sets a white status bar for this page.
        StatusBarUtil.setColor(this, R.color.white);
    }

    /**
     * 页面初始化的工作在这里完成
     */
    protected void initViews() {
        et_search_word.requestFocus();//获取焦点
        intent = getIntent();
        // The line shows only when a hot-search URL exists; showNearbyCommunities and
        // showNoNearbyHint hide it later.
        viewLine.setVisibility(TextUtils.isEmpty(getHotSearchUrl()) ? View.GONE : View.VISIBLE);
        linearLayoutManager = new LinearLayoutManager(mContext);
        flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        // The history list gets its own flexbox manager because a RecyclerView layout manager can
        // be attached to only one RecyclerView.
        FlexboxLayoutManager flexboxHisManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxHisManager.setFlexWrap(FlexWrap.WRAP);
        // The adapters must exist before setListeners, which registers their click listeners.
        searchResultAdapter = new SearchAdapter(null);
        hotSearchAdapter = new HotOrHistorySearchAdapter();
        historySearchAdapter = new HotOrHistorySearchAdapter();
        historyLayout = findViewById(R.id.layout_history);
        rvSearchHistory.setLayoutManager(flexboxHisManager);
        rvSearchHistory.setAdapter(historySearchAdapter);
        iconCleanHistory.setOnClickListener(v -> clearHistory());
        directToSearch = intent.getBooleanExtra("directToSearch", false);//表示直接弹出语音搜索界面，而不做任何加载
        keyWord = intent.getStringExtra("keyWord");//有关键字搜索
        similarKeywords = (List<SimilarKeyword>) intent.getSerializableExtra("similarKeywords");
        className = intent.getStringExtra("className");
        property = intent.getStringExtra("property");
        originalClassName = className;
        // Records from the metro detail page are stored and read under "/metro/home", so both
        // pages share one history; originalClassName keeps the value that was passed in.
        if ("/metro/detail".equals(className)) {
            className = "/metro/home";  //统一保存成home
        }
        if (hasVoiceSearch()) {
            ivSpeechSearch.setVisibility(View.VISIBLE);
        } else {
            ivSpeechSearch.setVisibility(View.GONE);
        }
        //语音相关
        speechRecognizer = SpeechRecognizer.createRecognizer(this.getApplicationContext(), initListener);
        // Created before setListeners, which registers its cancel and click listeners.
        speechDialog = new SpeechDialog(mContext, 0);
        setListeners();
    }

    /**
     * Holds the return code of the last startListening call; a non-zero code is shown in a toast.
     */
    int startListeningCode = 0;
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    void startVoiceRecognition() {
        // Acts as a toggle: when idle it clears the field and the merged pieces, configures the
        // recognizer and starts listening; while listening it calls stopListening to end the
        // recording.
        if (speechRecognizer != null) {
            if (!speechRecognizer.isListening()) {
                AnalyticsUtil.sendEnumEvent(mContext, AnalyticEventEnum.VOICE_SEARCH);
                FlowerCollector.onEvent(getApplicationContext(), "iat_recognize");
                // Clearing the field also passes through the debounced text stream, which after
                // 500 ms empties the results and reloads hot search unless recognized text arrives
                // first.
                et_search_word.setText("");
                speechResults.clear();
                configureSpeechParams();
                startListeningCode = speechRecognizer.startListening(recognizerListener);
                if (startListeningCode != 0) {
                    NToast.longToast(mContext, "语音识别失败" + startListeningCode);
                }
            } else {
                speechRecognizer.stopListening();
            }
        }
    }

    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    void onRecordAudioDenied() {
        // Shown when the record-audio permission is denied; nothing else happens.
        NToast.longToast(mContext, "拒绝后无法录音");
    }

    @OnNeverAskAgain(Manifest.permission.RECORD_AUDIO)
    void showSettingsDialog() {
        // After "never ask again", the dialog's button opens the app settings, where the
        // permission can still be granted.
        new AlertDialog.Builder(SearchActivity.this).setPositiveButton("去设置", (dialog, which) -> {
            dialog.cancel();
            PermissionUtils.openAppSettings(getApplicationContext());
        }).setCancelable(true).setMessage("未取得录音权限,请去应用权限设置中打开权限。").show();
    }


    /**
     * 热门搜索、 搜索历史、语音搜索、点击对应搜索框内容
     */
    protected void setListeners() {

        // The microphone goes through the permission dispatcher instead of calling the recognizer
        // directly.
        ivSpeechSearch.setOnClickListener(v -> {
            SearchActivityPermissionsDispatcher.checkRecordAudioPermission(SearchActivity.this);
        });

        // onClick finishes the activity for this view.
        tv_cancel.setOnClickListener(this);
        // Cancelling the dialog calls cancel, which drops the session, while tapping it calls
        // stopListening, which only ends the recording and leaves recognition of what was heard to
        // finish.
        speechDialog.setOnCancelListener(di -> {
            if (di == null) {
                return;
            }
            di.dismiss();
            speechRecognizer.cancel();
        });
        speechDialog.setOnDialogClickListener(dialog -> {
            if (dialog == null) {
                return;
            }
            dialog.dismiss();
            speechRecognizer.stopListening();
        });

        //点击搜索条目的时候
        searchResultAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (adapter.getItem(position) == null) {
                return;
            }
            SearchMultipleItem item = (SearchMultipleItem) adapter.getItem(position);
            if (item.getContent() != null) {
                SearchDetail searchDetail = (SearchDetail) item.getContent();
                saveHistory(searchDetail);
                onSearchItemSelected(searchDetail);
            }
        });

        //点击搜索热门关键字
        hotSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (adapter.getItem(position) == null) {
                return;
            }
            AnalyticsUtil.sendHotSearchEvent(getApplicationContext(), getSearchType());
            SearchDetail searchDetail = (SearchDetail) adapter.getItem(position);
            saveHistory(searchDetail);
            onSearchItemSelected(searchDetail);
        });

        //点击搜索历史
        historySearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (adapter.getItem(position) == null) {
                return;
            }
            SearchDetail searchDetail = (SearchDetail) adapter.getItem(position);
            saveHistory(searchDetail);
            onSearchItemSelected(searchDetail);
        });

        //触摸列表时处理键盘
        rvSearchResult.setOnTouchListener((v, event) -> {
            KeyboardUtils.a(mContext);
            return false;
        });
        rvSearchHistory.setOnTouchListener((v, event) -> {
            KeyboardUtils.a(mContext);
            return false;
        });


        /**
         * 搜索框内容输入
         */
        RxTextView.textChanges(et_search_word)
                .debounce(500, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<CharSequence>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                            }

                            @Override
                            public void onNext(CharSequence charSequence) {
                                // Runs on the main thread after 500 ms without further edits.
                                // skip(1) drops the first value that gets through the debounce,
                                // normally the starting text, which loadInitialContent already
                                // handles itself.
                                qf_frame.showContentView();
                                // Whitespace-only text counts as empty and brings hot search back,
                                // but non-empty text is sent untrimmed, so " park " is searched
                                // with its spaces.
                                if (charSequence != null && !TextUtils.isEmpty(charSequence.toString().trim())) {
                                    loadSearchResult(charSequence.toString());
                                } else {
                                    //当用户编辑错误时，显示了空的搜索页面，此时应该恢复热门搜索等。
                                    searchResultAdapter.setNewData(null);
                                    loadHotSearch();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors are only logged, and by the RxJava contract the stream
                                // ends after onError, so later typing would no longer search.
                                Logger.d("SearchActivity search onError");
                            }

                            @Override
                            public void onComplete() {
                                Logger.d("SearchActivity search onComplete");
                            }
                        }
                );

        /**
         * 回车监听
         */
        et_search_word.setOnEditorActionListener((v, actionId, event) -> {
            // Soft-keyboard search or send, or a hardware Enter, triggers a search only when
            // isEnterSearchEnabled() is true.
            if (isEnterSearchEnabled() && (actionId == EditorInfo.IME_ACTION_SEARCH //soft
                    || actionId == EditorInfo.IME_ACTION_SEND //soft
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                    ) {
                // Null or empty text is passed on as "", which searchKeyword does not save.
                String text = "";
                if (v.getText() != null && !TextUtils.isEmpty(v.getText().toString())) {
                    text = v.getText().toString();
                }
                searchKeyword(text);
            }
            // Always returns true, so the editor action is consumed even when Enter search is
            // disabled.
            return true;
        });
    }

    /**
     * These callbacks drive speechDialog: it appears when speech begins, its icon follows the
     * volume, and it is dismissed on end, result or error.
     */
    private RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
            speechDialog.updateSpeechIcon(i);
        }

        @Override
        public void onBeginOfSpeech() {
            speechDialog.show();
        }

        @Override
        public void onEndOfSpeech() {
            if (speechDialog != null) {
                speechDialog.dismiss();
            }
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // The success event is sent on every result callback, partial pieces included.
            AnalyticsUtil.sendEnumEvent(mContext, AnalyticEventEnum.VOICE_SEARCH_SUCCESS);
            if (speechDialog != null) {
                speechDialog.dismiss();
            }
            if (null != results) {
                Logger.d(results.getResultString());
                handleSpeechResult(results, isLast);
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            if (speechDialog != null) {
                speechDialog.dismiss();
            }
            AnalyticsUtil.sendEnumEvent(mContext, AnalyticEventEnum.VOICE_SEARCH_FAILD);
            // Every error dismisses the dialog and sends the failure event; only error code 10118
            // also shows a toast.
            if (speechError != null && speechError.getErrorCode() == 10118) {
                NToast.shortToast(mContext, "您好像没有说话");
            }
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    private InitListener initListener = i -> {
        // A failed init is only logged; the recognizer created in initViews stays assigned.
        Log.d(TAG, "SpeechRecognizer init() code = " + i);
        if (i != ErrorCode.SUCCESS) {
            Logger.d("初始化监听器失败" + i);
        }
    };

    @Override
    protected void onResume() {
        //移动数据统计分析
        FlowerCollector.onResume(getApplicationContext());
        // Page start and collector resume here are matched by page end and collector pause in
        // onPause, in reverse order.
        FlowerCollector.onPageStart("SearchActivity");
        super.onResume();
    }

    @Override
    protected void onPause() {
        FlowerCollector.onPageEnd("SearchActivity");
        FlowerCollector.onPause(getApplicationContext());
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The recognizer is cancelled, destroyed and nulled; the null check in
        // startVoiceRecognition then turns later calls into no-ops.
        if (speechRecognizer != null) {
            speechRecognizer.cancel();
            speechRecognizer.destroy();
            speechRecognizer = null;
        }
        super.onDestroy();
    }


    public void loadLocalHistory() {
        // When no rows match, the method returns before touching the adapter, so whatever history
        // or layout visibility was there stays unchanged.
        List<SearchDetail> results = new ArrayList<>();
        //本地加载
        try {
            // Newest first, at most 10 rows, filtered by data source and className, the same
            // filter clearHistory deletes by.
            List<QFFangPriceHistory> searches = getHelper().getQFFangPriceHistoryDao().queryBuilder().orderBy("date", false).limit(10L)
                    .where().eq("dataSource", CacheManager.getDataSource()).and().eq("className", className).query();
            if (searches == null || searches.isEmpty()) {
                return;
            }
            for (QFFangPriceHistory search : searches) {
                SearchDetail item = new SearchDetail();
                item.setId(search.getSearchId());
                item.setAddress(search.address);
                item.setKeyword(search.getLoupanName());
                item.setAlias(search.getAlias());
                item.setType(search.type);
                item.setFullPinyin(search.getFullPinyin());
                // Coordinates come back from stored numbers, so an entry saved without coordinates
                // (0 through toNumber) returns as "0.0".
                item.setLatitude(String.valueOf(search.getLatitude()));
                item.setLongitude(String.valueOf(search.getLongitude()));
                item.setCity(search.getDataSource());
                results.add(item);
            }
            historySearchAdapter.setNewData(results);
            historyLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // Any exception is reported, and the history list and layout stay as they were.
            ExceptionReportUtil.report(getClass(), e);
        }
    }

    /**
     * 加载热门搜索
     */
    protected void loadHotSearch() {
        tv_search_title.setText("热门搜索");
        // The manager and adapter switch before the request, as in loadSearchResult.
        rvSearchResult.setLayoutManager(flexboxLayoutManager);
        rvSearchResult.setAdapter(hotSearchAdapter);
        String hotSearchUrl = getHotSearchUrl();
        // Without a URL only local history appears; the hot list is emptied and its title hidden.
        if (TextUtils.isEmpty(hotSearchUrl)) {
            loadLocalHistory();
            hotSearchAdapter.setNewData(null);
            tv_search_title.setVisibility(View.GONE);
            return;
        }
        HashMap<String, String> searchParams = new HashMap<>();
        // type is always added; roomSource only when non-empty.
        searchParams.put("type", getSearchType());
        if (!TextUtils.isEmpty(roomSource)) {
            searchParams.put("roomSource", roomSource);
        }
        GetBuilder getBuilder = OkHttpUtils.get().url(hotSearchUrl);
        getBuilder.params(searchParams).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int i) throws Exception {
                String s = response.body().string();
                QFJSONResult<String[]> result = new Gson().fromJson(s, new TypeToken<QFJSONResult<String[]>>() {
                }.getType());
                return result;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
                // On a network error local history is still loaded, and the hot list and title are
                // left as they were.
                loadLocalHistory();
            }

            @Override
            public void onResponse(Object o, int i) {
                // Each returned string becomes a SearchDetail whose id and keyword are that
                // string, typed HOT_SEARCH; ["a","b"] gives two entries.
                QFJSONResult<String[]> result = (QFJSONResult) o;
                List<SearchDetail> results = new ArrayList<>();
                if (result != null && result.isSucceed()) {
                    String[] data = result.getResult();
                    if (data != null && data.length != 0) {
                        for (String name : data) {
                            SearchDetail item = new SearchDetail();
                            item.setId(name);
                            item.setKeyword(name);
                            item.setType(SearchTypeEnum.HOT_SEARCH.name());
                            results.add(item);
                        }
                    }
                }
                // Local history is loaded on success and failure alike; the title shows only when
                // there is at least one hot word.
                loadLocalHistory();
                hotSearchAdapter.setNewData(results);
                tv_search_title.setVisibility(results.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * 直接输入搜索关键词进行搜索
     *
     * @param keyword
     */
    void searchKeyword(String keyword) {
        // Used by the editor action and by voice results. Entries are typed ENTER_SEARCH with id
        // equal to the keyword; an empty keyword is not saved but is still passed to
        // onSearchItemSelected.
        Logger.d("直接搜索关键字" + keyword);
        SearchDetail searchHis = new SearchDetail();
        searchHis.setType(SearchTypeEnum.ENTER_SEARCH.name());
        searchHis.setKeyword(keyword);
        searchHis.setId(keyword);
        if (!TextUtils.isEmpty(keyword)) {
            saveHistory(searchHis);
        }
        onSearchItemSelected(searchHis);
    }

    /**
     * 语音搜索的回调函数
     *
     * @param results
     */
    private void handleSpeechResult(RecognizerResult results, boolean isLast) {
        // The text comes from JsonParser and the sentence number from the same JSON. optString
        // yields "" when sn is absent, and a parse failure leaves sn null; in both cases each such
        // piece replaces the previous one under that key.
        String text = JsonParser.parseResult(results.getResultString());
        String sn = null; //用来表示一段语音的句子的序号，用于语音的整合
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Example: sn "1" with "abc" then sn "2" with "def" gives "abcdef"; a later sn "2" with
        // "deg" replaces its entry in place, giving "abcdeg".
        speechResults.put(sn, text);
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : speechResults.keySet()) {
            resultBuffer.append(speechResults.get(key));
        }

        // This setText also reaches the debounced text stream, so text shown mid-speech can start
        // result searches before the final one.
        et_search_word.setText(resultBuffer.toString());
        if (!TextUtils.isEmpty(resultBuffer.toString())) {
            et_search_word.setSelection(resultBuffer.toString().length());
        }
        // The search waits for the last piece and non-empty merged text.
        if (!TextUtils.isEmpty(resultBuffer.toString()) && isLast) {

            // The loading dialog stays up during the one-second delay and is dismissed on the main
            // thread just before searchKeyword.
            LoadDialog.show(mContext, "正在搜索");
            //延时1秒再搜索
            Timer timer = new Timer();
            // The TimerTask runs on the Timer's own thread after the 1000 ms delay; the search is
            // handed back to the main thread, where its views and the next screen are touched.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(() -> {
                        LoadDialog.dismiss(mContext);
                        searchKeyword(resultBuffer.toString());
                    });
                }
            }, 1000);
        }
    }

    //region 数据载入
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void requestLocation() {
        Logger.d("搜索界面开始  定位:   ");
        // Each call creates a new BDLocationHelper, which reports to this activity's
        // onLocationResult.
        BDLocationHelper bdLocationHelper = new BDLocationHelper();
        bdLocationHelper.startLocation(getApplicationContext(), this);
    }

    @Override
    public void onLocationResult(BDLocation location) {
        // A null location is only logged: the nearby area gets neither data nor a hint.
        if (location == null) {
            Logger.d("returnReceiveLocationCity:     定位失败          ");
            //不显示附近小区了
        } else {
            String lat = String.valueOf(location.getLatitude());
            String lng = String.valueOf(location.getLongitude());
            Logger.d("定位成功发起附近小区定位请求." + "latitude = " + lat + "  longitude = " + lng);
            // The URL is getDefaultKeyword(), the same value showNearbyCommunities received from
            // loadInitialContent.
            loadNearbyCommunities(getDefaultKeyword(), lat, lng);
        }
    }

    private void loadNearbyCommunities(String url, String lat, String lng) {
        // The request carries only the two coordinates, as strings.
        HashMap<String, String> searchParams = new HashMap<>();
        searchParams.put("latitude", lat);
        searchParams.put("longitude", lng);
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        getBuilder.params(searchParams).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int i) throws Exception {
                String s = response.body().string();
                QFJSONResult<ArrayList<SearchDetail>> result = new Gson().fromJson(s, new TypeToken<QFJSONResult<ArrayList<SearchDetail>>>() {
                }.getType());
                return result;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
                // A network failure shows the no-nearby hint.
                showNoNearbyHint();
            }

            @Override
            public void onResponse(Object o, int i) {
                QFJSONResult result = (QFJSONResult) o;
                // A failed result, an empty list or a missing adapter each end in
                // showNoNearbyHint; only a non-empty list with an adapter fills the nearby list.
                if (result != null && result.isSucceed()) {
                    ArrayList<SearchDetail> searchDetails = (ArrayList<SearchDetail>) result.getResult();
                    if (searchDetails != null && !searchDetails.isEmpty()) {
                        List<SearchMultipleItem> wrapResult = wrapSearchItems(searchDetails, getItemType());
                        if (nearbyAdapter != null) {
                            nearbyAdapter.setNewData(wrapResult);
                        } else {
                            showNoNearbyHint();
                            return;
                        }
                    } else {
                        showNoNearbyHint();
                        return;
                    }
                } else {
                    showNoNearbyHint();
                    return;
                }
            }
        });
    }

    void showEmptyResult() {
        // The empty view stays until the next debounced text change calls showContentView.
        tv_search_title.setVisibility(View.GONE);
        qf_frame.showEmptyView("小Q玩命也没有搜索出结果,要不换个词试试", R.mipmap.icon_empty);
    }

    private void showNoNearbyHint() {
        // Hides the history title and line, so only the empty view's message remains.
        tvHistroyTitle.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        qf_frame.showEmptyView("暂无附近小区哦");
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void onLocationPermissionDenied() {
        // Without location permission, the nearby area shows the hint instead of data.
        Logger.d("权限申请被拒绝.....不显示附近功能");
        showNoNearbyHint();
    }

    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    void showLocationRationale(final PermissionRequest request) {
        Logger.d("向用户解释为什么要申请定位功能:  仅提醒一次.");
        // Shows the rationale only on the first call after showNearbyCommunities reset the flag.
        if (!rationaleShown) {
            PermissionUtils.showRationaleDialog(SearchActivity.this, request, "房");
            rationaleShown = true;
        }
    }

    /**
     * 加载附近的小区，在确定要展示小区的时候，才显示布局
     */
    protected void showNearbyCommunities(String nearbyUrl) {
        // 附近小区风格和热门搜索、搜索历史界面有很大差异，要用单独的adapter。
        nearbyAdapter = new SearchAdapter(null);
        // This local manager is not the linearLayoutManager field used by the result list; each
        // RecyclerView needs its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The history list now shows nearby communities; the history adapter is detached and its
        // clean icon hidden.
        rvSearchHistory.setLayoutManager(linearLayoutManager);
        rvSearchHistory.setAdapter(nearbyAdapter);
        // Bottom padding keeps the last nearby row off the screen edge.
        rvSearchHistory.setPadding(0, 0, 0, ConvertUtils.a(40f));
        historyLayout.setVisibility(View.VISIBLE);
        iconCleanHistory.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        // Handles clicks the same way as the result list: unwrap, save to history, select.
        nearbyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getItem(position) == null) {
                    return;
                }
                SearchMultipleItem item = (SearchMultipleItem) adapter.getItem(position);
                if (item.getContent() != null) {
                    SearchDetail searchDetail = (SearchDetail) item.getContent();
                    saveHistory(searchDetail);
                    onSearchItemSelected(searchDetail);
                }
            }
        });
        // The history title is restyled here as the nearby heading.
        tvHistroyTitle.setText("您可以直接选择附近小区");
        tvHistroyTitle.setTextSize(14);
        tvHistroyTitle.getPaint().setFakeBoldText(true);
        tvHistroyTitle.setTextColor(ContextCompat.getColor(this, R.color.black_33333));
        // 没有定位权限时申请权限并定位，否则使用缓存的城市经纬度
        if (!PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            rationaleShown = false;
            SearchActivityPermissionsDispatcher.locateWithPermission(this);
        } else {
            CityInfoBean cityInfoBean = (CityInfoBean) CacheManager.readObject(CacheManager.Keys.CITY_INFO);
            if (cityInfoBean != null) {
                loadNearbyCommunities(nearbyUrl, String.valueOf(cityInfoBean.getLat()), String.valueOf(cityInfoBean.getLng()));
            } else {
                SearchActivityPermissionsDispatcher.locateWithPermission(this);
            }
        }
    }

    //endregion
    //region 搜索历史相关
    public void saveSearchHistory(QFSearchHistory qfSearchHistory) {
        try {
            Dao<QFFangPriceHistory, String> qfZhongchouHistoryDao = getHelper().getQFFangPriceHistoryDao();
            // The argument must really be a QFFangPriceHistory or these casts throw.
            // createIfNotExists inserts when no row with the same id exists, and createOrUpdate
            // then writes the current values, such as the new date, over an existing row.
            qfZhongchouHistoryDao.createIfNotExists((QFFangPriceHistory) qfSearchHistory);//防重
            qfZhongchouHistoryDao.createOrUpdate((QFFangPriceHistory) qfSearchHistory);//更新
        } catch (SQLException e) {
            ExceptionReportUtil.report(getClass(), e);
        }

    }

    private void saveHistory(SearchDetail selectedSearchItem) {
        QFFangPriceHistory qfFangPriceHistory = new QFFangPriceHistory();
        // Example: className "/metro/home" and id "42" give "/metro/home_42", so equal ids from
        // different pages produce different values.
        qfFangPriceHistory.setLoupanId(className + "_" + selectedSearchItem.getId());
        qfFangPriceHistory.setSearchId(selectedSearchItem.getId());
        qfFangPriceHistory.setLoupanName(selectedSearchItem.getKeyword());
        qfFangPriceHistory.setAlias(selectedSearchItem.getAlias());
        qfFangPriceHistory.address = selectedSearchItem.getAddress();
        // The item's own city wins; the current data source is used only when it is empty.
        qfFangPriceHistory.setDataSource(TextUtils.isEmpty(selectedSearchItem.getCity()) ? CacheManager.getDataSource() : selectedSearchItem.getCity());
        qfFangPriceHistory.setDate(new Date());
        qfFangPriceHistory.type = selectedSearchItem.getType();
        qfFangPriceHistory.setClassName(className);
        qfFangPriceHistory.setFullPinyin(selectedSearchItem.getFullPinyin());
        // The cast truncates: "12.9" rooms are stored as 12.
        qfFangPriceHistory.setRoomTotal((int) toNumber(selectedSearchItem.getRoomTotal()));
        qfFangPriceHistory.setLatitude(toNumber(selectedSearchItem.getLatitude()));
        qfFangPriceHistory.setLongitude(toNumber(selectedSearchItem.getLongitude()));
        // Subway-station entries are not stored when the search came from either office-building
        // entry; getSearchFromWhere() is called only for SUBWAYSTATION items because &&
        // short-circuits.
        if ("SUBWAYSTATION".equals(selectedSearchItem.getType())
                && (getSearchFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_HOME.name())
                || getSearchFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_LOUPAN.name()))) {
            //写字楼的搜索不保存地铁站记录
            return;
        }
        saveSearchHistory(qfFangPriceHistory);
    }

    /** The number written in text; 0 when there is none. */
    private static double toNumber(String text) {
        try {
            // Examples: " 7 " gives 7.0, "12.5" gives 12.5, and null, "" or "abc" give 0.
            return TextUtils.isEmpty(text) ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    //endregion
    //region 其他方法
    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only the cancel view is handled; other ids do nothing.
        if (i == R.id.tv_cancel) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The generated dispatcher receives the result after the base class, and it calls the
        // annotated grant, denial and never-ask methods.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        SearchActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
    //endregion


    /**
     * 设置搜索页面的统计类别
     *
     * @return
     */
    @Override
    protected String getPageName() {
        return "搜索基类页面";
    }

    public String getSearchFromWhere() {
        // null by default; it is consulted only for subway-station entries in saveHistory.
        return null;
    }


    /**
     * Every element gets the same item type; a null or empty input gives an empty list, never
     * null.
     */
    private List<SearchMultipleItem> wrapSearchItems(List searchResults, int itemtType) {

        List<SearchMultipleItem> data = new ArrayList<>();
        if (searchResults != null && !searchResults.isEmpty()) {
            for (int i = 0; i < searchResults.size(); i++) {
                SearchMultipleItem multipleItem = new SearchMultipleItem(itemtType, searchResults.get(i));
                data.add(multipleItem);
            }
        }
        return data;
    }

}
