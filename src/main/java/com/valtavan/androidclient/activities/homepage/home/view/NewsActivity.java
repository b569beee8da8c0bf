/*
 * Shows a city's news as a tabbed list. onCreate reads the current city's data source and starts a
 * network task for the news categories; its success handler builds one tab per category and clicks
 * the first one. Each tab click stores the chosen category in currentNewsEnum and loads the list
 * through a helper built in onSetContentView, which is given providers for the page URL, the
 * result type, a parser, an adapter and a row renderer. The parser may put the recommended items,
 * as one list, in front of the ordinary rows, and the renderer draws that row as an auto-advancing
 * image carousel. Each row opens a picture gallery or an article screen, depending on its
 * category.
 */
package com.valtavan.androidclient.activities.homepage.home.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.homepage.home.module.model.News;
import com.valtavan.androidclient.activities.news.NewsDetailActivity;
import com.valtavan.androidclient.activities.news.activity.QFNewsGalleryActivity;
import com.valtavan.androidclient.application.DemoApplication;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.androidclient.widgets.imageview.GalleryEx;
import com.valtavan.androidclient.widgets.listview.view.XListView;
import com.valtavan.qfangmobile.ListViewHelperFactory;
import com.valtavan.qfangmobile.SingleTaskFactory;
import com.valtavan.qfangmobile.cb.bean.Result;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.qfangmobile.util.GalleryAdapter;
import com.valtavan.qfangmobile.util.ImgDelayLoad;
import com.valtavan.qfangmobile.util.ListViewAdapter;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.util.QFJSONResultParser;
import com.valtavan.qfangmobile.util.ResultStatusHandler;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.util.SinglerNetTask;
import com.valtavan.qfangmobile.util.XListViewHelper;
import com.valtavan.qfangmobile.viewex.ImageViewBase;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends MyBaseActivity implements View.OnClickListener {
	private static final String tag = NewsActivity.class.getSimpleName()
			.toString();
	private ViewGroup tab;
	/**
	 * Builds the list helper; set up in onSetContentView and used by loadCurrentNews to load
	 * lvResult.
	 */
	ListViewHelperFactory newslistViewHelperBuilder;
	/**
	 * Category of the selected tab; null until the first tab is clicked, and read by the URL
	 * provider, the row view type, click routing and the no-data tip.
	 */
	InfoType currentNewsEnum;
	/**
	 * Categories returned by loadInfoType, one tab each.
	 */
	List<InfoType> infoTypes;

	TextView tvTop;
	/**
	 * Tab views in the order they were added; onClick clears the selection on all of them.
	 */
	List<TextView> tabItems = new ArrayList<TextView>();
	private XListView lvResult;
	String dataSource = "";
	String dataSourceText = "";

	@Override
	public boolean isCanShowErrorDialog() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news);

		// The city's data source is read once here and reused in every page URL.
		dataSource = getXPTAPP().getQfCity()
				.getDataSource();

		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tab = (ViewGroup) findViewById(R.id.tab);
		tvTop = (TextView) findViewById(R.id.tvTopTitle);
		dataSourceText = getXPTAPP().getQfCity()
				.getName();

		lvResult = (XListView) findViewById(R.id.lvResult);

		// Nothing loads into the list until this task succeeds and a tab is clicked.
		loadInfoType();
	}

	@Override
	protected String getScreenName() {
		return "房产资讯";
	}

	@Override
	public void onSetContentView() {
		super.onSetContentView();

		// 列表
		newslistViewHelperBuilder = new ListViewHelperFactory();
		// The helper is registered under this activity's node with a name, and all providers are
		// set between init() and build().
		newslistViewHelperBuilder.setParentNode(n());
		newslistViewHelperBuilder.setName("newsListViewHelperBuilder");
		newslistViewHelperBuilder.init();

		initListViewHelperBuilder();

		newslistViewHelperBuilder.build();
	}

	public void initListViewHelperBuilder() {
		// 设置url
		newslistViewHelperBuilder.setUrlP(new IUrlP() {
			@Override
			public Object nO(YAON n) {
				// Asks for 20 items per page and sends one more than getPage(n) as the page, so a
				// value of 0 from getPage becomes page "1"; the category value comes from
				// currentNewsEnum.
				return getXPTAPP().urlRes.getNewsList(currentNewsEnum.value,
						String.valueOf(20),
						String.valueOf(getPage(n) + 1), dataSource);
			}
		});
		// 设置类型
		newslistViewHelperBuilder.setTypeP(new IOP() {
			@Override
			public Object nO(YAON n) {
				// The anonymous TypeToken subclass keeps the generic type, so the response parses
				// to a result wrapping a List of News.
				return new TypeToken<QFJSONResult<Result<List<News>>>>() {
				};
			}
		});

		// 设置结果解析
		newslistViewHelperBuilder.setRPP(new IOP() {

			@Override
			public Object nO(YAON n) {
				return new ListViewJSONResultFormatParser() {

					@Override
					public List<Object> onListViewSuccessHandleInOtherThread() {
						// Reads the parsed response from the task node and flattens it into rows
						// for the adapter.
						QFJSONResult<Result<List<News>>> newsResult = (QFJSONResult<Result<List<News>>>) n()
								.fPN("task")
								.as(SingleTask.class).getHandleResult();
						List<Object> result = new ArrayList<Object>();
						// When recommended items exist they are added as one element, a List, at
						// index 0 before the ordinary items; e.g. 3 recommended items and 20 items
						// give 21 rows, with row 0 being the 3-item list.
						if (newsResult.getResult().recommendInfoList != null
								&& !newsResult.getResult().recommendInfoList.isEmpty()) {
							result.add(newsResult.getResult().recommendInfoList);
						}
						result.addAll(newsResult.getResult().getInfoList());
						return result;
					}
				};
			}
		});

		// 设置适配器
		newslistViewHelperBuilder.setAdapterProvider(new IOP() {

			@Override
			public Object nO(YAON n) {
				return new ListViewAdapter() {

					@Override
					public int getViewTypeCount() {
						// Three layouts: 0 is a plain row, 1 is the recommended carousel and 2 is
						// a picture row; this must match the values from getItemViewType.
						return 3;
					}

					@Override
					public int getItemViewType(int position) {
						int result = 0;
						// Only row 0 holding a List is the carousel; every other row in the
						// picture category uses layout 2.
						if (position == 0 && getItem(0) instanceof List)
							result = 1;
						else if ("picture".equals(currentNewsEnum.value)) {
							result = 2;
						} else {
							result = 0;
						}
						return result;
					}
				};
			}
		});

		// 设置ListViewHelper
		newslistViewHelperBuilder
				.setListViewHelperProvider(new IOP() {

					@Override
					public Object nO(YAON n) {
						return new XListViewHelper() {
							@Override
							public String getNoDataTip() {
								// Shown when the list is empty, naming the category by its desc.
								return "该城市暂无" + currentNewsEnum.desc + "，敬请期待。";
							}

							// Holds the carousel image URLs; it is refilled each time row 0 is
							// bound and shared with the carousel adapter, whose positions are
							// taken modulo its size.
							ImgDelayLoad imgDelayLoad = new ImgDelayLoad(
									R.drawable.qf_detail_default_pic, "600x450");

							@Override
							public View getItemView(int position, View convertView,
									ViewGroup parent) {
								// Layouts and listeners are set only when a view is inflated; a
								// recycled view keeps them and is rebound further down.
								if (convertView == null) {
									if (n().c("adapter")
											.as(BaseAdapter.class).getItemViewType(position) == 1) {
										convertView = getLayoutInflater().inflate(
												R.layout.item_lv_news2_gallery,
												parent, false);
										final GalleryEx gallery1 = (GalleryEx) convertView
												.findViewById(R.id.gallery1);
										final TextView tvTitle = (TextView) convertView
												.findViewById(R.id.tvTitle);

										// The dot tips are sized from the real image count, not
										// from the adapter's count.
										gallery1.isOnePageSlide = true;
										gallery1.setActuralCount(imgDelayLoad.size());
										gallery1.setShowDotTip(true);
										gallery1.setColor("#FFDA00", "#9F9F9F");

										// Reports a very large count so the carousel keeps
										// scrolling; each position maps to an image by position
										// modulo the URL count, e.g. position 7 with 3 images
										// shows image 1.
										final GalleryAdapter galleryAdapter = new GalleryAdapter() {
											@Override
											public void notifyDataSetChanged() {
												// Updates the dot count before the base notify, so
												// the indicator matches the new URLs.
												gallery1.setActuralCount(imgDelayLoad.size());
												super.notifyDataSetChanged();
											}

											public int getCount() {
												return Integer.MAX_VALUE;
											}

											@Override
											public Object getItem(int position) {
												return position;
											}

											@Override
											public long getItemId(int position) {
												return position;
											}

											@Override
											public View getView(int position,
													View convertView,
													ViewGroup parent) {

												if (convertView == null) {
													// A full-size image cell, cropped to fill the
													// carousel.
													ImageViewBase iviImageViewBase = new ImageViewBase(
															self);
													iviImageViewBase
															.setScaleType(ImageView.ScaleType.CENTER_CROP);
													iviImageViewBase
															.setLayoutParams(new Gallery.LayoutParams(
																	ViewGroup.LayoutParams.MATCH_PARENT,
																	ViewGroup.LayoutParams.MATCH_PARENT));

													convertView = iviImageViewBase;
												}
												imgDelayLoad
														.setImageView(
																gallery1,
																this,
																(position % imgDelayLoad
																		.size()),
																(ImageViewBase) convertView);
												convertView.setTag(position);
												return convertView;
											}
										};

										// The adapter is kept on the gallery's tag so that
										// rebinding a recycled row can reach it and notify it.
										gallery1.setTag(galleryAdapter);

										gallery1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

											@Override
											public void onItemClick(
													AdapterView<?> parent,
													View view, int position,
													long id) {

												// Maps the carousel position back into the
												// recommended list at row 0 with the same modulo.
												News news = ((List<News>) getItem(0)).get((position % imgDelayLoad
														.size()));
												Intent mIntent;
												// The picture category, or an item flagged PICTURE,
												// opens the gallery screen with the whole News;
												// anything else opens the article screen with only
												// its id.
												if ("picture"
														.equals(currentNewsEnum.value)
														|| "PICTURE"
																.equals(news.infoTypeEnum)) {
													// 纯图片跳转
													mIntent = new Intent(self,
															QFNewsGalleryActivity.class);
													mIntent.putExtra("news", news);
												} else {
													mIntent = new Intent(self,
															NewsDetailActivity.class);
													mIntent.putExtra("id",
															news.getId());
												}

												startActivity(mIntent);

											}
										});

										// Advances the carousel one step; it is scheduled after
										// each selection.
										final Runnable timeChangeNext = new Runnable() {

											@Override
											public void run() {
												gallery1.next();
											}
										};
										gallery1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

											@Override
											public void onNothingSelected(
													AdapterView<?> arg0) {

											}

											@Override
											public void onItemSelected(
													AdapterView<?> arg0,
													View arg1, int arg2, long arg3) {
												try {
													if (galleryAdapter.getCount() > 0) {
														// The caption follows the selected image.
														News news = ((List<News>) getItem(0)).get((arg2 % imgDelayLoad.size()));
														tvTitle.setText(news
																.getTitle());
														// Removing first keeps a single pending advance, so
														// a manual swipe restarts the 4000 ms delay instead
														// of stacking timers.
														gallery1.removeCallbacks(timeChangeNext);
														gallery1.postDelayed(
																timeChangeNext,
																4000);
													} else {
														tvTitle.setVisibility(View.INVISIBLE);
													}
												} catch (Exception e) {
													e.printStackTrace();
												}
											}
										});

										gallery1.setAdapter(galleryAdapter);
									} else {
										// Non-carousel rows: the picture category gets the layout
										// with a picture count, and the others get the plain
										// layout.
										if (n().c("adapter")
												.as(BaseAdapter.class).getItemViewType(position) == 2) {
											convertView = getLayoutInflater().inflate(
													R.layout.item_lv_news_gallery,
													parent, false);
										} else {
											convertView = getLayoutInflater().inflate(
													R.layout.item_lv_news, parent, false);
										}
										convertView
												.setOnClickListener(new View.OnClickListener() {

													@Override
													public void onClick(View v) {
														fixRepeatSubmit(v);
														// The row's current position is read from the tag
														// set at bind time, because this listener stays with
														// a recycled view that may now show another row.
														int position = (Integer) v
																.getTag();
														News news = (News) getItem(position);
														Intent mIntent;
														if ("picture"
																.equals(currentNewsEnum.value)
																|| "PICTURE"
																		.equals(news.infoTypeEnum)) {
															// 纯图片跳转
															mIntent = new Intent(
																	self,
																	QFNewsGalleryActivity.class);
															mIntent.putExtra("news",
																	news);
														} else {
															mIntent = new Intent(
																	self,
																	NewsDetailActivity.class);
															mIntent.putExtra(
																	"id",
																	news.getId());

														}

														startActivity(mIntent);
													}
												});
									}
								}
								// Rebinding the carousel: the URLs are replaced with the current
								// recommended items' index pictures, then the adapter is notified
								// so the dot count and images refresh.
								if (n().c("adapter").as(BaseAdapter.class).getItemViewType(position) == 1) {
									List<News> dataInfo = (List<News>) getItem(position);
									imgDelayLoad.reset();
									for (int i = 0; i < dataInfo.size(); i++) {
										News item = dataInfo.get(i);
										imgDelayLoad.addImgUrl(item.getIndexPic());
									}
									GalleryEx gallery1 = (GalleryEx) convertView
											.findViewById(R.id.gallery1);
									GalleryAdapter galleryAdapter = (GalleryAdapter) gallery1
											.getTag();
									galleryAdapter.notifyDataSetChanged();
								} else {
									// Ordinary row: the title, lead and thumbnail come from the
									// News at this position.
									News item = (News) getItem(position);
									TextView tvTitle = (TextView) convertView
											.findViewById(R.id.tvTitle);
									TextView tvInfoLead = (TextView) convertView
											.findViewById(R.id.tvInfoLead);
									ImageView ivNews = (ImageView) convertView
											.findViewById(R.id.ivImage);
									tvTitle.setText(item.getTitle());
									tvInfoLead.setText(item.getInfoLead());
									if (n().c("adapter").as(BaseAdapter.class).getItemViewType(position) == 2) {
										TextView picSize = (TextView) convertView
												.findViewById(R.id.picSize);
										// An empty atlasNumber shows a count of 0.
										if (!TextUtils.isEmpty(item.atlasNumber))
											picSize.setText(" "
													+ item.atlasNumber + "张 ");
										else
											picSize.setText(" 0张 ");
									}
									// Image loading is handed to the item along with the list, its
									// adapter, the target view and the position.
									item.getImg((Activity) parent.getContext(),
											(ListView) parent,
											n()
													.c("adapter")
													.as(BaseAdapter.class),
											ivNews, position,
											R.drawable.qf_list_default_pic,
											false, 4);
								}

								// Read back by the row click listener.
								convertView.setTag(position);
								return convertView;
							}
						};
					}
				});
	}

	public void loadInfoType() {
		// One-shot network task that fetches the categories for the current city.
		SingleTaskFactory InfoTypeBuilder = new SingleTaskFactory();
		InfoTypeBuilder.setName("loadInfoType");
		InfoTypeBuilder.setParentNode(n());
		InfoTypeBuilder.init();

		InfoTypeBuilder.setUrlP(new IOP() {
			@Override
			public Object nO(YAON n) {
				return getXPTAPP().urlRes
						.getInfoType(getXPTAPP().getQfCity().getDataSource());
			}
		});

		// 设置结果解析
		InfoTypeBuilder.setRPP(new IOP() {

			@Override
			public Object nO(YAON n) {
				return new QFJSONResultParser() {
					@Override
					public void oBDN(YAON n) {
						// For this task the tip is turned off and the error-finish flag is turned
						// on.
						super.oBDN(n);
						setShowTip(false);
						setErrorFinishActivity(true);
					}
				};
			}
		});

		// 设置类型
		InfoTypeBuilder.setTypeP(new IOP() {
			@Override
			public Object nO(YAON n) {
				return new TypeToken<QFJSONResult<List<InfoType>>>() {
				};
			}
		});

		InfoTypeBuilder.setRSHP(new IOP() {

			@Override
			public Object nO(YAON n) {
				return new ResultStatusHandler() {
					@Override
					public void onResultSuccessedInOtherThread() {
						super.onResultSuccessedInOtherThread();
						QFJSONResult<List<InfoType>> infoResult = (QFJSONResult<List<InfoType>>) n()
								.fPN("task")
								.as(SinglerNetTask.class).getHandleResult();
						infoTypes = infoResult.getResult();

						myPost(new Runnable() {

							@Override
							public void run() {
								loadBtnType();
								// Clicking the first tab sets currentNewsEnum and starts the first
								// list load; with no categories, the list is never loaded.
								if (tabItems.size() > 0) {
									tabItems.get(0).performClick();
								}
							}
						});
					}
				};
			}
		});
		InfoTypeBuilder.build();
		SingleTask detailTask = InfoTypeBuilder.getNewSingleTask(
				SinglerNetTask.class);
		detailTask.execute(self, false);
	}

	private void loadBtnType() {
		// Clears the old tab views; each category becomes a TextView tagged with its InfoType, and
		// its clicks go to this activity's onClick.
		tab.removeAllViews();
		for (InfoType type : infoTypes) {
			TextView li = (TextView) getLayoutInflater().inflate(R.layout.new_tab_item,
					tab, false);
			li.setText(type.desc);
			li.setTag(type);
			li.setOnClickListener(NewsActivity.this);
			tabItems.add(li);
			tab.addView(li);
		}
	}

	public void loadCurrentNews() {
		// Loads the list for currentNewsEnum into lvResult, so callers set currentNewsEnum first.
		newslistViewHelperBuilder.getListViewHelper(XListViewHelper.class).load(
				lvResult);
		// Picture rows are drawn without a divider line.
		if ("picture".equals(currentNewsEnum.value)) {
			lvResult.setDivider(null);
		} else {
			lvResult.setDivider(getResources().getDrawable(
					R.drawable.xpt_divider_line));
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		// Single selection: every tab is cleared, then the clicked one is selected and its
		// InfoType becomes the current category.
		for (TextView item : tabItems) {
			item.setSelected(false);
		}
		v.setSelected(true);
		this.currentNewsEnum = (InfoType) v.getTag();
		loadCurrentNews();
	}

	/**
	 * value is the key put into page URLs and compared with "picture"; desc is the label on the
	 * tab and in the no-data tip.
	 */
	public static class InfoType {
		public String value;
		public String desc;
	}
}
