/*
 * Lists second-hand listings near a given point at a similar price, using the "price", "roomId",
 * "lat" and "lng" intent extras. The filter menu writes into the app-wide secSelChoise, so this
 * screen saves the caller's filters in outerQFSelChoise and clears the shared object on create. On
 * pause it stores its own filters in mySelChoise and puts the caller's back; on resume it swaps
 * them again. onSetContentView gives a list factory providers for the pull-down menu, row
 * conversion, request URL, response type and parser. Until the user picks a price, the intent
 * price is both shown as a ±20% range and sent with the request.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.house.activity.FangBaseActivity;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.entity.CommonResult;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.qfangmobile.entity.SecondHandHouseListEntity;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.viewex.ItemObject;
import com.valtavan.qfangmobile.viewex.ItemObjectForOldHouse;
import com.valtavan.qfangmobile.viewex.ListWithMapPanel;
import com.valtavan.qfangmobile.viewex.OldHouseListPullDownPanel;
import com.valtavan.qfangmobile.viewex.QFSecHouseSelChoice;
import com.valtavan.qfangmobile.viewex.SecondHandFangListMulPullDownMenu;
import com.valtavan.qfangmobile.viewex.SecondHandFangListPanel;
import com.valtavan.qfangmobile.viewex.SecondHandFangListViewHelper;
import com.valtavan.qfangmobile.viewex.XiaoQuSecondHandMenuAndListPanelFactory;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;
import java.util.List;

public class QFSecondHandFangFJTJWFYActivity extends FangBaseActivity{
	/**
	 * The caller's filter state, kept aside while this screen owns the shared secSelChoise.
	 */
	QFSecHouseSelChoice outerQFSelChoise;
	/**
	 * This screen's own filter state while it is in the background. It is null until the first
	 * onResume creates it.
	 */
	QFSecHouseSelChoice mySelChoise;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		outerQFSelChoise = new QFSecHouseSelChoice();
		// The caller's filters are copied out before reset, or they would be lost. super.onCreate
		// then runs against the cleared shared state.
		outerQFSelChoise.copyPropertyFrom(getXPTAPP().secSelChoise);
		getXPTAPP().secSelChoise.reset();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qfsecond_hand_fang_fjtjwfy);
		findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View p1) {
				finish();
			}
		});
		// Initialises the panel that the factory registered under the "list" node.
		n().c("list").nAs(ListWithMapPanel.class).init();
	}

	@Override
	public boolean isCanScroll() {
		return false;
	}

	@Override
	protected void onPause() {
		// This screen's filters are captured before the shared object is overwritten with the
		// caller's; reversing the two lines would lose them.
		mySelChoise.copyPropertyFrom(getXPTAPP().secSelChoise);
		getXPTAPP().secSelChoise.copyPropertyFrom(outerQFSelChoise);
		super.onPause();
	}

	@Override
	protected void onResume() {
		// On the first resume the shared state was already cleared in onCreate, so only an empty
		// holder is created. On later resumes, the caller's possibly changed filters are saved
		// again before this screen's own are restored.
		if (mySelChoise != null) {
			outerQFSelChoise.copyPropertyFrom(getXPTAPP().secSelChoise);
			getXPTAPP().secSelChoise.copyPropertyFrom(mySelChoise);
		} else {
			mySelChoise = new QFSecHouseSelChoice();
		}
		super.onResume();
	}

	@Override
	protected String getScreenName() {
		return "附近同价位二手房列表";
	}

	/**
	 * Stays false until a price item in the menu is tapped. While false, both the menu title and
	 * the request use the intent's "price" extra.
	 */
	boolean isChangedPrice;
	@Override
	public void onSetContentView() {
		super.onSetContentView();
		final XiaoQuSecondHandMenuAndListPanelFactory listWithMapPanelBuilder = new XiaoQuSecondHandMenuAndListPanelFactory("");
		listWithMapPanelBuilder.setParentNode(n());
		listWithMapPanelBuilder.init();
		listWithMapPanelBuilder.setPullDownPanelProvider(new IOP() {
			@Override
			public Object nO(final YAON caller) {
				return new OldHouseListPullDownPanel();
			}
		});
		listWithMapPanelBuilder.setMulPullDownMenuProvider(new IOP() {
			@Override
			public Object nO(final YAON caller) {
				return new SecondHandFangListMulPullDownMenu() {
					@Override
					public void oBDN(final YAON n) {
						super.oBDN(n);
						// The area item is hidden from this screen's menu.
						setShowAreaItem(false);
					}

					@Override
					public void setPriceTitle() {
						if (isChangedPrice == false) {
							// Example: price "2000000" gives min 1,600,000 and max 2,400,000,
							// shown as "160-240万". intValue truncates after dividing by 10000, and
							// a negative price clamps min to 0.
							Double price = Double.parseDouble(getIntent().getStringExtra("price"));
							double min = price * 0.8;
							if (min < 0) {
								min = 0;
							}
							double max = price * 1.2;
							((TextView) getSellPriceItem().findViewById(R.id.txt)).setText(Double.valueOf(min / 10000).intValue() + "-" + Double.valueOf(max / 10000).intValue() + "万");
						} else {
							super.setPriceTitle();
						}
					}

					@Override
					public void onPriceListItemClick() {
						super.onPriceListItemClick();
						isChangedPrice = true;
					}
				};
			}
		});
		listWithMapPanelBuilder.setListViewHelperProvider(new IOP() {
			@Override
			public Object nO(final YAON caller) {
				return new SecondHandFangListViewHelper() {
					@Override
					public void oBDN(YAON n) {
						super.oBDN(n);
						// Previous/next navigation between items is turned off for this list.
						setCanLastAndNext(false);
					}

					@Override
					public ItemObject convertLoupanFormat(final int position, final View convertView, final ViewGroup parent, final QFLouPan louPanRaw) {
						// The cast relies on the rows being SecondHandHouseListEntity, as declared
						// in Result.list.
						SecondHandHouseListEntity louPan = (SecondHandHouseListEntity) louPanRaw;
						ItemObjectForOldHouse itemObject = new ItemObjectForOldHouse();
						itemObject.qfLouPan = louPan;
						itemObject.title = louPan.getTitle();
						itemObject.fangTingChuWeiMieji = louPan.getLayoutAndArea();
						itemObject.price = louPan.getPrice();
						itemObject.gardenName = louPan.getGarden().getName();
						itemObject.areaStr = louPan.getArea();
						itemObject.regionStr = louPan.getGarden().getAreaStrForList(louPan.getGarden().region);
						itemObject.labels = louPan.getLabels();
						itemObject.imgLabel = louPan.getImgLabel();
						return itemObject;
					}
				};
			}
		});
		listWithMapPanelBuilder.setUrlP(new IUrlP() {
			@Override
			public Object nO(final YAON caller) {
				// Once the user has chosen a price, no intent price is sent, and the range comes
				// only from priceFrom, priceTo and qfPriceEnum.
				String price = null;
				if (isChangedPrice == false) {
					price = getIntent().getStringExtra("price");
				}
				// Page size is "20", and the page number sent is getPage(caller) plus one, so page
				// 0 is requested as page 1.
				return getXPTAPP().urlRes.getFJTJWFY(
						getXPTAPP().secSelChoise.priceFrom,
						getXPTAPP().secSelChoise.priceTo,
						getIntent().getStringExtra("roomId"),
						"20",
						String.valueOf(getPage(caller) + 1),
						getIntent().getStringExtra("lat"),
						getIntent().getStringExtra("lng"),
						dataSource,
						price,
						"SALE",//二手房
						getXPTAPP().secSelChoise.qfPriceEnum.getValue(),
						getXPTAPP().secSelChoise.getQfAreaEnum().getValue(),
						getXPTAPP().secSelChoise.qfOldHouseHuxinEnum.getValue(),
						getXPTAPP().secSelChoise.getQfRoomLabelValueStr(),

						getXPTAPP().secSelChoise.getQfDecoration().getValue(),	//二手房：房屋装修情况
						getXPTAPP().secSelChoise.getQfRoomAge().getValue(),	//二手房：房屋楼龄
						getXPTAPP().secSelChoise.getQfOrderBy().getValue());//二手房：排序方式
			}
		});
		listWithMapPanelBuilder.setTypeP(new IOP() {
			@Override
			public Object nO(final YAON caller) {
				// The response body is parsed as QFJSONResult wrapping this class's Result.
				return new TypeToken<QFJSONResult<QFSecondHandFangFJTJWFYActivity.Result>>() {
				};
			}
		});
		listWithMapPanelBuilder.setRPP(new IOP() {
			@Override
			public Object nO(final YAON caller) {
				return new ListViewJSONResultFormatParser() {
					@Override
					public List onListViewSuccessHandleInOtherThread() {
						super.onListViewSuccessHandleInOtherThread();
						// The parsed response is read back from the SingleTask found on the "task"
						// node.
						SingleTask singleTask = n().fPN("task").as(SingleTask.class);
						Result result = ((QFJSONResult<Result>) singleTask.getHandleResult()).getResult();
						// When the server flags the result as a recommendation, the list is
						// replaced with an empty one, so the screen shows no rows for it.
						if (result != null && result.isRecommend()) {
							result.list = new ArrayList<>();
						}
						return result.list;
					}
				};
			}
		});
		listWithMapPanelBuilder.setFangListPanelProvider(new IOP() {
			@Override
			public Object nO(final YAON caller) {
				return new SecondHandFangListPanel() {

				};
			}
		});
		listWithMapPanelBuilder.build();
	}

	/**
	 * Response payload: the list of listings, plus whatever CommonResult carries, including the
	 * recommend flag checked by the parser.
	 */
	static class Result extends CommonResult {
		public List<SecondHandHouseListEntity> list;
	}
}
