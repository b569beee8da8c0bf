/*
 * Shows the detail page of one office-building listing, for sale or for rent as picked by the
 * "bizType" intent extra, on top of the second-hand house detail fragment it extends.
 * getLouPanDetailById builds a network task. The task's URL comes from getUrl, which mixes the
 * app-wide sale or rent filter choice with the listing's position in the result list.
 * onSuccessInOtherThread takes the parsed detail and recommendation list off the worker thread,
 * then posts to the UI thread, which stores the detail in louPan and runs the section initialisers
 * in a fixed order. The feature list and its expand toggle share the isExpand flag, and
 * RecommendAdapter binds the nearby recommended buildings to rows.
 */
package com.valtavan.androidclient.activities.officeBuilding.fragment;

import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;
import com.valtavan.androidclient.pojo.TranReport;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MyLocationData;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.valtavan.androidclient.activities.garden.activity.QFXiaoQuDetailActivity;
import com.valtavan.androidclient.activities.house.activity.SellHouseHistoryDealActivity;
import com.valtavan.androidclient.activities.house.fragment.QFOldFangDetailFragment;
import com.valtavan.androidclient.activities.collection.CollectTypeEnum;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFXZLDetailActivity;
import com.valtavan.androidclient.application.DemoApplication;
import com.valtavan.androidclient.utils.IBizType;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.ItemCacheHelper;
import com.valtavan.androidclient.utils.ItemDataCache;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.MapHelper;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.UmengUtil;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.SingleTaskFactory;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.model.house.NearByHouse;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.qfangmobile.entity.QFSecondHandFangDetailResult;
import com.valtavan.qfangmobile.entity.QFXZLDetailResult;
import com.valtavan.androidclient.activities.officeBuilding.module.model.OfficeBuilding;
import com.valtavan.androidclient.utils.base.UmengShareHelper;
import com.valtavan.qfangmobile.util.QFJSONResultParser;
import com.valtavan.qfangmobile.util.ResultStatusHandler;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.util.SinglerNetTask;
import com.valtavan.qfangmobile.viewex.CircleCornerTextView;
import com.valtavan.qfangmobile.viewex.IXZLSelChoice;
import com.valtavan.qfangmobile.viewex.OldFangListHelper;
import com.valtavan.qfangmobile.viewex.QFXZLHouseSelChoice;
import com.valtavan.qfangmobilecore.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 写字楼详情
 */
public class QFXZLDetailFragment extends QFOldFangDetailFragment implements IXZLSelChoice {

	/**
	 * 是否展开分页
	 */
	boolean isExpand = false;
	/**
	 * Filter choice last returned by getQfXzlHouseSelChoice; it is overwritten on every call, so
	 * it always matches the current bizType.
	 */
	QFXZLHouseSelChoice qfXzlHouseSelChoice;

	@Override
	public void startXiaoQuDetail() {
		// Opens the building's estate page, marking it as an office estate with the string "true"
		// and passing the activity's data source on.
		Intent xiaoqu = new Intent(self, QFXiaoQuDetailActivity.class);
		xiaoqu.putExtra("xiaoQuId", louPan.getGarden().id);
		xiaoqu.putExtra("isOffice", "true");
		xiaoqu.putExtra("dataSource", self.dataSource);
		startActivity(xiaoqu);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.qf_activity_xzl_detail;
	}

	@Override
	protected void setFloatTitle() {
		// Subtitle joins the price text from getPrice with the area formatted to two decimals plus
		// "㎡", for example "12,500元/月 150.00㎡" for a rental.
		getFloatTitle().initValue(self.getIntent().getStringExtra("loupanId"), louPan.getGarden().getName(), getPrice() + " " + TextHelper.formatPriceWithTwoFloat(louPan.getArea(), "㎡", ""));
	}

	@Override
	public String getFangType() {
		return "xzl";
	}

	@Override
	public void initPersonDetailIntent(Intent toPersonDetailActivity) {
		super.initPersonDetailIntent(toPersonDetailActivity);
		// Adds a flag on top of the base extras so the person page is opened in its
		// office-building mode.
		toPersonDetailActivity.putExtra("isXzlPerson", true);
	}

	@Override
	public void initLD() {
		super.initLD();
		// Feature and label sections read louPan, so this must run after louPan is assigned in
		// onSuccessInOtherThread.
		initLDANDCS(louPan, louPan.sellingPoints);
		initLabels(louPan, louPan.getLabelDesc());
	}

