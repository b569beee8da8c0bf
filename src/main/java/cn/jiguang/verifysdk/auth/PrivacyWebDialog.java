/*
 * Shows a privacy page in a full-size dialog made of a navigation bar and a WebView, styled from a
 * JVerifyUIConfig. The first showWithConfig builds the layout and WebView once; each later show
 * only reapplies the window and status bar settings from the given config. loadPageWithTitle then
 * loads a URL and sets the bar title. dismiss blanks the WebView, so the next show starts without
 * the previous page.
 */
package cn.jiguang.verifysdk.auth;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.util.UiUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class PrivacyWebDialog extends Dialog {
	private WebView webView;
	/**
	 * Guards initWebView so the content view is set only once per dialog, even when showWithConfig
	 * is called again with another config.
	 */
	private AtomicBoolean started = new AtomicBoolean(false);
	private TextView titleView;

	public PrivacyWebDialog(Context context, int themeResId) {
		super(context, themeResId);

	}

	/**
	 * Builds a bar with a centred, single-line title cut with an ellipsis past 300dp and a return
	 * button at the left; loadPageWithTitle sets the title text later.
	 */
	private RelativeLayout createNavBar(final Context context, final JVerifyUIConfig config, final View.OnClickListener listener) {
		RelativeLayout navBar = new RelativeLayout(context);
		// createContentLayout replaces these 49dp parameters when it adds the bar with its own
		// 50dp LinearLayout parameters.
		RelativeLayout.LayoutParams navLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(context, 49.0F));
		navLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		navBar.setLayoutParams(navLayoutParams);
		titleView = new TextView(context);
		titleView.setMaxWidth(DisplayUtils.dp2px(context, 300.0F));
		titleView.setSingleLine(true);
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		RelativeLayout.LayoutParams titleParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		titleParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		titleView.setLayoutParams(titleParam);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getPrivacyNavTitleTextSize());
		navBar.addView(titleView);

		/**********************
		 * 顶部标题栏设置
		 ***************/
		navBar.setBackgroundColor(config.getPrivacyNavColor());
		titleView.setTextColor(config.getPrivacyNavTitleTextColor());
		titleView.getPaint().setFakeBoldText(config.isPrivacyNavTitleTextBold());
		//返回按钮
		View returnButton = config.getPrivacyNavReturnBtn();
		if (returnButton == null) {
			returnButton = new ImageButton(context);
			RelativeLayout.LayoutParams backBtnParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			backBtnParam.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			backBtnParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			backBtnParam.setMargins(DisplayUtils.dp2px(context, 12.0F), 0, 0, 0);
			returnButton.setLayoutParams(backBtnParam);
			// A transparent background, so only the image shows.
			returnButton.setBackgroundColor(0);
			//返回id
			int returnBtnImgResId = UiUtils.getResourceId(context, "umcsdk_return_bg");
			((ImageButton) returnButton).setImageResource(returnBtnImgResId);
			((ImageButton) returnButton).setScaleType(ImageView.ScaleType.CENTER_CROP);
		} else {
			// A custom button from the config may already sit in another layout, and a View that
			// has a parent cannot be added again, so it is detached first.
			ViewParent backView = returnButton.getParent();
			if (backView instanceof ViewGroup) {
				((ViewGroup) backView).removeView(returnButton);
			}
		}
		// The same listener goes on a custom button too, replacing any click listener it already
		// had.
		if (listener != null) {
			returnButton.setOnClickListener(listener);
		}
		navBar.addView(returnButton);
		return navBar;
	}

	private void initWebView(JVerifyUIConfig config) {


		//无标题

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//透明
		Window window = getWindow();
		window.setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);
		setContentView(createContentLayout(config));
		//Setup webview
		UiUtils.configureSettings(webView.getSettings());
		UiUtils.configureWebView(webView);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				webView.loadUrl(url);
				return true;
			}
		});
	}


	private ViewGroup createContentLayout(JVerifyUIConfig config) {

		/*
		 * 布局内 UI 控件
		 */

		LinearLayout contentLayout = new LinearLayout(getContext());
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		contentLayout.setBackgroundColor(Color.WHITE);
		LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		contentLayout.setLayoutParams(contentParams);

		//顶部标题栏
		RelativeLayout navBar = createNavBar(getContext(), config, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// cancel also dismisses the dialog, which stops the page and blanks it again in
				// dismiss.
				webView.stopLoading();
				PrivacyWebDialog.this.cancel();
			}
		});
		LinearLayout.LayoutParams navParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(getContext(), 50.0F));
		contentLayout.addView(navBar, navParams);
		webView = new WebView(getContext());
		LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		contentLayout.addView(webView, webViewParams);


		// setFitsSystemWindows exists from API 14, so older releases skip it.
		if (Build.VERSION.SDK_INT >= 14) {
			contentLayout.setFitsSystemWindows(true);
		}

		return contentLayout;
	}

	public void showWithConfig(JVerifyUIConfig jVerifyUIConfig) {
		// getAndSet lets only the first call build the views; later calls go straight to window
		// setup.
		if (!started.getAndSet(true)) {
			initWebView(jVerifyUIConfig);
		}
		// Runs on every show, so the status bar, navigation bar and virtual button settings follow
		// the latest config.
		DisplayUtils.setupWindow(getWindow(), jVerifyUIConfig.isPrivacyStatusBarHidden(),
				jVerifyUIConfig.isPrivacyStatusBarTransparent(), jVerifyUIConfig.isNavTransparent(), jVerifyUIConfig.isPrivacyStatusBarColorWithNav(), false, jVerifyUIConfig.isPrivacyStatusBarDarkMode(), jVerifyUIConfig.isPrivacyVirtualButtonTransparent(), jVerifyUIConfig.getPrivacyNavColor());

		super.show();
	}

	public void loadPageWithTitle(String url, String title) {
		// Needs an earlier showWithConfig, because webView is created there and is null before it.
		webView.loadUrl(url);
		if (titleView != null) {
			titleView.setText(title);
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Loading about:blank clears the page after the dialog is hidden.
		webView.stopLoading();
		webView.loadUrl("about:blank");
	}
}
