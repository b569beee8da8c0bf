/*
 * Implements a chat input bar with a text field and send button, a hold-to-talk record button, and
 * a bottom panel that holds emoji, an action grid (photo, camera, collect) and a list of quick
 * phrases. Which panel is selected lives in three checkboxes plus a String tag on the quick-phrase
 * tab. A click on a toggle either hides the soft keyboard and lets the keyboard observer callback
 * update(...) open the panel, or opens the panel directly. Recording runs through onTouch, which
 * starts a 60-second timer, tracks an upward drag to flag cancellation and reports end or cancel
 * to the OnChattingListener; the host then drives showRecordPopup, updateVoiceLevel,
 * showRecordTooShort and resetRecord. setLlayoutImList must be called before any panel toggle,
 * closePanels or collapseInput, since they all read keyboard state from that layout.
 */
package com.valtavan.androidclient.qchat.ui;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.qchat.QChatOftenWordsResponse;
import com.valtavan.androidclient.qchat.adapter.IMChatOftenWordsAdapter;
import com.valtavan.androidclient.qchat.util.AnimationUtil;
import com.valtavan.baselibrary.utils.CCPUtil;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.androidclient.widgets.layout.linearlayout.KeyBoardObserver;
import com.valtavan.baselibrary.qchat.ui.AppPanel;
import com.valtavan.baselibrary.qchat.ui.CCPEditText;
import com.valtavan.baselibrary.qchat.ui.EmojiGrid;
import com.valtavan.baselibrary.qchat.ui.RecordPopupWindow;
import com.valtavan.androidclient.widgets.layout.linearlayout.MeasureLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.Call;
import okhttp3.Response;

/**
 * One instance serves as the record button's touch listener, the click listener for the toggles
 * and action tiles, the emoji panel's listener, and the keyboard observer for the list layout it
 * is attached to.
 */
public class ValtaVanChatFooter extends LinearLayout implements View.OnTouchListener, View.OnClickListener, EmojiGrid.OnEmojiItemClickListener,KeyBoardObserver {
    /**
     * Created lazily by showRecordPopup; until then it and its child views are null, which is why
     * resetRecord and showRecordTooShort check it first.
     */
    private RecordPopupWindow recordPopup = null;
    /**
     * Five volume icons indexed 0 to 4 by the bands in updateVoiceLevel; index 0 is also the
     * starting icon when the popup opens.
     */
    private static final int[] VOICE_LEVEL_ICONS = new int[]{R.mipmap.voice_interphone01, R.mipmap.voice_interphone02,
            R.mipmap.voice_interphone03, R.mipmap.voice_interphone04, R.mipmap.voice_interphone05};
    /**
     * Keeps only a weak reference to the footer, so a pending delayed MSG_RESET_RECORD does not
     * keep the view reachable.
     */
    private ValtaVanChatFooterHandler handler = new ValtaVanChatFooterHandler(this);
    /**
     * Filled on every touch event from the record button's top edge on screen, not from the
     * pointer; ACTION_MOVE measures the finger's raw Y against it.
     */
    private float touchStartY = 0f;// 手指按下时控件的Y坐标
    private TimeCount timeCount;// 录音计时器
    /**
     * Pointer raw Y minus touchStartY, so it goes negative once the finger rises above the
     * button's top edge.
     */
    private float moveDistance = 0f;
    /**
     * Cleared on ACTION_DOWN when a listener is set, and toggled during ACTION_MOVE; it is read on
     * release to choose onRecordCancel over onRecordEnd.
     */
    private boolean cancelled = false;
    /**
     * In pixels: with the button top at 1800 and the finger at 1050, moveDistance is -750, which
     * is below -700, so the gesture is flagged as cancelled.
     */
    private static final int CANCEL_THRESHOLD_Y = -700;// 手指上滑取消录音的阈值
    /**
     * The only message code the handler acts on; it calls resetRecord when this message arrives.
     */
    public static final int MSG_RESET_RECORD = 1;
    /**
     * 60000 ms; when the timer runs out, TimeCount.onFinish ends the recording as if the finger
     * had been lifted.
     */
    private static final int MAX_RECORD_MILLIS = 60 * 1000;// 录音最长时间
    /**
     * In megabytes, compared with getAvailableSize at the start of every touch event.
     */
    private static final int MIN_AVAILABLE_MB = 10;// 能录音的最小空间

    /**
     * Set on ACTION_DOWN and cleared only in resetRecord's delayed runnable; ACTION_UP and
     * ACTION_CANCEL notify the listener only while it is true.
     */
    private boolean recording = false; // 是否正在录音

