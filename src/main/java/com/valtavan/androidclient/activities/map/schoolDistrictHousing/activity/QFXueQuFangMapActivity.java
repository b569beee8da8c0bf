/*
 * Shows second-hand "SALE" listings grouped by garden on a map, filling in the hooks of
 * QFMapActivity: layout, result type, URL builders, marker labels and the detail view. Every
 * filter value is read from the shared getXPTAPP().secSelChoise each time a URL is built, so a
 * change made in the pull-down menu takes effect on the next load. Hiding the area pull-down panel
 * first reloads circle counts and only then calls loadData(true). Tapping a garden builds an
 * in-page detail fragment that turns shake off while it is shown, then restores the shake flag and
 * the room-type filter when it is destroyed.
 */
package com.valtavan.androidclient.activities.map.schoolDistrictHousing.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.map.activity.QFMapActivity;
import com.valtavan.androidclient.activities.map.secondHandHouse.activity.QFSecondHandFangMapActivity;
import com.valtavan.androidclient.module.house.HouseMapSearchController;
import com.valtavan.androidclient.module.house.OldFangMulPullDownMenuForMap;
import com.valtavan.androidclient.module.house.OldPullDownPanel;
import com.valtavan.androidclient.module.secondHandHouse.SecondHandHouseMapSearchController;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.MapHelper;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.SingleTaskFactory;
import com.valtavan.qfangmobile.entity.QFArea;
import com.valtavan.baselibrary.model.base.QFBaseEnum;
import com.valtavan.qfangmobile.entity.QFEntity;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.qfangmobile.entity.QFOldHousePriceEnumResult;
import com.valtavan.qfangmobile.entity.QFSecondHandFangMapParamResult;
import com.valtavan.qfangmobile.entity.QFSecondHandFangMapResult;
import com.valtavan.qfangmobile.entity.SecondhandFangMapGarden;
import com.valtavan.androidclient.pojo.SecondHandFangDetailGarden;
import com.valtavan.qfangmobile.util.DialogHelper;
import com.valtavan.qfangmobile.util.QFJSONResultParser;
import com.valtavan.qfangmobile.util.ResultStatusHandler;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.util.SinglerNetTask;
import com.valtavan.qfangmobile.viewex.MenuAndList;
import com.valtavan.qfangmobile.viewex.MulPullDownMenuOnyHuXin;
import com.valtavan.qfangmobile.viewex.PriceListViewClickListener;
import com.valtavan.qfangmobile.viewex.PullDownPanelOnlyOne;
import com.valtavan.qfangmobile.viewex.QFSelChoise;
import com.valtavan.qfangmobile.viewex.SecondHandFangListViewHelper;
import com.valtavan.qfangmobile.viewex.ThreeListViewClickListener;
import com.valtavan.qfangmobile.viewex.XiaoQuMapListFragment;
import com.valtavan.qfangmobile.viewex.XiaoQuSecondHandMenuAndListPanelFactory;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;
import java.util.List;

public class QFXueQuFangMapActivity extends QFMapActivity {

	/** 顶部二手房/租房/新房类型按钮的容器 */
	View three_type_fang_btns;

	QFSecondHandFangMapParamResult qfSecondHandFangParamResult;

	@Override
	protected void setLeftRightBg(Bundle bundle, QFLouPan itemData) {
		// The base class fills the bundle first; the "left" and "right" keys are then written
		// here. The cast below means itemData must be a SecondhandFangMapGarden.
		super.setLeftRightBg(bundle, itemData);
		SecondhandFangMapGarden item = (SecondhandFangMapGarden) itemData;
		// "left" gets the sale-room count formatted with the "套" suffix, with "暂无信息" passed as the
		// default text; "right" gets the price with two decimals.
		bundle.putString("left", TextHelper.formatWithSuffixOrDefault(item.saleRoomCount, "暂无信息", "套"));
		bundle.putString("right", TextHelper.formatPriceForFloatWithWangWithTwoFloat(item.price));
	}

	@Override
	public String getMapTitle() {
		return "学区房地图";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers a MapHelper under the child node "mapHelper". It must exist before the
		// pull-down menu's onNewLocation looks it up through the root node.
		n().c("mapHelper").nAs(MapHelper.class);
	}

	@Override
	protected String getScreenName() {
		return "二手房地图";
	}

	@Override
	public TypeToken getDefineTypeForList() {
		// The base class uses this token to deserialize the list response. handleResult casts to
		// the same class, so the two must stay in step.
		return new TypeToken<QFSecondHandFangMapResult>() {
		};
	}

