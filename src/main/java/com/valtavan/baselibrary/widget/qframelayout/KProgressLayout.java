/*
 * Lays loading, empty and error panels over the frame's own children and never changes the
 * children's visibility, so showing content just means hiding every panel. The panels are built
 * once, lazily, by ensureStateViews on the first show or hide call. They are added after the
 * children present at that time and brought to front when shown, so they cover the content. Every
 * public show method ends in switchTo, which leaves at most one panel visible, and the many alias
 * methods only forward. Text, picture and buttons are rewritten on each show. post and postDelayed
 * record their runnables so cancelAll can remove them.
 */
package com.valtavan.baselibrary.widget.qframelayout;

import com.valtavan.baselibrary.R;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtavan.androidclient.widgets.qframelayout.KProgressClickListener;

/**
 * A frame that shows either its content (the children given in the layout) or one of three states
 * over it: loading (a progress wheel), empty (picture, text and up to two buttons) or error (text,
 * tap to retry). Taps on a state go to the KProgressClickListener.
 */
public class KProgressLayout extends FrameLayout {

    /**
     * Callback for the single button of the four-argument showEmptyView; each call of that
     * overload wraps it in a fresh click listener.
     */
    public interface OnEmptyButtonClickListener {
        void onEmptyButtonClick();
    }

    /**
     * The first two are the fallbacks for null or empty text in the empty and error panels. The
     * third is the message used by showNoResultView and the starting value of the search-empty
     * message.
     */
    public static final String DEFAULT_EMPTY_TEXT = "暂无数据";
    public static final String DEFAULT_ERROR_TEXT = "网络开了小差，点击重试";
    public static final String DEFAULT_SEARCH_EMPTY_TEXT = "没有找到相关结果，换个条件试试";

    /**
     * Receives taps on the loading and empty panels, the retry taps on the error panel and the
     * indexed search-empty buttons. Every call site checks it for null, so leaving it unset only
     * makes those taps do nothing.
     */
    protected KProgressClickListener kProgressClickListener;

    /**
     * All panel views are created together by ensureStateViews and are null until then;
     * loadingView being non-null is the sign that they exist.
     */
    private LinearLayout loadingView;
    private LinearLayout emptyView;
    private ImageView emptyImage;
    private TextView emptyText;
    private Button emptyButton;
    private Button emptyButton2;
    private LinearLayout errorView;
    private TextView errorText;
    private Button errorButton;
    /**
     * Decides whether a tap on the error panel, or on its button when no errorAction is set,
     * reaches the retry callbacks. showErrorView(String) and showErrorWithAction reset it to true,
     * so a false from showErrorView(boolean) lasts only until one of those runs.
     */
    private boolean errorClickable = true;
    /**
     * Rewritten on every error show; it is non-null only after showErrorWithAction with an action,
     * and then it takes taps on errorButton in place of the retry.
     */
    private View.OnClickListener errorAction;
    /**
     * Every Runnable posted through this view's post or postDelayed, kept so cancelAll can remove
     * it from the queue; entries leave the list only in cancelAll.
     */
    private final java.util.List<Runnable> pending = new java.util.ArrayList<>();

    public KProgressLayout(Context context) {
        this(context, null);
    }

