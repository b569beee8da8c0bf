/*
 * Shows a full-screen guide pager made of four image pages followed by an inflated final page. The
 * guide ends either when that final page is tapped or when GuideControler reports that scrolling
 * has finished. Both exits go through goToMainAndFinish, which opens MainActivity only when the
 * launching intent set fromLogo. Immersive flags are reapplied whenever the window gains focus.
 */
package com.valtavan.androidclient.activities.guidepager;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.home.view.MainActivity;
import com.valtavan.androidclient.analytics.AnalyticsUtil;

/**
 * 引导页
 *
 */
public class GuidePageActivity extends Activity  implements GuideControler.OnPagerScrollFinishListener{
	private boolean fromLogo = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_guide_page_main);

		// Read once at creation, and false when the extra is absent.
		fromLogo = getIntent().getBooleanExtra("fromLogo",false);

		initGuidePager();

	}

	private void initGuidePager() {
		GuideControler controler = new GuideControler(this, (ViewPager) findViewById(R.id.vp_guide),
				(LinearLayout) findViewById(R.id.ll_guide_indicator));
		int[] resIds = new int[]{R.mipmap.icon_guide_1,R.mipmap.icon_guide_2,R.mipmap.icon_guide_3,R.mipmap.icon_guide_4};
		View lastPager = LayoutInflater.from(this).inflate(R.layout.pager_four,null);
		// The image resources become the leading pages and lastPager follows them, which is why
		// the tap handler below sits on its root.
		controler.setViews(resIds,lastPager);
		// Registering this activity makes the controller's finish callback land in onScrollFinish.
		controler.setOnPagerScrollFinish(this);

		lastPager.findViewById(R.id.layout_root).
				setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						goToMainAndFinish();
					}
				});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsUtil.onPageStart(this,"引导页");
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		//沉浸式全屏，隐藏状态栏和虚拟按键
		if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_FULLSCREEN
							| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}

	@Override
	public void onScrollFinish() {
		goToMainAndFinish();
	}

	private void goToMainAndFinish(){
		// Without fromLogo no new screen is started, so finish simply closes the guide.
		if(fromLogo){
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
		}
		finish();
	}
}
