/*
 * Lists residential estates near the "lat"/"lng" intent extras together with their prices.
 * onSetContentView gives a XiaoQuSecondHandMenuAndListPanelFactory its URL, response type, parser,
 * row helper and list-panel providers, and sets no menu. onCreate then builds that factory and
 * initialises the "list" panel. The field is assigned only in onSetContentView, so that method
 * must have run before onCreate reaches build().
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.house.activity.FangBaseActivity;
import com.valtavan.androidclient.module.garden.XiaoQuListViewHelper;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.viewex.FangListPanel;
import com.valtavan.qfangmobile.viewex.ISelChoice;
import com.valtavan.qfangmobile.viewex.ListWithMapPanel;
import com.valtavan.qfangmobile.viewex.QFSelChoise;
import com.valtavan.qfangmobile.viewex.XiaoQuSecondHandMenuAndListPanelFactory;
import com.valtavan.qfangmobilecore.R;

import java.util.List;

/**
 * 附近小区价格页面
 */
public class QFSecondHandFangFJXQActivity extends FangBaseActivity implements ISelChoice {
	@Override
	public QFSelChoise getQfSelChoice() {
		return getXPTAPP().secSelChoise;
	}

	/**
	 * Created and configured in onSetContentView, then built in onCreate.
	 */
	XiaoQuSecondHandMenuAndListPanelFactory listWithMapPanelBuilder;

	@Override
	public boolean isCanScroll() {
		return false;
	}

	@Override
	public void onSetContentView() {
		super.onSetContentView();
		listWithMapPanelBuilder = new XiaoQuSecondHandMenuAndListPanelFactory("");
		listWithMapPanelBuilder.setParentNode(n());
		listWithMapPanelBuilder.init();
		listWithMapPanelBuilder.setUrlP(new IUrlP() {
					@Override
					public Object nO(final YAON caller) {
						// Page size is "20", and the page number is getPage(caller) plus one, so
						// page 0 is requested as page 1.
						return getXPTAPP().urlRes.getFJXQJG(String.valueOf(getPage(caller) + 1), "20", "5", getIntent().getStringExtra("lat"), getIntent().getStringExtra("lng"), dataSource);
					}
				}
		);
		listWithMapPanelBuilder.setTypeP(new IOP() {
			@Override
			public Object nO(final YAON caller) {
				// The whole response body is parsed as FjxqjgResult.
				return new TypeToken<FjxqjgResult>() {};
			}
		});
		listWithMapPanelBuilder.setRPP(new IOP() {
			@Override
			public Object nO(final YAON caller) {
				return new ListViewJSONResultFormatParser() {
					@Override
					public void oBDN(final YAON n) {
						super.oBDN(n);
						// A failed load does not close this activity.
						setErrorFinishActivity(false);
					}

					@Override
					public List<XiaoQuFJ> onListViewSuccessHandleInOtherThread() {
						// The parsed result is the list of estates itself, handed to the list
						// without further filtering.
						return (List) ((FjxqjgResult) getSingleTask().getHandleResult()).getResult();
					}
				};
			}
		});
		listWithMapPanelBuilder.setListViewHelperProvider(new IOP() {
			@Override
			public Object nO(final YAON caller) {
				return new XiaoQuListViewHelper() {

					@Override
					public QFSelChoise getQfSelChoice() {
						// Rows read the same shared secSelChoise as the activity.
						return QFSecondHandFangFJXQActivity.this.getQfSelChoice();
					}
				};
			}
		});
		listWithMapPanelBuilder.setFangListPanelProvider(new IOP() {
			@Override
			public Object nO(final YAON caller) {
				return new FangListPanel() {

				};
			}
		});
		// No menu provider is set, so the list appears without a filter menu.
		listWithMapPanelBuilder.setMenuProvider(null);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qfsecond_hand_fang_fjxq);
		listWithMapPanelBuilder.build();
		n().c("list").as(ListWithMapPanel.class).init();
		findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View p1) {
				finish();
			}
		});
	}

	/**
	 * Concrete subclass, so the TypeToken keeps the List<XiaoQuFJ> element type for Gson.
	 */
	public static class FjxqjgResult extends QFJSONResult<List<XiaoQuFJ>> {
	}

	public static class XiaoQuFJ extends XiaoQuListViewHelper.XiaoQu {
	}

	@Override
	protected String getScreenName() {
		return "附近小区价格";
	}
}