	@Override
	public void startDetailActivity(String gardenId, String lat, String lng, String nickName, String roomCount,
			QFLouPan qfLouPan) {
		// The values are stored on this activity's own Intent rather than used to start another
		// activity. The detail is shown as a fragment inside R.id.myBody further down.
		getIntent().putExtra("gardenId", gardenId);
		getIntent().putExtra("lat", lat);
		getIntent().putExtra("lng", lng);
		getIntent().putExtra("name", nickName);
		getIntent().putExtra("price", roomCount);
		getIntent().putExtra(
				"avgPrice",
				TextHelper.formatValueWithZeroCheck(((SecondhandFangMapGarden) qfLouPan).price, "暂无信息", "元/㎡", "", false));
		// 记住原有的户型
		final QFBaseEnum huxinEnum = getXPTAPP().secSelChoise.qfOldHouseHuxinEnum;
		// Shake is switched off while the detail fragment is open. The old value is captured here
		// so onDestroy can put it back.
		final boolean oldShakeState = isCanShake;
		isCanShake = false;
		qfXiaoQuDetailFragment = new XiaoQuMapListFragment() {
			@Override
			public void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
			}

			@Override
			public void onDestroy() {
				super.onDestroy();
				QFXueQuFangMapActivity.this.isCanShake = oldShakeState;
				// 重置户型，因为在小区详情中变更了户型的筛选
				getXPTAPP().secSelChoise.qfOldHouseHuxinEnum = huxinEnum;
				// Returns the map view's scroll offset to the origin when the detail fragment goes
				// away.
				QFXueQuFangMapActivity.this.mMapView2.scrollTo(0, 0);
			}

		};
		// Builds the detail panel's menu and list for the "SALE" type under node "detailFragment".
		// The providers are set between init() and build(), the same order used for
		// SingleTaskFactory in loadCircleCount.
		XiaoQuSecondHandMenuAndListPanelFactory f = new XiaoQuSecondHandMenuAndListPanelFactory("SALE");
		f.setParentNode(n().c("detailFragment"));
		f.init();
		f.setScrollMenuProvider(null);
		f.setListViewHelperProvider(new IOP() {
			@Override
			public Object nO(YAON e) {
				return new SecondHandFangListViewHelper() {
					@Override
					public void oBDN(YAON e) {
						super.oBDN(e);
						// Every list helper this provider creates has setCanLastAndNext(false)
						// applied after its oBDN.
						setCanLastAndNext(false);
					}
				};
			}
		});
		f.setMulPullDownMenuProvider(new IOP() {
			@Override
			public Object nO(YAON e) {
				return new MulPullDownMenuOnyHuXin() {

					@Override
					public void init() {
						super.init();
						// The room-type item stays selectable only when the shared filter is "不限".
						// Otherwise it is locked to the room type carried in from the map.
						// getDesc() must not be null here.
						if (getXPTAPP().secSelChoise.qfOldHouseHuxinEnum.getDesc().equals("不限")) {
							huxinItem.setEnabled(true);
						} else {
							huxinItem.setEnabled(false);
						}
					}

					@Override
					public QFSelChoise getQfSelChoice() {
						// Takes the selection from the "list" node found through fPN rather than
						// from the shared secSelChoise.
						MenuAndList p = n().fPN("list").as(MenuAndList.class);
						return p.getQfSelChoice();
					}
				};
			}
		});
		f.setPullDownPanelProvider(new IOP() {
			@Override
			public Object nO(YAON e) {
				return new PullDownPanelOnlyOne();
			}
		});
		f.build();
		// The fragment's lifecycle is driven by hand: it is attached to its node, given its parent
		// view, then onCreate(null) and onResume() are called in that order.
		n().c("detailFragment").sO(qfXiaoQuDetailFragment);
		qfXiaoQuDetailFragment.setMyParentView((ViewGroup) findViewById(R.id.myBody));
		qfXiaoQuDetailFragment.onCreate(null);
		qfXiaoQuDetailFragment.onResume();
	}

	@Override
	public List handleResult(Object handledResult) {
		return ((QFSecondHandFangMapResult) handledResult).getResult();
	}

	@Override
	public void onSetOverLayItem(QFLouPan itemData) {
		SecondhandFangMapGarden entity = (SecondhandFangMapGarden) itemData;
		// The marker label is the garden name plus the same formatted sale-room count used for
		// "left" in setLeftRightBg.
		setOverLayItem(entity.getName(), TextHelper.formatWithSuffixOrDefault(entity.saleRoomCount, "暂无信息", "套"),
				entity.getLatitude(), entity.getLongitude(), itemData);
	}
	
	@Override
	public String getItemId(Object obj) {
		// The garden id serves as the item key for the base class.
		return ((SecondhandFangMapGarden)obj).id;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.qf_activity_xuequ_fang_map;
	}

	@Override
	public void loadCircleCount(final ASYNResultHandler asynResultHandler) {
		// Builds a one-off SingleTask. It runs a SinglerNetTask against a URL built from the
		// current filters, parses the reply as QFJSONResult<List<SecondHandFangDetailGarden>>, and
		// reports through a ResultStatusHandler. On success it stores the list in curCircleAreas
		// and runs asynResultHandler; on error it shows a tip and the handler is never run.
		SingleTaskFactory singleTaskFactory = new SingleTaskFactory();
		singleTaskFactory.setParentNode(n());
		singleTaskFactory.setName("loadCircleCount");
		singleTaskFactory.init();
		singleTaskFactory.setTP(new IOP() {
			@Override
			public Object nO(YAON e) {
				return new SinglerNetTask();
			}
		});
		singleTaskFactory.setTypeP(new IOP() {
			@Override
			public Object nO(YAON e) {
				return new TypeToken<QFJSONResult<List<SecondHandFangDetailGarden>>>() {
				};
			}
		});
		singleTaskFactory.setRPP(new IOP() {
			@Override
			public Object nO(YAON e) {
				return new QFJSONResultParser() {
					@Override
					public void oBDN(YAON e) {
						super.oBDN(e);
						setErrorFinishActivity(false);
					}
				};
			}
		});
		singleTaskFactory.setRSHP(new IOP() {
			@Override
			public Object nO(YAON e) {
				return new ResultStatusHandler() {
					@Override
					public void onResultSuccessedInOtherThread() {
						super.onResultSuccessedInOtherThread();
						// The status callbacks run off the UI thread. myPost moves the field write
						// and the handler call back onto the activity's thread.
						QFXueQuFangMapActivity.this.myPost(new Runnable() {
							@Override
							public void run() {
								try {
									// If the result cast or the handler throws, the exception is
									// printed and swallowed. In that case curCircleAreas may stay
									// unchanged and any follow-up such as loadData is skipped. A
									// null asynResultHandler is allowed.
									QFXueQuFangMapActivity.this.curCircleAreas = (List) ((QFJSONResult) getSingleTask().getHandleResult()).getResult();
									if (asynResultHandler != null) {
										asynResultHandler.run();
									}
								} catch (Exception ex) {
									ex.printStackTrace();
								}
							}
						});
					}

					@Override
					public void onResultErroredInOtherThread() {
						super.onResultErroredInOtherThread();
						QFXueQuFangMapActivity.this.myPost(new Runnable() {
							@Override
							public void run() {
								DialogHelper.showTip(QFXueQuFangMapActivity.this.self, "加载失败！");
							}
						});
					}
				};
			}
		});
		singleTaskFactory.setUrlP(new IUrlP() {
			@Override
			public Object nO(YAON e) {
				// The URL is built when the task asks for it, not when the factory is set up. It
				// therefore reflects the filters and dataSource as they stand at that moment,
				// always with biz type "SALE".
				String url = QFXueQuFangMapActivity.this.getXPTAPP().urlRes.getSecondHandFangMapCircle(
						QFXueQuFangMapActivity.this.getXPTAPP().secSelChoise.priceFrom,
						QFXueQuFangMapActivity.this.getXPTAPP().secSelChoise.priceTo,
						QFXueQuFangMapActivity.this.dataSource, "SALE",
						QFXueQuFangMapActivity.this.getXPTAPP().secSelChoise.qfOldHouseHuxinEnum.getValue(),
						QFXueQuFangMapActivity.this.getXPTAPP().secSelChoise.qfPriceEnum.getValue(),
						QFXueQuFangMapActivity.this.getXPTAPP().secSelChoise.getQfAreaEnum().getValue(),
						QFXueQuFangMapActivity.this.getXPTAPP().secSelChoise.getQfRoomLabelValueStr(),
						QFXueQuFangMapActivity.this.getXPTAPP().secSelChoise.getQfDecoration().getValue(),
						QFXueQuFangMapActivity.this.getXPTAPP().secSelChoise.getQfRoomAge().getValue());
				return url;
			}
		});
		singleTaskFactory.build();
		SingleTask p = singleTaskFactory.getNewSingleTask(SingleTask.class);
		p.execute(self, false);
	}

	@Override
	public void onSetContentView() {
		super.onSetContentView();
		// Supplies the area panel for node "pullDownMenu/pullDownPanel". Its onHide chains
		// loadCircleCount into loadData(true), so listings load only after the circle areas have
		// been refreshed.
		n().c("pullDownMenu/pullDownPanel").sO(new IOP() {
			@Override
			public Object nO(YAON e) {
				return new OldPullDownPanel() {
					@Override
					// 选择一个片区后的动作
					protected void onHide() {
						super.onHide();
						QFXueQuFangMapActivity.this.loadCircleCount(new ASYNResultHandler() {
							@Override
							public void run() {
								super.run();
								QFXueQuFangMapActivity.this.loadData(true);
							}
						});
					}
				};
			}
		});
		// The panel provider above is registered before the menu provider.
		initMulPullDownMenu();
	}

	private void initMulPullDownMenu() {
		n().c("pullDownMenu").sO(new IOP() {
			@Override
			public Object nO(YAON e) {
				return new OldFangMulPullDownMenuForMap() {
					@Override
					public QFSelChoise getQfSelChoice() {
						return QFXueQuFangMapActivity.this.getQfSelChoice();
					}

					@Override
					public void onAreaBX() {
						super.onAreaBX();
						// After the base onAreaBX runs, the map zooms out.
						QFXueQuFangMapActivity.this.zoomOut();
					}

					@Override
					public void oBDN(YAON e) {
						super.oBDN(e);
						setHaveDt(false);
					}

					@Override
					public MyLocationData onNewLocation() {
						// Reads location data from the MapHelper registered in onCreate.
						return n().fPN(YAON.rN).c("mapHelper").as(MapHelper.class).getLocData();
					};

					@Override
					protected void initPriceItem() {
						initItemNode(getSellPriceItem(), new PriceListViewClickListener() {

							@Override
							public void onClick(View v) {
								super.onClick(v);
								// Loads the SALE price options for the activity's dataSource. A
								// null result becomes an empty list, so refresh() shows no rows
								// instead of indexing into null.
								getCityFilterNetHelper().loadPriceEnumsForSALE(self.dataSource,
										new ASYNResultHandler() {
											@Override
											public void run() {
												super.run();
												if (getResult() != null) {
													dataSource = ((List<QFOldHousePriceEnumResult.QFOldHousePriceEnum>) getResult());
												} else {
													dataSource = new ArrayList<QFOldHousePriceEnumResult.QFOldHousePriceEnum>();
												}
												refresh();
											}
										});
							}

							@Override
							protected void onListViewItemClick(View v) {
								// The row's tag holds its position, set in setValue, and is used
								// to pick the option from the listener's dataSource.
								QFOldHousePriceEnumResult.QFOldHousePriceEnum data = (QFOldHousePriceEnumResult.QFOldHousePriceEnum) dataSource.get((Integer) v.getTag());
								// Writes the choice into the shared filter that every URL builder
								// reads, then redraws the list.
								getXPTAPP().secSelChoise.qfPriceEnum = data;
								refresh();

								super.onListViewItemClick(v);
							}

							@Override
							public boolean setValue(int position, View convertView, TextView txt, ImageView checkBox) {
								convertView.setTag(position);
								QFOldHousePriceEnumResult.QFOldHousePriceEnum data = (QFOldHousePriceEnumResult.QFOldHousePriceEnum) dataSource.get(position);
								txt.setText(data.getDesc());
								// The row is checked when its description equals the current price
								// description.
								return data.getDesc().equals(getXPTAPP().secSelChoise.getPriceDes());
							}

						});

					}

					@Override
					public void setChildAreaDataSource(ThreeListViewClickListener item, Object data) {
						super.setChildAreaDataSource(item, data);
					}

					@Override
					public void onFJClick() {
						super.onFJClick();
						// Centres on the stored location data and animates to two zoom levels past
						// zoomLevelSplit. The keyword search below goes four levels past it.
						LatLng ll = new LatLng(getXPTAPP().secSelChoise.getTolocationData().latitude,
								getXPTAPP().secSelChoise.getTolocationData().longitude);
						MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll,
								QFXueQuFangMapActivity.this.zoomLevelSplit + 2);
						QFXueQuFangMapActivity.this.mMapView2.getMap().animateMapStatus(u);
					}

					@Override
					public void setParentAreaDataSource(ThreeListViewClickListener item, Object data) {
						super.setParentAreaDataSource(item, data);
					}

					@Override
					public void onParentAreaSelected(QFArea parent) {
						QFXueQuFangMapActivity.this.letMapMoveToSelectedParentArea(parent);
					}

					@Override
					public void onChildAreaSelected(QFArea child) {
						QFXueQuFangMapActivity.this.leftMapMoveToSelectedChildArea(child);
					}
				};
			}
		});
	}

	@Override
	public String getMapUrl(String latitudeFrom, String longitudeFrom, String latitudeTo, String longitudeTo,
			String page) {
		// Lists second-hand listings inside the given latitude/longitude box. The filter values
		// sent are the same as in the circle-count URL, plus the subway id.
		return getXPTAPP().urlRes.getSecondHandFangListByMapLocation(getXPTAPP().secSelChoise.priceFrom,
				getXPTAPP().secSelChoise.priceTo, dataSource, "SALE",
				getXPTAPP().secSelChoise.qfOldHouseHuxinEnum.getValue(),
				getXPTAPP().secSelChoise.qfPriceEnum.getValue(),
				getXPTAPP().secSelChoise.getQfAreaEnum().getValue(), latitudeFrom, longitudeFrom, latitudeTo,
				longitudeTo, null, getXPTAPP().secSelChoise.getQfRoomLabelValueStr(),
				getXPTAPP().secSelChoise.getQfDecoration().getValue(),
				getXPTAPP().secSelChoise.getQfRoomAge().getValue(), getXPTAPP().secSelChoise.getQfSubWay().id);
	}
	/**
	 * The shake variant passes the same filters and box. It also adds the full pinyin of the
	 * selected area and child area.
	 */
	public String getMapUrlByShake(String latitudeFrom, String longitudeFrom, String latitudeTo, String longitudeTo,
			String page) {
		return getXPTAPP().urlRes.getSecondHandFangListByMapLocationByShake(getXPTAPP().secSelChoise.priceFrom,
				getXPTAPP().secSelChoise.priceTo, dataSource, "SALE",
				getXPTAPP().secSelChoise.qfOldHouseHuxinEnum.getValue(),
				getXPTAPP().secSelChoise.qfPriceEnum.getValue(),
				getXPTAPP().secSelChoise.getQfAreaEnum().getValue(), latitudeFrom, longitudeFrom, latitudeTo,
				longitudeTo, getXPTAPP().secSelChoise.getQfRoomLabelValueStr(),
				getXPTAPP().secSelChoise.getQfDecoration().getValue(),
				getXPTAPP().secSelChoise.getQfRoomAge().getValue(), getXPTAPP().secSelChoise.getQfSubWay().id, getXPTAPP().secSelChoise.getQfArea().getFullPinyin(), getXPTAPP().secSelChoise.getQfAreaChild().getFullPinyin());
	}

	@Override
	protected void setSelectedBtn() {
		// Marks the "es" button in the type selector as the current type.
		three_type_fang_btns = findViewById(R.id.typeSelContainer);
		three_type_fang_btns.findViewById(R.id.es).setSelected(true);
	}
	@Override
	public HouseMapSearchController newMapSearchController() {
        return new SecondHandHouseMapSearchController(){
            @Override
            public void onSearch(Context context,String title,String keyWord,String dataSource,String bizType, String lat, String lng,boolean isUserWriteAllKeyWord){
            	// Hides the search UI and moves the map to the result at zoomLevelSplit + 4. lat
            	// and lng must be numeric strings: Double.parseDouble throws on null or malformed
            	// input. The keyword is kept in currentSelHouseId.
            	hide();
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(lat), Double
						.parseDouble(lng)), QFXueQuFangMapActivity.this.zoomLevelSplit + 4);
                QFXueQuFangMapActivity.this.currentSelHouseId=keyWord;
				QFXueQuFangMapActivity.this.mMapView2.getMap().animateMapStatus(u);
            }
        };
    }
	@Override
	public QFSelChoise getQfSelChoice() {
		// Returns the shared secSelChoise reference itself, so callers change the same object that
		// getMapUrl and loadCircleCount read.
		return getXPTAPP().secSelChoise;
	}

}