	@Override
	protected void initOtherParam(SecondHandHouseDetailEntity data) {
		super.initOtherParam(data);
		((TextView) findViewById(R.id.fangName)).setText(TextHelper.nullToEmpty(data.title));
		// Sale and rent differ only in the analytics screen name and the unit-price suffix; rent
		// asks for a per-square-metre-per-month price.
		if ("SALE".equals(getBizType())) {
			UmengUtil.onSendScreenName(self, "写字楼售详情");
			((TextView) findViewById(R.id.tv_unitprice)).setText(TextHelper.buildPriceSpanWithFallback(self, "单价: ", louPan.getSinglePrice()));
		} else {
			UmengUtil.onSendScreenName(self, "写字楼租详情");
			((TextView) findViewById(R.id.tv_unitprice)).setText(TextHelper.buildPriceSpanWithFallback(self, "单价: ", louPan.getSinglePrice("元/㎡.月")));
		}
		// The area string is parsed and cut to a whole number, so "120.6" shows as "120㎡"; a
		// non-numeric area makes parseDouble throw.
		int m = (int) Double.parseDouble(louPan.getArea());
		((TextView) findViewById(R.id.mj)).setText(TextHelper.buildPriceSpanWithFallback(self, "总面积: ", m + "㎡"));
		String address = TextHelper.formatWithSuffixOrDefault(data.getGarden().address, "暂无", "");
		((TextView) findViewById(R.id.lp_address)).setText(TextHelper.buildPriceSpanWithFallback(self, "地址: ", address));
		((TextView) findViewById(R.id.qf_fycs).findViewById(R.id.style)).setText("楼盘特色:");
		// Must run after louPan is set, because the feature rows read the property charge from
		// louPan's garden.
		initFycs(data);
	}

