/*
 * Base screen for keyword search. Subclasses supply URLs, flags and onDetailSelected, and this
 * class runs the input field, the result list, local history and voice input. Typed text is
 * debounced and sent to getSearchUrl(), and the returned SearchDetail list replaces the ListView
 * rows. Blank input instead shows up to eight ORMLite history rows for the current city and
 * className, falling back to hot searches, nearby gardens or a hidden title. Voice input goes
 * through an iFlytek SpeechRecognizer whose fragments are joined into the field and searched one
 * second after the last one. List rows, similar-keyword tags, typed keywords and voice results all
 * end in onDetailSelected; initIntentData must build the header and footer views before any of
 * these paths can show rows.
 */
package com.valtavan.androidclient.activities.houseSearch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.KeyboardUtils;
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
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.houseSearch.SearchAdapter;
import com.valtavan.androidclient.activities.metro.QFMetroDetailActivity;
import com.valtavan.androidclient.activities.metro.QFMetroHomeListActivity;
import com.valtavan.user.school.activity.SchoolHomeActivity;
import com.valtavan.androidclient.activities.school.activity.SchoolListActivity;
import com.valtavan.androidclient.activities.school.fragment.SchoolHomeFragment;
import com.eldetec.framework.network.utils.NLog;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.pojo.base.QFFangPriceHistory;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.base.QFSearchHistory;
import com.valtavan.baselibrary.model.base.SimilarKeyword;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.pojo.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.androidclient.utils.search.JsonParser;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.androidclient.widgets.dialog.SpeechDialog;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.zhy.http.okhttp.OkHttpUtils;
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

/**
 * Abstract so that each entry screen supplies onDetailSelected. The hook methods near the end
 * default to an empty URL, false or 0, and in that state remote search, hot search, nearby
 * gardens, the voice button, similar keywords and the direct-search header are all switched off.
 */
