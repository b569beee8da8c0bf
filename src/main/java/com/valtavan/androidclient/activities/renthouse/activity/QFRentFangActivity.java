/*
 * Shows the rental listing, with its filter state kept in the app-wide rentSelChoice.
 * onSetContentView first copies any "param" extras into that state and builds the menu-and-list
 * factory. It then creates an OrderPanel that loads sort options for the current biz type in the
 * background. When that data arrives, the panel closes the factory's pull-down popup. The search
 * and map buttons open the rental search and map screens.
 */
package com.valtavan.androidclient.activities.renthouse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;
import com.valtavan.androidclient.activities.house.activity.QFOldFangBaseActivity;
import com.valtavan.androidclient.activities.houseSearch.activity.QFRentFangSearchActivity;
import com.valtavan.androidclient.activities.map.rentHouse.activity.QFRentFangMapActivity;
import com.valtavan.baselibrary.model.newhouse.module.model.ParamContentBean;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFSecondHandFangActivity;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.qfangmobile.entity.RentHouseChoiceHistory;
import com.valtavan.qfangmobile.viewex.EnumsNetHelper;
import com.valtavan.qfangmobile.viewex.OrderPanel;
import com.valtavan.qfangmobile.viewex.PullDownPanel;
import com.valtavan.qfangmobile.viewex.QFSelChoise;
import com.valtavan.qfangmobile.viewex.RentFangMenuAndListFactory;
import com.valtavan.qfangmobilecore.R;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class QFRentFangActivity extends QFOldFangBaseActivity {
	String tag = "QFRentFangActivity";

	@Override
	protected int getLayoutResId() {
		return R.layout.qf_activity_rentfang;
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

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
		
		// Resets the proportionItem label to "更多" each time the screen resumes.
		LinearLayout proportionItem = (LinearLayout)findViewById(R.id.proportionItem);
		((TextView)proportionItem.findViewById(R.id.txt)).setText("更多");
	}

	@Override
	public void onSetContentView() {
		super.onSetContentView();
		Intent intent = getIntent();
		if (intent != null) {
			// Each bean carries a key, a value and display content, and the key picks which
			// rentSelChoice field receives them. An empty or missing list leaves the state
			// untouched.
			ArrayList<ParamContentBean> paramContentBeanArrayList = intent.getParcelableArrayListExtra("param");
			if(paramContentBeanArrayList != null && !paramContentBeanArrayList.isEmpty()){
				for(ParamContentBean paramContentBean : paramContentBeanArrayList){
					String paramKey = paramContentBean.getParamKey();
	    		   	// "region" sets the child area's pinyin from the value. Both area names take
	    		   	// the text after the first hyphen when the content contains one, so "A-B"
	    		   	// gives "B"; otherwise they take the whole content.
	    		   	if("region".equals(paramKey)){
	    		   		getXPTAPP().rentSelChoice.getQfAreaChild().setFullPinyin(paramContentBean.getParamValue());
		    			getXPTAPP().rentSelChoice.getQfAreaChild().setName(paramContentBean.getParamContent().contains("-")?paramContentBean.getParamContent().split("-")[1]:paramContentBean.getParamContent());
		    			getXPTAPP().rentSelChoice.getQfArea().setName(paramContentBean.getParamContent().contains("-")?paramContentBean.getParamContent().split("-")[1]:paramContentBean.getParamContent());
	    		   	}
	    		   	// "p" sets both the price value and its description. It is a separate if, but
	    		   	// since a key equals only one string, at most one branch runs per bean.
	    		   	if("p".equals(paramKey)){
	    		   		getXPTAPP().rentSelChoice.qfPriceEnum.setValue(paramContentBean.getParamValue());
		    			getXPTAPP().rentSelChoice.qfPriceEnum.setDesc(paramContentBean.getParamContent());
	    		   	}
	    		   	if("b".equals(paramKey)){
	    		   		getXPTAPP().rentSelChoice.qfOldHouseHuxinEnum.setValue(paramContentBean.getParamValue());
		    			getXPTAPP().rentSelChoice.qfOldHouseHuxinEnum.setDesc(paramContentBean.getParamContent());
	    		   	}else if("a".equals(paramKey)){
	    		   		getXPTAPP().rentSelChoice.getQfAreaEnum().setValue(paramContentBean.getParamValue());
	    		   	}else if("r".equals(paramKey)){
	    		   		getXPTAPP().rentSelChoice.getQfDecoration().setValue(paramContentBean.getParamValue());
	    		   	}else if("t".equals(paramKey)){
	    		   		// Room labels get the whole bean rather than only its value.
	    		   		getXPTAPP().rentSelChoice.setQfRoomLabelsDescStr(paramContentBean);
	    		   	}else if("o".equals(paramKey)){
	    		   		getXPTAPP().rentSelChoice.getQfOrderBy().setValue(paramContentBean.getParamValue());
	    		   	}else if("g".equals(paramKey)){
	    		   		getXPTAPP().rentSelChoice.getQfRoomAge().setValue(paramContentBean.getParamValue());
	    		   	}
				}
			}
		}

		// Final because the order panel's loaded-data callback reaches the pull-down menu through
		// this factory after build.
		final RentFangMenuAndListFactory rentFangMenuAndListFactory = new RentFangMenuAndListFactory();
		rentFangMenuAndListFactory.setParentNode(n());
		rentFangMenuAndListFactory.init();
		rentFangMenuAndListFactory.build();

		initNewTip();
		if (TextUtils.isEmpty(getIntent().getStringExtra("keyWord"))) {
			firstShowTips();
		}
		final OrderPanel orderPanel = new OrderPanel() {
			@Override
			public void loadOrderList() {
				// Skips loading when the helper, the choice or its biz type is null, leaving the
				// order list unset.
				if (getEnumsNetHelper()==null || QFRentFangActivity.this.getQfSelChoice() == null || QFRentFangActivity.this.getQfSelChoice().getBizType() == null) return;
				// Requests sort options for this activity's dataSource and the current biz type.
				// The callback passes the returned list to setOrderListResult.
				getEnumsNetHelper().loadOrderBy(QFRentFangActivity.this.self.dataSource, QFRentFangActivity.this.getQfSelChoice().getBizType() , false,
                        new ASYNResultHandler() {
					@Override
					public void run() {
						super.run();
						List result = (List)getResult();
						setOrderListResult(result);
					}
				});
			}
		};
		// The panel gets its activity, helper, choice and loaded-data callback before init, and
		// loadOrderList runs last.
		orderPanel.setActivity(self);
		orderPanel.setEnumsNetHelper(n().c("enumsNetHelper").as(EnumsNetHelper.class));
		orderPanel.setQfSelChoise(getQfSelChoice());
		// When order data has loaded, the pull-down popup found under "pullDownPanel" is closed.
		orderPanel.setOnLoadedData(new ASYNResultHandler() {
			@Override
			public void run() {
				super.run();
				rentFangMenuAndListFactory
				.getMulPullDownMenuNode()
				.c("pullDownPanel")
				.as(PullDownPanel.class)
				.dismissPopupWindow();
			}
		});

		orderPanel.init();
		orderPanel.loadOrderList();
		
		
	}
	private void firstShowTips() {


	}
	private void showNewsTips() {

	}

	@Override
	public QFSelChoise getQfSelChoice() {
		// Returns the shared app object every time, with no local copy, so filter changes made
		// anywhere on this screen persist in the application.
		return getXPTAPP().rentSelChoice;
	}
	@Override
    public String getScreenName() {
	    return "租房列表";
    }

	@Override
    public List querySearchHistory() {
		// Returns at most three rental history rows, newest first, filtered by dataSource and the
		// current biz type. An SQLException prints its trace and returns null.
		List rs = null;
		try {
			Dao<RentHouseChoiceHistory, String> searchHistoryDao = getHelper().getRentHouseChoiceHistoryDao();
			rs = searchHistoryDao.queryBuilder().orderBy("date",false).limit(3L)
				.where().eq("dataSource", self.dataSource).and()
				.eq("bizType", getQfSelChoice().getBizType()).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	    return rs;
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
				// Only the keyword is forwarded; unlike the office list, no biz type is passed.
				Intent intent = new Intent(v.getContext(), QFRentFangSearchActivity.class);
				intent.putExtra("keyWord", getIntent().getStringExtra("keyWord"));
				startActivity(intent);
			}
		});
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
				// Opens the rental map with no extras.
				Intent intent = new Intent(v.getContext(), QFRentFangMapActivity.class);
				startActivity(intent);
			}
		});
	}
}
