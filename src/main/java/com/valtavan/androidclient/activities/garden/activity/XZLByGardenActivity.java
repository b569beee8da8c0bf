/*
 * Shows office-building (写字楼) listings for one garden, for sale or for rent, chosen by the
 * "bizType" intent extra. The app keeps one global filter per business type. Around its foreground
 * period this page swaps both of them with its own copies: the entered type in
 * mySelChoise/outerQFSelChoise, the other type in myOtherSelChoise/outerOtherSelChoise. The menu
 * and list panel built in onSetContentView both read the current filter through
 * getQfXzlHouseSelChoice. That value is the live global sale or rent object and changes when the
 * user switches business type.
 */
package com.valtavan.androidclient.activities.garden.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MyLocationData;
import com.valtavan.androidclient.activities.house.activity.FangBaseActivity;
import com.valtavan.androidclient.utils.MapHelper;
import com.valtavan.androidclient.utils.NodeContext;
import com.valtavan.androidclient.utils.ObjectProvider;
import com.valtavan.androidclient.utils.UmengUtil;
import com.valtavan.baselibrary.model.base.QFBaseEnum;
import com.valtavan.qfangmobile.viewex.IXZLSelChoice;
import com.valtavan.qfangmobile.viewex.ListWithMapPanel;
import com.valtavan.qfangmobile.viewex.QFSelChoise;
import com.valtavan.qfangmobile.viewex.QFXZLHouseSelChoice;
import com.valtavan.qfangmobile.viewex.QFXZLRentHouseSelChoice;
import com.valtavan.qfangmobile.viewex.QFXZLSaleHouseSelChoice;
import com.valtavan.qfangmobile.viewex.XZLMulPullDownMenuForList;
import com.valtavan.qfangmobile.viewex.XiaoQuXZLMenuAndListPanel;
import com.valtavan.qfangmobile.viewex.XiaoQuXZLMenuAndListPanelFactory;
import com.valtavan.qfangmobilecore.R;

/**
 * 小区写字楼Activity
 * 
 */
public class XZLByGardenActivity extends FangBaseActivity implements IXZLSelChoice{
	// 自己用户使用的筛选对象
	QFXZLHouseSelChoice mySelChoise;
	// 进入本页面前的筛选对象
	QFXZLHouseSelChoice outerQFSelChoise;
	// 本页面对另一业务类型使用的筛选对象
	QFXZLHouseSelChoice myOtherSelChoise;
	// 进入本页面前另一业务类型的筛选对象
	QFXZLHouseSelChoice outerOtherSelChoise;
	// 是否已经执行过onResume
	private boolean resumedOnce;
	/**
	 * Points directly at getXPTAPP().xzlSelChoiceForSale or xzlSelChoiceForRent, not at a copy, so
	 * panel edits land in the global filter that onPause later saves.
	 */
	QFXZLHouseSelChoice qFXZLHouseSelChoice;

	@Override
	public boolean isCanScroll() {
		return false;
	}

