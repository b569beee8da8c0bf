/*
 * Shows a map of housing agents matching the search filters passed in by the launching intent,
 * five agents per page, and lets the user call, text or open an agent's details. onCreate reads
 * the filters and centres the map, then requests page 1. Each later page comes from the refresh
 * button or a phone shake, both throttled by refreshData. request fetches through a
 * SingleTaskFactory task, downloads and crops each agent photo on a background task, then replaces
 * the markers and bitmap descriptors on the UI thread. Marker taps record the agent's position in
 * mIndex, which AgentListener uses to look up the agent in mDatas.
 */
package com.valtavan.androidclient.activities.homepage.autofindhouse;

import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.broker.activity.QFPersonDetailActivity;
import com.valtavan.androidclient.application.DemoApplication;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.UmengUtil;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.SingleTaskFactory;
import com.valtavan.androidclient.utils.base.MarkerLatLng;
import com.valtavan.qfangmobile.entity.QFFindHouseAgentEntity;
import com.valtavan.qfangmobile.entity.QFFindHouseByYourselfResult;
import com.valtavan.qfangmobile.util.DialogHelper;
import com.valtavan.qfangmobile.util.HttpHelper;
import com.valtavan.qfangmobile.util.MyAsyncTask;
import com.valtavan.qfangmobile.util.QFJSONResultParser;
import com.valtavan.qfangmobile.util.ResultStatusHandler;
import com.valtavan.qfangmobile.util.ShakeListener;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobilecore.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class FindHouseByYourselfMapActivity extends MyBaseActivity {
	private BaiduMap mBaiduMap;
	private MapView mMapView;
	private PopupWindow mPopupWindow;
	private Resources mResources;
	/**
	 * Page counter sent to the server; it starts at 0 so the pre-increment in onCreate asks for
	 * page 1.
	 */
	private int mCurrentPage = 0;
	private MediaPlayer mMediaPlayer;
	private String dataSource, bizType, price, houseType, intentlat,
			intentlng, region;
	/**
	 * Page count from the last successful result; 0 until then, which makes refreshData wrap
	 * straight back to page 1.
	 */
	private int mTotalPage;
	private Vibrator mVibrator;
	private InfoWindow mInfoWindow;
	private ShakeListener mShakeListener;
	/**
	 * Agents of the page on screen, in the same order as mMarkers, so one index serves both lists.
	 */
	private List<QFFindHouseAgentEntity> mDatas;
	/**
	 * Position of the last tapped marker in mMarkers, and so of its agent in mDatas.
	 */
	private int mIndex;
	/** 经纪人图标尺寸 */
	private int mMarkerDimen;
	/**
	 * Markers currently on the map, added in result-list order; clearMarkers empties it before
	 * each new page is drawn.
	 */
	private List<Marker> mMarkers;
	/**
	 * Descriptors behind the marker icons, kept so recycleBds can free their bitmaps.
	 */
	private List<BitmapDescriptor> bds;
	/** 是否调整地图中心点标识 */
	private boolean mAdjustMapFlag = true;
	private boolean mLoadFinishFlag;

	/**
	 * Message code posted by the shake listener to mHandler.
	 */
	private static final int SENSOR_SHAKE = 10;
	/**
	 * Shake callbacks arrive through this Handler, which is bound to the thread that builds the
	 * activity, so the vibration and the refresh run on that thread.
	 */
	Handler mHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case SENSOR_SHAKE:
				UmengUtil.onGoogleEvent(self,
						UmengUtil.es_auot_find_house_roke);
				playRing();
				refreshData();
				break;
			}
			// Returning false lets the Handler's own handleMessage run as well; this Handler does
			// not override it.
			return false;
		}
	});
	/**
	 * Bounding box and mean of the shown agents' positions, written by calLatLng and read when
	 * request builds the map bounds.
	 */
	private double maxLatitude, minLatitude, maxLongitude, minLongitude,
			midLongitude, midLatitude;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findhousebyyourselfmap);

		// Hides the help tip 3000 ms after creation; onPause also hides it if the user leaves
		// earlier.
		this.myPostDelayed(new Runnable() {
			@Override
			public void run() {
				findViewById(R.id.helpTip).setVisibility(View.GONE);
			}
		}, 3000);

		findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				fixRepeatSubmit(arg0);
				self.finish();
			}
		});
		// A manual refresh goes through the same 2000 ms throttle as a shake, so it may send no
		// request while the tip still shows.
		findViewById(R.id.btnRefresh).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						fixRepeatSubmit(v);
						DialogHelper.showTip(
								FindHouseByYourselfMapActivity.this, "正在刷新");
						refreshData();
					}
				});

		init();
		// The first request asks for page 1, so the first refresh moves on to page 2.
		request(++mCurrentPage);
	}

	@Override
	public boolean isCanScroll() {
		return false;
	}

	/**
	 * Copies the search filters into fields that request later puts into the URL, then sets up the
	 * map, shake detection and the marker size.
	 */
	private void init() {
		Intent intent = getIntent();
		// The data source comes from the app's current city, not from the intent.
		dataSource = ((DemoApplication) app).getXptapp().getQfCity()
				.getDataSource();
		bizType = intent.getStringExtra("bizType");
		price = intent.getStringExtra("price");
		houseType = intent.getStringExtra("house_type");
		intentlat = intent.getStringExtra("lat");
		intentlng = intent.getStringExtra("lng");
		region = intent.getStringExtra("region");

		initBaiduMap(intent);

		mVibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
		mShakeListener = new ShakeListener(self);
		mShakeListener.setOnShakeListener(new ShakeListener.OnShakeListener() {
			public void onShake() {
				Message msg = new Message();
				msg.what = SENSOR_SHAKE;
				mHandler.sendMessage(msg);
			}
		});
		mResources = getResources();
		// Must be set before the first request, because the background icon loop scales every
		// photo to this size.
		mMarkerDimen = getResources().getDimensionPixelSize(
				R.dimen.qf_findhouse_map_marker_dimen);
	}

	private void initBaiduMap(Intent intent) {
		// Both lists are created before adjustMapCenter or any request can use them.
		mMarkers = new ArrayList<Marker>();
		bds = new ArrayList<BitmapDescriptor>();
		// 初始化百度地图
		mMapView = (MapView) findViewById(R.id.mapView);
		mBaiduMap = mMapView.getMap();
		// 调整地图中心点
		adjustMapCenter();

		// 百度地图覆盖物点击
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

			@Override
			public boolean onMarkerClick(Marker marker) {
				// The marker title works as a selected flag: null means not selected. Tapping an
				// unselected marker clears every title and puts the tapped marker on top at
				// z-index 2.
				if (marker.getTitle() == null) {
					int i;
					for (i = 0; i < mMarkers.size(); i++) {
						mMarkers.get(i).setTitle(null);
						mMarkers.get(i).setZIndex(1);
					}
					marker.setTitle("title");
					marker.setZIndex(2);
				} else {
					// Tapping the selected marker again deselects it and closes its info window.
					marker.setTitle(null);
					mBaiduMap.hideInfoWindow();
					return true;
				}

				// A fresh info-window view is inflated on each tap, each button with its own
				// AgentListener.
				View view = LayoutInflater.from(FindHouseByYourselfMapActivity.this)
						.inflate(R.layout.qf_map_marker_findhouse, null);
				view.findViewById(R.id.phone).setOnClickListener(
						new AgentListener());
				view.findViewById(R.id.sms).setOnClickListener(
						new AgentListener());
				view.findViewById(R.id.detail).setOnClickListener(
						new AgentListener());

				// 获取坐标
				LatLng ll = marker.getPosition();
				// 转换成屏幕坐标
				Point p = mBaiduMap.getProjection().toScreenLocation(ll);
				// 设置提示框的y坐标，屏幕坐标
				p.y += mResources
						.getDimensionPixelSize(R.dimen.qf_findhouse_map_marker_y_offset);
				// 设置提示框的x坐标，屏幕坐标
				p.x += mResources
						.getDimensionPixelSize(R.dimen.qf_findhouse_map_marker_x_offset);
				// 转换为百度地图坐标
				LatLng llInfo = mBaiduMap.getProjection().fromScreenLocation(p);

				// Looks the marker up by identity; mIndex stays unchanged if the marker is not in
				// mMarkers.
				for (int i = 0; i < mMarkers.size(); i++) {
					if (marker == mMarkers.get(i)) {
						mIndex = i;
						break;
					}
				}
				// 利用转换后的坐标得到InfoWindow实例
				mInfoWindow = new InfoWindow(view, llInfo, 0);

				// 将InfoWindow添加至马克上方
				mBaiduMap.showInfoWindow(mInfoWindow);

				// Returning true consumes the tap, so the map does not handle it further.
				return true;
			}

		});

	}

	private void adjustMapCenter() {
		// Zoom 11 is the default, used when both area names are "不限" and the search keyword is
		// "市中心".
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(11.0f);
		String childArea = getIntent().getStringExtra("region_child_name");
		// The caller always puts both names; an area with no name set is "不限".
		String parentArea = getIntent().getStringExtra("region_parent_name");
		// A non-empty "location" extra centres directly on the latitude/longitude extras at zoom
		// 17, with no POI search; missing coordinates default to 0.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("location"))) {
			MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(
					new LatLng(getIntent().getDoubleExtra("latitude", 0),
							getIntent().getDoubleExtra("longitude", 0)), 17.0f);
			mBaiduMap.setMapStatus(msu);
		} else {
			String name;
			// A set child area wins and zooms to 15; otherwise a set parent area zooms to 13.
			if (parentArea.equals("不限") && childArea.equals("不限")) {
				name = "市中心";
			} else if (childArea.equals("不限")) {
				name = parentArea;
				mapStatusUpdate = MapStatusUpdateFactory.zoomTo(13.0f);
			} else {
				mapStatusUpdate = MapStatusUpdateFactory.zoomTo(15.0f);
				name = childArea;
			}
			mBaiduMap.setMapStatus(mapStatusUpdate);
			// 根据区域关键字搜索调整地图中心点
			PoiSearch mPoiSearch = PoiSearch.newInstance();
			// Searches the keyword in the current city; the result only moves the centre and keeps
			// the zoom already set above.
			mPoiSearch.searchInCity(new PoiCitySearchOption()
					.city(getXPTAPP().getQfCity().getName()).keyword(name));
			mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
				public void onGetPoiResult(PoiResult res) {
					// With no POI found, get(0) throws; the catch prints it and the map keeps its
					// earlier status.
					try {
						if (mAdjustMapFlag) {
							 MapStatusUpdate mapStatusUpdate =
							 MapStatusUpdateFactory.newLatLng(res.getAllPoi().get(0).location);
							 mBaiduMap.setMapStatus(mapStatusUpdate);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				public void onGetPoiDetailResult(PoiDetailResult result) {
				}
			});
		}
	}
	
	/**
	 * Fetches one page of agents for currentPage and, on a non-empty result, swaps the old markers
	 * for new ones. An empty result clears the map and shows a tip instead.
	 */
	public void request(final int currentPage) {	
		// Closes any open info window first, because its marker is about to be replaced.
		mBaiduMap.hideInfoWindow();
		SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
		singleTaskBuilder.setParentNode(n());
		singleTaskBuilder.setName("requestMapAgent");
		singleTaskBuilder.init();

		// The builder receives a Gson type token for the result, a JSON parser and a status
		// handler, then a URL provider; build() and execute run only after all are set.
		singleTaskBuilder.setTypeP(new IOP() {

			@Override
			public Object nO(YAON node) {
				return new TypeToken<QFFindHouseByYourselfResult>() {
				};
			}

		});

		singleTaskBuilder.setRPP(new IOP() {

			@Override
			public Object nO(YAON node) {

				return new QFJSONResultParser();
			}

		});

		singleTaskBuilder.setRSHP(new IOP() {

			@Override
			public Object nO(YAON node) {

				// The success callback runs outside the UI thread, so every change to the map or
				// the marker lists is wrapped in myPost.
				return new ResultStatusHandler() {

					@Override
					public void onResultSuccessedInOtherThread() {

						super.onResultSuccessedInOtherThread();
						final QFFindHouseByYourselfResult.Result result = ((QFFindHouseByYourselfResult) getSingleTaskNode()
								.as(SingleTask.class).getHandleResult()).getResult();

						// An empty page still clears the previous markers and descriptors, so
						// stale agents do not stay on screen.
						if (result.getList().isEmpty()) {
							myPost(new Runnable() {

								@Override
								public void run() {

									clearMarkers();
									recycleBds();
									DialogHelper.showTip(
											FindHouseByYourselfMapActivity.this,
											"您的条件太苛刻，没有合适的经纪人");
								}
							});
							return;
						}

						// Photo downloads and bitmap work run on a separate background task;
						// results are built into temporary lists and handed to the UI thread in
						// one batch.
						MyAsyncTask.submitTaskNoDialog(new Runnable() {
							
							@Override
							public void run() {

								try {

									final List<BitmapDescriptor> bdsTemp = new ArrayList<BitmapDescriptor>();
									final List<OverlayOptions> overlayOptionsTemp = new ArrayList<OverlayOptions>();
									HashSet<MarkerLatLng> latLngSet = new HashSet<MarkerLatLng>();
									
									// A failure anywhere in this loop reaches the outer catch, and
									// then the map is left as it was.
									int size = result.getList().size();								
									for (int i = 0; i < size; i++) {
										QFFindHouseAgentEntity entity = result
												.getList().get(i);
										BitmapDescriptor desc;
										// The photo URL's "{size}" placeholder becomes "100x135";
										// the picture is scaled to a mMarkerDimen square and cut
										// to a circle.
										try {
											// 将获取的网络图片压缩为指定大小
											Bitmap temp = Bitmap
													.createScaledBitmap(
															HttpHelper.getImg(FindHouseByYourselfMapActivity.this,
																	entity.getPictureUrl()
																			.replace(
																					"{size}",
																					"100x135")),
															mMarkerDimen,
															mMarkerDimen,
															false);
											// 获取无背景原形图片
											Bitmap bitmap = getRoundedCornerBitmap(temp);
											desc = BitmapDescriptorFactory
													.fromBitmap(bitmap);
										} catch (Exception e) {
											// Any failure while loading or scaling the photo falls
											// back to the bundled default agent image at the same
											// size.
											Bitmap defaultBitmap = BitmapFactory
													.decodeResource(
															FindHouseByYourselfMapActivity.this
																	.getResources(),
															R.drawable.qf_findhouse_agent_default);
											desc = BitmapDescriptorFactory
													.fromBitmap(Bitmap
															.createScaledBitmap(
																	defaultBitmap,
																	mMarkerDimen,
																	mMarkerDimen,
																	false));
											e.printStackTrace();
										}

										// Descriptors are added in list order, matching
										// overlayOptionsTemp and so mMarkers and mDatas.
										bdsTemp.add(desc);
										// 防止经纬度重复
										LatLng latlng = new LatLng(
												entity.getLatitude(),
												entity.getLongitude());
										MarkerLatLng markerLatLng = new MarkerLatLng(
												latlng);
										// HashSet.add returns false when an equal MarkerLatLng is
										// already in the set; each retry moves the point 0.03
										// degrees east until it is unique. For example, with
										// equal-position agents at (22.5, 114.0), the second lands
										// at longitude 114.03.
										boolean flag = latLngSet
												.add(markerLatLng);

										while (!flag) {
											latlng = new LatLng(
													latlng.latitude,
													latlng.longitude + 0.03);
											MarkerLatLng markerLatLngTemp = new MarkerLatLng(
													latlng);
											flag = latLngSet.add(markerLatLngTemp);
										}

										OverlayOptions oo = new MarkerOptions()
												.position(latlng).icon(desc);
										overlayOptionsTemp.add(oo);
									}

									// latLngSet holds one entry per agent and the list is
									// non-empty here, so calLatLng's first next() always has an
									// element.
									calLatLng(latLngSet);
									// Both corners are padded by 0.0038 degrees beyond the
									// extremes; the builder takes both points, so the bounds cover
									// the padded box.
									LatLng northeast = new LatLng(
											maxLatitude + 0.0038, minLongitude - 0.0038);
									LatLng southwest = new LatLng(
											minLatitude - 0.0038, maxLongitude + 0.0038);
									LatLngBounds.Builder builder = new LatLngBounds.Builder();
									builder.include(northeast);
									builder.include(southwest);
									// 使经纪人显示充满屏幕，并覆盖至四边
									final MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(builder.build());
									
									myPost(new Runnable() {

										@Override
										public void run() {

											// Old markers are removed and their icons recycled
											// before the new ones are added.
											clearMarkers();
											recycleBds();
											// The page count is read here, so refreshData's wrap
											// uses the latest total.
											mTotalPage = Integer
													.parseInt(result.getPageCount());
											mDatas = result.getList();
											bds.addAll(bdsTemp);
											// Each addOverlay result is cast to Marker and stored
											// in the same order as mDatas.
											for (OverlayOptions overlayOptions : overlayOptionsTemp) {
												mMarkers.add((Marker) mBaiduMap
														.addOverlay(overlayOptions));
											}
											mBaiduMap.animateMapStatus(u);
										}
									});

								} catch (Exception e) {

									e.printStackTrace();
								}
							}
						});
					}
				};
			}

		});

		singleTaskBuilder.setUrlP(new IUrlP() {

			@Override
			public Object nO(YAON node) {

				// Page size is fixed at "5"; the filters are the ones init read from the intent.
				return getXPTAPP().urlRes.findHouseByYourself(
						String.valueOf(currentPage), "5", dataSource, bizType, price, houseType,
						intentlat, intentlng, region);
			}
		});

		singleTaskBuilder.build();
		singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, true);
	}

	/**
	 * Handles the phone, sms and detail buttons for the agent at mIndex in mDatas.
	 */
	class AgentListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			QFFindHouseAgentEntity entity = null;
			try {
				// An out-of-range index, such as when no page has loaded, shows an error tip and
				// closes the activity.
				entity = mDatas.get(mIndex);
			} catch (IndexOutOfBoundsException e) {
				DialogHelper.showTip(FindHouseByYourselfMapActivity.this, "程序出错了");
				self.finish();
				return;
			}
			if (entity == null) {
				DialogHelper.showTip(FindHouseByYourselfMapActivity.this, "程序出错了");
				self.finish();
			} else {
				Intent intent;
				int id = v.getId();
				// Phone starts ACTION_CALL with the trimmed number and logs an analytics event
				// with that number appended; an empty number only shows a tip.
				if (id == R.id.phone) {
					if (TextUtils.isEmpty(entity.getPhone())) {
						DialogHelper.showTip(self, "电话为空,不能拔出电话!");
					} else {
						intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
								+ entity.getPhone().trim()));
						self.startActivity(intent);
						UmengUtil.onGoogleEvent(self,
								UmengUtil.es_auot_find_house_call[0],
								UmengUtil.es_auot_find_house_call[1],
								UmengUtil.es_auot_find_house_call[2]
										+ entity.getPhone().trim());
					}
				} else if (id == R.id.sms) {
					if (TextUtils.isEmpty(entity.getPhone())) {
						DialogHelper.showTip(self, "电话为空,不能发送信息!");
					} else {
						// Opens the messaging app addressed to the trimmed number via an smsto:
						// URI.
						Uri uri = Uri.parse("smsto:" + entity.getPhone().trim());
						intent = new Intent(Intent.ACTION_SENDTO, uri);
						self.startActivity(intent);
					}
				} else if (id == R.id.detail) {
					// An empty agent id does nothing; an id of "0" shows a "no details" tip; any
					// other id opens QFPersonDetailActivity.
					if (!TextUtils.isEmpty(entity.getId())) {
						if ("0".equals(entity.getId())) {
							DialogHelper.showTip(self, "该经纪人不存在具体详情！");
						} else {
							intent = new Intent(self,
									QFPersonDetailActivity.class);
							intent.putExtra("personId", entity.getId());
							self.startActivity(intent);
						}
					}
				}
			}
		}
	};

	/**
	 * 弹出窗口，显示经纪人信息。
	 */
	private void showPopupWindow(Point p) {
		// The popup is built once and reused, so later calls only reposition it.
		if (mPopupWindow == null) {
			LayoutInflater inflater = LayoutInflater.from(self);
			View popupView = inflater.inflate(R.layout.qf_map_marker_findhouse,
					null);

			// The Back key on the popup closes the whole activity; every key event is consumed.
			popupView.findViewById(R.id.rootLayout).setOnKeyListener(
					new View.OnKeyListener() {

						@Override
						public boolean onKey(View v, int keyCode, KeyEvent event) {
							if (keyCode == KeyEvent.KEYCODE_BACK) {
								self.finish();
							}
							return true;
						}
					});
			popupView.findViewById(R.id.phone).setOnClickListener(
					new AgentListener());
			popupView.findViewById(R.id.sms).setOnClickListener(
					new AgentListener());
			popupView.findViewById(R.id.detail).setOnClickListener(
					new AgentListener());

			mPopupWindow = new PopupWindow(popupView,
					mResources
							.getDimensionPixelSize(R.dimen.qf_findhouse_map_popup_width),
					mResources
							.getDimensionPixelSize(R.dimen.qf_findhouse_map_popup_heigth),
					false);
			// A background drawable with a null bitmap gives the popup a transparent background.
			mPopupWindow.setBackgroundDrawable(new BitmapDrawable(mResources,
					(Bitmap) null));
			// Clears the popup's touch-modal setting through reflection.
			setPopupWindowTouchMode(mPopupWindow, false);
		}

		View parent = self.getWindow().getDecorView();

		// p is an offset from the centre of the window's decor view.
		mPopupWindow.showAtLocation(parent, Gravity.CENTER, p.x, p.y);

		mPopupWindow.update();
	}

	@Override
	protected void onResume() {
		// The map view is resumed first, then shake detection restarts; onPause stops it again so
		// shakes are not handled while hidden.
		mMapView.onResume();

		super.onResume();
		if (mShakeListener != null) {
			mShakeListener.start();
		}
	}

	@Override
	protected String getScreenName() {
		return "自助找房结果页";
	}

	@Override
	protected void onPause() {
		findViewById(R.id.helpTip).setVisibility(View.GONE);
		super.onPause();
		if (mShakeListener != null) {
			mShakeListener.stop();
		}
	}

	@Override
	protected void onDestroy() {
		// Descriptors are recycled after the map view is destroyed, so no visible marker still
		// uses them.
		mMapView.onDestroy();
		super.onDestroy();
		recycleBds();
	}

	/**
	 * Recycles every non-null descriptor in bds.
	 */
	public void recycleBds() {
		for (int i = 0; i < bds.size(); i++) {
			if (bds.get(i) != null) {
				bds.get(i).recycle();
			}
		}
	}

	@Override
	public void finish() {
		// Closes the popup before the activity finishes.
		dismissPopupWindow();
		super.finish();
	}

	private void dismissPopupWindow() {
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
		}
	}

	/**
	 * Time of the last accepted refresh; it starts at 0, so the first refresh always passes.
	 */
	long lastShakeTime;

	/**
	 * Shakes and refreshes are throttled to one request every 2000 ms. The page advances, wrapping
	 * back to 1 once it passes mTotalPage (always, before the first result sets mTotalPage).
	 */
	public void refreshData() {
		// For example, a shake 1500 ms after the last accepted one is ignored; one at 2000 ms or
		// later is accepted.
		long delay = System.currentTimeMillis() - lastShakeTime;
		if (delay >= 2000) {
			lastShakeTime = System.currentTimeMillis();
			mCurrentPage++;
			// The counter wraps to 1 once it passes mTotalPage, so the last page is requested too.
			if (mCurrentPage > mTotalPage) {
				mCurrentPage = 1;
			}
			request(mCurrentPage);
		}

	}

	// 震动
	private void playRing() {
		try {
			// Vibrates for 200 ms; any failure is ignored so the refresh still goes ahead.
			mVibrator.vibrate(200);
		} catch (Exception e) {
		}
	}

	/**
	 * Returns a copy of the bitmap cut to a circle with transparent corners. The circle's radius
	 * is half the width, centred in the image; for a 60-pixel square, that is centre (30, 30) and
	 * radius 30.
	 */
	public Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final int color2 = 0xff424242;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

		paint.setAntiAlias(true);
		// Clears the canvas to fully transparent so everything outside the circle stays
		// see-through.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color2);
		canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2,
				bitmap.getWidth() / 2, paint);
		// SRC_IN keeps source pixels only where the circle was drawn, so just the round part of
		// the photo stays.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	/**
	 * Reaches PopupWindow's setTouchModal through reflection; a null window is skipped, and any
	 * reflection failure is printed and ignored.
	 */
	public void setPopupWindowTouchMode(PopupWindow popupWindow, boolean touchModal) {
		if(popupWindow != null) {
			try	{
			    Method method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
			    method.setAccessible(true);
			    method.invoke(popupWindow, touchModal);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Finds the min, max and mean latitude and longitude of the set and stores them in the fields.
	 * An empty set throws at the first next(). For example, latitudes 22.5 and 22.6 give max 22.6,
	 * min 22.5 and mean 22.55.
	 */
	private void calLatLng(HashSet<MarkerLatLng> datas) {
		Iterator<MarkerLatLng> iterator = datas.iterator();
		MarkerLatLng marker = iterator.next();
		double latitude = marker.getLatitude(), sumLatitude = latitude, maxLatitude = latitude, minLatitude = latitude;
		double longitude = marker.getLongitude(), sumLongitude = longitude, maxLongitude = longitude, minLongitude = longitude;
		
		while(iterator.hasNext()) {
			marker = iterator.next();
			latitude = marker.getLatitude();
			longitude = marker.getLongitude();
			
			if(latitude > maxLatitude) {
				maxLatitude = latitude;
			}
			if(latitude < minLatitude) {
				minLatitude = latitude;
			}
			sumLatitude += latitude;
			
			if(longitude > maxLongitude) {
				maxLongitude = longitude;
			}
			if(longitude < minLongitude) {
				minLongitude = longitude;
			}
			sumLongitude += longitude;
		}
		this.maxLatitude = maxLatitude;
		this.minLatitude = minLatitude;
		this.maxLongitude = maxLongitude;
		this.minLongitude = minLongitude;
		// The means divide by the set size, which equals the number of agents on the page.
		this.midLatitude = sumLatitude / datas.size();
		this.midLongitude = sumLongitude / datas.size();
	}
	
	/** 清除覆盖物 */
	public void clearMarkers() {
		int j;
		// Removes each marker from the map, then empties the list so mIndex and mDatas stay
		// aligned with the next page.
		for (j = 0; j < mMarkers.size(); j++) {
			mMarkers.get(j).remove();
		}
		mMarkers.clear();
	}
}