	/**
	 * 写字楼楼盘特色
	 * 
	 * @param data
	 */
	private void initFycs(final SecondHandHouseDetailEntity data) {
		// Builds the feature rows in display order; the first three are the ones visible while the
		// list is collapsed.
		final ArrayList<Spannable> fycsNoNull = new ArrayList<Spannable>();
		fycsNoNull.add(TextHelper.buildPriceSpanWithFallback(self, "所在楼层: ", data.getFloorStr()));
		fycsNoNull.add(TextHelper.buildPriceSpanWithFallback(self, "物业费: ", louPan.getGarden().getFormatPropertyCharge()));
		fycsNoNull.add(TextHelper.buildPriceSpanWithFallback(self, "停车位: ", TextHelper.valueOrDefault(data.getGarden().parkingSpaces, "")));
		fycsNoNull.add(TextHelper.buildPriceSpanWithFallback(self, "装修情况: ", data.decoration));
		fycsNoNull.add(TextHelper.buildTwoColorPriceSpan(self, "楼盘等级: ", data.getGarden().officeGrade, ""));
		fycsNoNull.add(TextHelper.buildTwoColorPriceSpan(self, "物业公司: ", data.getGarden().getPropertyCompany(), ""));
		fycsNoNull.add(TextHelper.buildTwoColorPriceSpan(self, "开发公司: ", data.getGarden().getDeveloper(), ""));

		// Drops any null entries so only the spans that were built become list rows.
		fycsNoNull.removeAll(Collections.singleton(null));

		final ListView lv_xzl = (ListView) findViewById(R.id.lv_xzl);
		// The rows are not tappable themselves; expanding and collapsing is handled by the click
		// listener on the qf_fycs container below.
		lv_xzl.setEnabled(false);
		final QuickAdapter<Spannable> fycsAdapter = new QuickAdapter<Spannable>(self, R.layout.item_detail_rent_grid, fycsNoNull) {
			@Override
			protected void convert(BaseAdapterHelper helper, final Spannable item) {
				helper.setTextSpannable(R.id.textview, item);
			};

			// While collapsed the adapter reports a fixed count of three, so the list shows only
			// the first three rows even though the backing list holds them all.
			@Override
			public int getCount() {
				if (isExpand) {
					return super.getCount();
				} else {
					return 3;
				}
			}
		};
		// The expand button is only worth showing when there are more rows than the collapsed view
		// shows.
		if (fycsNoNull.size() <= 3) {
			findViewById(R.id.expandBtn).setVisibility(View.GONE);
		} else {
			findViewById(R.id.expandBtn).setVisibility(View.VISIBLE);
			final View view = findViewById(R.id.qf_fycs);
			// Each tap flips isExpand and the selected state of the container together, so the
			// button look and the row count stay in step.
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (isExpand) {
						isExpand = false;
						view.setSelected(false);
					} else {
						view.setSelected(true);
						isExpand = true;

					}
					// Invalidating makes the ListView ask getCount again, which picks up the new
					// isExpand value.
					fycsAdapter.notifyDataSetInvalidated();
				}

			});
		}
		lv_xzl.setAdapter(fycsAdapter);
	}

	/**
	 * Fills the nearby recommendation list, or hides the whole section when the list is null or
	 * empty.
	 */
	public void initZbfytj(final List<OfficeBuilding> recommend) {
		if (recommend == null || recommend.size() == 0) {
			findViewById(R.id.ll_zbfytj).setVisibility(View.GONE);
			return;
		}
		List<OfficeBuilding> rs = recommend == null ? new ArrayList<OfficeBuilding>() : recommend;
		final ListView mListView = (ListView) findViewById(R.id.zbfytj);
		// The adapter is abstract over its business type, so it is given this fragment's bizType
		// to choose between sale and rent price display.
		final RecommendAdapter mAdapter = new RecommendAdapter() {

			@Override
			public String getBizType() {
				return QFXZLDetailFragment.this.getBizType();
			}
		};
		mAdapter.recommend = rs;
		mListView.setAdapter(mAdapter);

		// The list sits inside a scroll view, so its height is set by hand from the measured
		// height of every row rather than left to the ListView.
		int totalHeight = 0;
		for (int i = 0; i < mAdapter.recommend.size(); i++) {
			View listItem = mAdapter.getView(i, null, mListView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = mListView.getLayoutParams();
		// Adds the dividers between rows: three rows of 100px with a 2px divider give 300 + 2 × 2
		// = 304px.
		params.height = totalHeight + mListView.getDividerHeight() * (mAdapter.getCount() - 1);
		mListView.setLayoutParams(params);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(self, QFXZLDetailActivity.class);
				// A tapped recommendation opens a new detail page of the same kind, with the same
				// bizType and the data source of the current city.
				intent.putExtra("loupanId", String.valueOf(mAdapter.recommend.get(position).getId()));
				intent.putExtra("bizType", getBizType());
				intent.putExtra("dataSource", ((DemoApplication) self.getApplication()).getXptapp().getQfCity().getDataSource());
				startActivity(intent);
			}
		});

		// Posted so it runs after the layout change above, which returns the scroll view to the
		// top instead of leaving it where the resized list pushed it.
		myScrollView.post(new Runnable() {
			public void run() {
				myScrollView.scrollTo(0, 0);
			}
		});
	}

	@Override
	protected void getLouPanDetailById(final String loupanId) {
		// The builder is given a URL provider, the Gson result type, a result parser and a status
		// handler, and must be built before a task is taken from it and executed.
		SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
		singleTaskBuilder.setParentNode(n());
		singleTaskBuilder.setName("getLouPanDetailById");
		singleTaskBuilder.init();
		singleTaskBuilder.setUrlP(new IUrlP() {

			@Override
			public Object nO(YAON node) {
				return getUrl(loupanId);
			}
		});
		singleTaskBuilder.setTypeP(new IOP() {

			@Override
			public Object nO(YAON node) {
				// Tells the parser to read the response as a QFJSONResult wrapping a
				// QFXZLDetailResult, which onSuccessInOtherThread later casts to.
				return new TypeToken<QFJSONResult<QFXZLDetailResult>>() {
				};
			}
		});
		singleTaskBuilder.setRPP(new IOP() {

			@Override
			public Object nO(YAON node) {
				return new QFJSONResultParser() {
					@Override
					public void oBDN(YAON node) {
						super.oBDN(node);
						// Calls the error-finish setter with false each time this parser callback
						// runs.
						setErrorFinishActivity(false);
					};

					@Override
					public void onReload(Context node) {
						super.onReload(node);
						// Reload issues the same request again for the same loupanId.
						getLouPanDetailById(loupanId);
					}
				};
			}
		});
		singleTaskBuilder.setRSHP(new IOP() {

			@Override
			public Object nO(YAON node) {
				return new ResultStatusHandler() {
					@Override
					public void onResultSuccessedInOtherThread() {
						super.onResultSuccessedInOtherThread();
						// On success the parsed result held by the task node is handed on while
						// still on the worker thread.
						onSuccessInOtherThread(loupanId, getSingleTaskNode().as(SingleTask.class).getHandleResult());
					}
				};
			}
		});
		singleTaskBuilder.build();
		singleTaskBuilder.getNewSingleTask(SinglerNetTask.class).execute(self, true);
	}

	@Override
	public void onSuccessInOtherThread(final String loupanId, Object result) {
		// Both the detail and the recommendations come from one response object, cast to the type
		// given in the TypeToken.
		final SecondHandHouseDetailEntity data = ((QFXZLDetailResult) ((QFJSONResult) result).getResult()).detail;
		List<OfficeBuilding> recommend = ((QFXZLDetailResult) ((QFJSONResult) result).getResult()).recommend;
		checkAndInit(data);
		final List<OfficeBuilding> rs = recommend;
		// Every view update is posted to the UI thread; checkAndInit above still runs on the
		// worker thread.
		self.myPost(new Runnable() {

			public void run() {
				// Assigned first because nearly every init call below reads louPan rather than
				// data.
				louPan = data;
				try {
					// Map setup failures are caught and printed so the other sections are still
					// filled.
					initMap(louPan.getGarden().getLatitude(), louPan.getGarden().getLongitude(), louPan.getGarden().getName(), louPan.price);
				} catch (Exception e) {
					e.printStackTrace();
				}
				initHeaderGallery(data);
				initUmeng(TextHelper.nullToEmpty(data.title), getPrice(), louPan.getFangTing(), TextHelper.formatPriceWithTwoFloat(louPan.getArea(), "㎡", ""), null);
				addQFAccessHistory(loupanId, louPan);
				initBrokerMenu(loupanId, data);
				setFloatTitle();
				initLD();
				initZXWT(data);
				initXQ(data);
				initOtherParam(data);
				initZbpt(louPan.getGarden().getLatitude(), louPan.getGarden().getLongitude());
				initXQ_Transaction(data);
				onSetFieldValue();
				// Runs last, so its resize and scroll-to-top come after all other sections have
				// changed the page height.
				initZbfytj(rs);
			}
		});
	}

	@Override
	public String getPriceTitle() {
		// The spaces pad both labels to the same width in the layout.
		return "SALE".equals(getBizType()) ? "售       价:" : "月  租  金:";
	}

	@Override
	public String getShareUrl() {
		return "SALE".equals(getBizType())
				? UmengShareHelper.getXzlSaleUrl(self.dataSource, self.getIntent().getStringExtra("loupanId")) : UmengShareHelper
				.getXzlRentUrl(self.dataSource, self.getIntent().getStringExtra("loupanId"));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final CollectTypeEnum type = CollectTypeEnum.OFFICE;

		// Sets up the favourite state under the OFFICE collection type for the current bizType.
		initCollectedStatus(type, getBizType(), false);
	}

	@Override
	public void initXQ_Transaction(final SecondHandHouseDetailEntity data) {
		super.initXQ_Transaction(data);
		View view = findViewById(R.id.qf_xq_history);
		TranReport tranReport = louPan.getGarden().tranReport;
		// Hides the transaction history box when the estate has no report or no last transaction,
		// which also keeps the field reads below from seeing null.
		if (tranReport == null || tranReport.getLastTran() == null) {
			view.setVisibility(View.GONE);
			return;
		}
		TextView transaction_title = (TextView) view.findViewById(R.id.transaction_title);
		TextView price = (TextView) view.findViewById(R.id.tv_deal_price);
		TextView houseType = (TextView) view.findViewById(R.id.tv_house_type);
		TextView dealDate = (TextView) view.findViewById(R.id.tv_deal_date);
		// Puts the estate's transaction count into the string resource used as the box title.
		transaction_title.setText(String.format(getResources().getString(R.string.garden_history_transaction),
				data.getGarden().tranReport.getTranCount()));
		final View.OnClickListener onClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the box opens the full deal history for this estate, filtered by the
				// same sale or rent type.
				Intent intent = new Intent(self, SellHouseHistoryDealActivity.class);
				intent.putExtra("sellHouseType", getBizType());
				intent.putExtra("gardenId", data.getGarden().id);
				startActivity(intent);

			}
		};

		view.setOnClickListener(onClickListener);

		price.setText(TextHelper.formatPriceForIntWithWang(tranReport.getLastTran().getRoom().getPrice()));
		houseType.setText(tranReport.getLastTran().getRoom().getLayoutAndArea());
		dealDate.setText(tranReport.getLastTran().getTransactionDate());
	}

	@Override
	public boolean isAttention(String id) {
		// The answer comes only from the attention button's selected state; the id argument is not
		// read.
		return attentionBtn.isSelected();
	}

	@Override
	public void attentionLoupan(String id, QFLouPan entity) {
		super.attentionLoupan(id, entity);
		SecondHandHouseDetailEntity louPan = (SecondHandHouseDetailEntity) entity;
	}

	@Override
	protected void onSetFieldValue() {
		super.onSetFieldValue();
		TextView tv_month_price = (TextView) findViewById(R.id.tv_month_price);
		if ("SALE".equals(getBizType())) {
			new DecimalFormat(",###");
			tv_month_price.setText(TextHelper.buildPriceSpanWithFallback(self, "总价: ", getPrice()));
		} else {
			tv_month_price.setText(TextHelper.buildPriceSpanWithFallback(self, "月租金: ", getPrice()));
		}
	}

	@Override
	public String getBizType() {
		// Every sale or rent branch in this class depends on this extra being exactly "SALE"; any
		// other value, null included, is treated as rent.
		return getIntent().getStringExtra("bizType");
	}

	@Override
	public String getPrice() {
		String chuShou = "";
		if ("SALE".equals(getBizType())) {
			// Sale prices go through the two-decimal helper; rent prices are cut to whole yuan and
			// grouped in thousands, so "12500.8" becomes "12,500元/月".
			chuShou = TextHelper.formatPriceForFloatWithWangWithTwoFloat(louPan.getPrice());
		} else {
			DecimalFormat df = new DecimalFormat(",###");
			chuShou = TextHelper.formatWithSuffix(df.format((int) Double.parseDouble(louPan.getPrice())), "元/月");
		}
		return chuShou;
	}

	@Override
	public String getUrl(String loupanId) {
		// "index" is the listing's position in the list it was opened from, or -1 when not given.
		int location = getIntent().getIntExtra("index", -1);
		String pageNo = null;
		String position = null;
		if (location != -1) {
			// With pages of 20, index 45 gives page 45 / 20 + 1 = 3 and position 45 % 20 = 5; both
			// stay null when index is -1.
			pageNo = String.valueOf((location / 20) + 1);
			position = String.valueOf(location % 20);
		}
		String lat = null;
		String lng = null;
		// The user location from the filter choice is only used when present; when absent lat and
		// lng stay null.
		if (null != getQfXzlHouseSelChoice().getTolocationData()) {
			 lat = String.valueOf(getQfXzlHouseSelChoice().getTolocationData().latitude);
			 lng = String.valueOf(getQfXzlHouseSelChoice().getTolocationData().longitude);
		}
		String areaId = null;
		String circleId = null;
		// The child area's pinyin is sent as areaId and the parent area's as circleId.
		if(null != getQfXzlHouseSelChoice().getQfAreaChild().getFullPinyin()){
			areaId = getQfXzlHouseSelChoice().getQfAreaChild().getFullPinyin();
		}
		if(null != getQfXzlHouseSelChoice().getQfArea().getFullPinyin()){
			circleId = getQfXzlHouseSelChoice().getQfArea().getFullPinyin();
		}
		String priceArea = getQfXzlHouseSelChoice().qfPriceEnum.getValue();
		
		// The current filter values are passed along with the listing id, page and position; the
		// URL is also stored in the url field before being returned.
		url = self.getXPTAPP().urlRes.getXZLDetail(getUserId(), self.dataSource, roomCity, loupanId, pageNo,getQfXzlHouseSelChoice().getBizType(), priceArea, getQfXzlHouseSelChoice().getQfAreaEnum().getValue(),
				getQfXzlHouseSelChoice().qfProportionForXZL.getValue(), circleId, areaId, getIntent().getStringExtra("keyWord"), position, getIntent().getStringExtra("lat"), getIntent().getStringExtra("lng"), null,
				getQfXzlHouseSelChoice().getQfDecoration().getValue(), getQfXzlHouseSelChoice().getQfRoomAge().getValue(), getQfXzlHouseSelChoice().getQfSubWay().id, getQfXzlHouseSelChoice().getQfOrderBy().getValue());
		return url;

	}
	@Override
	public QFXZLHouseSelChoice getQfXzlHouseSelChoice() {
		// Sale and rent each have their own filter state on the application object.
		if("SALE".equals(getBizType())){
			qfXzlHouseSelChoice = getXPTAPP().xzlSelChoiceForSale;
		}else{
			qfXzlHouseSelChoice = getXPTAPP().xzlSelChoiceForRent;
		}
		return qfXzlHouseSelChoice;
	}

	@Override
	public String getTypeName() {
		return "SALE".equals(getBizType()) ? "写字楼售" : "写字楼租";
	}

	/**
	 * Binds recommended buildings to list rows; subclasses supply getBizType, which decides
	 * whether rows show a total price or a unit price.
	 */
	public abstract static class RecommendAdapter extends BaseAdapter implements IBizType {
		/**
		 * Passed the raw price value with a callback that builds the formatted text, for each
		 * price cell.
		 */
		public ItemCacheHelper itemHelper = new ItemCacheHelper();
		public List<OfficeBuilding> recommend;
		private ImageLoader mImageLoader = ImageLoader.getInstance();
		/**
		 * The same placeholder is used for loading, an empty URI and a failed load, and images are
		 * cached in memory and on disk.
		 */
		private DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.qf_detail_default_pic).showImageForEmptyUri(R.drawable.qf_detail_default_pic)
				.showImageOnFail(R.drawable.qf_detail_default_pic).cacheInMemory(true).cacheOnDisk(true).considerExifParams(false).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();

		/**
		 * The "0" pattern prints area with no decimals, so 150.6 shows as 151 under the default
		 * rounding.
		 */
		private DecimalFormat df = new DecimalFormat("0");

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public Object getItem(int position) {
			return recommend.get(position);
		}

		@Override
		public int getCount() {
			return recommend.size();
		}

		/**
		 * Sets a distance text on each building from the given location, or "无位置信息" when either
		 * coordinate is missing, then refreshes the list.
		 */
		public void setMyLocationData(MyLocationData locData) {
			for (final OfficeBuilding louPan : recommend) {
				if (null != louPan.getGarden().getLatitude() && null != louPan.getGarden().getLongitude()) {
					louPan.setMyDistance(MapHelper.getDistanceStr(locData.latitude, locData.longitude, Double.parseDouble(louPan.getGarden().getLatitude()), Double.parseDouble(louPan.getGarden().getLongitude())));
				} else {
					louPan.setMyDistance("无位置信息");
				}
			}
			notifyDataSetChanged();
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Only a newly inflated row gets its label border and text colours set; recycled rows
			// keep the colours they got when created.
			if (convertView == null) {
				convertView = View.inflate(parent.getContext(), R.layout.qf_xzl_listitem, null);
				TextView myDistance = (TextView) convertView.findViewById(R.id.mydistance);
				ImageView indoorPhoto = (ImageView) convertView.findViewById(R.id.imageView1);
				TextView title = (TextView) convertView.findViewById(R.id.title);
				TextView name = (TextView) convertView.findViewById(R.id.name);
				TextView tv_guapai_price = (TextView) convertView.findViewById(R.id.avgPrice);
				tv_guapai_price.getPaint().setFakeBoldText(true);
				TextView area = (TextView) convertView.findViewById(R.id.meiji);
				for (int i = 0; i < OldFangListHelper.labelId.length; i++) {
					CircleCornerTextView label = (CircleCornerTextView) convertView.findViewById(OldFangListHelper.labelId[i]);
					label.setBorderAndTextColor(Color.parseColor(OldFangListHelper.labelBorderColor[i]));
				}
				convertView.setTag(Integer.valueOf(position));
			}
			// Views are looked up again on every call, so the same code fills both new and
			// recycled rows.
			TextView myDistance = (TextView) convertView.findViewById(R.id.mydistance);
			convertView.findViewById(R.id.distDesc).setVisibility(View.GONE);
			ImageView indoorPhoto = (ImageView) convertView.findViewById(R.id.imageView1);
			TextView title = (TextView) convertView.findViewById(R.id.title);
			TextView name = (TextView) convertView.findViewById(R.id.name);
			TextView tv_guapai_price = (TextView) convertView.findViewById(R.id.avgPrice);
			tv_guapai_price.getPaint().setFakeBoldText(true);
			TextView area = (TextView) convertView.findViewById(R.id.meiji);
			final OfficeBuilding louPan = (OfficeBuilding) getItem(position);
			if (!TextUtils.isEmpty(louPan.getImgLabel())) {
				convertView.findViewById(R.id.mr).setVisibility(View.VISIBLE);
				((TextView) convertView.findViewById(R.id.mr)).setText(louPan.getImgLabel());
			} else {
				convertView.findViewById(R.id.mr).setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(louPan.getLivingRoomPictrue())) {
				// The image URL template has its "{size}" placeholder replaced to ask for a
				// 180x135 image; with no picture the view is left as it is.
				mImageLoader.displayImage(louPan.getLivingRoomPictrue().replace("{size}", "180x135"), indoorPhoto, options);
			}
			// The distance and its tip are hidden when the stored distance equals the helper's
			// failure marker.
			if (MapHelper.DistanceFailure.equals(louPan.getMyDistance())) {
				myDistance.setVisibility(View.GONE);
				convertView.findViewById(R.id.mydistanceTip).setVisibility(View.GONE);
			} else {
				myDistance.setText(louPan.getMyDistance());
				myDistance.setVisibility(View.VISIBLE);
				convertView.findViewById(R.id.mydistanceTip).setVisibility(View.VISIBLE);
			}
			// Sale rows show the total price in units of 万.
			if ("SALE".equals(getBizType())) {
				convertView.findViewById(R.id.avgPrice).setVisibility(View.VISIBLE);
				itemHelper.setTextValue(convertView, R.id.avgPrice, String.valueOf(louPan.getPrice()), new ItemDataCache.RunData() {

					@Override
					public Object runResult() {
						return TextHelper.formatPriceForIntWithWang(String.valueOf(louPan.getPrice()));
					}

				});

			} else {
				convertView.findViewById(R.id.singlePrice).setVisibility(View.VISIBLE);
				// Rent rows show price divided by area, for example 9000 over 150 ㎡ gives 60.0,
				// shown as 元/㎡·月.
				final Double pricetmp = Double.valueOf(louPan.getPrice()) / louPan.getArea();
				itemHelper.setTextValue(convertView, R.id.singlePrice, pricetmp.toString(), new ItemDataCache.RunData() {

					@Override
					public Object runResult() {
						return TextHelper.formatPriceForInt(pricetmp.toString(), "元/㎡·月");
					}

				});

			}

			title.setText(TextHelper.nullToEmpty(louPan.getTitle()));
			name.setText(TextHelper.nullToEmpty(louPan.getGarden().getName()));
			// Shows the office grade and the whole-number area, such as "甲级 151㎡".
			area.setText(louPan.getGarden().officeGrade + " " + df.format(louPan.getArea()) + "㎡");
			TextView address = (TextView) convertView.findViewById(R.id.area);
			address.setText(louPan.getGarden().getAreaStrForList(louPan.getGarden().region));
			// The verified-room label is shown only when the room source is "CHECKED".
			if ("CHECKED".equals(louPan.getRoomSourceEnum())) {
				convertView.findViewById(R.id.label_rz).setVisibility(View.VISIBLE);
			} else {
				convertView.findViewById(R.id.label_rz).setVisibility(View.GONE);
			}
			// Fills one label slot per building label up to the number of slots.
			for (int i = 0; i < OldFangListHelper.labelId.length; i++) {
				CircleCornerTextView label = (CircleCornerTextView) convertView.findViewById(OldFangListHelper.labelId[i]);
				if (i < louPan.getLabels().size()) {
					label.setText(" " + louPan.getLabels().get(i) + " ");
					label.setVisibility(View.VISIBLE);
				} else {
					// INVISIBLE keeps each unused slot's space, so the label row keeps its width.
					label.setVisibility(View.INVISIBLE);
				}
			}
			return convertView;
		}

	}

	/**
	 * Overridden with an empty body, so nothing from the base implementation runs for office
	 * buildings.
	 */
	@Override
	protected void initNearAreaPrice(NearByHouse nearByHouse) {
	}
}
