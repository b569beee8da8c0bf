/*
 * Shows a garden's past transactions as a paged timeline grouped by year and month.
 * getHistoryRecord configures a ListViewHelperFactory with a request URL built from the intent's
 * gardenId and sellHouseType, a SinglerNetTask, a Gson type, a parser and a row helper, then
 * builds it and loads the result into the XListView. The parser groups each page's entries by
 * consecutive year-month into SellHouseHistoryDealWrap objects. howToCombineNewItems then joins a
 * new page's first group onto the previous page's last group when they share a month. Each row is
 * a HistoryDealItemView bound to one group together with its TimeLineView.
 */
package com.valtavan.androidclient.activities.house.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.androidclient.widgets.listview.view.XListView;
import com.valtavan.qfangmobile.ListViewHelperFactory;
import com.valtavan.qfangmobile.entity.SellHouseHistoryDealEntity;
import com.valtavan.qfangmobile.entity.SellHouseHistoryDealResult;
import com.valtavan.qfangmobile.entity.SellHouseHistoryDealWrap;
import com.valtavan.qfangmobile.util.ListViewHelperBase;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.util.SinglerNetTask;
import com.valtavan.qfangmobile.util.XListViewHelper;
import com.valtavan.qfangmobile.viewex.HistoryDealItemView;
import com.valtavan.qfangmobile.viewex.TimeLineView;
import com.valtavan.qfangmobilecore.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//历史成交界面
public class SellHouseHistoryDealActivity extends MyBaseActivity {
	private String sellHouseType;
	private String gardenId;
	private XListView mListView;

