/*
 * Shows the office-building listing, with rent and sale kept as two filter states on the
 * application object, xzlSelChoiceForRent and xzlSelChoiceForSale. onSetContentView picks one from
 * the "bizType" extra and can preset its area from an "officeArea" extra. It then wires an
 * XZLMenuAndListFactory whose list and pull-down menu read the filter back through getQfSelChoice.
 * Changing the business type in the menu swaps the qFXZLHouseSelChoice field. The search button,
 * map button and history query all read that field when they run.
 */
package com.valtavan.androidclient.activities.officeBuilding.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MyLocationData;
import com.j256.ormlite.dao.Dao;
import com.valtavan.androidclient.activities.homepage.home.module.model.qfhome.OfficeArea;
import com.valtavan.androidclient.activities.house.activity.QFOldFangBaseActivity;
import com.valtavan.androidclient.activities.houseSearch.activity.QFXZLSearchActivity;
import com.valtavan.androidclient.activities.map.officeBuilding.activity.QFXZLMapActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFSecondHandFangActivity;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.MapHelper;
import com.valtavan.androidclient.utils.UmengUtil;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.baselibrary.model.base.QFBaseEnum;
import com.valtavan.qfangmobile.entity.XZLChoiceHistory;
import com.valtavan.qfangmobile.viewex.IXZLSelChoice;
import com.valtavan.qfangmobile.viewex.QFSelChoise;
import com.valtavan.qfangmobile.viewex.QFXZLHouseSelChoice;
import com.valtavan.qfangmobile.viewex.XZLMenuAndList;
import com.valtavan.qfangmobile.viewex.XZLMenuAndListFactory;
import com.valtavan.qfangmobile.viewex.XZLMulPullDownMenuForList;
import com.valtavan.qfangmobilecore.R;

import java.sql.SQLException;
import java.util.List;

public class QFXZLActivity extends QFOldFangBaseActivity implements IXZLSelChoice {
	String tag = "QFXZLActivity";


    /**
     * Holds a reference to one of the two app-wide choices, not a copy, so setters called on it
     * change the shared state. Null until onSetContentView or getQfSelChoice assigns it.
     */
    QFXZLHouseSelChoice qFXZLHouseSelChoice;

	@Override
	protected int getLayoutResId() {
		return R.layout.qf_activity_xzl;
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		

        TextView searchHintText = (TextView) findViewById(R.id.searchHintText);
        searchHintText.setText("输入楼盘名称或地址");
        showNewsTips();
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
		return "写字楼列表";
	}

	@Override
    public QFXZLHouseSelChoice getQfXzlHouseSelChoice() {
	    // The cast holds because getQfSelChoice only returns the qFXZLHouseSelChoice field, which
	    // is declared with this type.
	    return (QFXZLHouseSelChoice) getQfSelChoice();
    }
	@Override
	public QFSelChoise getQfSelChoice() {
		// Falls back to the rent choice when called before onSetContentView has picked one.
		if(qFXZLHouseSelChoice == null) {
			qFXZLHouseSelChoice = getXPTAPP().xzlSelChoiceForRent;
		}
		return qFXZLHouseSelChoice;
	}


