/*
 * Base for the app's screens. onCreate reads the city data source and the cached user and may
 * register on EventBus; each setContentView then runs the content hook, the status bar hook chain
 * and the optional title bar wiring, in that order. Posting, delayed re-enabling and listener
 * lists share one main-thread handler, which onDestroy empties before it runs destroy listeners,
 * drops EventBus and posts a last step on the object tree. Many hooks are chains of differently
 * named methods with defaults, so a subclass can override whichever name it knows.
 */
package com.valtavan.androidclient.activities.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.qfangpalm.R;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.application.DemoApplication;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.androidclient.utils.DataHelper;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.XPTAPP;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.qfangmobile.SingleTaskFactory;
import com.valtavan.qfangmobile.util.QFJSONResultParser;
import com.valtavan.qfangmobile.util.ResultStatusHandler;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.viewex.EnumsNetHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Base activity of the screens: the city data source and the logged-in user, the app settings
 * (XPTAPP), the object-node tree of the screen (n()), the database helper, a request dialog,
 * posting to the UI thread, back-key handlers, and the page-name / status-bar hooks the screens
 * override.
 */
public class MyBaseActivity extends com.valtavan.baselibrary.BaseActivity {
    public static final String TAG = "MyBaseActivity";
    /** 广播：收到新消息 / 消息已读完 */
    public static final String Action_New_Message = "com.android.qfangpalm.action.NEW_MESSAGE";
    public static final String Action_Clean_Message = "com.android.qfangpalm.action.CLEAN_MESSAGE";

    /**
     * The city data source of the requests, from the "dataSource" extra or the selected city.
     */
    public String dataSource;
    /**
     * The logged-in user, null when no one is logged in; read again on each resume.
     */
    public UserInfo userInfo;
    /**
     * Four names for this activity, for subclasses that use each name.
     */
    protected MyBaseActivity self = this;
    protected MyBaseActivity mContext = this;
    protected MyBaseActivity context = this;
    protected MyBaseActivity activity = this;
    /**
     * Loan rates read by getConstants.
     */
    public EnumsNetHelper.ConstantResult constantResult;
    /**
     * Set by a pull-down menu so the touch that opened it does not scroll the page.
     */
    public boolean stopScrollForThisTouch;
    /**
     * Set while a slide-back gesture is taking the screen away.
     */
    public boolean isJumpingAnotherActivity;
    /**
     * Asked in turn, last added first, when back is pressed; one returning true takes the key.
     */
    public List<BackKeyHandler> backKeyClicks = new ArrayList<>();

    /**
     * Bound to the main looper, so everything posted through it runs on the UI thread.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Pause listeners run on every onPause and stay until destroy; destroy listeners run once.
     */
    private final List<Runnable> pauseListeners = new ArrayList<>();
    private final List<Runnable> destroyListeners = new ArrayList<>();
    /**
     * Made on first call to n() and cleared in a task posted from onDestroy.
     */
    private YAON rootNode;
    private ProgressDialog requestDialog;
    /**
     * Made once on first showNotFoundPanel and then reused.
     */
    private View notFoundPanel;

    /**
     * A back-key handler; the base one does not take the key.
     */
    public static class BackKeyHandler {
        public boolean onHandle() {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so a subclass's window settings come before anything the
        // base classes set up.
        setupWindow();
        super.onCreate(savedInstanceState);
        // An explicit "dataSource" extra wins; the cached city is used only when the extra is
        // absent.
        dataSource = getIntent().getStringExtra("dataSource");
        if (dataSource == null) {
            dataSource = CacheManager.getDataSource();
        }
        userInfo = CacheManager.getUserInfo();
        // The isRegistered check keeps a second register call from being made for the same
        // activity.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        afterContentView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        afterContentView();
    }

    private void afterContentView() {
        // The content hook runs first, then the status bar, then the title bar, which must come
        // after the layout exists because it is looked up by id.
        onSetContentView();
        initStatusBar();
        if (isToolbarEnabled()) {
            setupToolbar();
        }
    }