	private int mCurrentPage = 1;
	/**
	 * Overwritten by the parser with the response's pageCount every time a page loads.
	 */
	private int mPageCount;
	/**
	 * Sent as the page size of each request, so every page asks the server for 10 entries.
	 */
	public static final int PAGE_SIZE = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sell_house_history_deal);
		initView();
	}

	@Override
	protected String getScreenName() {
		return "历史成交记录";
	}

	private void initView() {
		findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SellHouseHistoryDealActivity.this.finish();
			}
		});

		// Both extras are read before getHistoryRecord runs because its URL provider uses them.
		Intent intent = getIntent();
		sellHouseType = intent.getStringExtra("sellHouseType");
		gardenId = intent.getStringExtra("gardenId");
		mListView = (XListView) findViewById(R.id.listView);// 获取listview

		// 获取历史成交记录
		getHistoryRecord();
	}

	/**
	 * 获取历史成交记录
	 */
	private void getHistoryRecord() {
		ListViewHelperFactory singleTaskBuilder = new ListViewHelperFactory();
		singleTaskBuilder.setParentNode(n());// 填充父节点

		singleTaskBuilder.setName("getHistoryRecord");// 设置节点名称
		singleTaskBuilder.init();// 初始化builder

		singleTaskBuilder.setTypeP(new IOP() {
			@Override
			public Object nO(YAON node) {
				// 设置返回结果的class type
				return new TypeToken<SellHouseHistoryDealResult>() {
				};
			}
		});

		// 生成对应的listViewHelper
		singleTaskBuilder.setListViewHelperProvider(new IOP() {
			@Override
			public Object nO(YAON node) {
				return new XListViewHelper() {

					ArrayList<View> convertViewCache = new ArrayList<View>();// 缓存界面View

					@Override
					public void oBDN(YAON node) {
						super.oBDN(node);
						// Changes the helper's page size after the base initialisation; the
						// request itself still asks for PAGE_SIZE entries.
						setPageSize(1);
					}

					/**
					 * 新一页的首个分组与已加载的最后一个分组处于同一年月时，合并到一起
					 */
					@Override
					public void howToCombineNewItems(List newItems) {
						// The list returned by getItems() is extended in place; nothing is
						// returned.
						List<SellHouseHistoryDealWrap> lastItems = getItems();// 重新载入前的
						List<SellHouseHistoryDealWrap> newItemsTmp = new ArrayList<SellHouseHistoryDealWrap>();// 重新载入后的
						newItemsTmp.addAll(newItems);

						// On the first page nothing is loaded yet, so the new groups are appended
						// unchanged.
						if (lastItems.size() > 0) {
							// 如果新加载回来的数据与上一次加载的数据处于同一年月，需要合并到一起
							// 获取上一次加载范围内的最后一个月份的年份
							SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
							try {
								Date date1 = sdf.parse(lastItems.get(lastItems.size() - 1).getData().get(0).getTransactionDate());
								Date date2 = sdf.parse(
										newItemsTmp.get(0).getData().get(0).getTransactionDate());
								// Example: the loaded groups end with month A and the new page
								// starts with month A. The new first group's entries are appended
								// to that last group and the now-empty group is dropped, so a
								// month split across a page boundary shows as one row. A
								// ParseException skips this merge, but the items are still
								// appended.
								if (date1.getYear() == date2.getYear() && date1.getMonth() == date2.getMonth()) {
									lastItems.get(lastItems.size() - 1).getData().addAll(newItemsTmp.get(0).getData());
									newItemsTmp.remove(0);
								}
							} catch (ParseException e) {
								e.printStackTrace();
							}
						}
						lastItems.addAll(newItemsTmp);
					}

					@Override
					public View getItemView(int position, View convertView, ViewGroup parent) {

						View view;

						// convertView is ignored: views are created on demand, appended to
						// convertViewCache and looked up by position, and every returned view is
						// rebound to getItem(position), so the content always follows the
						// position.
						if (position < convertViewCache.size()) {
							view = convertViewCache.get(position);
						} else {
							view = getLayoutInflater().inflate(R.layout.item_sell_house_history_deal, parent, false);
							convertViewCache.add(view);
						}

						HistoryDealItemView historyDealItemView = (HistoryDealItemView) view.findViewById(R.id.history_deal);
						TimeLineView timeLineView = (TimeLineView) view.findViewById(R.id.time_line);
						historyDealItemView.bindData((SellHouseHistoryDealWrap) getItem(position), timeLineView, new DecimalFormat("0"));
						view.setTag(position);
						return view;
					}
				};
			}
		});

		singleTaskBuilder.setTP(new IOP() {
			@Override
			public Object nO(YAON node) {
				return new SinglerNetTask();
			}
		});

		// 接口结果解析器
		singleTaskBuilder.setRPP(new IOP() {
			@Override
			public Object nO(YAON node) {
				return new ListViewJSONResultFormatParser() {

					@Override
					public List onListViewSuccessHandleInOtherThread() {
						// 获取接口返回类型
						SellHouseHistoryDealResult result = (SellHouseHistoryDealResult) getSingleTask().getHandleResult();
						// 获取历史成交记录
						SellHouseHistoryDealResult.Result jsonResult = result.getResult();

						// pageCount arrives as a string and is parsed to an int before any
						// grouping.
						mPageCount = Integer.parseInt(jsonResult.getPageCount());

						List<SellHouseHistoryDealEntity> sellHouseHistoryDetailLists = jsonResult.getData();
						List<SellHouseHistoryDealWrap> data = new ArrayList<>();

						// 按成交年月分组
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");

						try {
							// Only neighbouring entries are compared, so the order of the response
							// decides the grouping; for example, months A, A, B, A produce the
							// groups [A, A], [B], [A].
							for (int i = 0; i < sellHouseHistoryDetailLists.size(); i++) {
								SellHouseHistoryDealEntity shdEntity = sellHouseHistoryDetailLists.get(i);
								SellHouseHistoryDealWrap wrap = new SellHouseHistoryDealWrap();// 成交记录父容器
								wrap.getData().add(shdEntity);// 添加成交记录到父容器内
								data.add(wrap);// 添加父容器到总容器

								// The last entry has no successor to compare with, so it closes
								// the list as its own group.
								if (i + 1 == sellHouseHistoryDetailLists.size()) {
									return data;
								}

								Date date1 = sdf.parse(shdEntity.getTransactionDate());

								Date date2 = sdf.parse(sellHouseHistoryDetailLists.get(i + 1).getTransactionDate());

								// Absorbs each following entry of the same year and month and
								// advances i, so the outer loop resumes at the first entry of the
								// next month; the break stops at the end of the list.
								while (date1.getYear() == date2.getYear() && date1.getMonth() == date2.getMonth()) {
									wrap.getData().add(sellHouseHistoryDetailLists.get(i + 1));
									i = i + 1;
									if (i + 1 == sellHouseHistoryDetailLists.size()) {
										break;
									}
									date2 = sdf.parse(sellHouseHistoryDetailLists.get(i + 1).getTransactionDate());
								}

							}

							return data;
						} catch (Exception ex) {
							// Any exception, such as an unparseable date, stops grouping and
							// returns the groups built so far.
							ex.printStackTrace();
						}
						return data;
					}
				};
			}
		});
		// 生成URL
		singleTaskBuilder.setUrlP(new IUrlP() {

			@Override
			public Object nO(YAON node) {
				// The page number is one more than getPage(node), so 0 becomes "1"; gardenId and
				// sellHouseType come from the intent extras read in initView.
				return getXPTAPP().urlRes.getSellHouseHistoryDeal(self.dataSource, gardenId, String.valueOf(PAGE_SIZE),
						String.valueOf(getPage(node) + 1), sellHouseType);
			}
		});

		singleTaskBuilder.build();
		singleTaskBuilder.getListViewHelper(ListViewHelperBase.class).setListView(mListView);
		singleTaskBuilder.getListViewHelper(ListViewHelperBase.class).load();
	}

	/**
	 * For strings in the yyyy-MM form, characters 0–3 are the year and 5–6 the month; an empty
	 * string yields null.
	 */
	private String parseYear(String dateStr) {
		return dateStr.isEmpty() ? null : dateStr.substring(0, 4);
	}

	private String parseMonth(String dateStr) {
		return dateStr.isEmpty() ? null : dateStr.substring(5, 7);
	}
}
