/*
 * Shows the search results for second-hand homes for sale. It configures a
 * SecondHandFangMenuAndListFactory by handing it one provider for each role. The URL provider
 * builds each page request from the app-wide secSelChoise filters and the intent extras. The type
 * and parser providers decode and trim each response on a worker thread. The list helper renders
 * rows and detects the last page. The factory gets its parent node and init() first, then all its
 * providers, and build() runs last.
 */
package com.valtavan.androidclient.activities.houseSearch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.entity.OldHouseListEntity;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.qfangmobile.entity.QFSecondHandFangListResult;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.util.PageListViewHelper;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.util.XListViewHelper;
import com.valtavan.qfangmobile.viewex.ItemObject;
import com.valtavan.qfangmobile.viewex.ItemObjectForOldHouse;
import com.valtavan.qfangmobile.viewex.SecondHandFangListViewHelper;
import com.valtavan.qfangmobile.viewex.SecondHandFangMenuAndListFactory;

import java.util.ArrayList;
import java.util.List;

public class QFSecondHandFangSearchResultActivity extends QFFangSearchResultActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title view is looked up after super.onCreate. If the current layout has no titleTxt,
		// findViewById returns null and setText throws.
		TextView title = (TextView) findViewById(R.id.titleTxt);
		title.setText("搜索二手房");

	};

	@Override
	protected String getScreenName() {
		return "二手房搜索结果列表";
	}

	@Override
	public void jumpToSearchActivity() {
		// The search screen is started with no extras, so the keyword and filters are not passed
		// through the intent.
		super.jumpToSearchActivity();
		Intent intent = new Intent(self,
				QFSecondHandFangSearchActivity.class);
		startActivity(intent);
	}
	@Override
	public void onSetContentView() {
		super.onSetContentView();
		// Order matters here: setParentNode and init run before any provider is set, and build()
		// is called only once every provider is in place.
		final SecondHandFangMenuAndListFactory f=new SecondHandFangMenuAndListFactory();
		f.setParentNode(n());
		f.init();
		f.setUrlP(new IOP() {

			@Override
			public Object nO(YAON node) {
				// Latitude and longitude stay null unless a target location has been chosen, and
				// null is then passed to the request as is.
				String pointLat = null;
				String pointLon = null;
				if (getXPTAPP().secSelChoise.getTolocationData() != null) {
					pointLat = String.valueOf(getXPTAPP().secSelChoise
							.getTolocationData().latitude);
					pointLon = String.valueOf(getXPTAPP().secSelChoise
							.getTolocationData().longitude);
				}
				// cityNo takes the child area's full pinyin and districtNo the parent area's; each
				// stays null when its pinyin is null. getQfAreaChild() and getQfArea() must
				// themselves be non-null.
				String cityNo = null;
				String districtNo = null;
				if (getXPTAPP().secSelChoise.getQfAreaChild().getFullPinyin() != null) {
					cityNo = getXPTAPP().secSelChoise.getQfAreaChild()
							.getFullPinyin();
				}
				if (getXPTAPP().secSelChoise.getQfArea().getFullPinyin() != null) {
					districtNo = getXPTAPP().secSelChoise.getQfArea()
							.getFullPinyin();
				}
				// The page parameter is getPage() + 1. If getPage() returns 2, the request asks
				// for page "3", with a fixed page size of "20".
				XListViewHelper lvh = node.fPN("listviewHelper")
						.as(XListViewHelper.class);
				// The business type is fixed to "SALE". The keyword and isSelectGarden come from
				// the launching intent, and every other argument is read from the shared
				// secSelChoise.
				return getXPTAPP().urlRes.searchSecondHandFangResultList(
						getXPTAPP().secSelChoise.priceFrom,
						getXPTAPP().secSelChoise.priceTo,
						"20",
						String.valueOf(lvh.getPage() + 1),
						getXPTAPP().secSelChoise.qfPriceEnum.getValue(),
						getXPTAPP().secSelChoise.getQfAreaEnum().getValue(),
						getXPTAPP().secSelChoise.qfOldHouseHuxinEnum
								.getValue(), districtNo, cityNo, getIntent()
								.getStringExtra("keyWord"), "SALE", pointLat,
						pointLon,
						getXPTAPP().secSelChoise.getQfRoomLabelValueStr(),
						getXPTAPP().secSelChoise.getQfDecoration().getValue(),
						getXPTAPP().secSelChoise.getQfRoomAge().getValue(),
						getXPTAPP().secSelChoise.getQfSubWay().id,
						getXPTAPP().secSelChoise.getQfStation().id,
						getXPTAPP().secSelChoise.getQfOrderBy().getValue(),
						getIntent().getStringExtra(
						"isSelectGarden"));
			}
		});
		f.setTypeP(new IOP() {

			@Override
			public Object nO(YAON node) {
				// The anonymous TypeToken subclass keeps the generic type
				// QFSecondHandFangListResult so the response can be parsed into it.
				return new TypeToken<QFSecondHandFangListResult>() {
				};
			}
		});
		f.setRPP(new IOP() {
			
			@Override
			public Object nO(YAON node) {
				return new ListViewJSONResultFormatParser() {
					
					@Override
					public List<OldHouseListEntity> onListViewSuccessHandleInOtherThread() {
						final YAON  n=n();
						SingleTask task = n.fPN("task").as(SingleTask.class);
						QFSecondHandFangListResult.Result result= ((QFSecondHandFangListResult) getSingleTask().getHandleResult()).getResult();
						MyBaseActivity gAA = gAA(MyBaseActivity.class);
					

						// searchGarden is read before the list is trimmed, so the trimming below
						// never affects it.
						QFSecondHandFangListResult.SearchGarden searchGarden = 		result.searchGarden;

						// stopPullLoad must run on the UI thread, so it is posted rather than
						// called directly.
						gAA.myPost(new Runnable() {
							
							@Override
							public void run() {
								n().fPN("listviewHelper").as(PageListViewHelper.class).stopPullLoad();
							}
						});
						List<OldHouseListEntity> list = ((QFSecondHandFangListResult) task.getHandleResult()).getResult()
								.getList();
						showTips(task);
						// recommended results are cut to at most 5 entries
						if(result!=null && result.isRecommend() && list!=null){
							// With 12 recommended entries the list becomes the first 5; with 3 it
							// stays at 3. subList gives a view backed by the original list.
							int max = Math.min(list.size(), 5);
							list = list.subList(0, max );
						}
						final List<OldHouseListEntity> finalList=list;
						 gAA.myPost(new Runnable() {
							
							@Override
							public void run() {
								n().fPN("listviewHelper").as(PageListViewHelper.class).stopPullLoad();
							}
						});
						// When the response names a garden, it becomes the first row, followed by
						// the houses: [searchGarden, house1, house2, ...]. The raw List is used
						// because the two element types are mixed.
						if (searchGarden != null) {
							List l = new ArrayList();
							l.add(searchGarden);
							if (finalList != null) {
								l.addAll(finalList);
							}
							return l;
						} else {
							return finalList;
						}
					}
					// First hides searchnone_ll on the UI thread. It then shows the not-found
					// panel when the result is null or flagged as recommended; otherwise it shows
					// the record count as a tip.
					private void showTips(final SingleTask t){
						gA().runOnUiThread(new Runnable() {

							@Override
							public void run() {
							
								QFSecondHandFangSearchResultActivity.this.findViewById(R.id.searchnone_ll).setVisibility(View.GONE);
								QFSecondHandFangListResult res = (QFSecondHandFangListResult) t.getHandleResult();
								if(res==null || res.getResult().isRecommend()){
									QFSecondHandFangSearchResultActivity.this.showNotFoundPanel();
								}else{ 
									String matcheGardenCount = res.getResult().getRecordCount();
										QFSecondHandFangSearchResultActivity.this.showTip("共搜索到", matcheGardenCount, "套房子");
								}
							}
						});
					
					}
				};
			}
		});
		f.setListViewHelperProvider(new IOP() {

			@Override
			public Object nO(YAON node) {
				return new SecondHandFangListViewHelper() {
					
					@Override
					public void setControlValues(int pos, View view,
							ViewGroup group, ItemObject itemObject) {
						OldHouseListEntity louPan = (OldHouseListEntity) itemObject.qfLouPan;
						// When distDesc is non-empty, the labels row is hidden and the distance is
						// shown, padded with two spaces on each side. super.setControlValues then
						// fills in the remaining fields.
						if(!TextUtils.isEmpty(louPan.distDesc)){
							view.findViewById(R.id.labels).setVisibility(View.GONE);
							((TextView)view.findViewById(R.id.distDesc)).setText("  "+louPan.distDesc+"  ");
							view.findViewById(R.id.distDesc).setVisibility(View.VISIBLE);
						}
						super.setControlValues(pos, view, group, itemObject);
					}
					@Override
					public boolean isLastPage(YAON n) {
						SingleTask task = n.as(SingleTask.class);
						QFSecondHandFangListResult handleResult = (QFSecondHandFangListResult) task.getHandleResult();

						// This is the last page when currentPage equals pageCount; for example,
						// page 3 of 3 stops further loading.
						return handleResult.getResult().getCurrentPage() == handleResult.getResult().pageCount;
					}
					@Override
					public ItemObject convertLoupanFormat(int position,
							View convertView, ViewGroup parent, QFLouPan qfLouPan) {
						// Builds the row model from the house entity. The intent's keyWord is used
						// to highlight both the title and the garden name.
						OldHouseListEntity oldHouse = (OldHouseListEntity) qfLouPan;
						ItemObjectForOldHouse itemObject = new ItemObjectForOldHouse();
						itemObject.qfLouPan = oldHouse;
						itemObject.title = oldHouse.getTitle();
						itemObject.fangTingChuWeiMieji = oldHouse
								.getLayoutAndArea();
						itemObject.price = oldHouse.getPrice();
						itemObject.gardenName = oldHouse.getGarden().getName();
						itemObject.setColorTitle(getIntent().getStringExtra(
								"keyWord"));
						itemObject.setColorGardenName(getIntent()
								.getStringExtra("keyWord"));
						itemObject.areaStr = oldHouse.getArea();
						// The region text comes from the garden, formatted for its own region.
						itemObject.regionStr = oldHouse.getGarden()
								.getAreaStrForList(
										oldHouse
												.getGarden().region);
						itemObject.labels=oldHouse.getLabels();
						itemObject.imgLabel=oldHouse.getImgLabel();
						return itemObject;
					}
				};
			}
		});
		f.build();
	}

}