public abstract class SearchActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.et_search_word)
    protected EditText et_search_word;
    @BindView(R.id.tv_cancel)
    protected TextView tv_cancel;
    @BindView(R.id.tv_search_title)
    protected TextView tv_search_title;
    @BindView(R.id.lv_search_result)
    protected ListView lv_search_result;
    /**
     * Frame around the list. cancelAll() is called before real rows are shown, and showEmptyView()
     * is called when nothing matched and no direct-search header is offered.
     */
    @BindView(R.id.qf_frame)
    protected ValtavanFrameLayout qf_frame;
    /**
     * Shown only when showSimilarKeywords() is true and the intent carried a non-empty
     * similarKeywords list; hidden otherwise.
     */
    @BindView(R.id.rlayout_similar_keywords)
    protected RelativeLayout rlayout_similar_keywords;
    @BindView(R.id.img_speech)
    protected ImageView img_speech;
    /**
     * Set when the launching className is one of the three school screens. It is passed to
     * SearchAdapter for remote results, history and the empty list, while hot-search and
     * nearby-garden adapters always get false.
     */
    private boolean fromSchool = false;
    /**
     * Footer row that opens the clear-history confirmation. It is added only under history rows,
     * and only when the list has no footer yet.
     */
    private RelativeLayout footerLayout;
    /**
     * Header row titled "直接搜索 “text”" that runs searchKeyword on tap. Every add is preceded by a
     * remove, so the list never holds it twice.
     */
    private CommonFormLayout headerLayout;
    private List<SimilarKeyword> similarKeywords;
    private String keyWord;
    /**
     * className filters history on both save and query and is passed to SearchAdapter.setKeyword.
     * originalClassName keeps the intent value from before the metro-detail remap in
     * initIntentData.
     */
    protected String className,originalClassName;
    /**
     * Optional intent extra, sent as the "property" query parameter of remote searches only when
     * it is non-empty.
     */
    private String property;
    /**
     * Recognition fragments keyed by each result's "sn" field. The LinkedHashMap keeps arrival
     * order, so the joined text reads in spoken order, and a repeated sn overwrites its fragment
     * in place instead of appending a second copy.
     */
    private HashMap<String, String> speechResults = new LinkedHashMap<>();
    private SpeechRecognizer speechRecognizer;
    private String engineType = "cloud";
    /**
     * When true the screen opens straight into the record-audio permission request, and hence
     * voice input, instead of filling a keyword or showing history.
     */
    protected boolean directToSearch = false;
    //语音Dialog
    private SpeechDialog speechDialog;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBar(this);
    }

    /**
     * Views are bound before onSetup(), so overrides can use them. initIntentData() runs last
     * because it fills those views and wires every listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfsearch);
        ButterKnife.bind(this);
        // Requests that the soft keyboard be shown when the window opens, so the user can type at
        // once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        onSetup();
        initIntentData();
    }

    /**
     * Reads the launch extras, then sets up tags, the mic, listeners and the recognizer. It
     * finishes in exactly one of three states: voice input, a prefilled keyword with a remote
     * search, or the history list.
     */
    private void initIntentData() {//页面跳转的 intent数据处理
        Intent intent = getIntent();
        directToSearch = intent.getBooleanExtra("directToSearch", false);
        keyWord = intent.getStringExtra("keyWord");
        similarKeywords = (List<SimilarKeyword>) intent.getSerializableExtra("similarKeywords");
        className = intent.getStringExtra("className");
        property = intent.getStringExtra("property");
        // Copied before the remap below, so it always holds the raw intent value.
        originalClassName = className;
        // A metro detail caller is treated as the metro home list. Both therefore read and write
        // the same history rows, and both get a disabled adapter in showSearchHistory.
        if (QFMetroDetailActivity.class.getName().equals(className)) {//地铁在搜索页面也调到QFMetroHomeListActivity
            className = QFMetroHomeListActivity.class.getName();
        }
        if (SchoolListActivity.class.getName().equals(className)
                || SchoolHomeActivity.class.getName().equals(className)
                || SchoolHomeFragment.class.getName().equals(className)) {
            fromSchool = true;
        }
        //header和footer初始化
        initHeaderFooter();
        if (showSimilarKeywords() && similarKeywords != null && !similarKeywords.isEmpty()) {
            TagFlowLayout tagLayout = (TagFlowLayout) findViewById(R.id.tab_flowlayout);
            tagLayout.setAdapter(new TagAdapter<SimilarKeyword>(similarKeywords) {
                @Override
                public View getView(FlowLayout parent, int position, SimilarKeyword o) {
                    TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_similar_keyword, tagLayout, false);
                    // Every tag except the last gets a trailing full-width comma. For example,
                    // keywords A and B render as "[A]，" and "[B]".
                    if (position == similarKeywords.size() - 1) {
                        tv.setText("[" + similarKeywords.get(position).getKeyword() + "]");
                    } else {
                        tv.setText("[" + similarKeywords.get(position).getKeyword() + "]，");
                    }
                    return tv;
                }

            });
            // A tag tap builds a SearchDetail from the keyword's entityId, keyword and keywordType
            // and hands it to onDetailSelected without saving history. Returning true marks the
            // tap as handled.
            tagLayout.setOnTagClickListener((view, position, parent) -> {
                SimilarKeyword similarKeyword = similarKeywords.get(position);
                if (similarKeyword != null) {
                    SearchDetail detail = new SearchDetail();
                    detail.setId(similarKeyword.getEntityId());
                    detail.setKeyword(similarKeyword.getKeyword());
                    detail.setType(similarKeyword.getKeywordType());
                    onDetailSelected(detail);
                }
                return true;
            });
           rlayout_similar_keywords.setVisibility(View.VISIBLE);
        } else {
           rlayout_similar_keywords.setVisibility(View.GONE);
        }
        et_search_word.setHint(getSearchHint());
        img_speech.setVisibility(showVoiceButton() ? View.VISIBLE : View.GONE);
        // The mic does not call startVoiceSearch directly; it first goes through the record-audio
        // permission request in SearchActivityPermissionsDispatcher.
        img_speech.setOnClickListener(v -> SearchActivityPermissionsDispatcher.requestRecordAudioPermission(this));
        setListeners();
        // Created once per screen and released in onDestroy. initListener only logs the init code,
        // so a failed init shows up later as a non-success code from startListening.
        speechRecognizer = SpeechRecognizer.createRecognizer(getApplicationContext(), initListener);
        speechDialog = new SpeechDialog(activity, 0);
        // Two ways out of the dialog. Cancelling it discards the recording with cancel(), while
        // tapping it calls stopListening(), which ends input but still lets the recognizer deliver
        // results to recognizerListener.
        speechDialog.setOnCancelListener(dialog -> {
            dialog.dismiss();
            speechRecognizer.cancel();
        });
        speechDialog.setOnDialogClickListener(v -> {
            if (v != null) {
                v.dismiss();
                speechRecognizer.stopListening();
            }
        });
        // Voice input takes priority over a passed keyword. When directToSearch is true, keyWord
        // is read but not put into the field.
        if (directToSearch) {
            SearchActivityPermissionsDispatcher.requestRecordAudioPermission(this);
        } else if (!TextUtils.isEmpty(keyWord)) {
            // The text watcher was subscribed just above, and skip(1) sits after debounce. Because
            // the initial empty text and this keyWord land in the same 500 ms window, the first
            // debounced value is keyWord and is skipped. The explicit searchRemote call below is
            // what runs this first search.
            et_search_word.setText(keyWord);
            if (!TextUtils.isEmpty(keyWord)) {
                et_search_word.setSelection(keyWord.length());
            }
            // With direct search enabled, the header row offers the raw keyword as a search before
            // any remote results arrive.
            if (canDirectSearch()) {
                headerLayout.setTitleText("直接搜索 “" + keyWord + "”");
                headerLayout.setOnClickListener(v -> searchKeyword(keyWord));
                lv_search_result.removeFooterView(footerLayout);
                lv_search_result.removeHeaderView(headerLayout);
                // Clearing the adapter before addHeaderView keeps the header add valid on ListView
                // versions that accept headers only before setAdapter. The results adapter is set
                // again when the response arrives.
                lv_search_result.setAdapter(null);
                lv_search_result.addHeaderView(headerLayout);
            } else {
                lv_search_result.removeFooterView(footerLayout);
                lv_search_result.setAdapter(null);
                lv_search_result.removeHeaderView(headerLayout);
            }
            searchRemote(keyWord);
        } else {
            // No keyword and no voice start, so the list shows stored history or one of its
            // fallbacks.
            showSearchHistory();
        }
    }


    /**
     * Empty hook, called from onCreate after view binding and before intent data is read.
     */
    public void onSetup () {
    }

    /**
     * Toggles voice input: it starts a fresh session when the recognizer is idle and stops the
     * current one when it is listening. It returns quietly if the recognizer was never created.
     */
    void startVoiceSearch() {
        if (null == speechRecognizer) {
            return;
        }
        if (!speechRecognizer.isListening()) {
            AnalyticsUtil.trackEvent(activity, "点击语音搜索", "点击语音搜索", "点击语音搜索");

            FlowerCollector.onEvent(getApplicationContext(), "iat_recognize");
            // Clearing the field and the fragment map starts each session with empty text. The
            // cleared field also reaches the debounced watcher as blank input, which brings back
            // the history list.
            et_search_word.setText("");
            speechResults.clear();
            setRecognizerParams();
            // The return code is kept in speechResultCode. Any value other than ErrorCode.SUCCESS
            // is only reported by a toast, and listening does not begin.
            speechResultCode = speechRecognizer.startListening(recognizerListener);
            if (speechResultCode != ErrorCode.SUCCESS) {
                NToast.shortToast(activity, "语音识别失败" + speechResultCode);
            }
        } else {
            speechRecognizer.stopListening();
        }
    }


    @Override
    public void onRequestPermissionsResult( int requestCode,  @NonNull String[] permissions,  @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result to the dispatcher, which pairs it with the request made from the
        // mic or from directToSearch.
        SearchActivityPermissionsDispatcher.onRecordAudioPermissionResult(this, requestCode, grantResults);
    }

    /**
     * Shown when the user refuses microphone access; its message says recording is impossible
     * without it.
     */
    void onRecordPermissionDenied() {
        NToast.shortToast(activity, "拒绝后无法录音");

    }

    /**
     * Offers a shortcut to the app's system settings page, since the permission can no longer be
     * requested from inside the app at that point.
     */
    void showPermissionSettingsDialog() {
        new AlertDialog.Builder(this)
                .setPositiveButton("去设置", (dialog, which) -> {
                    dialog.cancel();
                    PermissionUtils.openAppSettings(this);
                })
                .setCancelable(true)
                .setMessage("未取得录音权限,请去应用权限设置中打开权限。")
                .show();
    }


    /**
     * Called before every startListening, so each session uses exactly these settings.
     */
    public void setRecognizerParams() {
        // 清空参数
        speechRecognizer.setParameter(SpeechConstant.PARAMS, null);
        // 设置识别引擎
        speechRecognizer.setParameter(SpeechConstant.ENGINE_TYPE, engineType);
        // 设置返回结果格式
        speechRecognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");
        speechRecognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        // 结果不带标点
        speechRecognizer.setParameter(SpeechConstant.ASR_PTT, "0");
        // 设置音频保存路径
        speechRecognizer.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // The recording is saved as a WAV file under the external storage root, at msc/iat.wav,
        // and each session overwrites the same file.
        speechRecognizer.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    /**
     * Drives the speech dialog from recognizer events. The dialog appears when speech begins and
     * is dismissed on end, error or any result, and every result goes to handleRecognizeResult.
     */
    private RecognizerListener recognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            speechDialog.show();
        }

        @Override
        public void onError(SpeechError error) {
            if (speechDialog != null) {
                speechDialog.dismiss();
            }
            AnalyticsUtil.trackEvent(activity, "语音识别失败", "语音识别失败", "语音识别失败");
            // Error code 10118 is the one case that gets a toast, telling the user nothing seemed
            // to be said. All other errors only close the dialog and log an analytics event.
            if (error != null && error.getErrorCode() == 10118) {
                NToast.longToast(activity, "您好像没有说话");
            }
        }

        @Override
        public void onEndOfSpeech() {
            if (speechDialog != null) {
                speechDialog.dismiss();
            }
        }

        // May be called several times for one utterance. Only the call with isLast true can
        // trigger a search.
        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            AnalyticsUtil.trackEvent(activity, "语音识别成功", "语音识别成功", "语音识别成功");

            if (speechDialog != null) {
                speechDialog.dismiss();
            }
            if (null != recognizerResult) {
                NLog.d("SearchActivity", recognizerResult.getResultString());
                handleRecognizeResult(recognizerResult, isLast);
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            // No null check is needed here, because the dialog is created in initIntentData before
            // any session can start.
            speechDialog.setVolume(volume);
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
        }
    };

    /**
     * Merges one recognition result into the field and searches once the final part arrives. The
     * text comes from JsonParser, and the fragment key is the result's "sn" field. For example, sn
     * 1 "南山" followed by sn 2 "科技园" with isLast true gives the field "南山科技园" and a delayed search
     * for it.
     */
    private void handleRecognizeResult(RecognizerResult recognizerResult, boolean isLast) {
        String text = JsonParser.parseResult(recognizerResult.getResultString());
        String sn = null;
        try {
            JSONObject resultJson = new JSONObject(recognizerResult.getResultString());
            // optString returns an empty string when "sn" is absent. If the JSON cannot be parsed,
            // sn stays null, and the LinkedHashMap accepts null as a key.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        speechResults.put(sn, text);
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : speechResults.keySet()) {
            resultBuffer.append(speechResults.get(key));
        }
        // Setting the field also feeds the debounced watcher, so remote suggestions for the joined
        // text load as well.
        et_search_word.setText(resultBuffer.toString());
        if (!TextUtils.isEmpty(resultBuffer.toString())) {
            et_search_word.setSelection(resultBuffer.toString().length());
        }
        // Both conditions are required: a final result with empty combined text, or a non-empty
        // partial result, only logs the "no result" event.
        if (!TextUtils.isEmpty(resultBuffer.toString()) && isLast) {
            AnalyticsUtil.trackEvent(activity, "语音识别有结果", "语音识别有结果", "语音识别有结果");
            LoadDialog.show(activity, "正在搜索");
            Timer timer = new Timer();
            // The search runs 1000 ms after the last recognition result, while the loading dialog
            // is visible. The TimerTask runs on the Timer's own thread; the search is handed back
            // to the main thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(() -> {
                        LoadDialog.dismiss(activity);
                        searchKeyword(resultBuffer.toString());// 延时搜索
                    });
                }
            }, 1000);
        } else {
            AnalyticsUtil.trackEvent(activity, "语音识别无结果", "语音识别无结果", "语音识别无结果");
        }
    }

    /**
     * Return code of the most recent startListening call.
     */
    int speechResultCode = 0;
    /**
     * Receives the recognizer's init code; a failure is only logged.
     */
    private InitListener initListener = code -> {
        Log.d("SearchActivity", "SpeechRecognizer init() code = " + code);
        if (code != ErrorCode.SUCCESS) {
            NLog.d("SearchActivity", "初始化监听器失败" + code);
        }
    };

    /**
     * Wires the cancel button, list taps and touches, the debounced text watcher and the keyboard
     * search action. It is called once, from initIntentData, after the header and footer exist.
     */
    private void setListeners() {
        tv_cancel.setOnClickListener(this);
        // getItemAtPosition counts header rows. Rows without an item, such as header or footer
        // views added without data, give null and are skipped.
        lv_search_result.setOnItemClickListener((parent, view, position, id) -> {
            SearchDetail item = (SearchDetail) parent.getItemAtPosition(position);
            if (null != item) {
                // ENTER_SEARCH items are typed keywords, whose history is handled by searchKeyword
                // under shouldSaveHistory(). Every other row type is saved before being passed on.
                if (!SearchTypeEnum.ENTER_SEARCH.name().equals(item.getType())) {
                    saveSearchDetailHistory(item);
                }
                onDetailSelected(item);
            }
        });
        // Touching the list hides the keyboard. Returning false lets scrolling and item clicks go
        // on as normal.
        lv_search_result.setOnTouchListener((view,motionEvent)-> {
            KeyboardUtils.hideSoftInput(SearchActivity.this);
            return false;
        });
        // Emits the field text at most once per pause. For example, typing "abc" quickly produces
        // a single onNext("abc") 500 ms after the last key. skip(1) drops the first debounced
        // value, which is the text at subscription time.
        RxTextView.textChanges(et_search_word)
                .debounce(500, TimeUnit.MILLISECONDS)//输入间隔
                .skip(1)//忽略初始值
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CharSequence>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(CharSequence charSequence) {
                        NLog.d("SearchActivity", "onNext" + charSequence);
                        // Blankness is checked on the trimmed text, but the header title and
                        // remote search use the text as typed, spaces included.
                        if (charSequence.toString() != null && !TextUtils.isEmpty(charSequence.toString().trim())) {
                            if (canDirectSearch()) {
                                headerLayout.setTitleText("直接搜索 “" + charSequence.toString() + "”");
                                // The listener captures this emission's text, so tapping the
                                // header searches exactly what is in its title.
                                headerLayout.setOnClickListener(v -> searchKeyword(charSequence.toString() != null ? charSequence.toString() : ""));
                                lv_search_result.removeFooterView(footerLayout);
                                lv_search_result.removeHeaderView(headerLayout);
                                lv_search_result.setAdapter(null);
                                lv_search_result.addHeaderView(headerLayout);
                            } else {
                                lv_search_result.removeFooterView(footerLayout);
                                lv_search_result.setAdapter(null);
                                lv_search_result.removeHeaderView(headerLayout);
                            }
                            // Each non-blank pause sends one request. Its response replaces the
                            // list unless the field has been cleared by then.
                            searchRemote(charSequence.toString());
                        } else {
                            // Blank input drops the direct-search header and returns to history,
                            // hot search or nearby gardens.
                            qf_frame.cancelAll();
                            lv_search_result.removeHeaderView(headerLayout);
                            showSearchHistory(); // 显示搜索记录,如没有搜索记录则显示热搜
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        NLog.d("SearchActivity", "SearchActivity search onError");
                    }

                    @Override
                    public void onComplete() {
                        NLog.d("SearchActivity", "SearchActivity search onComplete");
                    }
                });
        // The keyboard's search or send action, or an Enter key event, runs a direct search only
        // when canDirectSearch() is true. The keyboard is hidden in every case, and returning true
        // consumes the action.
        et_search_word.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //点击键盘搜索
                if (canDirectSearch() && (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND
                        || event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    // Empty text is passed as "", and searchKeyword returns at once for that.
                    searchKeyword(v.getText() != null && !TextUtils.isEmpty(v.getText().toString()) ? v.getText().toString() : "");
                }
                // 隐藏软键盘
                KeyboardUtils.hideSoftInput(SearchActivity.this);
                return true;
            }
        });
    }

    /**
     * Copies a chosen item into a history row stamped with the current time, which is what
     * showSearchHistory sorts by. Non-empty roomTotal, latitude and longitude must parse as
     * numbers, while empty ones are stored as 0.
     */
    private void saveSearchDetailHistory(SearchDetail item) {
        QFFangPriceHistory history = new QFFangPriceHistory();
        // Combines className and the item id. For example, className "X" and id "123" give
        // "X_123".
        history.setLoupanId(className + "_" + item.getId());
        history.setSearchId(item.getId());
        history.setLoupanName(item.getKeyword());
        history.setAlias(item.getAlias());
        history.address = item.getAddress();
        // Falls back to the current city key when the item has none. History is queried by the
        // current city key, so a row saved under another city is not listed until that city is
        // current.
        history.setDataSource(TextUtils.isEmpty(item.getCity()) ? CacheManager.getCurrentCityKey() : item.getCity());
        history.setDate(new Date());
        history.type = item.getType();
        history.setClassName(className);
        history.setFullPinyin(item.getFullPinyin());
        history.setRoomTotal(TextUtils.isEmpty(item.getRoomTotal()) ? 0 : Integer.parseInt(item.getRoomTotal()));
        history.setLatitude(TextUtils.isEmpty(item.getLatitude()) ? 0 : Double.parseDouble(item.getLatitude()));
        history.setLongitude(TextUtils.isEmpty(item.getLongitude()) ? 0 : Double.parseDouble(item.getLongitude()));
        //添加判断，如果是办公入口，就不保存地铁历史
        if ("SUBWAYSTATION".equals(item.getType()) && ((getFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_HOME.name())) || (getFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_LOUPAN.name())))) {
            return;
        }
        saveHistoryRecord(history);
    }

    /**
     * Receives every selection: list rows, similar-keyword tags, typed keywords and voice results.
     * What happens next is up to the subclass.
     */
    protected abstract void onDetailSelected(SearchDetail detail);

    /**
     * Turns free text into an ENTER_SEARCH detail whose id and keyword are both the text itself.
     * Empty text does nothing.
     */
    void searchKeyword(String keyword) {
        NLog.d("SearchActivity", "直接搜索关键字" + keyword);
        if (TextUtils.isEmpty(keyword)) return;
        SearchDetail d = new SearchDetail();
        d.setType(SearchTypeEnum.ENTER_SEARCH.name());
        d.setKeyword(keyword);
        d.setId(keyword);
        // Typed keywords are stored only when the subclass opts in, and the default is false.
        if(shouldSaveHistory()){
            saveSearchDetailHistory(d);
        }
        onDetailSelected(d);
    }

    /**
     * 带有点击事件的View,列表尾部View
     */
    private void initHeaderFooter() {
        // Inflated without a parent so it can be added to and removed from the list repeatedly.
        footerLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.layout_clear, null);
        footerLayout.setOnClickListener(v -> {
            try {
                // clearHistory only builds and shows the confirmation dialog, and the delete runs
                // on confirm. This catch covers only what the dialog setup itself could throw.
                clearHistory();
            } catch (SQLException e) {
                e.printStackTrace();
                NToast.shortToast(activity, "清除失败");
            }
        });
        //列表头部View
        headerLayout = new CommonFormLayout(activity);
        // A title in dark text with a right arrow and no bottom line, so it reads as a tappable
        // row above the results.
        headerLayout.setTitleTextColor(getResources().getColor(R.color.black_33333));
        headerLayout.setHasRightArrow(true);
        headerLayout.setBottomLineGone();
        headerLayout.setBackgroundResource(R.drawable.operate_bg);
    }

    /**
     * 查询远程搜索列表
     *
     * @param keyword
     */
    private void searchRemote(String keyword) {
        // Queries getSearchUrl() with the keyword and replaces the list with the results. Nothing
        // is requested while the URL is empty, which is the default. Network errors are only
        // printed and leave the list unchanged.
        NLog.d("SearchActivity", "...onSearch...");
        String url = getSearchUrl();
        if (TextUtils.isEmpty(url))
            return;
        // Only keyword is always sent. property and type are added only when non-empty.
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        if (!TextUtils.isEmpty(property)) {
            params.put("property", property);
        }
        if (!TextUtils.isEmpty(getSearchType())) {
            params.put("type", getSearchType());
        }
        OkHttpUtils.get().url(url)
                .params(params)
                .build().execute(new Callback<QFJSONResult>() {
            @Override
            public QFJSONResult parseNetworkResponse(Response response, int i) throws Exception {
                // The body is decoded with Gson into a result whose payload is an ArrayList of
                // SearchDetail, which onResponse casts back.
                String string = response.body().string();
                Gson gson = new Gson();
                QFJSONResult result = gson
                        .fromJson(string, new TypeToken<QFJSONResult<ArrayList<SearchDetail>>>() {
                        }.getType());
                return result;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
            }

            @Override
            //改变列表为搜索结果
            public void onResponse(QFJSONResult result, int i) {
                // A failed result, a null payload and an empty list all lead to showEmptyResult.
                if (null != result && result.isSucceed()) {
                    ArrayList<SearchDetail> list = (ArrayList<SearchDetail>) result.getResult();
                    if(null != list && !list.isEmpty()){
                        qf_frame.cancelAll();
                        // The field may have been cleared while the request was in flight. In that
                        // case history is shown instead of results for text that is gone.
                        if (et_search_word.getText() == null || TextUtils.isEmpty(et_search_word.getText().toString().trim())) {
                            showSearchHistory(); // 如输入为空,切换到搜索历史
                        }else{
                            tv_search_title.setText("搜索结果");
                            tv_search_title.setVisibility(View.VISIBLE);
                            // The adapter is rebuilt for every response, and its enabled flag is
                            // left at whatever SearchAdapter sets by default.
                            SearchAdapter adapter = new SearchAdapter(activity, list, fromSchool, getBizType());
                            adapter.setKeyword(className);
                            lv_search_result.setAdapter(adapter);
                        }
                    }else{
                        showEmptyResult();
                    }
                } else {
                    showEmptyResult();
                }
            }
        });

    }

    /**
     * 保存历史记录
     *
     */
    public void saveHistoryRecord(QFSearchHistory searchHistory) {
        // Writes one history row. The argument must be a QFFangPriceHistory, because it is cast to
        // one for the DAO. SQL errors are logged and not rethrown, so the caller carries on as if
        // the save succeeded.
        Dao<QFFangPriceHistory, String> dao;
        try {
            dao = getDatabaseHelper().getQFFangPriceHistoryDao();
            // createIfNotExists inserts a row that is not yet stored. createOrUpdate then inserts
            // or updates by the DAO's id, so the fields and date end up current either way.
            dao.createIfNotExists((QFFangPriceHistory) searchHistory);
            dao.createOrUpdate((QFFangPriceHistory) searchHistory);
        } catch (SQLException e) {
            NLog.d("SearchActivity", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 显示搜索历史
     */
    public void showSearchHistory() {
        // Fills the list with history and picks a fallback when there is none. The local adapter
        // is set at the end in every case, with an empty list when there was no history.
        // Hot-search or nearby-garden responses replace it later when they arrive.
        List<SearchDetail> list = new ArrayList<>();
        try {
            // Newest first, at most 8 rows, restricted to the current city and this className. For
            // example, with 12 stored rows the 8 latest dates are shown.
            List<QFFangPriceHistory> historyList = getDatabaseHelper().getQFFangPriceHistoryDao().queryBuilder()
                    .orderBy("date", false)
                    .limit(8L)
                    .where()
                    .eq("dataSource", CacheManager.getCurrentCityKey())
                    .and()
                    .eq("className", className)
                    .query();
            if (null != historyList && !historyList.isEmpty()) {
                tv_search_title.setText("搜索记录");
                tv_search_title.setVisibility(View.VISIBLE);
                for (QFFangPriceHistory history : historyList) {
                    SearchDetail item = new SearchDetail();
                    item.setId(history.getSearchId());
                    item.setAddress(history.address);
                    item.setKeyword(history.getLoupanName());
                    item.setAlias(history.getAlias());
                    item.setType(history.type);
                    item.setFullPinyin(history.getFullPinyin());
                    item.setLatitude(String.valueOf(history.getLatitude()));
                    item.setLongitude(String.valueOf(history.getLongitude()));
                    item.setCity(history.getDataSource());
                    list.add(item);
                }
                // The footer is added only when the list has none, so returning to history several
                // times leaves a single clear row. The header is removed because history offers no
                // direct search.
                if (lv_search_result.getFooterViewsCount() == 0 && null != historyList && !historyList.isEmpty()) {
                    lv_search_result.removeFooterView(footerLayout);
                    lv_search_result.removeHeaderView(headerLayout);
                    lv_search_result.addFooterView(footerLayout);
                }
            } else if (!TextUtils.isEmpty(getHotSearchUrl())) {
                loadHotSearch(); // 显示热搜
            } else if (!TextUtils.isEmpty(getNearbyUrl())) { //加载附近小区接口
                loadNearbyGardens();
            } else {
                tv_search_title.setVisibility(View.GONE);
            }
            SearchAdapter adapter = new SearchAdapter(activity, list, fromSchool, getBizType());
            adapter.setKeyword(className);
            // History rows are not tappable-enabled for the metro screens, including metro detail
            // callers, whose className was already remapped.
            if (QFMetroHomeListActivity.class.getName().equals(className) || QFMetroDetailActivity.class.getName().equals(className)) {
                adapter.setEnabled(false);
            } else {
                adapter.setEnabled(true);
            }
            lv_search_result.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载附近小区
     */
    private void loadNearbyGardens() {
        // Asks getNearbyUrl() for gardens near the app's last known location and lists them as
        // GARDEN rows. The coordinates are sent as decimal strings.
        String url = getNearbyUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String latitude = String.valueOf(activity.getXPTAPP().getLocData().latitude);
        String longitude = String.valueOf(activity.getXPTAPP().getLocData().longitude);
        OkHttpUtils.get().url(url).addParams("latitude", latitude)
                .addParams("longitude", longitude)
                .build()
                .execute(new Callback<QFJSONResult>() {
                    @Override
                    public QFJSONResult parseNetworkResponse(Response response, int i) throws Exception {
                        String string = response.body().string();
                        Gson gson = new Gson();
                        QFJSONResult result = gson
                                .fromJson(string, new TypeToken<QFJSONResult<ArrayList<GardenDetailBean>>>() {
                                }.getType());
                        return result;
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(QFJSONResult result, int i) {
                        // Failed results, empty lists and a null payload all fall back to
                        // showEmptyResult.
                        if (null != result && result.isSucceed()) {
                            ArrayList<GardenDetailBean> list = (ArrayList<GardenDetailBean>) result.getResult();
                            ArrayList<SearchDetail> listGarden = new ArrayList<>();
                            if (null != list && list.size() > 0) {
                                qf_frame.cancelAll();
                                tv_search_title.setVisibility(View.VISIBLE);
                                tv_search_title.setText("附近的小区");
                                for (int j = 0; j < list.size(); j++) {
                                    GardenDetailBean bean = list.get(j);
                                    // Null entries in the payload are skipped, so the list may
                                    // hold fewer rows than the response did.
                                    if (bean != null) {
                                        SearchDetail searchDetail = new SearchDetail();
                                        searchDetail.setId(bean.getId());
                                        searchDetail.setKeyword(bean.getName());
                                        searchDetail.setType(SearchTypeEnum.GARDEN.name());
                                        searchDetail.setAddress(bean.getAddress());
                                        listGarden.add(searchDetail);
                                    }
                                }
                                // Nearby rows never use the school flag and are always enabled.
                                SearchAdapter adapterGarden = new SearchAdapter(activity, listGarden, false, getBizType());
                                adapterGarden.setKeyword(className);
                                adapterGarden.setEnabled(true);
                                lv_search_result.setAdapter(adapterGarden);
                            } else {
                                showEmptyResult();
                            }
                        } else {
                            showEmptyResult();
                        }
                    }
                });

    }

    /**
     * 显示热搜
     */
    private void loadHotSearch() {
        // Fetches a plain string array from getHotSearchUrl(), typed by getHotSearchType(), and
        // lists each string as a HOT_SEARCH row.
        String                                   url    = getHotSearchUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        OkHttpUtils.get().url(url).addParams("type", getHotSearchType()).build().execute(new Callback<QFJSONResult>() {
            @Override
            public QFJSONResult parseNetworkResponse(Response response, int i) throws Exception {
                String     string = response.body().string();
                Gson       gson   = new Gson();
                QFJSONResult result = gson
                        .fromJson(string, new TypeToken<QFJSONResult<String[]>>() {
                        }.getType());
                return result;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(QFJSONResult result, int i) {
                if (null != result && result.isSucceed()) {
                    String[]                 res      = (String[]) result.getResult();
                    ArrayList<SearchDetail> listHotSearch = new ArrayList<SearchDetail>();
                    if (null != res && res.length != 0) {
                        qf_frame.cancelAll();
                        tv_search_title.setVisibility(View.VISIBLE);
                        tv_search_title.setText("热搜");
                        // Hot-search rows carry only a keyword and type, with no id, address or
                        // coordinates.
                        for (int j = 0; j < res.length; j++) {
                            SearchDetail searchDetail = new SearchDetail();
                            searchDetail.setKeyword(res[j]);
                            searchDetail.setType(SearchTypeEnum.HOT_SEARCH.name());
                            listHotSearch.add(searchDetail);
                        }
                        SearchAdapter adapterHotSearch = new SearchAdapter(activity, listHotSearch, false, getBizType());
                        adapterHotSearch.setKeyword(className);
                        // Hot-search rows are shown with the adapter disabled.
                        adapterHotSearch.setEnabled(false);
                        lv_search_result.setAdapter(adapterHotSearch);
                    } else {//接口有返回，但是为空数据
                        showEmptyResult();
                    }
                } else {//接口返回不正常，数据为空，显示空数据页面
                    showEmptyResult();
                }
            }
        });
    }

    /**
     * 清除搜索历史记录
     *
     * @throws SQLException
     */
    protected void clearHistory() throws SQLException {
        // Shows a confirmation dialog. Only the positive button deletes, and cancelling leaves
        // history untouched. SQL errors from the delete are caught inside the dialog callback and
        // shown as a toast.
        CustomerDialog.Builder builder = new CustomerDialog.Builder(activity);
        builder.setMessage("确定清除搜索记录吗?");
        builder.setPositiveButton("清除",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        dialog.dismiss();
                        try {
                            // Header and footer come off before the delete, so the refreshed list
                            // does not keep a clear row for history that no longer exists.
                            lv_search_result.removeFooterView(footerLayout);
                            lv_search_result.removeHeaderView(headerLayout);
                            DeleteBuilder<QFFangPriceHistory, String> deleteBuilder = getDatabaseHelper()
                                    .getQFFangPriceHistoryDao().deleteBuilder();
                            // Uses the same city and className filter as showSearchHistory, so
                            // exactly the rows this screen could list are removed, including any
                            // beyond the 8 shown.
                            deleteBuilder.where().eq("dataSource", CacheManager.getCurrentCityKey()).and().eq("className", className);
                            deleteBuilder.delete();
                            // With the rows gone, this falls through to hot search, nearby gardens
                            // or a hidden title.
                            showSearchHistory();
                        } catch (SQLException e) {
                            e.printStackTrace();
                            NToast.shortToast(activity, "清除搜索记录失败");
                        }
                    }
                });
        builder.setNegativeButton("取消",
                (dialog, which) -> dialog.dismiss());
        builder.setPositiveTextColor(getResources().getColor(R.color.orange_ff9933));
        CustomerDialog customerDialog = builder.create();
        customerDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is registered with this listener, and it closes the screen.
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * Page start is paired with the page end in onPause under the same "SearchActivity" name.
     */
    @Override
    protected void onResume() {
        // 开放统计 移动数据统计分析
        FlowerCollector.onResume(getApplicationContext());
        FlowerCollector.onPageStart("SearchActivity");
        super.onResume();
    }

    @Override
    protected void onPause() {
        // 开放统计 移动数据统计分析
        FlowerCollector.onPageEnd("SearchActivity");
        FlowerCollector.onPause(getApplicationContext());
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // cancel() drops any session still running before destroy() releases the recognizer, so no
        // callback arrives after the screen is gone.
        super.onDestroy();
        if (speechRecognizer != null) {
            // 退出时释放连接
            speechRecognizer.cancel();
            speechRecognizer.destroy();
        }
    }

    /**
     * Clears the list rows and chooses between two empty states. With direct search, the title
     * reads "搜索结果" and the header row is the only offer. Without it, the title is hidden and the
     * frame shows the "no results" view.
     */
    void showEmptyResult() {
        if (!canDirectSearch()) {
            tv_search_title.setVisibility(View.GONE);
        } else {
            tv_search_title.setText("搜索结果");
            tv_search_title.setVisibility(View.VISIBLE);
        }
        // A null list is passed so the adapter has nothing to show; the title and empty view are
        // set separately.
        SearchAdapter adapter = new SearchAdapter(activity, null, fromSchool, getBizType());
        adapter.setKeyword(className);
        lv_search_result.setAdapter(adapter);
        if (!canDirectSearch()) {
            qf_frame.showEmptyView("小Q玩命也没有搜索出结果,要不换个词试试", R.mipmap.qf_not_found);
        }
    }


    /**
     * Hint text for the field; empty by default.
     */
    public String getSearchHint() {
        return "";
    }

    @Override
    protected String getPageName() {
        return "搜索基类页面";
    }

    /**
     * Enables the "直接搜索" header row, the keyboard search action and the results title in
     * showEmptyResult; false by default.
     */
    public boolean canDirectSearch() {
        return false;
    }


    /**
     * When true, keywords run through searchKeyword are also stored in history.
     */
    public boolean shouldSaveHistory() {
        return false;
    }

    /**
     * Remote search endpoint. While it is empty, typing only toggles the header and never sends
     * requests.
     */
    public String getSearchUrl() {
        return "";
    }

    /**
     * Names the entry point. It is compared with SearchFromWhereEnum names to skip saving
     * subway-station history for office-building entries.
     */
    public String getFromWhere() {
        return "";
    }

    /**
     * Hot-search endpoint, used only when history is empty. An empty value moves on to the
     * nearby-gardens fallback.
     */
    public String getHotSearchUrl() {
        return "";
    }

    public String getHotSearchType() {
        return "";
    }

    /**
     * Sent as the "type" parameter of remote searches when non-empty.
     */
    public String getSearchType() {
        return "";
    }

    public boolean showVoiceButton() {
        return false;
    }

    /**
     * Nearby-gardens endpoint, tried only when there is no history and no hot-search URL.
     */
    public String getNearbyUrl() {
        return "";
    }

    public boolean showSimilarKeywords() {
        return false;
    }

    /**
     * Business type passed to every SearchAdapter built here.
     */
    public int getBizType() {
        return 0;
    }

    /**
     * 搜索类型的 配置
     */
    public enum SearchByKeywordEnum {
        /**
         * Search categories for keyword searches. Their values are not read in this class.
         */
        SALE,//二手房小区搜索
        RENT,//租房小区搜索
        GARDEN,//小区搜索
        OFFICESALE,//销售楼
        OFFICERENT,//租赁楼
        OFFICE,//基础数据楼盘
        NEWHOUSE,//新房小区
        FIND_AGENTS,//找经纪人
        TRANSACTION,//成交小区搜索
        TRANSACTIONRENT,//成交案例
        ZUFANG,//公寓租房
    }

    /**
     * 相关于type的配置
     */
    public enum SearchHotBizTypeEnum {
        /**
         * Business types for hot search. Their values are not read in this class.
         */
        SALE, NEWHOUSE, RENT,OFFICESALE,OFFICERENT,OFFICE,ZUFANG,SCHOOL
    }

    /**
     * Entry points a subclass can report through getFromWhere(). In this class only
     * OFFICE_BUILDING_HOME and OFFICE_BUILDING_LOUPAN are checked, to skip saving subway-station
     * history.
     */
    public enum SearchFromWhereEnum {
        GARDEN_HOUSE_LIST,
        SCHOOL_HOUSE_HOME,
        SCHOOL_HOUSE_LIST,
        HISTORY_HOUSE_DEAL,

        SECOND_HOUSE_HOME,
        SECOND_HOUSE_LIST,

        NEW_HOUSE_HOME,
        NEW_HOUSE_LIST,

        RENT_HOUSE_HOME,
        RENT_HOUSE_LIST,

        OFFICE_BUILDING_HOME,
        OFFICE_BUILDING_LOUPAN, //办公楼楼盘搜索
        OFFICE_BUILDING_LIST,
        OFFICE_BUILDING_LIST_RENT,

        QUERY_PRICE_SEARCH,
        EVALUATE_HOUSE_PRICE,
        OWENER_HOUSE_ENTRUST,

        MAP_SECOND_HOUSE,
        MAP_NEW_HOUSE,
        MAP_RENT_HOUSE,

        MAP_OFFICE_RENT_HOUSE,
        MAP_OFFICE_SALE_HOUSE,

        APARTMENT_LIST,

        FIND_AGENTS
    }
}
