/*
 * Shows a full-screen drop-down PopupWindow below an anchor view and hosts one caller-supplied
 * child view inside the inflated frame with id dd. bindNode builds the window and registers a
 * dismiss listener. setContent swaps the child, and show slides the window in below the anchor.
 * Closing always goes through the overridden dismiss, which plays a slide-up animation and only
 * removes the window about 20 ms after it ends. The dismiss listener then refreshes the
 * MulPullDownMenu title and calls the onHide hook.
 */
package com.valtavan.qfangmobile.viewex;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.androidclient.utils.Event;
import com.valtavan.androidclient.utils.EventListener;
import com.valtavan.androidclient.utils.EventNode;

public abstract class PullDownPanel extends MyView {
	protected PopupWindow popupWindow;
	/**
	 * Must be set before show or setFullScreenContent, both of which read it through
	 * getAnchorView.
	 */
	View anchorView;
	ViewGroup content;
	/**
	 * When false, the alphaBg overlay stays hidden after the slide-in, although its fade-in
	 * animation still starts.
	 */
	boolean hasBg = true;
	/**
	 * Bottom margin in dip passed by the one-argument setContent; converted to pixels with
	 * DisplayUtil.dip2px.
	 */
	int menuHeight = 100;

	@Override
	public void bindNode(EventNode node) {
		super.bindNode(node);
		// init must run here, after super.bindNode, because it builds both content and
		// popupWindow, which every other method uses.
		init();
		n().c("onDismiss/default")
		        .sO(new EventListener() {
			        @Override
			        public void onDismissed(Event myEvent) {
				        super.onDismissed(myEvent);
				        // Any dismissal refreshes the title of the MulPullDownMenu found under
				        // "pullDownMenu" before subclasses react in onHide.
				        n().fPN("pullDownMenu").as(MulPullDownMenu.class).refreshTitle();
				        PullDownPanel.this.onHide();
			        }
		        });
	}

	public boolean isHasBg() {
		return hasBg;
	}

	public void setHasBg(boolean hasBg) {
		this.hasBg = hasBg;
	}

	private void init() {
		content = (ViewGroup) layoutInflater.inflate(R.layout.qf_pulldownpanel_content, null, false);
		// The root of the content layout fills the whole window, so a tap that reaches it rather
		// than the hosted child closes the panel.
		content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fixRepeatSubmit(v);
				dismissPopupWindow();
			}
		});
		popupWindow = new PopupWindow(self) {
			@Override
			public void showAsDropDown(View anchor) {
				super.showAsDropDown(anchor);

				// The slide-down animation runs on the content view; the background overlay is
				// shown and faded in only after it finishes.
				Animation anima = AnimationUtils.loadAnimation(self, R.anim.xpt_slide_down_in);
				anima.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						View bg = content.findViewById(R.id.alphaBg);
						if (isHasBg()) {
							bg.setVisibility(View.VISIBLE);
						}
						bg.startAnimation(AnimationUtils.loadAnimation(self, R.anim.xpt_fade_in));
					}
				});
				popupWindow.getContentView().startAnimation(anima);
			}

			// Bypasses the animated dismiss below and removes the window at once; only the delayed
			// runnable calls it.
			public void dismissTrue() {
				super.dismiss();
			}

			// Plays the slide-out animation first and dismisses the window once it has finished
			@Override
			public void dismiss() {
				n().r("onDismiss");
				// setFillAfter(true) keeps the content at its slid-out position, so it does not
				// jump back into view before dismissTrue runs.
				Animation animationTmp = AnimationUtils.loadAnimation(self, R.anim.xpt_slide_up_out);
				animationTmp.setFillAfter(true);
				animationTmp.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
						// The overlay is hidden as soon as the slide-up starts, so it does not
						// linger while the content slides away.
						View bg = content.findViewById(R.id.alphaBg);
						bg.setAnimation(null);
						bg.setVisibility(View.GONE);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						myPostDelayed(new Runnable() {
							@Override
							public void run() {
								dismissTrue();
							}
						}, 20);
					}
				});
				popupWindow.getContentView().startAnimation(animationTmp);
			}
		};
		popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		popupWindow.setContentView(content);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setOutsideTouchable(false);
		// The window is focusable but not outside-touchable, and it fills the screen, so taps
		// outside the child land on content's click listener.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	public boolean isShowing() {
		return popupWindow.isShowing();
	}

	public View getAnchorView() {
		return anchorView;
	}

	public void setAnchorView(View anchorView) {
		this.anchorView = anchorView;
	}

	/**
	 * Calls the animated dismiss before showing again. Any exception from either call is printed
	 * and swallowed, so show never throws.
	 */
	public void show() {
		try {
			popupWindow.dismiss();
			popupWindow.showAsDropDown(getAnchorView());
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Hook for subclasses, run from the dismiss listener registered in bindNode after the menu
	 * title is refreshed.
	 */
	protected void onHide() {
	}

	public final void dismissPopupWindow() {
		popupWindow.dismiss();
	}

	/**
	 * Uses a bottom margin of menuHeight dip, so 100 dip by default and 60 dip in
	 * PullDownPanelOnlyOne.
	 */
	public boolean setContent(View view) {
		return setContent(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, getMenuHeight());
	}

	public boolean setFullScreenContent(View view) {

		// The height is PopupWindow.getMaxAvailableHeight for the anchor, and the bottom margin is
		// 0.
		return setContent(view, ViewGroup.LayoutParams.MATCH_PARENT, popupWindow.getMaxAvailableHeight(getAnchorView()));
	}

	public void setMenuHeight(int menuHeight) {
		this.menuHeight = menuHeight;
	}

	public int getMenuHeight() {
		return menuHeight;
	}

	/**
	 * The child currently hosted in dd, compared by reference so the same view is never added
	 * twice.
	 */
	private View contentChildView;

	public boolean setContent(View view, int width, int height) {

		return setContent(view, width, height, 0);
	}

	/**
	 * The margin is always reapplied, but the child is replaced only for a different view. The
	 * result is true only when a new view was added; passing the current view again returns false.
	 */
	public boolean setContent(View view, int width, int height, int marginBottom) {
		boolean result = false;
		FrameLayout dd = (FrameLayout) content.findViewById(R.id.dd);
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dd.getLayoutParams();
		layoutParams.bottomMargin = DisplayUtil.dip2px(dd.getContext(), marginBottom);
		dd.setLayoutParams(layoutParams);
		if (contentChildView != view) {
			if (contentChildView != null) {
				dd.removeView(contentChildView);
			}
			dd.addView(view, width, height);
			result = true;
		}

		contentChildView = view;
		return result;
	}
}