	@Override
	public void onSetContentView() {
		super.onSetContentView();
		initNewTip();
		if (TextUtils.isEmpty(getIntent().getStringExtra("keyWord"))) {
			firstShowTips();
		}
		// Only the exact string "SALE" selects the sale filter; any other value, including a
		// missing extra, selects rent. Each branch also reports its own screen name.
		if ("SALE".equals(getIntent().getStringExtra("bizType")))
		{
			UmengUtil.onSendScreenName(self, "写字楼售列表");
			qFXZLHouseSelChoice=getXPTAPP().xzlSelChoiceForSale;
		}
		else
		{
			UmengUtil.onSendScreenName(self, "写字楼租列表");
			qFXZLHouseSelChoice=getXPTAPP().xzlSelChoiceForRent;
		}
		Intent intent = getIntent ();
		if (intent != null){
			OfficeArea officeArea = (OfficeArea)intent.getSerializableExtra("officeArea");
			if (officeArea != null){
				// The parent area takes the parent name, and the child area takes the business
				// name. The child's pinyin joins both with a hyphen, so parent pinyin "p" and area
				// pinyin "c" give "p-c".
				qFXZLHouseSelChoice.getQfArea().setFullPinyin(officeArea.getParentAreaFullPinyin());
				qFXZLHouseSelChoice.getQfArea().setName(officeArea.getParentAreaName());
				qFXZLHouseSelChoice.getQfAreaChild().setFullPinyin(officeArea.getParentAreaFullPinyin()+"-"+officeArea.getFullPinyin());
				qFXZLHouseSelChoice.getQfAreaChild().setName(officeArea.getBussinessName());
			}
		}
		
		// The calls run in a fixed order: parent node, init, both providers, and build last.
		XZLMenuAndListFactory xzlMenuAndListFactory = new XZLMenuAndListFactory ();
		xzlMenuAndListFactory.setParentNode(n());
		xzlMenuAndListFactory.init();
		xzlMenuAndListFactory
		.setListWithMapPanelProvider(new IOP() {
			@Override
			public Object nO(YAON tN) {
				return new XZLMenuAndList() {
					@Override
					public QFSelChoise getQfSelChoice() {
						return QFXZLActivity.this.getQfSelChoice();
					}
				};
			}
		});
		xzlMenuAndListFactory
		.setMulPullDownMenuProvider(new IOP() {
			@Override
			public Object nO(YAON tN) {
				return new XZLMulPullDownMenuForList() {

					@Override
					public MyLocationData onNewLocation() {
						// Supplies the menu with the current location data held by the list's
						// MapHelper.
						return n().fPN("list").c("mapHelper").as(MapHelper.class).getLocData();
					}
					@Override
					public void onBizTypeChanged(
							QFBaseEnum qfListBase) {
						 // If the chosen enum value equals the sale choice's biz type, the field
						 // switches to sale; any other value switches it to rent. This method only
						 // swaps the field and reports the screen name.
						 if (qfListBase.getValue().equals(getXPTAPP().
								 xzlSelChoiceForSale.getBizType())){
							 UmengUtil.onSendScreenName(self, "写字楼售列表");
							 QFXZLActivity.this.qFXZLHouseSelChoice =getXPTAPP().xzlSelChoiceForSale; 
						 }
						 else{
							 UmengUtil.onSendScreenName(self, "写字楼租列表");
							 QFXZLActivity.this.qFXZLHouseSelChoice =getXPTAPP().xzlSelChoiceForRent; 
						 }
						 
					  }
					@Override
					public QFSelChoise getQfSelChoice() {
						return QFXZLActivity.this.getQfSelChoice();
					}
				};
			}
		});
		xzlMenuAndListFactory.build ();
	}
	private void firstShowTips() {
		
		
	}
	/**
	 * 搜索按钮初始化
	 */
	@Override
	protected void initSearchBtn() {
		View searchBtn = findViewById(R.id.loupan_search);
		searchBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(v.getContext(), QFXZLSearchActivity.class);
				// Passes the active biz type, so the search screen opens in the same rent or sale
				// mode, along with any keyword this screen was started with.
				intent.putExtra("bizType", getQfSelChoice().getBizType());
				intent.putExtra("keyWord", getIntent().getStringExtra("keyWord"));
				startActivity(intent);
			}
		});
	}
	private void showNewsTips() {
	}

	@Override
	public void afterSetContentView() {
		super.afterSetContentView();

		// Runs after the base class has finished the layout, and hides the shared bottom bar on
		// this screen.
		findViewById(R.id.qf_bottom_bar).setVisibility(View.GONE);
	}

	@Override
	public List querySearchHistory() {
		// Returns at most three history rows, newest date first, filtered by this activity's
		// dataSource and the active biz type. On SQLException the trace is printed and null is
		// returned, so callers must accept null.
		List rs = null;
		try {
			Dao<XZLChoiceHistory, String> searchHistoryDao = getHelper().getXZLChoiceHistoryDao();
			rs = searchHistoryDao.queryBuilder().orderBy("date",false).limit(3L)
			.where().eq("dataSource", self.dataSource).and()
			.eq("bizType", getQfSelChoice().getBizType()).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return rs;
	}
	/**
	 * 点击切换根据地图找房
	 */
	@Override
	protected void initMapBtn() {
		mapBtn = findViewById(R.id.mapBtn);
		mapBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(v.getContext(), QFXZLMapActivity.class);
				// The map screen opens with the same biz type as the list.
				intent.putExtra("bizType", getQfSelChoice().getBizType());
				startActivity(intent);

			}
		});

	}

}
