/*
 * Shows the detail screen for one residential community, called a garden here. onCreate sets the
 * layout, reads the "xiaoQuId" intent extra and sends a detail request through a SingleTask that
 * SingleTaskFactory assembles. The success handler takes the parsed result on a worker thread. It
 * then posts a Runnable that stores the result in the garden field and fills the gallery, floating
 * title, map, prices, broker contact menus, listing counts, parameter table, description, nearby
 * facilities and price trend chart. The "isOffice" extra switches prices and listing links between
 * office sale/rent and ordinary second-hand/rent homes.
 */
package com.valtavan.androidclient.activities.garden.fragment;

import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.base.ZBDetailActivity;
import com.valtavan.androidclient.activities.broker.activity.QFPersonDetailActivity;
import com.valtavan.androidclient.activities.garden.activity.QFRentFangByGardenActivity;
import com.valtavan.androidclient.activities.garden.activity.QFSecondHandFangByGardenActivity;
import com.valtavan.androidclient.activities.garden.activity.QFXiaoQuDetailActivity;
import com.valtavan.androidclient.activities.garden.activity.XZLByGardenActivity;
import com.valtavan.androidclient.activities.house.fragment.QFDetailFragment;
import com.valtavan.androidclient.activities.map.activity.QFMapRoutePlanActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseGalleryActivity;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.SingleTaskFactory;
import com.valtavan.qfangmobile.entity.GardenContacter;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.qfangmobile.entity.QFGardenDetailResult;
import com.valtavan.qfangmobile.entity.QFXiaoQuCollect;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.qfangmobile.util.DialogHelper;
import com.valtavan.qfangmobile.util.HttpHelper;
import com.valtavan.qfangmobile.util.QFJSONResultParser;
import com.valtavan.qfangmobile.util.ResultStatusHandler;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.viewex.ExpandableTextView;
import com.valtavan.qfangmobile.viewex.chartview.LineChart;
import com.valtavan.qfangmobilecore.R;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

/**
 * Works on members inherited from QFDetailFragment, such as self, attentionBtn,
 * contactMenuInHeader/Footer, gallery1, galleryAdapter and imgDelayLoad, and fills them from the
 * garden data once the request succeeds.
 */
public class QFXiaoQuDetailFragment extends QFDetailFragment {

	List<GardenContacter> gardenContacters;
	/**
	 * Null until the posted success Runnable assigns it, so the map helper, click listeners and
	 * price code that read it depend on the detail request having succeeded first.
	 */
	private QFGardenDetailResult.XiaoQuDetailEntity garden;

	/**
	 * 初始化浮动标题栏
	 */
	@Override
	public void initFloatTitle() {
		// The base title is built first so that the collect button inside it exists before it is
		// hidden.
		super.initFloatTitle();
		//隐藏小区或楼盘的收藏按钮
		View floatTitle = findViewById(R.id.floatTitle);
		floatTitle.findViewById(R.id.CollectBtn).setVisibility(View.GONE);
	}

	/**
	 * Opens route planning only when both latitude and longitude are non-empty strings, and
	 * otherwise shows a tip. The price label is garden.price parsed as a double and formatted,
	 * then given the "元/㎡" suffix. For example "35000" becomes the formatted number followed by
	 * 元/㎡, so price must hold a numeric string whenever coordinates are present.
	 */
	private void startMapActivity(Context context) {
		if (!TextUtils.isEmpty(garden.getLatitude()) && !TextUtils.isEmpty(garden.getLongitude())) {
			Intent intent = new Intent(context, QFMapRoutePlanActivity.class);
			QFMapRoutePlanActivity.QFLouPanRoute louPanRoute = new QFMapRoutePlanActivity.QFLouPanRoute();
			louPanRoute.setLatitude(garden.getLatitude());
			louPanRoute.setLongitude(garden.getLongitude());
			louPanRoute.setLoupanName(garden.getName());
			louPanRoute.setLoupanPrice(BigDecialUtils.formatDecimal(Double.parseDouble(garden.price)) + "元/㎡");
			intent.putExtra("route", louPanRoute);
			self.startActivity(intent);
		} else {
			DialogHelper.showTip(self, "经纬度为空，不能打开地图！");
		}
	}

