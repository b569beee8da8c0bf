/*
 * Shows the search results for office buildings, either for sale or for rent. The bizType intent
 * extra selects one of two app-wide selection objects. The URL builder, list helper, list-with-map
 * panel and pull-down menu all read that same object, so they share one set of filters. Responses
 * are parsed as QFSecondHandFangListResult on a worker thread, then trimmed and prefixed with a
 * garden row before display. Providers are set between init() and build().
 */
package com.valtavan.androidclient.activities.houseSearch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.baidu.mapapi.map.MyLocationData;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.MapHelper;
import com.valtavan.androidclient.utils.UmengUtil;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.entity.OldHouseListEntity;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.qfangmobile.entity.QFSecondHandFangListResult;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.util.PageListViewHelper;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.viewex.IXZLSelChoice;
import com.valtavan.qfangmobile.viewex.ItemObject;
import com.valtavan.qfangmobile.viewex.ItemObjectForXZL;
import com.valtavan.qfangmobile.viewex.QFSelChoise;
import com.valtavan.qfangmobile.viewex.QFXZLHouseSelChoice;
import com.valtavan.qfangmobile.viewex.XZLListViewHelper;
import com.valtavan.qfangmobile.viewex.XZLMenuAndList;
import com.valtavan.qfangmobile.viewex.XZLMenuAndListFactory;
import com.valtavan.qfangmobile.viewex.XZLMulPullDownMenu;

import java.util.ArrayList;
import java.util.List;

