/*
 * Shows rental listings for one garden while keeping the app-wide rent filter intact for other
 * screens. On create, the global filter is copied into outerQFSelChoise and then reset. While this
 * page is in front, the global filter holds this page's own choices (mySelChoise). On each pause,
 * the page's choices are saved and the outer ones put back, so the filter held in
 * getXPTAPP().rentSelChoice is swapped in and out around the foreground period.
 */
package com.valtavan.androidclient.activities.garden.activity;

import android.os.Bundle;
import android.view.View;

import com.valtavan.androidclient.activities.house.activity.FangBaseActivity;
import com.valtavan.qfangmobile.viewex.ListWithMapPanel;
import com.valtavan.qfangmobile.viewex.QFRentHouseSelChoice;
import com.valtavan.qfangmobile.viewex.XiaoQuRentMenuAndListPanelFactory;
import com.valtavan.qfangmobilecore.R;

/**
 * 小区出租房源Activity
 * 
 */
public class QFRentFangByGardenActivity extends FangBaseActivity{

	// 自己用户使用的筛选对象
	QFRentHouseSelChoice mySelChoise;
	// 进入本页面前的筛选对象
	QFRentHouseSelChoice outerQFSelChoise;



	@Override
	public boolean isCanScroll() {
		return false;
	}

	@Override
	public void onSetContentView() {
		super.onSetContentView();
		// Built only after super.onSetContentView, so the factory attaches its menu and list
		// panels under the activity's node n().
		XiaoQuRentMenuAndListPanelFactory xiaoQuRentMenuAndListPanelFactory = new XiaoQuRentMenuAndListPanelFactory("");
		xiaoQuRentMenuAndListPanelFactory.setParentNode(n());
		xiaoQuRentMenuAndListPanelFactory.init();
		xiaoQuRentMenuAndListPanelFactory.build();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 保存外部的筛选条件,然后reset
		outerQFSelChoise = new QFRentHouseSelChoice();
		// This runs before super.onCreate, so anything super.onCreate triggers already sees the
		// reset global filter.
		outerQFSelChoise.copyPropertyFrom(getXPTAPP().rentSelChoice);
		getXPTAPP().rentSelChoice.reset();

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qfrent_fang_by_garden);
		n().child("list").nodeAs(ListWithMapPanel.class).init();

		findViewById(R.id.backBtn)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						QFRentFangByGardenActivity.this.finish();
					}
				});
	}

	@Override
	protected void onResume() {
		// On the first resume the global filter was just saved and reset in onCreate, so only an
		// empty holder is made. Later resumes first capture whatever other screens left in the
		// global filter, then restore this page's choices.
		if (mySelChoise != null) { // 不是首次进入
			outerQFSelChoise.copyPropertyFrom(getXPTAPP().rentSelChoice);
			getXPTAPP().rentSelChoice.copyPropertyFrom(mySelChoise);
		} else {
			mySelChoise = new QFRentHouseSelChoice();
		}
		super.onResume();
	}

	@Override
	protected String getScreenName() {
		return "小区出租房";
	}
	
	@Override
	protected void onPause() {
		// 每次Pause后都更新一次mySelChoise
		mySelChoise.copyPropertyFrom(getXPTAPP().rentSelChoice);
		// This must come after the save above; swapped, the page's choices would be overwritten by
		// the outer ones.
		getXPTAPP().rentSelChoice.copyPropertyFrom(outerQFSelChoise);
		super.onPause();
	}
}