	/**
	 * Toggles a locally stored favorite keyed by loupanId. An existing row is deleted and the
	 * button is unselected. If no row exists, a new record with the current date and
	 * self.dataSource is written and the button is selected. On SQLException the trace is only
	 * printed, and the button keeps its previous state.
	 */
	private void attentionLoupan(String loupanId, String jsonString) {
		try {
			Dao<QFXiaoQuCollect, String> searchHistoryDao = self.getHelper().getQFXiaoQuCollectDao();
			if (searchHistoryDao.queryForId(loupanId) != null) {
				searchHistoryDao.deleteById(loupanId);
				DialogHelper.showTip(self, "取消收藏!");
				attentionBtn.setSelected(false);
				attentionBtn.setImageResource(R.drawable.qf_collect_normal);
			} else {
				QFXiaoQuCollect searchHistory = new QFXiaoQuCollect();
				searchHistory.setLoupanId(loupanId);
				searchHistory.setDate(new Date());
				searchHistory.setDataSource(self.dataSource);
				searchHistoryDao.createOrUpdate(searchHistory);
				attentionBtn.setSelected(true);
				attentionBtn.setImageResource(R.drawable.qf_collect_selected);
				DialogHelper.showTip(self, "收藏成功!");
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initControl() {
		// The contact menus are looked up by their old-house ids in this layout and assigned
		// before the base initControl runs.
		contactMenuInHeader = findViewById(R.id.oldHouseContactMenuInHeader);
		contactMenuInFooter = findViewById(R.id.oldHouseContactMenuInFooter);
		super.initControl();
	}

	@Override
	public boolean isShowAttentionBtn() {
		// Tells the base screen not to show the attention button for gardens.
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so every findViewById in this method resolves
		// against the garden layout.
		setContentView(R.layout.activity_qfxiao_qu_detail);
		super.onCreate(savedInstanceState);
		((LinearLayout) findViewById(R.id.priceContainer)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.tv_fyjs_title)).setText("小区介绍");
		// Null when the caller gave no "xiaoQuId" extra; the value is passed on to the request
		// without a check.
		String gardenId = self.getIntent().getStringExtra("xiaoQuId");
		// Controls are initialised before the request starts, so the views the success Runnable
		// fills are already bound.
		initControl();
		getLouPanDetailById(gardenId);
	}

	@Override
	public String getShareUrl() {
		return "http://" + self.dataSource + ".valtavan.com/garden/desc/" + self.getIntent().getStringExtra("xiaoQuId");
	}

	/**
	 * 渲染联系人
	 *
	 * @param person
	 */
	public void initContactMenu(final View contactMenu, final QFGardenDetailResult.XiaoQuDetailEntity.Broker person,
	                            final QFGardenDetailResult.XiaoQuDetailEntity garden) {
		((TextView) contactMenu.findViewById(R.id.personName)).setText(person.getName());
		((TextView) contactMenu.findViewById(R.id.personPhone)).setText(person.getPhone());
		// The photo URL is read from garden's broker, which is the same object initBrokerMenu
		// passes in as person. It is requested at 180x135. A null bitmap leaves the current image
		// in place.
		HttpHelper.getImgByAsyn(self, garden.getBroker().getPictrueUrl(), "180x135", new ASYNResultHandler() {
			@Override
			public void run() {
				Bitmap bitmap = (Bitmap) getResult();
				if (bitmap != null) {
					((ImageView) contactMenu.findViewById(R.id.personImg)).setImageBitmap(bitmap);
				}
			}
		});
		View personBtn = contactMenu.findViewById(R.id.personBtn);
		personBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An id of "0" marks a broker with no detail page, so only a tip is shown.
				if ("0".equals(person.getId())) {
					DialogHelper.showTip(self, "该经纪人不存在具体详情！");
				} else {
					Intent intent = new Intent(v.getContext(), QFPersonDetailActivity.class);
					intent.putExtra("gardenId", garden.getOnlyId());
					intent.putExtra("personId", person.getId());
					self.startActivity(intent);
				}
			}
		});
		contactMenu.findViewById(R.id.callBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A null or whitespace-only phone gives a tip. Otherwise the trimmed number is
				// dialled directly with ACTION_CALL, which Android allows only with the call-phone
				// permission.
				if (person.getPhone() == null || person.getPhone().trim().length() == 0) {
					DialogHelper.showTip(self, "电话为空,不能拔出电话!");
				} else {
					Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + person.getPhone().trim()));
					self.startActivity(phoneIntent);
				}
			}
		});
		contactMenu.findViewById(R.id.smsBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (person.getPhone() == null || person.getPhone().trim().length() == 0) {
					DialogHelper.showTip(self, "电话为空,不能发送短信!");
				} else {
					// The trimmed number goes into an smsto: URI, and ACTION_SENDTO opens a
					// messaging app addressed to it.
					Uri uri = Uri.parse("smsto:" + person.getPhone().trim());
					Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
					self.startActivity(intent);
				}
			}
		});
		contactMenu.findViewById(R.id.qtalkBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fixRepeatSubmit(v);
				Intent intent = new Intent(self, IMChatActivity.class);
				// Reads person.qChatBroker.rcUserId without a null check; the button is visible
				// only when that id is non-empty (see the check below).
				intent.putExtra("receiver_id", person.qChatBroker.rcUserId);
				intent.putExtra("receiver_name", person.getName());
				intent.putExtra("userid", person.getId());
				intent.putExtra("agent_head", person.getPictrueUrl());
				intent.putExtra("loupan", garden);
				intent.putExtra("from", 2);
				self.startActivity(intent);
			}
		});

		// Chat and SMS are mutually exclusive. Chat shows only when the broker has a non-empty
		// chat user id and the host activity's isHaveQtalk() is true; in every other case the SMS
		// button shows instead.
		if (person.qChatBroker != null && !TextUtils.isEmpty(person.qChatBroker.rcUserId) && ((MyBaseActivity) gA()).isHaveQtalk()) {
			contactMenu.findViewById(R.id.qtalkBtn).setVisibility(View.VISIBLE);
			contactMenu.findViewById(R.id.smsBtn).setVisibility(View.GONE);
		} else {//如果数据中没有qchat的信息，就显示短信发送的按钮
			contactMenu.findViewById(R.id.qtalkBtn).setVisibility(View.GONE);
			contactMenu.findViewById(R.id.smsBtn).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Builds a task named "getLouPanDetailById" from four providers (request URL, Gson type token,
	 * result parser and status handler), then builds it and executes it against self. A reload
	 * calls this method again with the same id, so a fresh task is assembled each time.
	 */
	void getLouPanDetailById(final String loupanId) {
		SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
		singleTaskBuilder.setParentNode(n());
		singleTaskBuilder.setName("getLouPanDetailById");
		singleTaskBuilder.init();
		singleTaskBuilder.setUrlP(new IUrlP() {
			@Override
			public Object nO(YAON nodeContext) {
				// The URL is built from the data source, the garden id and the raw "isOffice"
				// extra, which may be null.
				return self.getXPTAPP().urlRes.getGardenDetail(self.dataSource, loupanId, getIntent().getStringExtra("isOffice"));
			}
		});

		singleTaskBuilder.setTypeP(new IOP() {
			@Override
			public Object nO(YAON nodeContext) {
				// The anonymous TypeToken subclass keeps the generic type information Gson needs
				// to deserialize into QFGardenDetailResult.
				return new TypeToken<QFGardenDetailResult>() {
				};
			}
		});
		singleTaskBuilder.setRPP(new IOP() {
			@Override
			public Object nO(YAON nodeContext) {
				return new QFJSONResultParser() {
					@Override
					public void oBDN(YAON nodeContext) {
						super.oBDN(nodeContext);
						// Runs after the base parser setup and clears the error-finish-activity
						// flag.
						setErrorFinishActivity(false);
					}

					@Override
					public void onReload(Context context) {
						super.onReload(context);
						// A reload request re-issues the whole detail request for the same garden
						// id.
						getLouPanDetailById(loupanId);
					}
				};
			}
		});
		singleTaskBuilder.setRSHP(new IOP() {
			@Override
			public Object nO(YAON nodeContext) {
				return new ResultStatusHandler() {
					@Override
					public void onResultSuccessedInOtherThread() {
						super.onResultSuccessedInOtherThread();
						// The result is read on the worker thread. All view work is posted through
						// self.myPost, because Android views may only be touched on the UI thread.
						final QFGardenDetailResult.XiaoQuDetailEntity data = ((QFGardenDetailResult) getSingleTask().getHandleResult()).getResult();
						self.myPost(new Runnable() {
							@Override
							public void run() {
								// Assigned before any init helper runs, because each helper below,
								// and the listeners they attach, read the garden field.
								garden = data;
								initGalleryListener(garden);
								initFloatTitle();
								initHeaderGallery(data);
								// The map receives the raw price string, unformatted.
								initMap(garden.getLatitude(), garden.getLongitude(), garden.getName(), garden.price);
								initUmeng(garden.getName(),null,null,null,garden.getAddress());
								// 初始化单价或售价
								initPrice();
								// 初始化header和footer的联系人
								initBrokerMenu();
								initAttentionBtn();
								// 房源特色

								initFyts(data);
								// 房源配置
								initOtherParam(data);
								// 房源介绍
								initFyjs(data);
								// 初始化周边配套
								initZbpt(data);
								// 初始化房源走势
								initFyzs();
								// 重新布局滚动的根控件
								relayoutRoot();
							}

							// The section is shown first and hidden again in the callback when
							// hasZbpt is false after super.run(). When facilities exist, tapping
							// the section opens ZBDetailActivity with the latitude and longitude
							// strings as "lat" and "lng".
							private void initZbpt(final QFGardenDetailResult.XiaoQuDetailEntity data) {
								findViewById(R.id.qf_zbpt).setVisibility(View.VISIBLE);
								initZbByBaidu(data.getLatitude(), data.getLongitude(), new ASYNResultHandler() {
									@Override
									public void run() {
										super.run();
										if (!hasZbpt) {
											findViewById(R.id.qf_zbpt).setVisibility(View.GONE);
										} else {
											((TextView) findViewById(R.id.zbpt_more)).setText(getResources().getString(R.string.get_more_detail));
											findViewById(R.id.qf_zbpt).setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													Intent intent = new Intent(self, ZBDetailActivity.class);
													String lat = data.getLatitude();
													String lng = data.getLongitude();
													intent.putExtra("lat", lat);
													intent.putExtra("lng", lng);
													startActivity(intent);
												}
											});
										}
									}
								});
							}

							private void initFyjs(QFGardenDetailResult.XiaoQuDetailEntity data) {
								// 房源介绍
								String descStr = TextHelper.valueOrDefault(data.getDescription(), "").replace("&nbsp", " ");
								// The "&nbsp" text is replaced with a space before the emptiness
								// check; if nothing remains, the whole introduction section is
								// hidden.
								if (!TextUtils.isEmpty(descStr)) {
									((ExpandableTextView) findViewById(R.id.expand_text_view)).setText(descStr);
								} else {
									// A null description has already become "" through
									// valueOrDefault, so it also lands here.
									findViewById(R.id.qf_fyjs).setVisibility(View.GONE);
								}
							}

							// Fills the price container, with layout depending on "isOffice".
							// Office gardens show a sale range in 万元 and a rent unit-price range
							// in 元/㎡·月, stacked vertically. Other gardens show the average price
							// in both avgPrice and price2 and the rent price in the second
							// container, side by side.
							private void initPrice() {
								LinearLayout priceContainer = ((LinearLayout) findViewById(R.id.priceContainer));
								priceContainer.setVisibility(View.VISIBLE);
								// The second container starts hidden and is shown only when rent
								// values exist. The empty if-branches below therefore leave it
								// hidden.
								findViewById(R.id.avgPriceContainer2).setVisibility(View.GONE);
								if ("true".equals(getIntent().getStringExtra("isOffice"))) {
									// The sale row needs both bounds non-empty and non-zero. If
									// either is missing, both the sale row and price2 are hidden.
									if (TextHelper.isEmptyOrZero(garden.officeSaleMinPrice) || TextHelper.isEmptyOrZero(garden.officeSaleMaxPrice)) {
										findViewById(R.id.avgPriceContainer1).setVisibility(View.GONE);
										findViewById(R.id.price2).setVisibility(View.GONE);
									} else {
										findViewById(R.id.avgPriceContainer1).setVisibility(View.VISIBLE);
										findViewById(R.id.price2).setVisibility(View.VISIBLE);
										((TextView) findViewById(R.id.priceName1)).setText("售价:");
										String textSal;
										// A plain string comparison: equal bounds print one bold
										// orange figure with the 万元 suffix. Otherwise min~max is
										// shown, with the suffix only after the max, for example
										// "120~150万元". "100" and "100.0" count as different, so
										// they show as a range.
										if (garden.officeSaleMinPrice.equals(garden.officeSaleMaxPrice)) {
											textSal = TextHelper.formatPriceForFloatOnlyWangWithTwoFloat("<font color='#ff9933'><b>", garden.officeSaleMinPrice, "</b><small><small>万元</small></small></font>", "待定");
										} else {
											textSal = TextHelper.formatPriceForFloatOnlyWangWithTwoFloat("<font color='#ff9933'><b>", garden.officeSaleMinPrice, "</b></font>", "待定") + "~" +
													TextHelper.formatPriceForFloatOnlyWangWithTwoFloat("<font color='#ff9933'><b>", garden.officeSaleMaxPrice, "</b><small><small>万元</small></small></font>", "待定");
										}
										((TextView) findViewById(R.id.avgPrice)).setText(Html.fromHtml(textSal));
										// price2 shows officeSalePrice as a formatted 元/㎡ figure,
										// or is hidden when that field is empty.
										if (TextUtils.isEmpty(garden.officeSalePrice)) {
											findViewById(R.id.price2).setVisibility(View.GONE);
										} else {
											((TextView) findViewById(R.id.price2)).setText(BigDecialUtils.formatDecimal(Double.valueOf(Double.parseDouble(garden.officeSalePrice))) + "元/㎡");
										}
									}
									if (TextHelper.isEmptyOrZero(garden.officeRentMinUnitPrice) || TextHelper.isEmptyOrZero(garden.officeRentMaxUnitPrice)) {
									} else {
										findViewById(R.id.avgPriceContainer2).setVisibility(View.VISIBLE);
										String textJz;
										// The rent unit range follows the same rule as the sale
										// range: a single figure when the strings match, otherwise
										// min~max, with 元/㎡·月 only after the max.
										if (garden.officeRentMinUnitPrice.equals(garden.officeRentMaxUnitPrice)) {
											textJz = TextHelper.formatPriceWithTwoFloat(garden.officeRentMinUnitPrice, "</b><small><small>元/㎡·月</small></small></font>", "<font color='#ff9933'><b>", "待定");
										} else {
											textJz = TextHelper.formatPriceWithTwoFloat(garden.officeRentMinUnitPrice, "</b></font>", "<font color='#ff9933'><b>", "待定") + "~" +
													TextHelper.formatPriceWithTwoFloat(garden.officeRentMaxUnitPrice, "</b><small><small>元/㎡·月</small></small></font>", "<font color='#ff9933'><b>", "待定");
										}
										((TextView) findViewById(R.id.avgPrice2)).setText(Html.fromHtml(textJz));
									}
									// Office prices are stacked vertically so the sale and rent
									// rows each get a full line. forceLayout requests a fresh
									// measure after the visibility changes.
									priceContainer.setOrientation(LinearLayout.VERTICAL);
									priceContainer.forceLayout();
								} else {


									// An empty or zero price hides the average row and price2.
									// Otherwise the same formatted "元/㎡" text goes into both
									// views, with "待定" as the fallback.
									if (TextHelper.isEmptyOrZero(garden.price)) {
										findViewById(R.id.avgPriceContainer1).setVisibility(View.GONE);
										findViewById(R.id.price2).setVisibility(View.GONE);
									} else {
										findViewById(R.id.avgPriceContainer1).setVisibility(View.VISIBLE);
										findViewById(R.id.price2).setVisibility(View.VISIBLE);
										String textSal = TextHelper.formatPriceWithTwoFloat(garden.price, "元/㎡", "", "待定");
										((TextView) findViewById(R.id.avgPrice)).setText(textSal);
										((TextView) findViewById(R.id.price2)).setText(textSal);
									}
									// Rent is shown only when rentPrice is non-empty and non-zero,
									// formatted with the "元/月" suffix.
									if (TextHelper.isEmptyOrZero(garden.rentPrice)) {
									} else {
										findViewById(R.id.avgPriceContainer2).setVisibility(View.VISIBLE);
										((TextView) findViewById(R.id.avgPrice2)).setText(TextHelper.formatPriceWithTwoFloat(garden.rentPrice, "元/月", "", "待定"));
									}
									// Non-office prices sit side by side in one horizontal row.
									priceContainer.setOrientation(LinearLayout.HORIZONTAL);
									priceContainer.forceLayout();
								}
							}

							// Fills the parameter table; null data returns early and keeps the
							// layout defaults. The picture count becomes "N张", or "0张" when the
							// list is null. Most missing values fall back to "暂无" through
							// TextHelper defaults. The property fee is formatted only when
							// non-empty.
							private void initOtherParam(QFGardenDetailResult.XiaoQuDetailEntity data) {
								// 房源图片
								if (data == null) {
									return;
								}
								if (data.getGardenPictures() != null) {
									((TextView) findViewById(R.id.picCount)).setText(TextHelper.formatWithSuffix(String.valueOf(data.getGardenPictures().size()), "张"));
								} else {
									((TextView) findViewById(R.id.picCount)).setText("0张");
								}
								// 物业类型
								((TextView) findViewById(R.id.wylxTxt)).setText(data.getPropertyType());
								// 装修情况
								((TextView) findViewById(R.id.zxqkTxt)).setText("没确定的属性");
								// 所属区域
								((TextView) findViewById(R.id.ssqyTxt)).setText(data.getXiaoQuRegionStr());
								// 容积率
								((TextView) findViewById(R.id.mjlTxt)).setText(TextHelper.formatPriceWithTwoFloat(data.plotRatio, "", "", "暂无"));
								// 绿化率
								((TextView) findViewById(R.id.lhlTxt)).setText(TextHelper.formatPriceWithTwoFloat(data.greenRatio, "%", "", "暂无"));
								// 建成年代
								((TextView) findViewById(R.id.buildDateTxt)).setText(TextHelper.formatYear(data.getCompletionDate(), "年", "暂无"));
								// 物业公司
								((TextView) findViewById(R.id.wygsTxt)).setText(TextHelper.formatWithSuffixOrDefault(data.getPropertyCompany(), "暂无", ""));
								// 物业费
								if (!TextUtils.isEmpty(data.propertyCharge)) {
									((TextView) findViewById(R.id.wyfTxt)).setText(TextHelper.formatPriceWithTwoFloat(data.propertyCharge, "元/m²・月", ""));
								} else {
									((TextView) findViewById(R.id.wyfTxt)).setText("暂无");
								}
								// 开发商
								((TextView) findViewById(R.id.kfsTxt)).setText(TextHelper.formatWithSuffixOrDefault(data.getDeveloper(), "暂无", ""));
								// 占地面积
								((TextView) findViewById(R.id.jzmjTxt)).setText(TextHelper.getAreaInt(data.getArea(), "暂无"));
								// 地址
								((TextView) findViewById(R.id.address)).setText(TextHelper.valueOrDefault(data.getAddress(), "暂无信息"));
							}

							// The button is hidden, but the listener is still attached. A tap
							// toggles the stored favorite using garden's onlyId.
							private void initAttentionBtn() {
								//隐藏关注按钮
								attentionBtn.setVisibility(View.GONE);
								attentionBtn.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										fixRepeatSubmit(v);
										attentionLoupan(garden.getOnlyId(), new Gson().toJson(garden));
									}
								});
							}

							// With a broker, both menus are bound to the same person. The footer
							// is always shown, and the header only when the inherited isShowOnMap
							// flag is true. Without a broker, both menus are hidden.
							private void initBrokerMenu() {
								QFGardenDetailResult.XiaoQuDetailEntity.Broker person = garden.getBroker();
								if (person != null) {
									contactMenuInFooter.setVisibility(View.VISIBLE);
									initContactMenu(contactMenuInFooter, person, garden);
									initContactMenu(contactMenuInHeader, person, garden);
									if (isShowOnMap) {
										contactMenuInHeader.setVisibility(View.VISIBLE);
									} else {
										contactMenuInHeader.setVisibility(View.GONE);
									}
								} else {
									contactMenuInFooter.setVisibility(View.GONE);
									contactMenuInHeader.setVisibility(View.GONE);
								}
							}

							// Each picture URL is queued into imgDelayLoad. The adapter is
							// notified once after the loop, not per image.
							private void initHeaderGallery(QFGardenDetailResult.XiaoQuDetailEntity data) {
								// 房源视图
								if (data != null && data.getGardenPictures() != null) {
									for (int i = 0; i < data.getGardenPictures().size(); i++) {
										imgDelayLoad.addImgUrl(data.getGardenPictures().get(i).getUrl());
									}
									galleryAdapter.notifyDataSetChanged();
								}
							}

							private void initFloatTitle() {
								// A null or empty garden.price shows "待定" in the title; otherwise
								// the price is formatted the same way as for the map route.
								String titlePrice = TextUtils.isEmpty(garden.price) ? "待定" : BigDecialUtils.formatDecimal(Double.valueOf(Double.parseDouble(garden.price))) + "元/㎡";
								// The title id comes from the "xiaoQuId" extra, not from
								// garden.getOnlyId().
								getFloatTitle().initValue(self.getIntent().getStringExtra("xiaoQuId"), garden.getName(), titlePrice);
							}

							// Chooses the labels and the two count listeners from "isOffice".
							// Office gardens open XZLByGardenActivity with bizType "SALE" or
							// "RENT". Other gardens open separate second-hand and rent list
							// activities. Every listener passes gardenId, lat and lng from garden.
							private void initFyts(QFGardenDetailResult.XiaoQuDetailEntity data) {
								View.OnClickListener secondHandFangCountClick;
								View.OnClickListener rentFangCountClick;
								// 房源特色
								if ("true".equals(getIntent().getStringExtra("isOffice"))) {
									((TextView) findViewById(R.id.secondHandTxt)).setText("写字楼售：" + data.getSaleRoomCount() + "套");
									((TextView) findViewById(R.id.rentTxt)).setText("写字楼租：" + data.getRentRoomCount() + "套");
									((TextView) findViewById(R.id.saleCountTitle)).setText("写字楼售");
									((TextView) findViewById(R.id.rentCountTitle)).setText("写字楼租");
									secondHandFangCountClick = new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent intent = new Intent(self, XZLByGardenActivity.class);
											intent.putExtra("gardenId", garden.getOnlyId());
											intent.putExtra("lat", garden.getLatitude());
											intent.putExtra("lng", garden.getLongitude());
											intent.putExtra("bizType", "SALE");
											self.startActivity(intent);
										}
									};
									rentFangCountClick = new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent intent = new Intent(self, XZLByGardenActivity.class);
											intent.putExtra("gardenId", garden.getOnlyId());
											intent.putExtra("lat", garden.getLatitude());
											intent.putExtra("lng", garden.getLongitude());
											intent.putExtra("bizType", "RENT");
											self.startActivity(intent);
										}
									};
								} else {
									((TextView) findViewById(R.id.secondHandTxt)).setText("二手房：" + data.getSaleRoomCount() + "套");
									((TextView) findViewById(R.id.rentTxt)).setText("租 房：" + data.getRentRoomCount() + "套");

									secondHandFangCountClick = new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent intent = new Intent(self, QFSecondHandFangByGardenActivity.class);
											intent.putExtra("gardenId", garden.getOnlyId());
											intent.putExtra("lat", garden.getLatitude());
											intent.putExtra("lng", garden.getLongitude());
											self.startActivity(intent);
										}
									};
									rentFangCountClick = new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent intent = new Intent(self, QFRentFangByGardenActivity.class);
											intent.putExtra("gardenId", garden.getOnlyId());
											intent.putExtra("lat", garden.getLatitude());
											intent.putExtra("lng", garden.getLongitude());
											self.startActivity(intent);
										}
									};
								}

								// The sale and rent panels are each wired or hidden by
								// setViewSecAndRentData from their count strings.
								TextView secondCountTv = (TextView) findViewById(R.id.secondHandFangCount);
								View secView = findViewById(R.id.secondHandFangCountPanel);
								String saleRoomCount = data.getSaleRoomCount();
								setViewSecAndRentData(secondCountTv, secView, saleRoomCount, secondHandFangCountClick);
								TextView rentFangCountTv = (TextView) findViewById(R.id.rentFangCount);
								View rentView = findViewById(R.id.rentFangCountPanel);
								String rentRoomCount = data.getRentRoomCount();
								setViewSecAndRentData(rentFangCountTv, rentView, rentRoomCount, rentFangCountClick);
							}

							private void initFyzs() {
								// 房源走势
								initLineChart(data);
							}
						});
					}
				};
			}
		});
		singleTaskBuilder.build();
		singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, true);
	}

	@Override
	protected void initGalleryListener(final Serializable xiaoquLoupan) {
		gallery1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) {
				Intent intent = new Intent(v.getContext(),
						QFNewHouseGalleryActivity.class);
				intent.putExtra("fromActivity", QFXiaoQuDetailActivity.class
						.getSimpleName());
				intent.putExtra(QFXiaoQuDetailFragment.class.getSimpleName(),
						xiaoquLoupan);
				self.startActivity(intent);
			}
		});
	}

	@Override
	public void attentionLoupan(String loupanId, QFLouPan qfLouPan) {

	}

	/**
	 * A null or empty count hides the panel. Otherwise the count must be an integer string, since
	 * Integer.parseInt throws on text like "3.0". A positive value such as "5" shows "(5套)" and
	 * attaches the listener to both panel and text. Zero or a negative count hides the panel.
	 */
	private void setViewSecAndRentData(TextView textView, View view,
	                                   String countstr, View.OnClickListener listener) {
		if (countstr != null && !TextUtils.isEmpty(countstr)) {
			int parseInt = Integer.parseInt(countstr);
			if (parseInt > 0) {
				textView.setText("(" + parseInt + "套)");
				view.setOnClickListener(listener);
				textView.setOnClickListener(listener);
			} else {
				view.setVisibility(View.GONE);
			}
		} else {
			view.setVisibility(View.GONE);
		}
	}

	/**
	 * Null data hides the price trend section. Otherwise the chart plots the garden's trend as the
	 * reference line and its region's trend as the second line, then adds markers and redraws.
	 * data.region is dereferenced without a check, so it must be non-null.
	 */
	private void initLineChart(QFGardenDetailResult.XiaoQuDetailEntity data) {
		if (data == null) {
			findViewById(R.id.xiaoqu_fjzs).setVisibility(View.GONE);
		} else {
			LineChart lineChart = new LineChart(self, 6);
			lineChart.setLinChartTitle(data.getName() + "房价走势");
			lineChart.setReferencePriceLine(data.getPriceTrends(), data.name);
			lineChart.setSecondPriceLine(data.region.getPriceTrends(), data.region.name);
			lineChart.setMarkView();
			lineChart.invalidate();
		}
	}

}
