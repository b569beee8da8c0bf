/*
 * Runs a property-search screen that offers typed keyword suggestions, search history, hot search
 * words and voice dictation, then opens the matching list or detail screen. The house-type bar
 * sets shared mode state (className, fromWhere, bizType, keywordType, hintText, searchUrl) through
 * applyHouseType, and every later step reads it: history queries and deletes filter on className,
 * HTTP requests send bizType or keywordType, and openSearchResult branches on fromWhere. Typing
 * feeds afterTextChanged, which either reloads history or issues requestSearchResults. Voice input
 * runs through the speech recognizer, whose listener rebuilds the text in handleSpeechResult and,
 * on the final fragment, calls searchDirectly after a delay. onCreate must run initData before
 * applyHouseType, because applyHouseType reads views and listeners that initData sets up.
 */
package com.valtavan.androidclient.activities.houseSearch;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.houseSearch.SearchAdapter;
import com.valtavan.androidclient.activities.garden.activity.QFGardenDetailActivity;
import com.valtavan.androidclient.activities.metro.QFMetroDetailActivity;
import com.valtavan.androidclient.activities.metro.QFMetroHomeListActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeBuildingListActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeLoupanListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseListActivity;
import com.eldetec.framework.network.utils.NLog;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.pojo.base.QFFangPriceHistory;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.base.QFSearchHistory;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.home.BaseHouseTypeBean;
import com.valtavan.androidclient.pojo.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.androidclient.utils.search.JsonParser;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.androidclient.widgets.dialog.SpeechDialog;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search activity whose mode fields start as the second-hand sale setup and are replaced as a
 * whole by applyHouseType when another house type is chosen.
 */