public class QFXZLSearchResultActivity extends QFFangSearchResultActivity
		implements IXZLSelChoice {

	@Override
	public void jumpToSearchActivity() {
		super.jumpToSearchActivity();
		Intent intent = new Intent(self, QFXZLSearchActivity.class);
		// The current bizType is forwarded so the search screen stays on the same sale or rent
		// side.
		intent.putExtra("bizType", getQfXzlHouseSelChoice().getBizType());
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView title = (TextView) findViewById(R.id.titleTxt);
		title.setText("搜索写字楼");

	};

	@Override
	protected String getScreenName() {
		return "";
	}

	@Override
	public QFXZLHouseSelChoice getQfXzlHouseSelChoice() {
		// Any bizType other than "SALE", null included, selects the rent choice. Each call also
		// sends a screen-name event, and the URL provider alone calls this method many times per
		// request.
		if ("SALE".equals(getIntent().getStringExtra("bizType"))) {
			UmengUtil.onSendScreenName(self, "写字楼售搜索结果列表");
			return getXPTAPP().xzlSelChoiceForSale;
		} else {
			UmengUtil.onSendScreenName(self, "写字楼租搜索结果列表");
			return getXPTAPP().xzlSelChoiceForRent;
		}
	}
	/**
	 * Replaces the base result layout with the office-building variant.
	 */
	@Override
	protected int getLayoutResId() {
		return R.layout.activity_qffang_search_result_xzl;
	}

	@Override
	public void onSetContentView() {
		super.onSetContentView();
		final XZLMenuAndListFactory f = new XZLMenuAndListFactory();
		f.setParentNode(n());
		f.init();
		f.setUrlP(new IUrlP() {

			@Override
			public Object nO(YAON node) {
				// Coordinates stay null unless a target location is set on the selection.
				String pointLat = null;
				String pointLon = null;
				if (getQfXzlHouseSelChoice().getTolocationData() != null) {
					pointLat = String.valueOf(getQfXzlHouseSelChoice()
							.getTolocationData().latitude);
					pointLon = String.valueOf(getQfXzlHouseSelChoice()
							.getTolocationData().longitude);
				}
				// cityNo comes from the child area and districtNo from the parent area; each stays
				// null when its pinyin is null.
				String cityNo = null;
				String districtNo = null;
				if (getQfXzlHouseSelChoice().getQfAreaChild().getFullPinyin() != null) {
					cityNo = getQfXzlHouseSelChoice().getQfAreaChild()
							.getFullPinyin();
				}
				if (getQfXzlHouseSelChoice().getQfArea().getFullPinyin() != null) {
					districtNo = getQfXzlHouseSelChoice().getQfArea()
							.getFullPinyin();
				}
				String price = getQfXzlHouseSelChoice().qfPriceEnum.getValue();
				// Requests page getPage(node) + 1 with a size of "20". The business type comes
				// from the selection rather than a constant, and null is passed for two filter
				// slots this query does not fill.
				return getXPTAPP().urlRes.getXZLList(
						getQfXzlHouseSelChoice().priceFrom,
						getQfXzlHouseSelChoice().priceTo,
						"20",
						String.valueOf(getPage(node)+1),
						price,
						getQfXzlHouseSelChoice().qfProportionForXZL.getValue(),
						null, districtNo, cityNo, getIntent()
								.getStringExtra("keyWord"),
						getQfXzlHouseSelChoice().getBizType(), pointLat,
						pointLon, null,

						getQfXzlHouseSelChoice().getQfDecoration().getValue(),
						getQfXzlHouseSelChoice().getQfRoomAge().getValue(),
						getQfXzlHouseSelChoice().getQfSubWay().id,
						getQfXzlHouseSelChoice().getQfStation().id,
						getQfXzlHouseSelChoice().getQfOrderBy().getValue());
			}
		});
		f.setTypeP(new IOP() {

			@Override
			public Object nO(YAON node) {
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
						// Executes on a worker thread and expects a non-null handle result, just
						// like the casts on task below.
						QFSecondHandFangListResult.Result result= ((QFSecondHandFangListResult) getSingleTask().getHandleResult()).getResult();
						MyBaseActivity gAA = gAA(MyBaseActivity.class);
						List<OldHouseListEntity> list = ((QFSecondHandFangListResult) task.getHandleResult()).getResult()
								.getList();
						showTips(task);
						// recommended results are cut to at most 5 entries
						if(result!=null && result.isRecommend() && list!=null){
							// A recommended result of 8 entries is cut to the first 5; shorter
							// lists are left unchanged.
							int max = Math.min(list.size(), 5);
							list = list.subList(0, max );
						}
						QFSecondHandFangListResult.SearchGarden searchGarden = 		result.searchGarden;

						gAA.myPost(new Runnable() {

							@Override
							public void run() {
								n().fPN("listviewHelper").as(PageListViewHelper.class).stopPullLoad();
							}
						});
						// Copies the response-level imgLabel onto every entity so each row carries
						// it.
						if(list!=null){
							for(OldHouseListEntity o:list){
								o.setImgLabel(result.imgLabel);
							}
						}
						// A garden, when present, is put ahead of the houses in one raw list,
						// because the two element types differ.
						if (searchGarden != null) {
							List l = new ArrayList();
							l.add(searchGarden);
							if (list != null) {
								l.addAll(list);
							}
							return l;
						} else {
							return list;
						}
					}
					private void showTips(final SingleTask t){
						gA().runOnUiThread(new Runnable() {

							@Override
							public void run() {
							
								QFXZLSearchResultActivity.this.findViewById(R.id.searchnone_ll).setVisibility(View.GONE);
								QFSecondHandFangListResult res = (QFSecondHandFangListResult) t.getHandleResult();
								if(res==null || res.getResult().isRecommend()){
									QFXZLSearchResultActivity.this.showNotFoundPanel();
								}else{ 
									String matcheGardenCount = res.getResult().getRecordCount();
									// Unlike the not-found branch, the count tip is skipped when
									// the record count is empty or null.
									if(!TextUtils.isEmpty(matcheGardenCount)){
										QFXZLSearchResultActivity.this.showTip("共搜索到", matcheGardenCount, "套房子");
									}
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

				return new XZLListViewHelper() {
					@Override
					public void oBDN(YAON n) {
						super.oBDN(n);
						// Set after super.oBDN, so this no-data text is applied after the base
						// setup runs.
						setNoDataTip("没找到相关房源");
					}
					@Override
					public boolean isLastPage(YAON n) {
						SingleTask task = n.as(SingleTask.class);
						QFSecondHandFangListResult handleResult = (QFSecondHandFangListResult) task.getHandleResult();

						// Loading stops when the current page equals pageCount.
						return handleResult.getResult().getCurrentPage() == handleResult.getResult().pageCount;
					}

					@Override
					public void setControlValues(int pos, View view,
							ViewGroup group, ItemObject itemObject) {
						OldHouseListEntity louPan = (OldHouseListEntity) itemObject.qfLouPan;
						// A non-empty distance text replaces the labels row, then the base class
						// fills in the rest of the row.
						if(!TextUtils.isEmpty(louPan.distDesc)){
							view.findViewById(R.id.labels).setVisibility(View.GONE);
							((TextView)view.findViewById(R.id.distDesc)).setText("  "+louPan.distDesc+"  ");
							view.findViewById(R.id.distDesc).setVisibility(View.VISIBLE);
						}
						super.setControlValues(pos, view, group, itemObject);
					}
					@Override
					public ItemObject convertLoupanFormat(int position,
							View convertView, ViewGroup parent, QFLouPan qfLouPan) {
						OldHouseListEntity louPan = (OldHouseListEntity) qfLouPan;
						// The base converter builds the row, and the result is cast to
						// ItemObjectForXZL. The intent keyword is then applied to highlight the
						// title and garden name.
						ItemObjectForXZL each = (ItemObjectForXZL) super
								.convertLoupanFormat(position, convertView, parent, qfLouPan);
						each.setColorTitle(getIntent().getStringExtra("keyWord"));
						each.setColorGardenName(getIntent().getStringExtra(
								"keyWord"));
						return each;
					}

					@Override
					public QFSelChoise getQfSelChoice() {
						// Points the list helper at the same sale or rent selection that the URL
						// builder uses.
						return QFXZLSearchResultActivity.this.getQfXzlHouseSelChoice();
					}
				};
			}
		});
		f.setListWithMapPanelProvider(new IOP() {

			@Override
			public Object nO(YAON node) {
				return new XZLMenuAndList() {

					@Override
					public QFSelChoise getQfSelChoice() {
						return QFXZLSearchResultActivity.this.getQfXzlHouseSelChoice();
					}

				};
			}
		});
		f.setMulPullDownMenuProvider(new IOP() {

			@Override
			public Object nO(YAON node) {
				return new XZLMulPullDownMenu() {

					@Override
					public MyLocationData onNewLocation() {
						// The current location is read from the mapHelper node under the parent's
						// "list" node.
						return n().fPN("list").c("mapHelper").as(MapHelper.class).getLocData();
					}

					@Override
					public QFSelChoise getQfSelChoice() {
						return QFXZLSearchResultActivity.this.getQfXzlHouseSelChoice();
					}

				};
			}
		});

		f.build();
	}

}
