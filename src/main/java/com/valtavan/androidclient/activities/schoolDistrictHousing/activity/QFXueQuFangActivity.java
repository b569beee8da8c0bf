/*
 * Sets up the school-district housing list screen on top of the shared house list activity. It
 * adds a school-name search hint and a filter button that opens the pull-down menu's area item. A
 * menu-and-list factory supplies panels that keep that button's selected state in step with their
 * visibility. Search opens the school-district search screen, history is read per data source, and
 * the map button is hidden.
 */
package com.valtavan.androidclient.activities.schoolDistrictHousing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;
import com.valtavan.androidclient.activities.house.activity.QFFangMainListActivity;
import com.valtavan.androidclient.activities.houseSearch.activity.QFXueQuFangSearchActivity;
import com.valtavan.androidclient.activities.map.schoolDistrictHousing.activity.QFXueQuFangMapActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFSecondHandFangActivity;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.entity.XueQuHouseChoiceHistory;
import com.valtavan.qfangmobile.viewex.OldHouseListPullDownPanel;
import com.valtavan.qfangmobile.viewex.QFSelChoise;
import com.valtavan.qfangmobile.viewex.XueQuFangMenuAndListFactory;
import com.valtavan.qfangmobile.viewex.XueQuListMulPullDownMenu;
import com.valtavan.qfangmobilecore.R;

import java.sql.SQLException;
import java.util.List;

/**
 * 学区房列表界面
 */
public class QFXueQuFangActivity extends QFFangMainListActivity {

	@Override
	protected int getLayoutResId() {
		return R.layout.qf_activity_xuequ_fang;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showNewsTips();
		final TextView tv = (TextView) findViewById(R.id.searchHintText);
		tv.setText("输入学校名");
		findViewById(R.id.siftBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fixRepeatSubmit(v);
				// Looks up the pull-down menu node at the path list/pullDownMenu and clicks its
				// area item, so the filter button acts as a tap on that menu entry.
				n()
						.c("list/pullDownMenu")
						.as(XueQuListMulPullDownMenu.class)
						.getAreaItem().performClick();
			}
		});

		new QFSecondHandFangActivity.SearchBarShowTip().show(self);
	}


	@Override
	protected void onPause() {
		super.onPause();
		hideTipQuick();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected String getScreenName() {
		return "学区房列表";
	}

	@Override
	public void onSetContentView() {
		super.onSetContentView();
		initNewTip();
		// First-run tips are only considered when the screen was not opened with a keyWord extra.
		if (TextUtils.isEmpty(getIntent().getStringExtra("keyWord"))) {
			firstShowTips();
		}
		// The factory is given this activity's node as parent, initialised, and given a panel
		// provider, and only then built.
		XueQuFangMenuAndListFactory menuAndListFactory = new XueQuFangMenuAndListFactory();
		menuAndListFactory.setParentNode(n());
		menuAndListFactory.init();
		menuAndListFactory
				.setPullDownPanelProvider(new IOP() {
					@Override
					public Object nO(YAON tN) {
						// Each panel marks siftBtn as selected while it is shown and clears it on
						// hide, so the button mirrors the panel.
						return new OldHouseListPullDownPanel() {
							@Override
							public void show() {
								super.show();
								findViewById(R.id.siftBtn).setSelected(true);
							}

							@Override
							protected void onHide() {
								super.onHide();
								findViewById(R.id.siftBtn).setSelected(false);
							}
						};
					}
				});
		menuAndListFactory.build();
	}

	@Override
	protected void initSearchBtn() {
		findViewById(R.id.loupan_search).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(v.getContext(),
								QFXueQuFangSearchActivity.class);
						// Forwards the keyWord this list was opened with, which may be null.
						intent.putExtra("keyWord", getIntent().getStringExtra("keyWord"));
						startActivity(intent);
					}
				});
	}

	@Override
	public List querySearchHistory() {
		List<XueQuHouseChoiceHistory> list = null;
		try {
			Dao<XueQuHouseChoiceHistory, String> searchHistoryDao = getHelper().getXueQuHouseChoiceHistoryDao();
			// Returns at most the three newest rows (date descending) whose dataSource matches
			// this activity's. On a SQLException, the error is printed and null is returned.
			list = searchHistoryDao.queryBuilder()
					.orderBy("date", false).limit(3L).where()
					.eq("dataSource", self.dataSource).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	@Override
	protected void initMapBtn() {
		mapBtn =  findViewById(R.id.mapBtn);
		mapBtn.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(v.getContext(),
								QFXueQuFangMapActivity.class);
						startActivity(intent);
					}
				});
		// The click listener is attached, but the button is hidden here, so it cannot be tapped
		// until something makes it visible.
		mapBtn.setVisibility(View.GONE);
	}

	private void firstShowTips() {
	}

	private void showNewsTips() {
	}

	@Override
	public QFSelChoise getQfSelChoice() {
		// Filter selection is read from the application object's xueQuHouseSelChoice field.
		return getXPTAPP().xueQuHouseSelChoice;
	}
}