public class HomePageSearchActivity extends MyBaseActivity implements
        View.OnClickListener {
    /**
     * Current history partition and adapter keyword. It starts as the intent's "className" extra
     * but applyHouseType overwrites it with a SearchFromWhereEnum name, so saved and shown history
     * is grouped per chosen house type from then on.
     */
    protected String className;
    /**
     * Keeps the intent's "className" value as it was at launch, even after applyHouseType has
     * changed className. This class never reads it again.
     */
    protected String baseClassName;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_house_type)
    TextView tv_house_type;
    @BindView(R.id.et_search_keyword)
    EditText et_search_keyword;
    @BindView(R.id.lv_search_result)
    ListView lv_search_result;
    @BindView(R.id.tv_search_title)
    TextView tv_search_title;
    @BindView(R.id.iv_speech_search)
    ImageView iv_speech_search;
    @BindView(R.id.qf_frame)
    ValtavanFrameLayout qf_frame;
    /**
     * Row with the clear-history action, attached under the history list only while saved history
     * is shown.
     */
    private RelativeLayout footerLayout;
    /**
     * Sent as the "property" parameter of each keyword search. initData replaces this default with
     * the intent's "property" extra, even when that extra is absent.
     */
    private String property = "APARTMENT";
    /**
     * Passed to every SearchAdapter except the ones built for hot words and nearby gardens, which
     * always pass false.
     */
    private boolean hideHeader = false;
    /**
     * The defaults from here to searchUrl match the SECOND_HOUSE_HOME branch of applyHouseType, so
     * the screen behaves as a sale search until another type is applied.
     */
    private String hintText = "输入小区名或位置搜索";
    /**
     * Sent as "type" when hot words are requested.
     */
    private String bizType = SearchHotBizTypeEnum.SALE.name();// 热搜的默认类型
    /**
     * Sent as "type" with each keyword search.
     */
    private String keywordType = SearchByKeywordEnum.SALE.name();// 搜索的默认类型
    /**
     * Selects which screen openSearchResult opens. Inside this class it only ever holds the
     * default or one of the five values set in applyHouseType.
     */
    private String fromWhere = SearchFromWhereEnum.SECOND_HOUSE_HOME.name();
    /**
     * Hot-word endpoint. When it is non-empty and history is empty, showSearchHistory requests hot
     * words instead of nearby gardens.
     */
    private String searchUrl = IUrlRes.getHotSearchUrl();
    /**
     * Nothing in this class assigns this field, so requestNearbyGardens only runs if getNearbyUrl
     * yields a value.
     */
    private String nearbyUrl;
    /**
     * House-type choices passed in the intent. They fill the popup and decide the starting mode in
     * onCreate.
     */
    private List<BaseHouseTypeBean> houseTypes;
    private CommonFormLayout headerLayout;
    /**
     * Replaced by a new PopupWindow on every tap of the type label. The item listener dismisses
     * whichever popup was created last.
     */
    private PopupWindow houseTypePopup;
    /**
     * When true, the record-audio permission check starts as soon as initData finishes, so
     * dictation begins without a tap.
     */
    protected boolean directToSearch = false;// 是否直接开始语音搜索

    private SpeechRecognizer speechRecognizer;// 语音识别对象
    /**
     * Return code of the latest startListening call. Any value other than ErrorCode.SUCCESS is
     * shown in a toast.
     */
    private int speechStartResult = 0;
    private SpeechDialog speechDialog;
    /**
     * Holds dictation fragments keyed by their "sn" value. The LinkedHashMap keeps arrival order
     * for the joined text, and a repeated sn overwrites its earlier fragment in place instead of
     * appending.
     */
    private HashMap<String, String> resultMap = new LinkedHashMap<>();
    /**
     * Engine type written into the recognizer parameters on each start.
     */
    private String engineType = "cloud";

    // 听写监听器
    private RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {
            // The dialog is created in initData before any listening can start, so it is not
            // null-checked here. onVolumeChanged relies on the same order.
            speechDialog.show();
        }

        @Override
        public void onError(SpeechError error) {
            // The same dialog is dismissed on error, on end of speech and on every result, so
            // whichever comes first closes it.
            if (speechDialog != null) {
                speechDialog.dismiss();
            }
            // Every recognition error is tracked.
            AnalyticsUtil.trackEvent(mContext, "语音识别失败", "语音识别失败", "语音识别失败");
            if (error != null) {
                // Only this one error code produces a toast; the others end silently after the
                // event is tracked.
                if (error.getErrorCode() == 10118) {
                    NToast.longToast(mContext, "您好像没有说话");
                }
            }

        }

        @Override
        public void onEndOfSpeech() {
            // Only hides the dialog. Recognition results still arrive afterwards through onResult.
            if (speechDialog != null) {
                speechDialog.dismiss();
            }
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            // Runs once per fragment, so a session with several partial results tracks the success
            // event several times.
            AnalyticsUtil.trackEvent(mContext, "语音识别成功", "语音识别成功", "语音识别成功");
            if (speechDialog != null) {
                speechDialog.dismiss();
            }
            if (recognizerResult != null) {
                NLog.log("HomePageSearchActivity", recognizerResult.getResultString());
                // isLast is passed through so handleSpeechResult can tell the final fragment,
                // which starts a search, from intermediate ones, which only update the text.
                handleSpeechResult(recognizerResult, isLast);
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] bytes) {
            // Forwards each volume level to the dialog's meter while recording.
            speechDialog.setVolume(volume);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {

        }
    };

    /**
     * Merges each dictation fragment into resultMap, writes the joined text into the search box,
     * and after the final non-empty fragment starts a direct search.
     */
    private void handleSpeechResult(RecognizerResult recognizerResult, boolean isLast) {
        // Plain text of this fragment, taken from the recognizer's JSON result.
        String text = JsonParser.parseResult(recognizerResult.getResultString());
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(recognizerResult.getResultString());
            // optString yields an empty string when "sn" is missing. If the JSON cannot be parsed,
            // sn stays null, and all such fragments share the null key in the LinkedHashMap.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The map is cleared at the start of each session in toggleVoiceSearch, so fragments from
        // earlier sessions never mix in.
        resultMap.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        // Joins fragments in arrival order. For example, sn 1 → "A" then sn 2 → "B" gives "AB"; a
        // later sn 1 → "C" gives "CB".
        for (String key : resultMap.keySet()) {
            resultBuffer.append(resultMap.get(key));
        }

        // Setting the text fires afterTextChanged, so every fragment also triggers a
        // keyword-suggestion request or a history reload.
        et_search_keyword.setText(resultBuffer.toString());
        if (!TextUtils.isEmpty(resultBuffer.toString())) {
            // Puts the cursor after the last character of the recognized text.
            et_search_keyword.setSelection(resultBuffer.toString().length());
        }
        // Intermediate fragments return here even when they hold text, and the no-result event is
        // tracked for them too.
        if (TextUtils.isEmpty(resultBuffer.toString()) || !isLast) {
            AnalyticsUtil.trackEvent(mContext, "语音识别无结果", "语音识别无结果", "语音识别无结果");
            return;
        }

        AnalyticsUtil.trackEvent(mContext, "语音识别有结果", "语音识别有结果", "语音识别有结果");
        // The dialog is dismissed on the UI thread just before the search runs.
        LoadDialog.show(mContext, "正在搜索");

        // The one-second delay lets the user see the recognized text and the "正在搜索" dialog before
        // the next screen opens. The TimerTask runs on the Timer's own thread; the search is handed
        // back to the UI thread.
        Timer timer = new Timer();
        // The merged text is captured now, so later changes to resultMap or the text box do not
        // change what is searched.
        final StringBuffer finalResultBuffer = resultBuffer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadDialog.dismiss(mContext);
                        // ENTER_SEARCH navigation runs with the dictated text. An empty string is
                        // ignored by searchDirectly.
                        searchDirectly(finalResultBuffer.toString());
                    }
                });
            }
        }, 1000);
    }

    // 初始化监听器
    private InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d("HomePageSearchActivity", "SpeechRecognizer init() code = " + code);
            // A failed initialization is only logged; startListening reports its own error code
            // later.
            if (code != ErrorCode.SUCCESS) {
                NLog.log("HomePageSearchActivity", "初始化监听器失败" + code);
            }
        }
    };

    @Override
    protected void initStatusBar() {
        // Replaces the base class's status-bar setup with the shared utility's styling.
        StatusBarUtil.setStatusBar(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page_search);
        ButterKnife.bind(this);
        // Asks the window to show the soft keyboard when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // initData binds listeners, creates the recognizer and sets the first type label;
        // applyHouseType below needs all of these.
        initData();
        // Without house types the screen keeps its default sale mode, and className stays as the
        // intent's value.
        if (houseTypes == null || houseTypes.isEmpty()) {
            return;
        }
        // Applies the first house type whose value is one of the five known codes. Items with
        // other values are skipped, and if none match no mode is applied.
        for (BaseHouseTypeBean houseType : houseTypes) {
            if ("SALE".equals(houseType.getValue())) {
                applyHouseType(SearchFromWhereEnum.SECOND_HOUSE_HOME.name(), houseType);
                break;
            } else if ("RENT".equals(houseType.getValue())) {
                applyHouseType(SearchFromWhereEnum.RENT_HOUSE_HOME.name(), houseType);
                break;
            } else if ("NEWHOUSE".equals(houseType.getValue())) {
                applyHouseType(SearchFromWhereEnum.NEW_HOUSE_HOME.name(), houseType);
                break;
            } else if ("OFFICERENT".equals(houseType.getValue())) {
                applyHouseType(SearchFromWhereEnum.OFFICE_BUILDING_LIST_RENT.name(), houseType);
                break;
            } else if ("OFFICESALE".equals(houseType.getValue())) {
                applyHouseType(SearchFromWhereEnum.OFFICE_BUILDING_LIST.name(), houseType);
                break;
            }
        }
    }

    private void initData() {
        Intent intent = getIntent();
        // Missing boolean extras default to false, so voice search only starts on launch when the
        // caller asks for it.
        directToSearch = intent.getBooleanExtra("directToSearch", false);
        className = intent.getStringExtra("className");
        property = intent.getStringExtra("property");
        baseClassName = className;
        // Unchecked cast of the serialized extra. Each entry is logged below.
        houseTypes = (List<BaseHouseTypeBean>) intent.getSerializableExtra("searchTypes");
        if (houseTypes != null && !houseTypes.isEmpty()) {
            // Label shows the first entry, even if onCreate then applies a later entry as the
            // starting mode.
            tv_house_type.setText(houseTypes.get(0).getDesc());
            for (int i = 0; i < houseTypes.size(); i++) {
                NLog.log("HomePageSearchActivity", houseTypes.get(i).toString());
            }
        }
        // Header and footer views must exist before setListeners, whose text watcher adds and
        // removes them.
        initHeaderAndFooter();
        // isSpeechEnabled always returns true here, so the voice icon is shown unless a subclass
        // overrides it.
        if (isSpeechEnabled()) {
            iv_speech_search.setVisibility(View.VISIBLE);
        } else {
            iv_speech_search.setVisibility(View.GONE);
        }
        setListeners();

        //语音听写对象
        speechRecognizer = SpeechRecognizer.createRecognizer(this.getApplicationContext(), initListener);
        // The recognizer is built from the application context with the init listener. The speech
        // dialog is created before any path that can start listening.
        speechDialog = new SpeechDialog(mContext, 0);
        // Cancelling the dialog discards the running recognition, so no result reaches onResult.
        speechDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
                speechRecognizer.cancel();
            }
        });

        // Tapping the dialog ends recording with stopListening instead of cancel, so audio already
        // captured can still be recognized and delivered.
        speechDialog.setOnDialogClickListener(new SpeechDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(SpeechDialog speechDialog) {
                // This parameter shadows the speechDialog field of the same name.
                if (speechDialog != null) {
                    speechDialog.dismiss();
                    speechRecognizer.stopListening();
                }
            }
        });

        if (directToSearch) {
            // Goes through the permission dispatcher, as a tap on the voice icon does.
            HomePageSearchActivityPermissionsDispatcher.checkRecordAudioPermission(this);
        }
    }

    /**
     * Starts a new dictation session, or stops the current one if the recognizer is already
     * listening. No code in this class calls it directly.
     */
    void toggleVoiceSearch() {
        //  判断是否在监听过程中
        if (!speechRecognizer.isListening()) {
            AnalyticsUtil.trackEvent(mContext, "点击语音搜索", "点击语音搜索", "点击语音搜索");
            FlowerCollector.onEvent(getApplicationContext(), "iat_recognize");
            // Clearing the box fires the text watcher, which shows history while speech is
            // captured.
            et_search_keyword.setText("");
            // Clears fragments from the previous session so their sn keys do not merge with the
            // new ones.
            resultMap.clear();
            // Parameters are reset and set again before every start.
            configureSpeechParams();
            speechStartResult = speechRecognizer.startListening(recognizerListener);
            if (speechStartResult != ErrorCode.SUCCESS) {
                NToast.shortToast(mContext, "语音识别失败" + speechStartResult);
            }
        } else {
            // A second tap while listening ends the recording, but results for what was said still
            // arrive.
            speechRecognizer.stopListening();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The permission dispatcher then routes the result to the granted, denied or never-ask
        // handlers.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        HomePageSearchActivityPermissionsDispatcher.onRecordAudioPermissionResult(this, requestCode, grantResults);
    }

    /**
     * Reached only when recording permission is refused. It only shows a toast and changes no
     * state.
     */
    void onRecordAudioDenied() {
        NToast.shortToast(mContext, "拒绝后无法录音");
    }

    // 提示去设置中打开录音权限
    void showOpenSettingsDialog() {
        // Cancel closes the dialog first, then the app's settings screen is opened for this
        // activity.
        new AlertDialog.Builder(this)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        PermissionUtils.openAppSettings(HomePageSearchActivity.this);
                    }
                })
                .setCancelable(true)
                .setMessage("未取得录音权限,请去应用权限设置中打开权限。")
                .show();
    }

    /**
     * Builds the two reusable list decorations once. They are added to and removed from the
     * ListView many times later, but never rebuilt.
     */
    private void initHeaderAndFooter() {
        // Inflated without a parent, so the layout is attached only when added as a list footer.
        footerLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_clear, null);
        footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The history is not cleared here. clearSearchHistory only opens a confirm
                    // dialog, and deletion runs in its positive button.
                    clearSearchHistory();
                } catch (SQLException e) {
                    e.printStackTrace();
                    NToast.shortToast(mContext, "清除失败");
                }
            }
        });
        // Header row that offers a direct search for the typed text. Its title and click target
        // are reset on each text change.
        headerLayout = new CommonFormLayout(mContext);
        headerLayout.setTitleTextColor(getResources().getColor(R.color.black_33333));
        headerLayout.setHasRightArrow(true);
        headerLayout.setBottomLineGone();
        headerLayout.setBackgroundResource(R.drawable.operate_bg);
    }

    /**
     * 配置讯飞语音参数
     */
    public void configureSpeechParams() {

        // 清空参数
        speechRecognizer.setParameter(SpeechConstant.PARAMS, null);

        // 设置听写引擎
        speechRecognizer.setParameter(SpeechConstant.ENGINE_TYPE, engineType);
        // 设置返回结果格式
        speechRecognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");

        // 设置语言
        speechRecognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        speechRecognizer.setParameter(SpeechConstant.ASR_PTT, "0");

        // 设置音频保存格式和保存路径
        speechRecognizer.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // Each session's audio is written to a fixed file on external storage, replacing the
        // previous recording.
        speechRecognizer.setParameter(SpeechConstant.ASR_AUDIO_PATH,
                Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    /**
     * Wires the cancel, type and voice clicks to onClick, and adds list-item, touch, text-change
     * and keyboard-action handling.
     */
    private void setListeners() {
        tv_cancel.setOnClickListener(this);
        tv_house_type.setOnClickListener(this);
        iv_speech_search.setOnClickListener(this);
        lv_search_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Header and footer rows were added without data objects, so getItemAtPosition
                // returns null for them and the method returns.
                SearchDetail detail = (SearchDetail) parent.getItemAtPosition(position);
                if (detail == null) {
                    return;
                }
                // ENTER_SEARCH items are never written to history, while any other suggestion or
                // hot word tapped is stored before navigating.
                if (!SearchTypeEnum.ENTER_SEARCH.name().equals(detail.getType())) {
                    saveSearchHistoryItem(detail);
                }
                openSearchResult(detail);
            }
        });
        lv_search_result.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the list still scrolls and gets clicks after the keyboard is
                // hidden.
                KeyboardUtils.hideSoftInput(HomePageSearchActivity.this);
                return false;
            }
        });
        et_search_keyword.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Empty or whitespace-only text clears any empty-state view, drops the
                // direct-search header and goes back to history.
                if (s.toString() == null || TextUtils.isEmpty(s.toString().trim())) {
                    qf_frame.cancelAll();
                    lv_search_result.removeHeaderView(headerLayout);
                    showSearchHistory();
                    return;
                }
                // The header's title and click target are rebuilt for the current text on every
                // change, so a tap always searches the latest text, not trimmed.
                if (isDirectSearchEnabled()) {
                    headerLayout.setTitleText("直接搜索 \u201c" + s.toString() + "\u201d");
                    headerLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            searchDirectly(s.toString() != null ? s.toString() : "");
                        }
                    });
                    // The adapter is set to null before addHeaderView because older Android
                    // releases reject adding a header after an adapter is set. The header
                    // reappears once the response sets a new adapter.
                    lv_search_result.removeFooterView(footerLayout);
                    lv_search_result.removeHeaderView(headerLayout);
                    lv_search_result.setAdapter(null);
                    lv_search_result.addHeaderView(headerLayout);
                } else {
                    lv_search_result.removeFooterView(footerLayout);
                    lv_search_result.setAdapter(null);
                    lv_search_result.removeHeaderView(headerLayout);
                }
                // The untrimmed text is sent as the keyword. Each keystroke starts its own
                // request.
                requestSearchResults(s.toString());
            }
        });
        et_search_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView view, int actionId,
                                          KeyEvent event) {
                // Search, send or Enter starts a direct search with the current text. Other
                // actions only hide the keyboard.
                if (isDirectSearchEnabled() && (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    // Null or empty text becomes an empty string, which searchDirectly ignores.
                    String keyWord = view.getText() != null && !TextUtils.isEmpty(view.getText().toString()) ? view.getText().toString() : "";
                    searchDirectly(keyWord);
                }
                KeyboardUtils.hideSoftInput(HomePageSearchActivity.this);
                // Returning true consumes every editor action, including ones that did not search.
                return true;
            }
        });
    }

    /**
     * 直接搜索
     */
    void searchDirectly(String keyWord) {
        NLog.log("HomePageSearchActivity", "直接搜索关键字" + keyWord);
        // Empty text does nothing, so a voice session with no text or an empty box opens no
        // screen.
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        // The typed text serves as both keyword and id, and the ENTER_SEARCH type sends
        // openSearchResult to its keyword-only list branches.
        SearchDetail detail = new SearchDetail();
        detail.setType(SearchTypeEnum.ENTER_SEARCH.name());
        detail.setKeyword(keyWord);
        detail.setId(keyWord);
        openSearchResult(detail);
    }

    /**
     * 打开房源列表或新房列表或具体的小区或新房的楼盘详情
     */
    private void openSearchResult(SearchDetail detail) {
        // Chooses the target by item type first, compared without case, then by fromWhere,
        // compared exactly. If fromWhere matches no branch, nothing is opened. A GARDEN item opens
        // a filtered house or office list, or a detail page for new houses.
        if (SearchTypeEnum.GARDEN.name().equalsIgnoreCase(detail.getType())) {
            if (getFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_HOME
                    .name())) {
                Intent intent = new Intent(mContext, QFHouseListActivity.class);
                intent.putExtra("bizType", "SALE");
                intent.putExtra("isSearchGardenType", true);
                intent.putExtra("region", detail.getFullPinyin());
                intent.putExtra("keyWord", detail.getKeyword());
                startActivity(intent);
            } else if (getFromWhere().equals(
                    SearchFromWhereEnum.NEW_HOUSE_HOME.name())) {
                // New-house garden suggestions open the detail page by id, not a list.
                Intent intent = new Intent(mContext, QFNewHouseDetailActivity.class);
                intent.putExtra("loupanId", detail.getId());
                startActivity(intent);
            } else if (getFromWhere().equals(
                    SearchFromWhereEnum.RENT_HOUSE_HOME.name())) {
                Intent intent = new Intent(mContext, QFHouseListActivity.class);
                intent.putExtra("bizType", "RENT");
                intent.putExtra("isSearchGardenType", true);
                intent.putExtra("region", detail.getFullPinyin());
                intent.putExtra("keyWord", detail.getKeyword());
                startActivity(intent);
            } else if (getFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_LIST.name())) {
                Intent intent = new Intent(mContext, OfficeBuildingListActivity.class);
                intent.putExtra("bizType", "SALE");
                intent.putExtra("isSearchGardenType", true);
                intent.putExtra("region", detail.getFullPinyin());
                intent.putExtra("keyWord", detail.getKeyword());
                startActivity(intent);
            } else if (getFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_LIST_RENT.name())) {
                Intent intent = new Intent(mContext, OfficeBuildingListActivity.class);
                intent.putExtra("bizType", "RENT");
                intent.putExtra("isSearchGardenType", true);
                intent.putExtra("region", detail.getFullPinyin());
                intent.putExtra("keyWord", detail.getKeyword());
                startActivity(intent);
            } else if (getFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_HOME.name())) {
                // fromWhere is never set to OFFICE_BUILDING_HOME in this class, so the
                // OFFICE_BUILDING_HOME branches run only when getFromWhere returns that value.
                Intent gardenIntent = new Intent(mContext, QFGardenDetailActivity.class);
                gardenIntent.putExtra("loupanId", detail.getId());
                gardenIntent.putExtra("isOffice", "1");
                gardenIntent.putExtra("referer", "garden_list");
                startActivity(gardenIntent);
            }
        } else if (SearchTypeEnum.SCHOOL.name().equalsIgnoreCase(
                detail.getType())) {
            // SCHOOL items follow the same layout as GARDEN, but lists get isSearchSchoolType
            // instead of isSearchGardenType.
            if (getFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_HOME
                    .name())) {
                Intent intent = new Intent(mContext, QFHouseListActivity.class);
                intent.putExtra("bizType", "SALE");
                intent.putExtra("isSearchSchoolType", true);
                intent.putExtra("region", detail.getFullPinyin());
                intent.putExtra("keyWord", detail.getKeyword());
                startActivity(intent);
            } else if (getFromWhere().equals(
                    SearchFromWhereEnum.NEW_HOUSE_HOME.name())) {
                Intent intent = new Intent(mContext, QFNewHouseDetailActivity.class);
                intent.putExtra("loupanId", detail.getId());
                startActivity(intent);
            } else if (getFromWhere().equals(
                    SearchFromWhereEnum.RENT_HOUSE_HOME.name())) {
                Intent intent = new Intent(mContext, QFHouseListActivity.class);
                intent.putExtra("bizType", "RENT");
                intent.putExtra("isSearchSchoolType", true);
                intent.putExtra("region", detail.getFullPinyin());
                intent.putExtra("keyWord", detail.getKeyword());
                startActivity(intent);
            } else if (getFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_LIST.name())) {
                Intent intent = new Intent(mContext, OfficeBuildingListActivity.class);
                intent.putExtra("bizType", "SALE");
                intent.putExtra("isSearchSchoolType", true);
                intent.putExtra("region", detail.getFullPinyin());
                intent.putExtra("keyWord", detail.getKeyword());
                startActivity(intent);
            } else if (getFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_LIST_RENT.name())) {
                Intent intent = new Intent(mContext, OfficeBuildingListActivity.class);
                intent.putExtra("bizType", "RENT");
                intent.putExtra("isSearchSchoolType", true);
                intent.putExtra("region", detail.getFullPinyin());
                intent.putExtra("keyWord", detail.getKeyword());
                startActivity(intent);
            } else if (getFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_HOME.name())) {
                Intent gardenIntent = new Intent(mContext, QFGardenDetailActivity.class);
                gardenIntent.putExtra("loupanId", detail.getId());
                gardenIntent.putExtra("isOffice", "1");
                gardenIntent.putExtra("referer", "garden_list");
                startActivity(gardenIntent);
            }
        } else if (SearchTypeEnum.HOT_SEARCH.name().equalsIgnoreCase(
                detail.getType())) {
            // HOT_SEARCH items also carry the garden flag for house and office lists. For new
            // houses and office home they open keyword lists, because hot words have the word
            // itself as their id.
            if (getFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_HOME
                    .name())) {
                Intent intent = new Intent(mContext, QFHouseListActivity.class);
                intent.putExtra("bizType", "SALE");
                intent.putExtra("isSearchGardenType", true);
                intent.putExtra("region", detail.getFullPinyin());
                intent.putExtra("keyWord", detail.getKeyword());
                startActivity(intent);
            } else if (getFromWhere().equals(
                    SearchFromWhereEnum.NEW_HOUSE_HOME.name())) {
                Intent intent = new Intent(mContext, QFNewhouseListActivity.class);
                intent.putExtra("region", detail.getFullPinyin());
                intent.putExtra("keyWord", detail.getKeyword());
                startActivity(intent);
            } else if (getFromWhere().equals(
                    SearchFromWhereEnum.RENT_HOUSE_HOME.name())) {
                Intent intent = new Intent(mContext, QFHouseListActivity.class);
                intent.putExtra("bizType", "RENT");
                intent.putExtra("isSearchGardenType", true);
                intent.putExtra("region", detail.getFullPinyin());
                intent.putExtra("keyWord", detail.getKeyword());
                startActivity(intent);
            } else if (getFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_LIST.name())) {
                Intent intent = new Intent(mContext, OfficeBuildingListActivity.class);
                intent.putExtra("bizType", "SALE");
                intent.putExtra("isSearchGardenType", true);
                intent.putExtra("region", detail.getFullPinyin());
                intent.putExtra("keyWord", detail.getKeyword());
                startActivity(intent);
            } else if (getFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_LIST_RENT.name())) {
                Intent intent = new Intent(mContext, OfficeBuildingListActivity.class);
                intent.putExtra("bizType", "RENT");
                intent.putExtra("isSearchGardenType", true);
                intent.putExtra("region", detail.getFullPinyin());
                intent.putExtra("keyWord", detail.getKeyword());
                startActivity(intent);
            } else if (getFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_HOME.name())) {
                Intent officeIntent = new Intent(mContext, OfficeLoupanListActivity.class);
                officeIntent.putExtra("keyWord", detail.getKeyword());
                startActivity(officeIntent);
            }
        } else if (!SearchTypeEnum.AREA.name().equalsIgnoreCase(
                detail.getType())
                && !SearchTypeEnum.BUSINESS.name().equalsIgnoreCase(
                detail.getType())
                && !SearchTypeEnum.COMMUNITY.name().equalsIgnoreCase(
                detail.getType())) {
            // Here the type is neither AREA, BUSINESS nor COMMUNITY. ENTER_SEARCH opens
            // keyword-only lists; any other type goes to the else branch below.
            if (SearchTypeEnum.ENTER_SEARCH.name().equalsIgnoreCase(detail
                    .getType())) {
                if (getFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_HOME
                        .name())) {
                    // Typed searches set isSearchGardenType to false for house lists, while the
                    // office branches below pass true.
                    Intent intent = new Intent(mContext, QFHouseListActivity.class);
                    intent.putExtra("bizType", "SALE");
                    intent.putExtra("isSearchGardenType", false);
                    intent.putExtra("keyWord", detail.getKeyword());
                    startActivity(intent);
                } else if (getFromWhere().equals(SearchFromWhereEnum.NEW_HOUSE_HOME.name())) {
                    Intent newHouseIntent = new Intent(mContext, QFNewhouseListActivity.class);
                    newHouseIntent.putExtra("keyWord", detail.getKeyword());
                    startActivity(newHouseIntent);
                } else if (getFromWhere().equals(SearchFromWhereEnum.RENT_HOUSE_HOME.name())) {
                    Intent rentHouseIntent = new Intent(mContext, QFHouseListActivity.class);
                    rentHouseIntent.putExtra("bizType", "RENT");
                    rentHouseIntent.putExtra("isSearchGardenType", false);
                    rentHouseIntent.putExtra("keyWord", detail.getKeyword());
                    startActivity(rentHouseIntent);
                } else if (getFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_LIST.name())) {
                    Intent officeIntent = new Intent(mContext, OfficeBuildingListActivity.class);
                    officeIntent.putExtra("bizType", "SALE");
                    officeIntent.putExtra("isSearchGardenType", true);
                    if (!SearchTypeEnum.COMMUNITY.name().equalsIgnoreCase(detail.getType())) {
                        officeIntent.putExtra("region", detail.getFullPinyin());
                    }
                    officeIntent.putExtra("keyWord", detail.getKeyword());
                    startActivity(officeIntent);
                } else if (getFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_LIST_RENT.name())) {
                    Intent officeRentIntent = new Intent(mContext, OfficeBuildingListActivity.class);
                    officeRentIntent.putExtra("bizType", "RENT");
                    officeRentIntent.putExtra("isSearchGardenType", true);
                    if (!SearchTypeEnum.COMMUNITY.name().equalsIgnoreCase(detail.getType())) {
                        officeRentIntent.putExtra("region", detail.getFullPinyin());
                    }
                    officeRentIntent.putExtra("keyWord", detail.getKeyword());
                    startActivity(officeRentIntent);
                } else if (getFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_HOME.name())) {
                    Intent officeIntent = new Intent(mContext, OfficeLoupanListActivity.class);
                    officeIntent.putExtra("keyWord", detail.getKeyword());
                    startActivity(officeIntent);
                }
            } else {
                // Any remaining type opens a keyword list for houses and offices, or a detail page
                // by id for new houses and office home.
                if (getFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_HOME.name())) {
                    Intent intent = new Intent(mContext, QFHouseListActivity.class);
                    intent.putExtra("bizType", "SALE");
                    intent.putExtra("keyWord", detail.getKeyword());
                    startActivity(intent);
                } else if (getFromWhere().equals(SearchFromWhereEnum.NEW_HOUSE_HOME.name())) {
                    Intent intent = new Intent(mContext, QFNewHouseDetailActivity.class);
                    intent.putExtra("loupanId", detail.getId());
                    startActivity(intent);
                } else if (getFromWhere().equals(SearchFromWhereEnum.RENT_HOUSE_HOME.name())) {
                    Intent intent = new Intent(mContext, QFHouseListActivity.class);
                    intent.putExtra("bizType", "RENT");
                    intent.putExtra("keyWord", detail.getKeyword());
                    startActivity(intent);
                } else if (getFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_LIST.name())) {
                    Intent officeIntent = new Intent(mContext, OfficeBuildingListActivity.class);
                    officeIntent.putExtra("bizType", "SALE");
                    officeIntent.putExtra("keyWord", detail.getKeyword());
                    startActivity(officeIntent);
                } else if (getFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_LIST_RENT.name())) {
                    Intent officeRentIntent = new Intent(mContext, OfficeBuildingListActivity.class);
                    officeRentIntent.putExtra("bizType", "RENT");
                    officeRentIntent.putExtra("keyWord", detail.getKeyword());
                    startActivity(officeRentIntent);
                } else if (getFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_HOME.name())) {
                    Intent gardenIntent = new Intent(mContext, QFGardenDetailActivity.class);
                    gardenIntent.putExtra("loupanId", detail.getId());
                    gardenIntent.putExtra("isOffice", "1");
                    gardenIntent.putExtra("referer", "garden_list");
                    startActivity(gardenIntent);
                }
            }
        } else {
            // AREA, BUSINESS and COMMUNITY items open lists. The region pinyin is attached for all
            // of them except COMMUNITY, which filters by keyword only.
            if (getFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_HOME
                    .name())) {
                Intent intent = new Intent(mContext, QFHouseListActivity.class);
                intent.putExtra("bizType", "SALE");
                intent.putExtra("isSearchGardenType", false);
                if (!SearchTypeEnum.COMMUNITY.name().equalsIgnoreCase(
                        detail.getType())) {
                    intent.putExtra("region", detail.getFullPinyin());
                }
                intent.putExtra("keyWord", detail.getKeyword());
                startActivity(intent);
            } else if (getFromWhere().equals(
                    SearchFromWhereEnum.NEW_HOUSE_HOME.name())) {
                Intent intent = new Intent(mContext, QFNewhouseListActivity.class);
                if (!SearchTypeEnum.COMMUNITY.name().equalsIgnoreCase(
                        detail.getType())) {
                    intent.putExtra("region", detail.getFullPinyin());
                }
                intent.putExtra("keyWord", detail.getKeyword());
                startActivity(intent);
            } else if (getFromWhere().equals(
                    SearchFromWhereEnum.RENT_HOUSE_HOME.name())) {
                Intent intent = new Intent(mContext, QFHouseListActivity.class);
                intent.putExtra("bizType", "RENT");
                intent.putExtra("isSearchGardenType", false);
                if (!SearchTypeEnum.COMMUNITY.name().equalsIgnoreCase(
                        detail.getType())) {
                    intent.putExtra("region", detail.getFullPinyin());
                }
                intent.putExtra("keyWord", detail.getKeyword());
                startActivity(intent);
            } else if (getFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_LIST.name())) {
                Intent intent = new Intent(mContext, OfficeBuildingListActivity.class);
                intent.putExtra("bizType", "SALE");
                intent.putExtra("isSearchGardenType", true);
                if (!SearchTypeEnum.COMMUNITY.name().equalsIgnoreCase(
                        detail.getType())) {
                    intent.putExtra("region", detail.getFullPinyin());
                }
                intent.putExtra("keyWord", detail.getKeyword());
                startActivity(intent);
            } else if (getFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_LIST_RENT.name())) {
                Intent intent = new Intent(mContext, OfficeBuildingListActivity.class);
                intent.putExtra("bizType", "RENT");
                intent.putExtra("isSearchGardenType", true);
                if (!SearchTypeEnum.COMMUNITY.name().equalsIgnoreCase(
                        detail.getType())) {
                    intent.putExtra("region", detail.getFullPinyin());
                }
                intent.putExtra("keyWord", detail.getKeyword());
                startActivity(intent);
            } else if (getFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_HOME.name())) {
                Intent intent = new Intent(mContext, OfficeLoupanListActivity.class);
                if (!SearchTypeEnum.COMMUNITY.name().equalsIgnoreCase(
                        detail.getType())) {
                    intent.putExtra("region", detail.getFullPinyin());
                }
                intent.putExtra("keyWord", detail.getKeyword());
                startActivity(intent);
            }
        }
    }

    /**
     * 保存当前搜索过的项
     */
    private void saveSearchHistoryItem(SearchDetail detail) {
        // Copies the tapped suggestion into a history row stamped with the current date, data
        // source and className. Those are the fields that showSearchHistory filters on and sorts
        // by.
        QFFangPriceHistory history = new QFFangPriceHistory();
        // The loupanId value is prefixed with className, so one search id chosen under two house
        // types gives two values, e.g. SECOND_HOUSE_HOME_123 and RENT_HOUSE_HOME_123.
        history.setLoupanId(className + "_" + detail.getId());
        history.setSearchId(detail.getId());
        history.setLoupanName(detail.getKeyword());
        history.setAlias(detail.getAlias());
        history.address = detail.getAddress();
        history.setDataSource(CacheManager.getDataSource());
        history.setDate(new Date());
        history.type = detail.getType();
        history.setClassName(className);
        history.setFullPinyin(detail.getFullPinyin());
        // An empty room total is stored as 0. Other text must parse as an integer; if it does not,
        // NumberFormatException propagates, because no catch here handles it.
        history.setRoomTotal(TextUtils.isEmpty(detail.getRoomTotal()) ? 0 : Integer.parseInt(detail.getRoomTotal()));
        saveHistory(history);
    }

    /**
     * Only SQLException is caught, and the argument must be a QFFangPriceHistory, or the casts
     * throw.
     */
    public void saveHistory(QFSearchHistory history) {
        try {
            Dao<QFFangPriceHistory, String> qfFangPriceHistoryDao = getHelper().getQFFangPriceHistoryDao();
            // Inserts the row when it is new; createOrUpdate then writes the current fields, such
            // as the fresh date, so a repeated pick moves to the top of the date-ordered history.
            qfFangPriceHistoryDao.createIfNotExists((QFFangPriceHistory) history);
            qfFangPriceHistoryDao.createOrUpdate((QFFangPriceHistory) history);
        } catch (SQLException e) {
            NLog.log("HomePageSearchActivity", e.toString());
            e.printStackTrace();
        }
    }

    public void showSearchHistory() {
        // The hint follows the current mode and changes when applyHouseType switches the type.
        et_search_keyword.setHint(getHintText());
        List<QFFangPriceHistory> historys;
        ArrayList<SearchDetail> details = new ArrayList<SearchDetail>();
        try {
            // Newest eight rows first, limited to the current data source and className. For
            // example, ten saved rows show only the eight latest.
            historys = getHelper().getQFFangPriceHistoryDao().queryBuilder()
                    .orderBy("date", false).limit(8L).where()
                    .eq("dataSource", CacheManager.getDataSource()).and()
                    .eq("className", className).query();
            // With no history, hot words are tried first, then nearby gardens; with neither URL
            // the title is hidden. Those requests answer later and replace the empty adapter set
            // below.
            if (historys == null || historys.isEmpty()) {
                if (!TextUtils.isEmpty(getCurrentSearchUrl())) {
                    requestHotWords();
                } else if (!TextUtils.isEmpty(getNearbyUrl())) {
                    requestNearbyGardens();
                } else {
                    tv_search_title.setVisibility(View.GONE);
                }
            } else {
                tv_search_title.setText("搜索记录");
                tv_search_title.setVisibility(View.VISIBLE);
                for (QFFangPriceHistory history : historys) {
                    SearchDetail detail = new SearchDetail();
                    detail.setId(history.getSearchId());
                    detail.setAddress(history.address);
                    detail.setKeyword(history.getLoupanName());
                    detail.setAlias(history.getAlias());
                    detail.setType(history.type);
                    detail.setFullPinyin(history.getFullPinyin());
                    details.add(detail);
                }
            }

            // The footer is added only when saved history is shown and no footer is attached yet.
            // This stops repeated history reloads from stacking several clear rows.
            if (lv_search_result.getFooterViewsCount() == 0) {
                if (historys != null && !historys.isEmpty()) {
                    lv_search_result.removeFooterView(footerLayout);
                    lv_search_result.removeHeaderView(headerLayout);
                    lv_search_result.addFooterView(footerLayout);
                }
            }

            // Built even when details is empty, so the list shows no stale suggestions while hot
            // words or nearby gardens load.
            SearchAdapter adapter = new SearchAdapter(mContext, details, hideHeader, getSearchSourceType());
            adapter.setKeyword(className);
            // History items are disabled for the two metro screens and enabled for every other
            // className.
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
     * 获取附近楼盘列表
     */
    private void requestNearbyGardens() {
        // Sends the device location as latitude and longitude strings and lists the returned
        // gardens as GARDEN suggestions.
        String url = getNearbyUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Coordinates come from the application's stored location data at call time.
        String latitude = String.valueOf(mContext.getXPTAPP().getLocData().latitude);
        String longitude = String.valueOf(mContext.getXPTAPP().getLocData().longitude);
        OkHttpUtils.get().url(url)
                .addParams("latitude", latitude)
                .addParams("longitude", longitude)
                .build().execute(new Callback<QFJSONResult<ArrayList<GardenDetailBean>>>() {

            @Override
            public QFJSONResult<ArrayList<GardenDetailBean>> parseNetworkResponse(Response response, int id) throws Exception {
                // The body is read here and converted with Gson to the typed result, which
                // onResponse then receives.
                String json = response.body().string();
                return new Gson().fromJson(json,
                        new TypeToken<QFJSONResult<ArrayList<GardenDetailBean>>>() {}.getType());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures are only printed, so the list keeps the empty history adapter.
                e.printStackTrace();
            }

            @Override
            public void onResponse(QFJSONResult<ArrayList<GardenDetailBean>> response, int id) {
                // A failed flag or an empty result list both lead to showEmptyResult.
                if (response != null && response.isSucceed()) {
                    ArrayList<GardenDetailBean> result = response.getResult();
                    ArrayList<SearchDetail> details = new ArrayList<>();
                    if (result != null && result.size() > 0) {
                        qf_frame.cancelAll();
                        tv_search_title.setVisibility(View.VISIBLE);
                        tv_search_title.setText("附近的楼盘");
                        for (int i = 0; i < result.size(); i++) {
                            GardenDetailBean gardenResultBean = result.get(i);
                            // Null entries from the server are skipped, so the list can be shorter
                            // than the response.
                            if (gardenResultBean == null) {
                                continue;
                            }
                            SearchDetail detail = new SearchDetail();
                            detail.setId(gardenResultBean.getId());
                            detail.setKeyword(gardenResultBean.getName());
                            detail.setType(SearchTypeEnum.GARDEN.name());
                            detail.setAddress(gardenResultBean.getAddress());

                            details.add(detail);
                        }

                        // Enabled items here let a tapped nearby garden open its result screen
                        // like any other suggestion.
                        SearchAdapter adapter = new SearchAdapter(mContext, details, false, getSearchSourceType());
                        adapter.setKeyword(className);
                        adapter.setEnabled(true);
                        lv_search_result.setAdapter(adapter);
                        // The nearby list is not history, so the clear-history footer is removed.
                        lv_search_result.removeFooterView(footerLayout);
                    } else {
                        showEmptyResult();
                    }
                } else {
                    showEmptyResult();
                }
            }

        });
    }

    private void requestHotWords() {
        // Requests hot words for the current bizType and shows each word as a HOT_SEARCH
        // suggestion.
        String url = getCurrentSearchUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        OkHttpUtils.get().url(url)
                .addParams("type", getBizType())
                .build().execute(new Callback<QFJSONResult<String[]>>() {

            @Override
            public QFJSONResult<String[]> parseNetworkResponse(Response response, int id) throws Exception {
                String json = response.body().string();
                return new Gson().fromJson(json, new TypeToken<QFJSONResult<String[]>>() {}.getType());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(QFJSONResult<String[]> response, int id) {
                if (response != null && response.isSucceed()) {
                    String[] result = response.getResult();
                    ArrayList<SearchDetail> details = new ArrayList<>();
                    // Each hot word becomes one row, with the word as both its id and keyword. For
                    // example, ["X","Y"] gives two rows.
                    if (result != null && result.length != 0) {
                        qf_frame.cancelAll();
                        tv_search_title.setVisibility(View.VISIBLE);
                        tv_search_title.setText("热搜");
                        for (int i = 0; i < result.length; i++) {
                            SearchDetail detail = new SearchDetail();
                            detail.setId(result[i]);
                            detail.setKeyword(result[i]);
                            detail.setType(SearchTypeEnum.HOT_SEARCH.name());
                            details.add(detail);
                        }

                        SearchAdapter adapter = new SearchAdapter(mContext, details, false, getSearchSourceType());
                        adapter.setKeyword(className);
                        // Hot-word adapters are built disabled, unlike nearby gardens.
                        adapter.setEnabled(false);
                        lv_search_result.setAdapter(adapter);
                        lv_search_result.removeFooterView(footerLayout);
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
     * 清除整个列表的搜索记录
     */
    protected void clearSearchHistory() throws SQLException {
        // Asks for confirmation first; the throws clause is never triggered here, because the
        // delete inside the callback catches its own SQLException.
        new CustomerDialog.Builder(mContext)
                .setMessage("确定清除搜索记录吗?")
                .setPositiveButton("清除", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        try {
                            // Header and footer are removed before the reload, so
                            // showSearchHistory starts from a bare list.
                            lv_search_result.removeFooterView(footerLayout);
                            lv_search_result.removeHeaderView(headerLayout);
                            // Deletes only rows for the current data source and className, the
                            // same filter the history query uses, so other house types keep their
                            // history.
                            DeleteBuilder<QFFangPriceHistory, String> deleteBuilder = getHelper().getQFFangPriceHistoryDao().deleteBuilder();
                            deleteBuilder.where()
                                    .eq("dataSource", CacheManager.getDataSource()).and()
                                    .eq("className", className);
                            deleteBuilder.delete();
                            // With the rows gone, the reload falls through to hot words or nearby
                            // gardens.
                            showSearchHistory();
                        } catch (SQLException e) {
                            e.printStackTrace();
                            NToast.shortToast(mContext, "清除搜索记录失败");
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveTextColor(getResources().getColor(R.color.orange_ff9933)).create().show();
    }

    /**
     * Sends one keyword-suggestion request with the mode's property and keywordType. The lock
     * covers only issuing the request; responses arrive later on their own and can come back in
     * any order.
     */
    private synchronized void requestSearchResults(String token) {
        String url = getSearchUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        OkHttpUtils.get().url(url)
                .addParams("keyword", token)
                .addParams("property", property)
                .addParams("type", getKeywordType())
                .build().execute(new Callback<QFJSONResult<ArrayList<SearchDetail>>>() {

            @Override
            public QFJSONResult<ArrayList<SearchDetail>> parseNetworkResponse(Response response, int id) throws Exception {
                String json = response.body().string();
                return new Gson().fromJson(json,
                        new TypeToken<QFJSONResult<ArrayList<SearchDetail>>>() {}.getType());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(QFJSONResult<ArrayList<SearchDetail>> response, int id) {
                // A failed flag, a null body or an empty list all show the empty state.
                if (response != null && response.isSucceed()) {
                    ArrayList<SearchDetail> details = response.getResult();
                    if (details == null || details.isEmpty()) {
                        showEmptyResult();
                    } else {
                        qf_frame.cancelAll();
                        // If the box was cleared while this request was in flight, history is
                        // shown instead of the late suggestions.
                        if (et_search_keyword.getText() == null || TextUtils.isEmpty(et_search_keyword.getText().toString().trim())) {
                            showSearchHistory();
                        } else {
                            tv_search_title.setText("搜索结果");
                            tv_search_title.setVisibility(View.VISIBLE);
                            SearchAdapter adapter = new SearchAdapter(mContext, details, hideHeader, getSearchSourceType());
                            adapter.setKeyword(className);
                            lv_search_result.setAdapter(adapter);
                        }
                    }
                } else {
                    showEmptyResult();
                }
            }

        });
    }

    /**
     * Shows an empty list. With direct search enabled, which isDirectSearchEnabled always reports
     * here, the "搜索结果" title stays and no empty-state picture is shown, so the direct-search
     * header can still be used.
     */
    void showEmptyResult() {
        if (!isDirectSearchEnabled()) {
            tv_search_title.setVisibility(View.GONE);
        } else {
            tv_search_title.setText("搜索结果");
            tv_search_title.setVisibility(View.VISIBLE);
        }
        // A null list is passed, so the adapter must cope with having no data.
        SearchAdapter adapter = new SearchAdapter(mContext, null, hideHeader, getSearchSourceType());
        adapter.setKeyword(className);
        lv_search_result.setAdapter(adapter);
        if (!isDirectSearchEnabled()) {
            qf_frame.showEmptyView("小Q玩命也没有搜索出结果,要不换个词试试", R.mipmap.qf_not_found);
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping cancel closes the screen, the type label opens the picker, and the voice icon
        // checks recording permission before dictation.
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_house_type) {
            showHouseTypePopup(v);
        } else if (id == R.id.iv_speech_search) {
            HomePageSearchActivityPermissionsDispatcher.checkRecordAudioPermission(this);
        }
    }

    private void showHouseTypePopup(View v) {
        // A fresh popup and list are built on every tap, filled from the same houseTypes list the
        // intent supplied.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_homesearch_popupwindow, null, false);
        ListView lv_house_type = (ListView) contentView.findViewById(R.id.lv_house_type);
        lv_house_type.setAdapter(new HomePageSearchAdapter(mContext, houseTypes));
        lv_house_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaseHouseTypeBean houseType = (BaseHouseTypeBean) parent.getItemAtPosition(position);
                if (houseType == null) {
                    return;
                }
                // The popup is dismissed before the mode changes, and values outside the five
                // known codes just close it.
                houseTypePopup.dismiss();
                switch (houseType.getValue()) {
                    case "SALE":
                        applyHouseType(SearchFromWhereEnum.SECOND_HOUSE_HOME.name(), houseType);
                        break;
                    case "RENT":
                        applyHouseType(SearchFromWhereEnum.RENT_HOUSE_HOME.name(), houseType);
                        break;
                    case "NEWHOUSE":
                        applyHouseType(SearchFromWhereEnum.NEW_HOUSE_HOME.name(), houseType);
                        break;
                    case "OFFICERENT":
                        applyHouseType(SearchFromWhereEnum.OFFICE_BUILDING_LIST_RENT.name(), houseType);
                        break;
                    case "OFFICESALE":
                        applyHouseType(SearchFromWhereEnum.OFFICE_BUILDING_LIST.name(), houseType);
                        break;
                }
            }
        });
        houseTypePopup = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A background drawable is set so outside touches dismiss the popup on all platform
        // levels; the transparent colour keeps the layout's own look.
        houseTypePopup.setBackgroundDrawable(new ColorDrawable(0));
        houseTypePopup.setOutsideTouchable(true);
        houseTypePopup.setTouchable(true);
        houseTypePopup.setFocusable(true);
        // Measures the content at its natural size before it is shown.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Shown 10 dp from the left and 60 raw pixels below the anchor's top on screen. For
        // example, an anchor at y=200 puts the popup at y=260.
        houseTypePopup.showAtLocation(v, Gravity.NO_GRAVITY,
                DisplayUtil.dip2px(mContext, 10),
                location[1] + 60);
    }

    /**
     * Switches the whole search mode for one SearchFromWhereEnum name, then refreshes the list for
     * the new mode.
     */
    public void applyHouseType(String from, BaseHouseTypeBean houseType) {
        // className takes the enum name even when from matches no branch below. In that case the
        // label and history partition change, but the other mode fields keep their previous
        // values.
        className = from;
        tv_house_type.setText(houseType.getDesc());
        if (SearchFromWhereEnum.SECOND_HOUSE_HOME.name().equals(from)) {
            hintText = "输入小区名或位置搜索";
            bizType = SearchHotBizTypeEnum.SALE.name();
            keywordType = SearchByKeywordEnum.SALE.name();
            fromWhere = SearchFromWhereEnum.SECOND_HOUSE_HOME.name();
            searchUrl = IUrlRes.getHotSearchUrl();
        } else if (SearchFromWhereEnum.RENT_HOUSE_HOME.name().equals(from)) {
            hintText = "输入小区名或位置搜索";
            bizType = SearchHotBizTypeEnum.RENT.name();
            keywordType = SearchByKeywordEnum.RENT.name();
            fromWhere = SearchFromWhereEnum.RENT_HOUSE_HOME.name();
            searchUrl = IUrlRes.getHotSearchUrl();
        } else if (SearchFromWhereEnum.NEW_HOUSE_HOME.name().equals(from)) {
            hintText = "输入楼盘名或位置搜索";
            bizType = SearchHotBizTypeEnum.NEWHOUSE.name();
            keywordType = SearchByKeywordEnum.NEWHOUSE.name();
            fromWhere = SearchFromWhereEnum.NEW_HOUSE_HOME.name();
            searchUrl = IUrlRes.getHotSearchUrl();
        } else if (SearchFromWhereEnum.OFFICE_BUILDING_LIST_RENT.name().equals(from)) {
            hintText = "输入楼盘名或位置搜索";
            bizType = SearchHotBizTypeEnum.OFFICERENT.name();
            keywordType = SearchByKeywordEnum.OFFICERENT.name();
            fromWhere = SearchFromWhereEnum.OFFICE_BUILDING_LIST_RENT.name();
            searchUrl = IUrlRes.getHotSearchUrl();
        } else if (SearchFromWhereEnum.OFFICE_BUILDING_LIST.name().equals(from)) {
            hintText = "输入楼盘名或位置搜索";
            bizType = SearchHotBizTypeEnum.OFFICESALE.name();
            keywordType = SearchByKeywordEnum.OFFICESALE.name();
            fromWhere = SearchFromWhereEnum.OFFICE_BUILDING_LIST.name();
            searchUrl = IUrlRes.getHotSearchUrl();
        }

        // Refreshes in the new mode: history for an empty box, otherwise a keyword search with the
        // trimmed text.
        if (et_search_keyword.getText() == null ||
                TextUtils.isEmpty(et_search_keyword.getText().toString().trim())) {
            showSearchHistory();
        } else {
            requestSearchResults(et_search_keyword.getText().toString().trim());
        }
    }

    @Override
    protected void onResume() {
        // Analytics session and page tracking are started here and ended in onPause, so each
        // visible period is recorded once.
        FlowerCollector.onResume(getApplicationContext());
        FlowerCollector.onPageStart("HomePageSearchActivity");
        super.onResume();
    }

    @Override
    protected void onPause() {
        FlowerCollector.onPageEnd("HomePageSearchActivity");
        FlowerCollector.onPause(getApplicationContext());
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancels any running session before destroy, so no further listener callbacks reach this
        // finished activity.
        super.onDestroy();
        if (speechRecognizer != null) {
            speechRecognizer.cancel();
            speechRecognizer.destroy();
        }
    }

    /**
     * Names sent as the "type" parameter of keyword searches.
     */
    public enum SearchByKeywordEnum {
        SALE, RENT, GARDEN, OFFICESALE, OFFICERENT, OFFICE, NEWHOUSE
    }

    /**
     * Names sent as the "type" parameter of hot-word requests.
     */
    public enum SearchHotBizTypeEnum {
        SALE, NEWHOUSE, RENT, OFFICESALE, OFFICERENT
    }

    /**
     * Names that drive fromWhere, className and the navigation branches in openSearchResult.
     * applyHouseType only sets five of them.
     */
    public enum SearchFromWhereEnum {
        GARDEN_HOUSE_LIST, SCHOOL_HOUSE_HOME, SCHOOL_HOUSE_LIST,
        HISTORY_HOUSE_DEAL, SECOND_HOUSE_HOME, SECOND_HOUSE_LIST,
        NEW_HOUSE_HOME, NEW_HOUSE_LIST, RENT_HOUSE_HOME, RENT_HOUSE_LIST,
        OFFICE_BUILDING_HOME, OFFICE_BUILDING_LOUPAN, OFFICE_BUILDING_LIST, OFFICE_BUILDING_LIST_RENT,
        QUERY_PRICE_SEARCH, EVALUATE_HOUSE_PRICE, OWENER_HOUSE_ENTRUST,
        MAP_SECOND_HOUSE, MAP_NEW_HOUSE, MAP_RENT_HOUSE, MAP_OFFICE_HOUSE
    }

    /**
     * The keyword endpoint is fixed and does not change with the house type; only the parameters
     * differ.
     */
    public String getSearchUrl() {
        return IUrlRes.getKeywordSearchUrl();
    }

    public String getHintText() {
        return hintText;
    }

    public String getFromWhere() {
        return fromWhere;
    }

    public String getCurrentSearchUrl() {
        return searchUrl;
    }

    public String getBizType() {
        return bizType;
    }

    public String getKeywordType() {
        return keywordType;
    }

    public String getNearbyUrl() {
        return nearbyUrl;
    }

    @Override
    protected String getPageName() {
        return "首页搜索页面";
    }

    /**
     * Always true here, so the direct-search header is shown and the editor's search key searches.
     */
    public boolean isDirectSearchEnabled() {
        return true;
    }

    /**
     * Always true here, so initData keeps the voice icon visible.
     */
    public boolean isSpeechEnabled() {
        return true;
    }

    /**
     * Passed to every SearchAdapter this screen builds.
     */
    public int getSearchSourceType() {
        return 0;
    }
}
