/*
 * Fades a detail-page title bar in as a QFScrollView scrolls. Each scroll event maps the vertical
 * offset to an alpha of 0 to 255 over a threshold distance, 500 by default and changeable with
 * setHeight. Below the threshold the back, share and chat icons use white images, and at or past
 * it black ones. The registered ShowIconListener is told which set is showing. The constructor
 * applies alpha 0 so the page starts with the shaded picture style.
 */
package com.valtavan.androidclient.widgets.scrollview;

import com.valtavan.baselibrary.widget.scrollview.QFScrollView;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.utils.StatusBarUtil;

public class GardenDetailScrollListener implements QFScrollView.ScrollViewListener {
	private final Activity context;
	private float height = 500;
	private View titleTop;
	private final LinearLayout llAppoint;
	private ShowIconListener showIconListener;

	public GardenDetailScrollListener(Activity context, View titleTop, ShowIconListener showIconListener) {
		this.context = context;
		this.titleTop = titleTop;
		this.showIconListener = showIconListener;
		llAppoint = (LinearLayout) context.findViewById(R.id.ll_appoint);
		setViewAlpha(0);
	}

	private void setDivideLine(int visibity) {
		ImageView ivBack = (ImageView) context.findViewById(R.id.iv_back);
		ImageView ivAttention = (ImageView) context.findViewById(R.id.iv_attention);
		ImageView ivShare = (ImageView) context.findViewById(R.id.iv_share);
		ImageView ivQchatEnter = (ImageView) context.findViewById(R.id.iv_qchat_enter);
		ImageView ivNewMessage = (ImageView) context.findViewById(R.id.iv_new_message);
		if (ivBack != null) {// 0 黑色 8 白色
			ivBack.setImageResource(visibity == View.VISIBLE ? R.drawable.icon_common_return_black : R.drawable.icon_common_return_white);
		}
		if (ivShare != null) {
			ivShare.setImageResource(visibity == View.VISIBLE ? R.mipmap.icon_detail_share_black : R.mipmap.icon_detail_share_white);
		}
		if (ivQchatEnter != null) {
			ivQchatEnter.setImageResource(visibity == View.VISIBLE ? R.mipmap.icon_qchat_enter_black : R.mipmap.icon_qchat_enter_white);
		}
		if (showIconListener != null) {
			// The listener gets true while the white icons are showing, that is, whenever the
			// argument is anything but VISIBLE.
			showIconListener.showWhiteIcon(visibity != View.VISIBLE);
		}
	}

	protected void changeTitleAlpha(int scrollY) {
		// title alpha grows with the scroll distance until it reaches height
		int itemSH;
		// Offsets below the threshold scale linearly. For example, a scrollY of 250 with a height
		// of 500 gives 0.5 × 255 = 127.5, which truncates to 127. The absolute value makes
		// negative offsets fade the same way. A height of 0 or less never passes this test, so the
		// bar is always opaque.
		if (Math.abs(scrollY) < height) {
			itemSH = (int) ((Math.abs(scrollY) / height) * 255f);
			setDivideLine(View.GONE);
		} else {
			itemSH = 255;
			setDivideLine(View.VISIBLE);
		}
		setViewAlpha(itemSH);
	}

	public void onNestedScrollViewStateChanged(int scrollState) {
		Logger.d("onNestedScrollViewStateChanged:   state = [" + scrollState + "]");
	}

	@Override
	public void onScrollChanged(QFScrollView scrollView, int x, int y, int oldx, int oldy) {
		changeTitleAlpha(y);
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public void setViewAlpha(int viewAlpha) {
		if (titleTop != null) {
			StatusBarUtil.setTransparentIfActivity(context);
			// Alpha 0 swaps in the shade image and light status-bar icons instead of a fully
			// transparent colour.
			if (viewAlpha == 0) {
				titleTop.setBackgroundResource(R.mipmap.icon_detail_shade);
				StatusBarUtil.setLightIconsOverPicture(context, titleTop);
			} else {
				StatusBarUtil.setIconsForTitleAlpha(context, viewAlpha, titleTop);
				titleTop.setBackgroundColor(ContextCompat.getColor(context, com.yongchun.library.R.color.white_f9f9f9));
				// mutate() keeps this alpha change from reaching other users of the same colour
				// drawable.
				titleTop.getBackground().mutate().setAlpha(viewAlpha);
				TextView tvGardenName = (TextView) context.findViewById(R.id.tv_garden_name);
				if (tvGardenName != null) {
					// withAlpha keeps each text colour and replaces only its alpha.
					tvGardenName.setTextColor(tvGardenName.getTextColors().withAlpha(viewAlpha));
				}
				TextView tvTopPrice = (TextView) context.findViewById(R.id.tv_top_price);
				if (tvTopPrice != null) {
					tvTopPrice.setTextColor(tvTopPrice.getTextColors().withAlpha(viewAlpha));
				}
			}
		}
	}

	public interface ShowIconListener {
		void showWhiteIcon(boolean flag);
	}
}