	@Override
	public void onSetContentView() {
		super.onSetContentView();
		XiaoQuXZLMenuAndListPanelFactory xiaoQuXZLMenuAndListPanelFactory = new XiaoQuXZLMenuAndListPanelFactory();
		xiaoQuXZLMenuAndListPanelFactory.setParentNode(n());
		xiaoQuXZLMenuAndListPanelFactory.init();
		xiaoQuXZLMenuAndListPanelFactory.setListWithMapPanelProvider(new ObjectProvider() {
			@Override
			public Object provide(NodeContext node) {
				// Both providers override getQfSelChoice to delegate to the activity, so the list
				// and menu always act on the same filter object.
				return new XiaoQuXZLMenuAndListPanel(){
					@Override
					public void bindNode(NodeContext node) {
						super.bindNode(node);
					}
					@Override
					public QFSelChoise getQfSelChoice() {
						return XZLByGardenActivity.this.getQfXzlHouseSelChoice();
					}
				};
			}
		});
		xiaoQuXZLMenuAndListPanelFactory.setMulPullDownMenuProvider(new ObjectProvider() {
			@Override
			public Object provide(NodeContext node) {
				return new XZLMulPullDownMenuForList(){
					@Override
					public void onBizTypeChanged(QFBaseEnum enumType) {
						// The enum value is compared with the global sale filter's biz type: a
						// match selects the sale filter, and anything else falls back to rent. The
						// title is then refreshed from the newly selected filter.
						if (enumType.getValue().equals(getXPTAPP().xzlSelChoiceForSale.getBizType())) {
							XZLByGardenActivity.this.qFXZLHouseSelChoice = getXPTAPP().xzlSelChoiceForSale;
						} else {
							XZLByGardenActivity.this.qFXZLHouseSelChoice = getXPTAPP().xzlSelChoiceForRent;
	                    }
						((TextView) findViewById(R.id.titleTxt)).setText(getQfXzlHouseSelChoice().getFangTypeName());
					}

					@Override
					public void bindNode(NodeContext node) {
						super.bindNode(node);
						setShowAreaItem(false);
					}
					@Override
					public MyLocationData onNewLocation() {
						// Location comes from the MapHelper under the "list" node, so the menu
						// uses the same location data as the map panel.
						return n().find("list").child("mapHelper").as(MapHelper.class).getLocData();
					}
					@Override
					public QFSelChoise getQfSelChoice() {
						return XZLByGardenActivity.this.getQfXzlHouseSelChoice();
					}
				};
			}
		});
		xiaoQuXZLMenuAndListPanelFactory.build();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Any bizType other than exactly "SALE", including a missing extra, takes the rent branch.
		String bizType = getIntent().getStringExtra("bizType");
		if ("SALE".equals(bizType)) {//出售
            UmengUtil.onSendScreenName(self, "楼盘写字楼售列表");
			qFXZLHouseSelChoice = getXPTAPP().xzlSelChoiceForSale;
			mySelChoise = new QFXZLSaleHouseSelChoice();
			outerQFSelChoise = new QFXZLSaleHouseSelChoice();
			outerQFSelChoise.copyPropertyFrom(getXPTAPP().xzlSelChoiceForSale);
			// Reset only after the outer state was copied, so the global filter for the entered
			// type starts empty on this page while the outer state is kept for restore on pause.
			getXPTAPP().xzlSelChoiceForSale.reset();
			myOtherSelChoise = new QFXZLRentHouseSelChoice();
			myOtherSelChoise.copyPropertyFrom(getXPTAPP().xzlSelChoiceForRent);
			// Left empty here; it is filled on each resume from the global filter for the other
			// type, just before this page's copy is swapped in.
			outerOtherSelChoise = new QFXZLRentHouseSelChoice();
		} else {//租赁
            UmengUtil.onSendScreenName(self, "楼盘写字楼租列表");
			qFXZLHouseSelChoice = getXPTAPP().xzlSelChoiceForRent;
			mySelChoise = new QFXZLRentHouseSelChoice();
			outerQFSelChoise = new QFXZLRentHouseSelChoice();
			outerQFSelChoise.copyPropertyFrom(getXPTAPP().xzlSelChoiceForRent);
			getXPTAPP().xzlSelChoiceForRent.reset();
			myOtherSelChoise = new QFXZLSaleHouseSelChoice();
			myOtherSelChoise.copyPropertyFrom(getXPTAPP().xzlSelChoiceForSale);
			outerOtherSelChoise = new QFXZLSaleHouseSelChoice();
		}

		// The filters are prepared before super.onCreate and setContentView, so the title and list
		// init below read the already reset global filter.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xzl_by_garden);
		((TextView) findViewById(R.id.titleTxt)).setText(getQfXzlHouseSelChoice().getFangTypeName());
		findViewById(R.id.backBtn)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						XZLByGardenActivity.this.finish();
					}
				});
		n().child("list").nodeAs(ListWithMapPanel.class).init();


	}

	@Override
	protected void onResume() {
		// Both onCreate branches assign mySelChoise, so after onCreate this block runs on every
		// resume.
		if (mySelChoise != null) {
			String bizType = getIntent().getStringExtra("bizType");
			if ("SALE".equals(bizType)) {//出售
				// On later resumes, saves the global filter for this business type again; then swaps
				// in this page's filters for both business types before super.onResume.
				if (resumedOnce) {
					// Skipped on the first resume because onCreate already saved the outer filter
					// before resetting it; copying then would overwrite it with the reset state.
					outerQFSelChoise.copyPropertyFrom(getXPTAPP().xzlSelChoiceForSale);
				}
				getXPTAPP().xzlSelChoiceForSale.copyPropertyFrom(mySelChoise);
				// The other type's outer state is saved before this page's copy replaces it, since
				// onCreate did not fill outerOtherSelChoise.
				outerOtherSelChoise.copyPropertyFrom(getXPTAPP().xzlSelChoiceForRent);
				getXPTAPP().xzlSelChoiceForRent.copyPropertyFrom(myOtherSelChoise);
			} else {//出租
				if (resumedOnce) {
					outerQFSelChoise.copyPropertyFrom(getXPTAPP().xzlSelChoiceForRent);
				}
				getXPTAPP().xzlSelChoiceForRent.copyPropertyFrom(mySelChoise);
				outerOtherSelChoise.copyPropertyFrom(getXPTAPP().xzlSelChoiceForSale);
				getXPTAPP().xzlSelChoiceForSale.copyPropertyFrom(myOtherSelChoise);
			}
			// Set only after the swap, so the first resume never recaptures outerQFSelChoise.
			resumedOnce = true;
		}
		super.onResume();
	}

	@Override
	protected String getScreenName() {
		return "小区写字楼";
	}

	@Override
	protected void onPause() {
		// 每次Pause后都更新一次mySelChoise
		String bizType = getIntent().getStringExtra("bizType");
		if ("SALE".equals(bizType)) {//出售
			// Saves this page's filters, then gives the global filters back to other screens.
			mySelChoise.copyPropertyFrom(getXPTAPP().xzlSelChoiceForSale);
			getXPTAPP().xzlSelChoiceForSale.copyPropertyFrom(outerQFSelChoise);
			myOtherSelChoise.copyPropertyFrom(getXPTAPP().xzlSelChoiceForRent);
			getXPTAPP().xzlSelChoiceForRent.copyPropertyFrom(outerOtherSelChoise);
		} else {//出租
			// Mirrors the sale branch: for each type, the page's state is saved first and only
			// then is the global filter overwritten with the outer one.
			mySelChoise.copyPropertyFrom(getXPTAPP().xzlSelChoiceForRent);
			getXPTAPP().xzlSelChoiceForRent.copyPropertyFrom(outerQFSelChoise);
			myOtherSelChoise.copyPropertyFrom(getXPTAPP().xzlSelChoiceForSale);
			getXPTAPP().xzlSelChoiceForSale.copyPropertyFrom(outerOtherSelChoise);
		}
		super.onPause();
	}

	@Override
	public QFXZLHouseSelChoice getQfXzlHouseSelChoice() {
		// This returns the field as last set by onCreate or onBizTypeChanged.
		return qFXZLHouseSelChoice;
	}
}