    private static final String TAG = "ValtaVanChatFooter";
    private Button recordButton;
    private Button sendButton;
    private CCPEditText inputEdit;
    private CheckBox speechCheck;
    private CheckBox emojiCheck;
    private CheckBox plusCheck;
    public LinearLayout moreLayout;
    public AppPanel emojiPanel;
    private Context context;
    private LayoutInflater inflater;
    private TextView oftenWordsTab;
    private View rootView;
    private View oftenWordsLayout;
    private IMChatOftenWordsAdapter oftenWordsAdapter;
    private OnChattingListener listener;
    /**
     * Cache lifetime in seconds (one hour), passed to CacheManager.isCacheValid.
     */
    private static final int OFTEN_WORDS_CACHE_SECONDS = 60 * 60;
    /**
     * Picks which phrase list setOftenWords shows and which label prefix the quick-phrase
     * analytics event carries.
     */
    public boolean newHouseMode = false;
    /**
     * Built-in fallback phrases; the constructor wraps both arrays in oftenWordsResponse, which is
     * shown whenever the network fetch fails.
     */
    private String[] otherSentences = new String[]{"你好，请问这套房子还在吗？", "这套房子在几楼呢？", "请问这套房子首付和贷款是多少？", "价格还可以再谈一下吗？", "可以再帮我推荐几套其它相似的房源吗？", "什么时候方便线下看房？"};
    private String[] newHouseSentences = new String[]{"你好，请问什么时候开盘？", "有哪些户型在售呢？", "现在有什么优惠吗？", "首付大概是多少？", "公摊面积是多少？", "还有附近的相似楼盘推荐吗？"};
    /**
     * Default phrase set built in the constructor; passed to setOftenWords on request errors or
     * unsuccessful replies.
     */
    private QChatOftenWordsResponse oftenWordsResponse;

    public boolean isNewHouseMode() {
        return newHouseMode;
    }

    /**
     * Only flips the flag; a list already on screen switches only at the next setOftenWords call.
     */
    public void setNewHouseOftenWord(boolean newHouseMode) {
        this.newHouseMode = newHouseMode;
    }

    //录音时间太短
    private View tooShortView;
    private View recordLayout;
    private View cancelIcon;
    private ImageView recordImage;
    private ImageView dialogImage;
    /**
     * Time of the last quick phrase that was actually sent, used to reject taps that come less
     * than 500 ms apart.
     */
    private long lastSendTime;

    /**
     * Saved soft keyboard height read from preferences in the constructor; applied to the bottom
     * panel only when it exceeds 200 px.
     */
    private int panelHeight;
    /**
     * Stamped by resetRecord and by each rejected early touch; onTouch ignores events within 300
     * ms of it.
     */
    private long lastTouchTime = 0;

    /**
     * Host callbacks; every call site in this class checks for a null listener first.
     */
    public interface OnChattingListener {

        /**
         * 发送文本消息事件
         */
        void onSendMessage(CharSequence sequence);

        /**
         * 点击了相册
         */
        void onPhotoClick();

        void onCameraClick();

        void onCollectClick();

        /**
         * 切换成语音输入
         *
         * @param chatFooter 输入框
         */
        void onSwitchToVoice(ValtaVanChatFooter chatFooter);

        /**
         * 开始录音
         */
        void onRecordBegin();

        void onVolumeChanged();

        /**
         * 录音结束
         */
        void onRecordEnd();

        void onRecordCancel();
    }

    /**
     * Clears every panel selection. If the keyboard is up, it only hides it, and update(false,
     * ...) then finds nothing selected and hides the panel; otherwise the panel is hidden here
     * directly.
     */
    public void closePanels() {
        oftenWordsTab.setTag("unchecked");
        plusCheck.setChecked(false);
        emojiCheck.setChecked(false);
        if (llayout_im_list.getKeyBoardObservable().isKeyBoardVisibile()) {
            hideSoftInput();
        } else {
            bottomPanel.setVisibility(View.GONE);
        }
    }