    public KProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * No panels are made here; they are built on first use, which adds them after any children
     * present then, so they stack above them.
     */
    public KProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Converts dp to px with the display density and truncates, e.g. at density 2.625, dp(12) is
     * 31.5 and becomes 31.
     */
    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /**
     * The white background hides the content beneath the panel. setClickable(true) makes the panel
     * consume taps even where no listener acts, so a tap never reaches the views under it.
     */
    private LinearLayout stateContainer() {
        LinearLayout l = new LinearLayout(getContext());
        l.setOrientation(LinearLayout.VERTICAL);
        l.setGravity(Gravity.CENTER);
        l.setBackgroundColor(Color.WHITE);
        l.setClickable(true);
        l.setVisibility(GONE);
        addView(l, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return l;
    }

    /**
     * Shared message style for the empty and error text: grey, 14sp, centred, with 24dp side and
     * 12dp vertical padding.
     */
    private TextView stateText() {
        TextView t = new TextView(getContext());
        t.setTextColor(0xFF999999);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        t.setGravity(Gravity.CENTER);
        t.setPadding(dp(24), dp(12), dp(24), dp(12));
        return t;
    }

    /**
     * The early return makes repeat calls cheap, so every method that touches a panel field calls
     * this first.
     */
    private void ensureStateViews() {
        if (loadingView != null) {
            return;
        }
        loadingView = stateContainer();
        loadingView.addView(new ProgressBar(getContext()));
        loadingView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kProgressClickListener != null) {
                    kProgressClickListener.onLoadingViewClick();
                }
            }
        });

        // Empty panel, top to bottom: an optional picture, the message, then a row holding
        // emptyButton and emptyButton2 side by side. Each show method sets the buttons' visibility
        // and listeners.
        emptyView = stateContainer();
        emptyImage = new ImageView(getContext());
        emptyView.addView(emptyImage);
        emptyText = stateText();
        emptyView.addView(emptyText);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.CENTER);
        emptyView.addView(buttons);
        emptyButton = new Button(getContext());
        emptyButton2 = new Button(getContext());
        // the right button of the search-empty view; screens look it up by this id to show or hide it
        emptyButton2.setId(R.id.tv_changetext);
        buttons.addView(emptyButton);
        buttons.addView(emptyButton2);
        emptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kProgressClickListener != null) {
                    kProgressClickListener.onEmptyViewClick();
                }
            }
        });

        // Error panel: the message plus errorButton, which stays hidden unless an action text is
        // given.
        errorView = stateContainer();
        errorText = stateText();
        errorView.addView(errorText);
        errorButton = new Button(getContext());
        errorView.addView(errorButton);
        // One listener serves both the panel and its button. A button tap with errorAction set
        // runs only that action. Any other tap retries, calling onErrorViewClick and then
        // onRetryClick, but only while errorClickable is true.
        OnClickListener retry = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (errorAction != null && v == errorButton) {
                    errorAction.onClick(v);
                    return;
                }
                if (errorClickable && kProgressClickListener != null) {
                    kProgressClickListener.onErrorViewClick();
                    kProgressClickListener.onRetryClick();
                }
            }
        };
        errorView.setOnClickListener(retry);
        errorButton.setOnClickListener(retry);
    }

    public void setKProgressClickListener(KProgressClickListener listener) {
        this.kProgressClickListener = listener;
    }

    /** Shows exactly one state view (or none: content). */
    private void switchTo(View state) {
        // Passing null hides all three panels, which is how content is shown.
        ensureStateViews();
        loadingView.setVisibility(state == loadingView ? VISIBLE : GONE);
        emptyView.setVisibility(state == emptyView ? VISIBLE : GONE);
        errorView.setVisibility(state == errorView ? VISIBLE : GONE);
        // bringToFront moves the chosen panel to the end of the child list, so it draws over the
        // other panels and over children added after the panels were built.
        if (state != null) {
            state.bringToFront();
        }
    }

    // ------------------------------------------------------------ content

    public void showContentView() {
        // Content children keep whatever visibility they had; only the panels are hidden.
        switchTo(null);
    }

    public void showContent() {
        showContentView();
    }

    public void showContentLayout() {
        showContentView();
    }

    public void showInitialView() {
        showContentView();
    }

    public void hideAll() {
        showContentView();
    }

    /** Drops the state changes posted on this frame and the state views: what is left is the content. */
    public void cancelAll() {
        // Each recorded runnable is removed from the queue before the list is cleared. Runnables
        // that have already run are still listed, and removing them changes nothing.
        for (Runnable r : pending) {
            removeCallbacks(r);
        }
        pending.clear();
        switchTo(null);
    }

    @Override
    public boolean post(Runnable action) {
        // Recording happens before queueing, and it catches every post through this view, not only
        // the state changes.
        pending.add(action);
        return super.post(action);
    }

    @Override
    public boolean postDelayed(Runnable action, long delayMillis) {
        pending.add(action);
        return super.postDelayed(action, delayMillis);
    }

    // ------------------------------------------------------------ loading

    public void showLoadingView() {
        switchTo(loadingViewOrCreate());
    }

    /**
     * switchTo's argument is evaluated before switchTo builds the panels. The build must therefore
     * happen here, or loadingView would still be null and switchTo(null) would show content
     * instead of loading.
     */
    private View loadingViewOrCreate() {
        ensureStateViews();
        return loadingView;
    }

    public void showLoading() {
        showLoadingView();
    }

    public void showProgress() {
        showLoadingView();
    }

    public void hideLoadingView() {
        ensureStateViews();
        // Hides only when loading is the panel on screen; with the empty or error panel showing,
        // the call does nothing, so a late hideLoading does not clear a result already shown.
        if (loadingView.getVisibility() == VISIBLE) {
            switchTo(null);
        }
    }

    public void hideLoading() {
        hideLoadingView();
    }

    public void hideProgress() {
        hideLoadingView();
    }

    // ------------------------------------------------------------ empty

    public void showEmptyView() {
        showEmptyView(DEFAULT_EMPTY_TEXT);
    }

    public void showEmptyView(String text) {
        showEmptyView(text, 0);
    }

    public void showEmptyView(String text, int imageRes) {
        showEmptyView(text, imageRes, null, null);
    }

    /** Empty state with a picture (0: none) and, when buttonText and listener are given, one button. */
    public void showEmptyView(String text, int imageRes, String buttonText, final OnEmptyButtonClickListener listener) {
        ensureStateViews();
        emptyText.setText(TextUtils.isEmpty(text) ? DEFAULT_EMPTY_TEXT : text);
        setImage(imageRes);
        // emptyButton2 is always hidden here, so a second button from an earlier
        // showDoubleOperateEmpty does not linger.
        emptyButton2.setVisibility(GONE);
        // The button needs both a non-empty text and a listener; if either is missing, emptyButton
        // is hidden.
        if (!TextUtils.isEmpty(buttonText) && listener != null) {
            emptyButton.setVisibility(VISIBLE);
            emptyButton.setText(buttonText);
            emptyButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onEmptyButtonClick();
                }
            });
        } else {
            emptyButton.setVisibility(GONE);
        }
        switchTo(emptyView);
    }

    /**
     * Resource id 0 hides the picture instead of loading it; any other id is shown.
     */
    private void setImage(int imageRes) {
        if (imageRes != 0) {
            emptyImage.setVisibility(VISIBLE);
            emptyImage.setImageResource(imageRes);
        } else {
            emptyImage.setVisibility(GONE);
        }
    }

    public void showEmptyLayoutWithTip(String text, int imageRes) {
        showEmptyView(text, imageRes);
    }

    public void showEmpty() {
        showEmptyView();
    }

    public void showEmpty(String text) {
        showEmptyView(text);
    }

    public void showEmptyLayout() {
        showEmptyView();
    }

    public void showNoResultView() {
        showEmptyView(DEFAULT_SEARCH_EMPTY_TEXT);
    }

    /**
     * Read each time showSearchEmptyView runs, so a setter takes effect only on the next call. The
     * left and right texts start null, which hides both buttons, and picture 0 means none.
     */
    private String searchEmptyText = DEFAULT_SEARCH_EMPTY_TEXT;
    private String searchLeftText;
    private String searchRightText;
    private int searchImageRes;

    /** Texts and picture of the search-empty state (set before showSearchEmptyView). */
    public void setTextSearchText(String text) {
        this.searchEmptyText = text;
    }

    public void setSearchLeftText(String text) {
        this.searchLeftText = text;
    }

    public void setSearchRightText(String text) {
        this.searchRightText = text;
    }

    public void setSearchImageView(int imageRes) {
        this.searchImageRes = imageRes;
    }

    /** Nothing found for a search / filter: message, picture and up to two buttons (onSearchEmptyViewClick(0 / 1)). */
    public void showSearchEmptyView() {
        // The left text becomes button index 0 and the right text index 1.
        showDoubleOperateEmpty(searchLeftText, searchRightText, searchEmptyText, searchImageRes);
    }

    public void showSearchEmpty() {
        showSearchEmptyView();
    }

    /** Empty state with a message and one button that runs action. */
    public void showMessageWithButton(String text, String buttonText, final View.OnClickListener action) {
        ensureStateViews();
        emptyText.setText(TextUtils.isEmpty(text) ? DEFAULT_EMPTY_TEXT : text);
        setImage(0);
        emptyButton2.setVisibility(GONE);
        // The button is hidden when buttonText is null or empty, but its text and listener are
        // still set.
        emptyButton.setVisibility(TextUtils.isEmpty(buttonText) ? GONE : VISIBLE);
        emptyButton.setText(buttonText);
        emptyButton.setOnClickListener(action);
        switchTo(emptyView);
    }

    public void showSingleButton(String text, String buttonText, View.OnClickListener action) {
        showMessageWithButton(text, buttonText, action);
    }

    /** Empty state whose one button opens intent. */
    public void showSingleButton(String text, String buttonText, final android.content.Intent intent) {
        showMessageWithButton(text, buttonText, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null intent makes the button do nothing; the view's own context starts the
                // activity.
                if (intent != null) {
                    getContext().startActivity(intent);
                }
            }
        });
    }

    public void showSingleButton(android.content.Context context, String text, String buttonText, android.content.Intent intent) {
        showSingleButton(text, buttonText, intent);
    }

    /** Empty state whose one button opens intent for a result (requestCode) of activity. */
    public void showSingleButton(String text, String buttonText, final android.content.Intent intent,
                                 final android.app.Activity activity, final int requestCode) {
        showMessageWithButton(text, buttonText, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs both intent and activity; the result returns to that activity's
                // onActivityResult with requestCode.
                if (intent != null && activity != null) {
                    activity.startActivityForResult(intent, requestCode);
                }
            }
        });
    }

    /**
     * Empty state with two buttons; their clicks go to onSearchEmptyViewClick(0) and (1).
     * A button whose text is empty is hidden.
     */
    public void showDoubleOperateEmpty(String firstText, String secondText, String text, int imageRes) {
        ensureStateViews();
        emptyText.setText(TextUtils.isEmpty(text) ? DEFAULT_EMPTY_TEXT : text);
        setImage(imageRes);
        // Both buttons are rebound on every call, which replaces listeners set by showEmptyView or
        // showMessageWithButton. For example, firstText "Reset" with secondText null shows only
        // the left button, and tapping it calls onSearchEmptyViewClick(0).
        bindIndexButton(emptyButton, firstText, 0);
        bindIndexButton(emptyButton2, secondText, 1);
        switchTo(emptyView);
    }

    private void bindIndexButton(Button button, String text, final int index) {
        // Null or empty text hides the button and leaves its previous text and listener in place.
        if (TextUtils.isEmpty(text)) {
            button.setVisibility(GONE);
            return;
        }
        button.setVisibility(VISIBLE);
        button.setText(text);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kProgressClickListener != null) {
                    kProgressClickListener.onSearchEmptyViewClick(index);
                }
            }
        });
    }

    public void showEmpty(String firstText, String secondText, String text, int imageRes) {
        showDoubleOperateEmpty(firstText, secondText, text, imageRes);
    }

    // ------------------------------------------------------------ error

    public void showErrorView() {
        showErrorView(DEFAULT_ERROR_TEXT);
    }

    public void showErrorView(String text) {
        // Any error show that takes a String turns retry taps back on, undoing an earlier
        // showErrorView(false).
        errorClickable = true;
        showErrorState(text, null, null);
    }

    /** Error state; when clickable is false taps on it do not retry. */
    public void showErrorView(boolean clickable) {
        showErrorState(DEFAULT_ERROR_TEXT, null, null);
        // showErrorState does not touch errorClickable, so setting it after the show has the same
        // effect as setting it before.
        errorClickable = clickable;
    }

    private void showErrorState(String text, String actionText, View.OnClickListener action) {
        ensureStateViews();
        errorText.setText(TextUtils.isEmpty(text) ? DEFAULT_ERROR_TEXT : text);
        // Assigned on every call, so a null here clears an action left by an earlier
        // showErrorWithAction, and button taps go back to retrying.
        errorAction = action;
        // From the showErrorView paths actionText is null, so the button stays hidden and only the
        // panel itself takes retry taps.
        if (!TextUtils.isEmpty(actionText)) {
            errorButton.setVisibility(VISIBLE);
            errorButton.setText(actionText);
        } else {
            errorButton.setVisibility(GONE);
        }
        switchTo(errorView);
    }

    public void showError(String text) {
        showErrorView(text);
    }

    public void showError() {
        showErrorView();
    }

    public void showErrorViewText(String text) {
        showErrorView(text);
    }

    public void showErrorLayout() {
        showErrorView();
    }

    public void showNetErrorView(String text) {
        showErrorView(text);
    }

    public void showNetError(String text) {
        showErrorView(text);
    }

    public void showNetworkErrorView() {
        showErrorView();
    }

    /** Error state with a button whose click runs action instead of the retry. */
    public void showErrorWithAction(String text, String actionText, View.OnClickListener action) {
        // With a null action, taps on the shown button fall back to retry.
        errorClickable = true;
        showErrorState(text, actionText, action);
    }
}