    /**
     * The title bar of the layout (id common_toolbar), when there is one: its back button ends
     * the screen when back is enabled, and it shows the activity title when one is given.
     */
    private void setupToolbar() {
        View view = findViewById(R.id.common_toolbar);
        // The instanceof test also covers a layout without common_toolbar, where findViewById
        // gives null.
        if (!(view instanceof CommonToolBar)) {
            return;
        }
        CommonToolBar toolBar = (CommonToolBar) view;
        // With back disabled, no listener is set and the bar keeps its own behaviour.
        if (isBackEnabled()) {
            toolBar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
                @Override
                public void onBackClick() {
                    finish();
                }
            });
        }
        String title = getActivityTitle();
        if (title != null) {
            toolBar.setTitleText(title);
        }
    }

    /**
     * Called once the content view is set.
     */
    public void onSetContentView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user is read again here, since logging in or out on another screen changes the cache
        // while this one is paused.
        userInfo = CacheManager.getUserInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The list is copied before running, so a listener that adds another does not disturb the
        // loop.
        for (Runnable r : new ArrayList<>(pauseListeners)) {
            r.run();
        }
    }

    @Override
    protected void onDestroy() {
        for (Runnable r : new ArrayList<>(destroyListeners)) {
            r.run();
        }
        destroyListeners.clear();
        pauseListeners.clear();
        canceRequestDialog();
        // Drops every pending post, including delayed view re-enables; the tree step below is
        // posted after this, so it still runs.
        handler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // After the subclass's own onDestroy, which may still ask the tree.
        handler.post(() -> {
            // The null check makes the posted step do nothing when n() was never called.
            if (rootNode != null) {
                rootNode.d();
                rootNode = null;
            }
        });
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Walks from the end, so the handler added last is asked first, and the first that returns
        // true stops the search and the default back.
        for (int i = backKeyClicks.size() - 1; i >= 0; i--) {
            if (backKeyClicks.get(i).onHandle()) {
                return;
            }
        }
        super.onBackPressed();
    }

    // ---- object tree, app, user, database ----

    /**
     * The root node of this screen's object tree; it holds the activity.
     */
    public YAON n() {
        // Lazily made, so screens that never call n() never hold a tree.
        if (rootNode == null) {
            rootNode = new YAON(this);
        }
        return rootNode;
    }

    public DemoApplication getMyApplication() {
        return (DemoApplication) getApplication();
    }

    /**
     * The app settings: location and request addresses.
     */
    public XPTAPP getXPTAPP() {
        return getMyApplication().getXptapp();
    }

    public UserInfo getLoginUser() {
        return CacheManager.getLoginUser();
    }

    public UserInfo getUserInfo() {
        return CacheManager.getUserInfo();
    }

    /**
     * Chat with agents is open to a logged-in user.
     */
    public boolean isHaveQtalk() {
        return CacheManager.getUserInfo() != null;
    }

    /**
     * Opens the login screen.
     */
    public void startLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * The page that the list helper above this node has loaded so far (0 before the first page).
     */
    public int getPage(YAON node) {
        return node.fPN("listviewHelper").as(com.valtavan.qfangmobile.util.XListViewHelper.class).getPage();
    }

    /**
     * Makes this screen's requests go to the given city, named as in a link path (e.g.
     * "shenzhen" for the data source SHENZHEN).
     */
    public void switchCity(String cityName) {
        // Null or empty names leave the data source as it was. Locale.ROOT keeps the upper-casing
        // independent of the device language; "guangzhou" becomes "GUANGZHOU".
        if (cityName != null && cityName.length() > 0) {
            dataSource = cityName.toUpperCase(java.util.Locale.ROOT);
        }
    }

    /**
     * This and the next two methods are the same lookup under three names.
     */
    public DataHelper getHelper() {
        return DataHelper.getHelper(this);
    }

    public DataHelper getDatabaseHelper() {
        return DataHelper.getHelper(this);
    }

    public DataHelper getDbHelper() {
        return DataHelper.getHelper(this);
    }

    // ---- threads and listeners ----

    public void myPost(Runnable runnable) {
        // Runs later on the UI thread; removed if the activity is destroyed first.
        handler.post(runnable);
    }

    public void myPostDelayed(Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }

    public void addPauseListener(Runnable runnable) {
        pauseListeners.add(runnable);
    }

    public void addDestroyListener(Runnable runnable) {
        destroyListeners.add(runnable);
    }

    // ---- dialogs, panels, input ----

    /**
     * Stops a second tap: the view is disabled for a second.
     */
    public void fixRepeatSubmit(final View v) {
        if (v == null) {
            return;
        }
        // The view is disabled now and re-enabled 1000 ms later on the UI thread; if the screen is
        // destroyed first, the re-enable is dropped with the other pending posts.
        v.setEnabled(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setEnabled(true);
            }
        }, 1000);
    }

    public void showRequestDialog(String message) {
        // No dialog is shown for a screen that is already finishing.
        if (isFinishing()) {
            return;
        }
        // One dialog is made and reused, and its message is replaced on each call; back cancels
        // it, a touch outside does not.
        if (requestDialog == null) {
            requestDialog = new ProgressDialog(this);
            requestDialog.setCancelable(true);
            requestDialog.setCanceledOnTouchOutside(false);
        }
        requestDialog.setMessage(message);
        if (!requestDialog.isShowing()) {
            requestDialog.show();
        }
    }

    public void canceRequestDialog() {
        if (requestDialog != null && requestDialog.isShowing()) {
            requestDialog.dismiss();
        }
    }

    /**
     * Shows the "nothing found" panel over the content of the screen.
     */
    public void showNotFoundPanel() {
        // android.R.id.content is the frame that holds the screen's layout; adding the panel as
        // its last child draws it on top.
        ViewGroup content = findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        if (notFoundPanel == null) {
            TextView tv = new TextView(this);
            tv.setText("没有找到相关结果");
            tv.setTextColor(Color.GRAY);
            tv.setGravity(android.view.Gravity.CENTER);
            tv.setBackgroundColor(Color.WHITE);
            // Clickable, so taps on the panel do not reach the views under it.
            tv.setClickable(true);
            notFoundPanel = tv;
        }
        // Added only once; later calls just make it visible again.
        if (notFoundPanel.getParent() == null) {
            content.addView(notFoundPanel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        notFoundPanel.setVisibility(View.VISIBLE);
    }

    public void hideNotFoundPanel() {
        if (notFoundPanel != null) {
            // Hidden but left in the view tree, ready for the next showNotFoundPanel.
            notFoundPanel.setVisibility(View.GONE);
        }
    }

    public void hideInput() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Whether a failed request may show its error dialog on this screen.
     */
    public boolean isCanShowErrorDialog() {
        return !isFinishing();
    }

    /**
     * Whether the page may scroll (slide back).
     */
    public boolean isCanScroll() {
        return true;
    }

    // ---- constants ----

    /**
     * Loads the loan rates of the city; the handler gets them on the UI thread, and they are kept in
     * constantResult.
     */
    public void getConstants(final ASYNResultHandler asynResultHandler) {
        // The task is assembled from pieces set on the factory: its parent node n(), a name, a
        // TypeToken, a result handler, a URL and a parser class; build() is then called and a new
        // SingleTask is executed.
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("getConstants");
        singleTaskBuilder.init();
        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON node) {
                // An anonymous TypeToken subclass keeps the full generic type
                // QFJSONResult<ConstantResult> at runtime, which a plain class literal would lose.
                return new TypeToken<QFJSONResult<EnumsNetHelper.ConstantResult>>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        @SuppressWarnings("unchecked")
                        final EnumsNetHelper.ConstantResult data = ((QFJSONResult<EnumsNetHelper.ConstantResult>) getSingleTask()
                                .getHandleResult()).getResult();
                        // The result is handed to the UI thread, so constantResult is written and
                        // the caller's handler runs only there.
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                constantResult = data;
                                asynResultHandler.setResult(data);
                                asynResultHandler.run();
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.setUrlP(new IOP() {
            @Override
            public Object nO(YAON node) {
                // The URL uses dataSource at the time the IOP is asked, so a switchCity before
                // that call changes the city requested.
                return getXPTAPP().urlRes.getConstants(dataSource);
            }
        });
        singleTaskBuilder.setRPP(QFJSONResultParser.class);
        singleTaskBuilder.build();
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(this, true);
    }

    // ---- hooks the screens override ----

    /**
     * Called before the window is made.
     */
    protected void setupWindow() {

    }

    /**
     * Whether the screen is registered on the EventBus while it lives.
     */
    protected boolean useEventBus() {
        // This chain ends in isEventBusEnabled, which is false, so by default no screen is
        // registered.
        return isRegisterEventBus();
    }

    protected boolean isRegisterEventBus() {
        return isEventBusEnabled();
    }

    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Status bar set up after the content view; each default passes to the next, the last one
     * gives a white bar with dark icons.
     */
    protected void initStatusBar() {
        setStatusBar();
    }

    protected void setStatusBar() {
        setupStatusBar();
    }

    protected void setupStatusBar() {
        applyStatusBar();
    }

    protected void applyStatusBar() {
        setStatusBarStyle();
    }

    protected void setStatusBarStyle() {
        setStatusBarColor();
    }

    protected void setStatusBarColor() {
        // A transparent bar with the layout flags lets content draw under it.
        // setSystemUiVisibility replaces the whole flag set, so each branch's flags are the only
        // ones left.
        if (isTranslucentStatusBar()) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            return;
        }
        getWindow().setStatusBarColor(Color.WHITE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Whether the content is laid out under a transparent status bar.
     */
    protected boolean isTranslucentStatusBar() {
        return false;
    }

    /**
     * Whether the base wires the title bar (common_toolbar) of the layout; each default passes
     * to the next.
     */
    protected boolean isToolbarEnabled() {
        // This chain ends in isTitleBarShown, which is false, so by default the base does not wire
        // any title bar.
        return shouldShowToolbar();
    }

    protected boolean shouldShowToolbar() {
        return isTitleBarVisible();
    }

    protected boolean isTitleBarVisible() {
        return isTitleVisible();
    }

    protected boolean isTitleVisible() {
        return isTitleBarShown();
    }

    protected boolean isTitleBarShown() {
        return false;
    }

    /**
     * Whether the back button of the title bar ends the screen.
     */
    protected boolean isBackEnabled() {
        return true;
    }

    /**
     * Title put on the title bar; null leaves the bar's own.
     */
    protected String getActivityTitle() {
        return getTitleString();
    }

    protected String getTitleString() {
        return null;
    }

    /**
     * Name of the page for statistics and sharing; each default passes to the next, the last one
     * is the activity title, else the class name.
     */
    protected String getScreenName() {
        return getPageName();
    }

    protected String getPageName() {
        return getPageTitle();
    }

    protected String getPageTitle() {
        return getTitleText();
    }

    protected String getTitleText() {
        return getToolbarTitle();
    }

    protected String getToolbarTitle() {
        return getAnalyticsPageName();
    }

    protected String getAnalyticsPageName() {
        return getStatisticsName();
    }

    protected String getStatisticsName() {
        return getStatisticsTag();
    }

    protected String getStatisticsTag() {
        return getActivityName();
    }

    protected String getActivityName() {
        CharSequence title = getTitle();
        // getTitle gives the title that was set or the activity's label; when it is null or empty
        // the class name is used, so an untitled FooActivity reports "FooActivity".
        return title != null && title.length() > 0 ? title.toString() : getClass().getSimpleName();
    }
}