    public void setCancel(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public boolean isCancel() {
        return this.cancelled;
    }

    /**
     * Returns the popup to its normal recording layout and the button to its idle text and
     * background. Re-enabling happens 100 ms later on the handler: until then the button stays
     * disabled with no touch listener, and lastTouchTime is stamped at that moment, so onTouch
     * also drops touches for a further 300 ms.
     */
    public void resetRecord() {
        // The popup child views exist only after showRecordPopup has run once.
        if (recordPopup != null) {
            recordPopup.dismiss();
            recordLayout.setVisibility(View.VISIBLE);
            dialogImage.setVisibility(View.VISIBLE);
            cancelIcon.setVisibility(View.GONE);
            tooShortView.setVisibility(View.GONE);
            cancelText.setBackground(null);
            cancelText.setText(R.string.voice_cancel_rcd);
            cancelText.setTextColor(context.getResources().getColor(R.color.grey_999999));
        }
        recordButton.setText(context.getResources().getString(R.string.qliao_hold_speak));
        recordButton.setBackgroundResource(R.drawable.shape_white_bg_e3e3e3edge_4dp);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                recordButton.setEnabled(true);
                recordButton.setOnTouchListener(ValtaVanChatFooter.this);
                recording = false;
                lastTouchTime = System.currentTimeMillis();
            }
        }, 100);


    }

    /**
     * Hides the keyboard when it is visible; otherwise it hides the panel and puts the record
     * button in place of the text field, the same layout update() uses for voice mode.
     */
    public void collapseInput() {
        if (llayout_im_list.getKeyBoardObservable().isKeyBoardVisibile()) {
            hideSoftInput();
        } else {
            bottomPanel.setVisibility(View.GONE);
            inputEdit.setVisibility(View.GONE);
            recordButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set listener
     *
     * @param listener listener
     */
    public void setOnChattingListener(OnChattingListener listener) {
        this.listener = listener;
    }

    private View bottomPanel;

    private void hideSoftInput() {
        InputMethodManager manager = (InputMethodManager) inputEdit.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
    }

    /* 快捷语返回缓存 */
    private void getQchatOftenWords() {
        // A cache hit needs both a stored object and a save time within OFTEN_WORDS_CACHE_SECONDS;
        // any other case falls through to the network request.
        QChatOftenWordsResponse cacheOftenWords = (QChatOftenWordsResponse) CacheManager.readObject(CacheManager.Keys.QCHAT_OFTEN_WORDS);
        if (cacheOftenWords != null && CacheManager.isCacheValid(CacheManager.Keys.QCHAT_OFTEN_WORDS, OFTEN_WORDS_CACHE_SECONDS)) {
            if (oftenWordsAdapter != null) {
                setOftenWords(cacheOftenWords);
                return;
            }
        }
        String url = IUrlRes.getQchatOftenWordsUrl();
        // The reply body is parsed with Gson into a QFJSONResult wrapping QChatOftenWordsResponse;
        // the anonymous TypeToken keeps the generic argument that a plain class literal would
        // lose.
        OkHttpUtils.get().url(url).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int i) throws Exception {
                String result = response.body().string();
                return new Gson().fromJson(result, new TypeToken<QFJSONResult<QChatOftenWordsResponse>>() {
                }.getType());
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                // On a request error the built-in default phrases are shown instead.
                setOftenWords(oftenWordsResponse);
            }

            @Override
            public void onResponse(Object o, int i) {
                QFJSONResult qfjsonResult = (QFJSONResult) o;
                // A reply is used only when it is non-null, flagged as succeeded and has a
                // payload; that payload is cached for the next hour and then shown.
                if (qfjsonResult != null && qfjsonResult.isSucceed() & qfjsonResult.getResult() != null) {
                    CacheManager.saveObject(qfjsonResult.getResult(), CacheManager.Keys.QCHAT_OFTEN_WORDS);
                    setOftenWords((QChatOftenWordsResponse) qfjsonResult.getResult());
                } else {
                    setOftenWords(oftenWordsResponse);
                }
            }
        });
    }

    /**
     * Inflates the footer layout with this view as the parent, then applies the saved panel
     * height, then wires the text watcher. initButtons runs last because the watcher and handlers
     * use the views it looks up.
     */
    private void initRootView() {
        rootView = inflate(context, R.layout.layout_qf_chatting_footer, this);
        bottomPanel = rootView.findViewById(R.id.rlayout_bottom_panel);
        // The 200 px floor filters out a missing or unmeasured height: a saved value of 0 leaves
        // the panel at the height set in the layout.
        if (panelHeight > 200) {
            // 使用保存的面板高度
            ViewGroup.LayoutParams params = bottomPanel.getLayoutParams();
            params.width = LayoutParams.MATCH_PARENT;
            params.height = panelHeight;
            bottomPanel.setLayoutParams(params);
        }
        inputEdit = (CCPEditText) rootView.findViewById(R.id.et_im_content);
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Swaps the plus icon for the send button whenever the text is non-empty. The scale
            // animation runs only on the hidden-to-visible change, so later keystrokes do not
            // replay it. The plus icon goes INVISIBLE rather than GONE, so it keeps its space in
            // the row.
            @Override
            public void afterTextChanged(Editable editable) {
                String s = inputEdit.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    if (sendButton.getVisibility() != View.VISIBLE) {
                        plusCheck.setVisibility(View.INVISIBLE);
                        sendButton.setVisibility(View.VISIBLE);
                        AnimationUtil.startAnimation(context, sendButton, R.anim.qf_scale_large, new AnimationUtil.AnimationListner() {
                            @Override
                            public void onAnimationEnd() {
                            }
                        });
                    }
                } else {
                    if (sendButton.getVisibility() == View.VISIBLE) {
                        sendButton.setVisibility(View.GONE);
                        plusCheck.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        initButtons();
    }

    /**
     * Looks up every control and attaches this class as the listener. The photo, camera and
     * collect tiles are found through this view's own findViewById, which searches the same
     * inflated tree.
     */
    private void initButtons() {
        recordButton = (Button) rootView.findViewById(R.id.btn_record_voice);
        recordButton.setOnTouchListener(this);

        speechCheck = (CheckBox) rootView.findViewById(R.id.check_speech);
        speechCheck.setOnClickListener(this);

        plusCheck = (CheckBox) rootView.findViewById(R.id.check_plus_icon);
        plusCheck.setOnClickListener(this);

        sendButton = (Button) rootView.findViewById(R.id.btn_send_msg);
        sendButton.setOnClickListener(this);

        moreLayout = (LinearLayout) rootView.findViewById(R.id.layout_more_panel);
        LinearLayout photoView = (LinearLayout) findViewById(R.id.llayout_photo);
        photoView.setOnClickListener(this);
        LinearLayout cameraView = (LinearLayout) findViewById(R.id.llayout_camera);
        cameraView.setOnClickListener(this);
        LinearLayout collectView = (LinearLayout) findViewById(R.id.llayout_collect);
        collectView.setOnClickListener(this);

        emojiCheck = (CheckBox) rootView.findViewById(R.id.check_biaoqing);
        emojiCheck.setOnClickListener(this);
        emojiPanel = (AppPanel) this.findViewById(R.id.layout_biaoqing_panel);
        emojiPanel.setOnEmojiItemClickListener(this);

        //快捷语
        oftenWordsTab = (TextView) rootView.findViewById(R.id.tv_open_often_word);
        oftenWordsTab.setOnClickListener(this);
        oftenWordsLayout = rootView.findViewById(R.id.layout_often_word);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_often_words);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        // Starts empty; setOftenWords fills it once phrases arrive from the cache, the network or
        // the defaults.
        oftenWordsAdapter = new IMChatOftenWordsAdapter(new ArrayList<String>());
        recyclerView.setAdapter(oftenWordsAdapter);
        oftenWordsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String sentence = (String) adapter.getItem(position);
                // Throttle: taps at 1000 ms and 1400 ms give a toast for the second, while a tap
                // at 1600 ms is sent. lastSendTime moves only on a real send, so rejected taps do
                // not extend the wait.
                if (System.currentTimeMillis() - lastSendTime < 500) {
                    NToast.shortToast(context, "发送频率过高");
                } else if (listener != null) {
                    lastSendTime = System.currentTimeMillis();
                    listener.onSendMessage(sentence);
                    // The analytics label is a mode prefix, a dash and the phrase text.
                    AnalyticsUtil.logQchatTerm(context, (isNewHouseMode() ? "新房" : "二手房") + "-" + sentence);
                }
            }
        });

    }

    /**
     * A toggle, not a plain show: it brings the keyboard back when a panel toggle is unchecked and
     * the user returns to typing.
     */
    private void toggleSoftInput() {
        InputMethodManager manager = (InputMethodManager) inputEdit.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * A null response is ignored and the current list stays as it is.
     */
    private void setOftenWords(QChatOftenWordsResponse response) {
        if (oftenWordsAdapter != null) {
            if (response != null) {
                oftenWordsAdapter.setNewData(newHouseMode ? response.getNewHouseSentenceList() : response.getOtherSentenceList());
            }
        }
    }

    /**
     * Free external storage in whole megabytes. For example, 5000 available blocks of 4096 bytes
     * is 20,480,000 bytes; dividing by 1024 gives 20000, and dividing by 1024 again gives 19 after
     * integer truncation. Both factors are long, so the product does not overflow int.
     */
    public long getAvailableSize() {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize / 1024 / 1024;
    }


    /**
     * Counts the quick-phrase tag, emoji and plus selections; voice mode does not count as an open
     * panel.
     */
    public boolean isAnyPanelChecked() {
        return "checked".equals(oftenWordsTab.getTag()) || emojiCheck.isChecked() || plusCheck.isChecked();
    }

    /**
     * Counterpart to the registration in setLlayoutImList; after this, update() no longer receives
     * keyboard changes.
     */
    public void unregisterKeyboardObserver() {
        llayout_im_list.getKeyBoardObservable().unRegister(this);
    }


    /**
     * Each toggle branch first clears the other selections, so at most one of speech, emoji, plus
     * and quick phrases stays selected after a click.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The send button is visible only while the text is non-empty. Clearing the field
        // afterwards fires the text watcher, which swaps the plus icon back in.
        if (id == R.id.btn_send_msg) { //发送按钮
            if (listener != null) {
                String message = inputEdit.getText().toString();
                listener.onSendMessage(message);
                inputEdit.setText("");
            }
        } else if (id == R.id.check_speech) {
            oftenWordsTab.setTag("unchecked");
            emojiCheck.setChecked(false);
            plusCheck.setChecked(false);
            // Switching to voice is left to the host through onSwitchToVoice; unchecking returns
            // to the text field and raises the keyboard.
            if (speechCheck.isChecked()) {
                if (listener != null) {
                    listener.onSwitchToVoice(this);
                }
            } else {
                inputEdit.setVisibility(View.VISIBLE);
                recordButton.setVisibility(View.INVISIBLE);
                inputEdit.requestFocus();
                toggleSoftInput();
            }
        } else if (id == R.id.check_biaoqing) {
            oftenWordsTab.setTag("unchecked");
            speechCheck.setChecked(false);
            plusCheck.setChecked(false);
            // If the keyboard is up, the click only hides it; update(false, height) then sees
            // emojiCheck checked and opens the panel on the emoji tab. Otherwise the panel is
            // opened and animated here right away.
            if (emojiCheck.isChecked()) {
                if (llayout_im_list.getKeyBoardObservable().isKeyBoardVisibile()) {
                    inputEdit.requestFocus();
                    hideSoftInput();
                } else {
                    bottomPanel.setVisibility(View.VISIBLE);
                    AnimationUtil.startAnimation(context, bottomPanel, R.anim.keyboard_anim, new AnimationUtil.AnimationListner() {

                        @Override
                        public void onAnimationEnd() {
                        }
                    });
                    emojiPanel.showTab(AppPanel.TAB_EMOJI);
                    emojiPanel.setVisibility(View.VISIBLE);
                    moreLayout.setVisibility(View.GONE);
                    oftenWordsLayout.setVisibility(View.GONE);
                    recordButton.setVisibility(View.INVISIBLE);
                    inputEdit.setVisibility(View.VISIBLE);
                    inputEdit.requestFocus();
                }

            } else {
                toggleSoftInput();
            }
        } else if (id == R.id.check_plus_icon) {
            oftenWordsTab.setTag("unchecked");
            speechCheck.setChecked(false);
            emojiCheck.setChecked(false);
            // Same two paths as the emoji toggle, but focus is cleared, since the action grid does
            // not type into the field.
            if (plusCheck.isChecked()) {
                if (llayout_im_list.getKeyBoardObservable().isKeyBoardVisibile()) {
                    inputEdit.clearFocus();
                    hideSoftInput();
                } else {
                    bottomPanel.setVisibility(View.VISIBLE);
                    AnimationUtil.startAnimation(context, bottomPanel, R.anim.keyboard_anim, new AnimationUtil.AnimationListner() {
                        @Override
                        public void onAnimationEnd() {
                        }
                    });
                    moreLayout.setVisibility(View.VISIBLE);
                    oftenWordsLayout.setVisibility(View.GONE);
                    emojiPanel.hidePanel();
                    recordButton.setVisibility(View.INVISIBLE);
                    inputEdit.setVisibility(View.VISIBLE);
                    inputEdit.clearFocus();
                }
            } else {
                toggleSoftInput();
            }
        } else if (id == R.id.tv_open_often_word) {
            speechCheck.setChecked(false);
            emojiCheck.setChecked(false);
            plusCheck.setChecked(false);
            // The quick-phrase tab has no checked state of its own, so its selection is kept as a
            // String tag. A tag holding neither value, such as null, takes the closing branch.
            String tag = (String) oftenWordsTab.getTag();
            if ("unchecked".equals(tag)) {
                oftenWordsTab.setTag("checked");
                if (llayout_im_list.getKeyBoardObservable().isKeyBoardVisibile()) {
                    inputEdit.clearFocus();
                    hideSoftInput();
                } else {
                    bottomPanel.setVisibility(View.VISIBLE);
                    oftenWordsLayout.setVisibility(View.VISIBLE);
                    moreLayout.setVisibility(View.GONE);
                    emojiPanel.hidePanel();
                    recordButton.setVisibility(View.INVISIBLE);
                    inputEdit.setVisibility(View.VISIBLE);
                    inputEdit.clearFocus();
                    // Phrases load here only when the panel opens directly; when the keyboard has
                    // to close first, update() loads them instead.
                    getQchatOftenWords();
                }
            } else {
                oftenWordsTab.setTag("unchecked");
                toggleSoftInput();
            }
        } else if (id == R.id.llayout_photo) {
            if (listener != null) {
                listener.onPhotoClick();
            }
        } else if (id == R.id.llayout_camera) {
            if (listener != null) {
                listener.onCameraClick();
            }
        } else if (id == R.id.llayout_collect) {
            if (listener != null) {
                listener.onCollectClick();
            }
        }

    }

    /**
     * Only onFinish has an effect: when the countdown runs out, it ends the recording the same way
     * a release does. Ticks are ignored.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // With no listener, the timeout does nothing and the button stays enabled.
            if (listener != null) {
                recordButton.setEnabled(false);
                recordButton.setOnTouchListener(null);
                listener.onRecordEnd();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // These checks run on every event, not only ACTION_DOWN. A rejected event returns before
        // the switch, so its action is never handled.
        if (getAvailableSize() < MIN_AVAILABLE_MB) {
            Toast.makeText(context, R.string.media_no_memory, Toast.LENGTH_LONG)
                    .show();
            return false;
        }
        // Each rejected event moves the window forward. With a reset at t=0, events at 200 ms and
        // 450 ms are both dropped, because 450 minus 200 is only 250 ms.
        if ((System.currentTimeMillis() - lastTouchTime) <= 300) {
            lastTouchTime = System.currentTimeMillis();
            return false;
        }

        if (!CCPUtil.isExternalStorageMounted()) {
            Toast.makeText(context, R.string.media_ejected,
                    Toast.LENGTH_LONG).show();
            return false;
        }

        int[] location = new int[2];
        v.getLocationOnScreen(location);// 获取在屏幕上的绝对坐标

        // The button's screen top, recomputed on each event; ACTION_MOVE compares the raw pointer
        // Y with it.
        touchStartY = location[1];

        int ea = event.getAction();
        switch (ea) {
            case MotionEvent.ACTION_DOWN:
                // A new timer is made for each press; its 1000 ms tick interval has no effect,
                // because onTick is empty.
                timeCount = new TimeCount((long) MAX_RECORD_MILLIS, 1000);
                timeCount.start();

                Logger.d("录制语音action_down");
                // recording is set even without a listener, but cancellation is reset and
                // onRecordBegin called only when a listener exists.
                recording = true;
                if (listener != null) {
                    setCancel(false);
                    listener.onRecordBegin();
                }


                recordButton.setText(context.getResources().getString(R.string.qliao_loosen_finish));
                recordButton.setBackgroundResource(R.drawable.shape_grey_e3e3e3_4dp);
                break;

            case MotionEvent.ACTION_MOVE:
                Logger.d("录制语音action_move");
                moveDistance = event.getRawY() - touchStartY;// 向上移动时为负
                if (moveDistance < CANCEL_THRESHOLD_Y) {
                    //向上拖动,撤销录音
                    // 显示上滑取消
                    if (cancelText != null) {
                        cancelText.setBackgroundResource(R.drawable.shape_bb565b_2dp);
                        cancelText.setText(R.string.voice_cancel_rcd_release);
                        cancelText.setTextColor(context.getResources().getColor(com.yongchun.library.R.color.white));
                        recordImage.setVisibility(View.GONE);
                        dialogImage.setVisibility(View.GONE);
                        cancelIcon.setVisibility(View.VISIBLE);
                    }
                    setCancel(true);
                } else {
                    // 显示正常，录音
                    cancelText.setBackground(null);
                    cancelText.setText(R.string.voice_cancel_rcd);
                    cancelText.setTextColor(ValtaVanChatFooter.this.context.getResources().getColor(R.color.grey_999999));
                    cancelIcon.setVisibility(View.GONE);
                    recordImage.setVisibility(View.VISIBLE);
                    dialogImage.setVisibility(View.VISIBLE);
                    setCancel(false);
                }
                break;

            case MotionEvent.ACTION_UP:
                // Stopping the timer keeps onFinish from firing a second onRecordEnd after the
                // release.
                if (timeCount != null) {
                    timeCount.cancel();
                }
                Logger.d("录制语音action_up");
                // Disabling the button and removing its touch listener means the gesture reports
                // only once; touches come back only when resetRecord's runnable restores them.
                if (recording) {
                    recordButton.setEnabled(false);
                    recordButton.setOnTouchListener(null);
                    if (listener != null) {
                        if (isCancel()) {
                            listener.onRecordCancel();
                        } else {
                            listener.onRecordEnd();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (timeCount != null) {
                    timeCount.cancel();
                }
                Logger.d("录制语音action_cancel");
                if (recording) {
                    recordButton.setEnabled(false);
                    recordButton.setOnTouchListener(null);
                    if (listener != null) {
                        if (isCancel()) {
                            listener.onRecordCancel();
                        } else {
                            listener.onRecordEnd();
                        }
                    }
                }
                break;
        }
        // Returning false leaves every event to the button's own touch handling.
        return false;
    }

    /**
     * Disables the button, swaps the popup to the too-short view and schedules a reset after 500
     * ms. Removing pending messages first means repeated calls leave a single reset queued.
     */
    public synchronized void showRecordTooShort() {
        recordButton.setEnabled(false);
        if (recordPopup != null) {
            tooShortView.setVisibility(View.VISIBLE);
            recordLayout.setVisibility(View.GONE);
            recordPopup.update();
        }
        if (handler != null) {
            handler.removeMessages(MSG_RESET_RECORD);
            handler.sendEmptyMessageDelayed(MSG_RESET_RECORD, 500);
        }
    }

    /**
     * The layout whose keyboard observable reports keyboard visibility; it stays null until
     * setLlayoutImList is called.
     */
    private MeasureLinearLayout llayout_im_list;
    private TextView cancelText;

    public MeasureLinearLayout getLlayoutImList() {
        return llayout_im_list;
    }

    /**
     * Besides storing the layout, this registers the footer as its keyboard observer, which is
     * what makes update() get called.
     */
    public void setLlayoutImList(MeasureLinearLayout llayout_im_list) {
        this.llayout_im_list = llayout_im_list;
        this.llayout_im_list.getKeyBoardObservable().register(this);
    }

    /**
     * 显示录音窗口
     *
     * @param parentHeight 父控件的高度
     */
    public void showRecordPopup(int parentHeight) {
        // 180 dp converted to pixels by densityDpi/160. At 480 dpi that is 180 × 480 / 160 = 540
        // px.
        int popHeight = Math.round(180 * getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        int space = CCPUtil.dip2px(getContext(), 50);
        if (recordPopup == null) {
            View view = inflater.inflate(R.layout.voice_rec_dialog, null);
            recordPopup = new RecordPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            recordImage = (ImageView) recordPopup.getContentView().findViewById(R.id.iv_record);
            dialogImage = (ImageView) recordPopup.getContentView().findViewById(R.id.dialog_img);
            cancelIcon = recordPopup.getContentView().findViewById(R.id.voice_rcd_cancle_icon);
            cancelText = (TextView) recordPopup.getContentView().findViewById(R.id.voice_rcd_cancel);
            recordLayout = recordPopup.getContentView().findViewById(R.id.voice_rcd_rl);
            tooShortView = recordPopup.getContentView().findViewById(R.id.voice_rcd_tooshort);
        }
        // Each show resets the popup: the record layout stays hidden until the first
        // updateVoiceLevel call makes it visible, and the level icon starts at index 0.
        tooShortView.setVisibility(GONE);
        recordLayout.setVisibility(GONE);
        dialogImage.setVisibility(View.VISIBLE);
        dialogImage.setBackgroundResource(VOICE_LEVEL_ICONS[0]);
        cancelIcon.setVisibility(View.GONE);
        // The Y offset is measured from the top. With parentHeight 1920, popHeight 540 and space
        // 150, the popup sits at 150 + (1920 − 540) / 2 = 840.
        recordPopup.showAtLocation(this, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, space + (parentHeight - popHeight) / 2);
    }


    /**
     * 更新音量的icon
     *
     * @param vol 音量
     */
    public void updateVoiceLevel(double vol) {
        // Calls showRecordPopup first in practice, since it uses the popup views. The volume bands
        // map to icons: below 30 is index 0, 30 to just under 35 is 1, then 2 and 3 in steps of 5,
        // and 45 or more is 4. For example, 37 shows index 2.
        if (listener != null) {
            listener.onVolumeChanged();
        }

        recordLayout.setVisibility(View.VISIBLE);
        tooShortView.setVisibility(View.GONE);
        if (vol < 30) {
            this.dialogImage.setBackgroundResource(VOICE_LEVEL_ICONS[0]);
        } else if (vol < 35) {
            this.dialogImage.setBackgroundResource(VOICE_LEVEL_ICONS[1]);
        } else if (vol < 40) {
            this.dialogImage.setBackgroundResource(VOICE_LEVEL_ICONS[2]);
        } else if (vol < 45) {
            this.dialogImage.setBackgroundResource(VOICE_LEVEL_ICONS[3]);
        } else {
            this.dialogImage.setBackgroundResource(VOICE_LEVEL_ICONS[4]);
        }
    }

    /**
     * Static, so it holds no implicit reference to the footer; it checks the weak reference before
     * acting.
     */
    private static class ValtaVanChatFooterHandler extends Handler {
        private final WeakReference<ValtaVanChatFooter> footerRef;

        public ValtaVanChatFooterHandler(ValtaVanChatFooter footer) {
            footerRef = new WeakReference<ValtaVanChatFooter>(footer);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ValtaVanChatFooter footer = footerRef.get();
            if (msg.what == MSG_RESET_RECORD && footer != null) {
                footer.resetRecord();
            }
        }
    }

    /**
     * Sets the context, saved panel height, default phrases and inflater before initRootView,
     * because inflation applies panelHeight and later code uses inflater and oftenWordsResponse.
     */
    public ValtaVanChatFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        this.context = context;
        panelHeight = MySharedPreferences.getInt(this.context, MySharedPreferences.PreferenceKeys.softKeyboardHeight);
        // 默认快捷语
        oftenWordsResponse = new QChatOftenWordsResponse();
        oftenWordsResponse.setOtherSentenceList(Arrays.asList(otherSentences));
        oftenWordsResponse.setNewHouseSentenceList(Arrays.asList(newHouseSentences));
        inflater = LayoutInflater.from(getContext());

        handler = new ValtaVanChatFooterHandler(this);
        // 解析布局
        initRootView();
    }

    /**
     * Constructor
     *
     * @param context context
     * @param attrs   attrs
     */
    public ValtaVanChatFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ValtaVanChatFooter(Context context) {
        this(context, null);
    }

    /**
     * Keyboard observer callback. When the keyboard shows, it hides the panel and clears every
     * selection. When the keyboard hides, it sizes the panel to the reported keyboard height and
     * opens whichever panel is still selected.
     */
    @Override
    public void update(boolean isPopKeyboard, int popKeyboardHeight) {
        Logger.d("调用了回调update" + isPopKeyboard + popKeyboardHeight);
        if (isPopKeyboard) {
            bottomPanel.setVisibility(View.GONE);
            oftenWordsTab.setTag("unchecked");
            speechCheck.setChecked(false);
            emojiCheck.setChecked(false);
            plusCheck.setChecked(false);
            inputEdit.requestFocus();
        } else {
            ViewGroup.LayoutParams lp = bottomPanel.getLayoutParams();
            // The params object is changed in place, so the new height takes effect at the panel's
            // next layout.
            if (lp.height != popKeyboardHeight) {
                lp.height = popKeyboardHeight;
            }
            String tag = (String) oftenWordsTab.getTag();
            boolean speech = speechCheck.isChecked();
            boolean biaoqing = emojiCheck.isChecked();
            boolean plus = plusCheck.isChecked();
            // Voice mode wins over the other selections and shows the record button in place of
            // the text field.
            if (speech) {
                bottomPanel.setVisibility(View.GONE);
                inputEdit.setVisibility(View.GONE);
                recordButton.setVisibility(View.VISIBLE);
            } else if ("unchecked".equals(tag) && !biaoqing && !plus) {
                bottomPanel.setVisibility(View.GONE);
            } else {
                bottomPanel.setVisibility(View.VISIBLE);
                if ("checked".equals(tag)) {
                    oftenWordsLayout.setVisibility(View.VISIBLE);
                } else {
                    oftenWordsLayout.setVisibility(View.GONE);
                }
                if (biaoqing) {
                    emojiPanel.showTab(AppPanel.TAB_EMOJI);
                    emojiPanel.setVisibility(View.VISIBLE);
                } else {
                    emojiPanel.hidePanel();
                }
                if (plus) {
                    moreLayout.setVisibility(View.VISIBLE);
                } else {
                    moreLayout.setVisibility(View.GONE);
                }
                // The keyboard-hiding path of the quick-phrase toggle loads its phrases here.
                if ("checked".equals(tag)) {
                    getQchatOftenWords();
                }
            }


        }
    }

    @Override
    public void onEmojiItemClick(int position, String emoji) {
        // Inserts the emoji through CCPEditText's own method rather than appending raw text.
        this.inputEdit.setEmojiText(emoji);
    }

    @Override
    public void onEmojiBackspace() {
        // Backspace is sent as a DEL key down and up through the input connection, so the field
        // deletes exactly as a keyboard delete key would.
        inputEdit.getInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        inputEdit.getInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }
}
