/*
 * Builds the panels that drop down under each tab of a DropDownMenu: a single-choice list, a
 * two-level metro list, multi-select lists, price lists and several "more" panels. Each create
 * method wires an adapter and click callbacks to the view. A click sets the tab title through
 * setDropdownMenuTitle and is passed to the shared OnFilterDoneListenerImpl together with the tab
 * position the caller gave. Multi-select clicks go through handleMutipleData, which joins the
 * checked items and hands them to filterClose to be routed by a type string. The "more" panels
 * copy the listener and eventType when they are built, so set both before creating them.
 */
package com.valtavan.androidclient.widgets.filter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ListView;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.androidclient.pojo.metro.MetroSubregions;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.utils.InputMethodUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.filter.adapter.MultipleTextAdapter;
import com.valtavan.androidclient.widgets.filter.adapter.MultipleTextRecycleviewAdapter;
import com.valtavan.baselibrary.widget.filter.adapter.SimpleTextAdapter;
import com.valtavan.baselibrary.widget.filter.cuswidget.FilterCheckedTextView;
import com.valtavan.androidclient.widgets.filter.interfaces.MultipItemClickListener;
import com.valtavan.androidclient.widgets.filter.interfaces.OnFilterDoneListenerImpl;
import com.valtavan.androidclient.widgets.filter.interfaces.OnFilterItemClickListener;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;
import com.valtavan.androidclient.widgets.filter.typeview.FilterMoreView;
import com.valtavan.androidclient.widgets.filter.typeview.FilterPirceListView;
import com.valtavan.androidclient.widgets.filter.typeview.FilterRecycleMorePriceView;
import com.valtavan.androidclient.widgets.filter.typeview.FilterRecycleMoreView;
import com.valtavan.androidclient.widgets.filter.typeview.MultipulRecycleView;
import com.valtavan.androidclient.widgets.filter.typeview.SingleListView;
import com.valtavan.androidclient.widgets.filter.typeview.TwoListView;
import com.valtavan.androidclient.widgets.filter.util.UIUtil;

import java.util.HashMap;
import java.util.List;

public class FilterViewFactory {


	private static final String TAG = FilterViewFactory.class.getSimpleName();

	private Context mContext;


	/**
	 * May be null, so every callback checks it first. Click handlers read this field when the
	 * click happens, so setOnFilterDoneListener also affects list views that were built earlier.
	 */
	private OnFilterDoneListenerImpl onFilterDoneListener;
	/**
	 * Analytics event name used by handleMutipleData and passed to the "more" views. It stays null
	 * until setEventType is called.
	 */
	private String eventType;

	public FilterViewFactory(Context context, OnFilterDoneListenerImpl onFilterDoneListener) {
		mContext = context;
		this.onFilterDoneListener=onFilterDoneListener;
	}


	/**
	 * Counts the entries whose value is true. A null or empty array gives 0. For example, {0:true,
	 * 3:false, 5:true} gives 2.
	 */
	private int getCheckAarryCount(SparseBooleanArray sparseBooleanArray){
		int count=0;
		if (sparseBooleanArray == null || sparseBooleanArray.size() == 0) {
			count= 0;
		}else{
			for (int i = 0; i < sparseBooleanArray.size(); i++) {
				int key = sparseBooleanArray.keyAt(i);
				boolean value = sparseBooleanArray.get(key);
				if(value){
					count++;
				}
			}

			Logger.d("getCheckAarryCount:   sparseBooleanArray = [" + sparseBooleanArray + "]");
		}

		return count;
	}
	/**
	 * Appends the checked count to last only when more than one entry is checked. Otherwise it
	 * returns now unchanged. For example, with last "价格" and 3 checked entries the result is
	 * "价格(3)".
	 */
	private String makeDropTitleName(SparseBooleanArray array, String last, String now){
		int checkAarryCount = getCheckAarryCount(array);
		if(checkAarryCount>1){
			return last+"("+checkAarryCount+")";
		}else{
			return now;
		}
	}

	/**
	 * Shorthand that always passes true for isSetValue.
	 */
	private void setDropdownMenuTitle(String text, DropDownMenu dropDownMenu) {
		setDropdownMenuTitle(text, dropDownMenu, true);
	}

	/**
	 * Single-choice list. A click sets the tab title to the item's desc and reports that desc and
	 * the item's value for this tab position.
	 */
	public View createHouseTypeSingleList(final DropDownMenu dropDownMenu, final int position, List<FilterBean> houseTypesList) {
		final SingleListView<FilterBean> houseType = new SingleListView<FilterBean>(mContext)
				.adapter(new SimpleTextAdapter<FilterBean>(null, mContext) {
					@Override
					protected void onItemBound(FilterCheckedTextView v) {
						int i = UIUtil.dp(mContext, 15);
						// Adds the same padding on the left, top and bottom, and no padding on the
						// right.
						v.setPadding(i, i, 0, i);
					}

					@Override
					public String getItemText(FilterBean bean) {
						return bean.getDesc();
					}
				})
				.onItemClick(new OnFilterItemClickListener<FilterBean>() {
					@Override
					public void onItemClick(SparseBooleanArray sparseBooleanArray, FilterBean item, int tabPosition) {
						setDropdownMenuTitle(item.getDesc(), dropDownMenu);

						if (onFilterDoneListener != null) {
							onFilterDoneListener.onFilterTypeDone(position, item.getDesc(),item.getValue());
						}
					}
				});
		houseType.setList(houseTypesList, -1);

		return houseType;
	}


	/**
	 * Two-level list: the left column shows the given regions, and the middle column shows the
	 * subregions of the left entry that was clicked.
	 */
	public View createMetroTwoListView(final DropDownMenu dropDownMenu, final int position, List<MetroSubregions> subregionList) {
		TwoListView<MetroSubregions, MetroSubregions> metroSubregions = new TwoListView<MetroSubregions, MetroSubregions>(mContext)
				.leftAdapter(new SimpleTextAdapter<MetroSubregions>(null, mContext) {
					@Override
					public String getItemText(MetroSubregions metroSubregions) {
						return metroSubregions.getName();
					}
				})
				.midAdapter(new SimpleTextAdapter<MetroSubregions>(null, mContext) {
					@Override
					public String getItemText(MetroSubregions metroSubregions) {
						return metroSubregions.getName();
					}
				})
				.onLeftItemClickListener(new TwoListView.OnLeftItemClickListener<MetroSubregions, MetroSubregions>() {
					@Override
					public List<MetroSubregions> provideMidList(MetroSubregions bean, int leftPosition) {

						// A left entry with no subregions counts as a finished "不限" choice. The
						// tab title goes back to its own title, level 0 is reported with an empty
						// id, and null is returned so no middle list is shown.
						if (bean.getSubregions() == null || bean.getSubregions().size() == 0) {
							setDropdownMenuTitle("不限", dropDownMenu);
							if (onFilterDoneListener != null) {
								onFilterDoneListener.onFilterAreaDone(position,0,  "不限","", "", "");
							}
							return null;
						} else {
							return bean.getSubregions();
						}
					}
				})
				.onMidItemClickListener(new TwoListView.OnMidItemClickListener<MetroSubregions, MetroSubregions>() {

					@Override
					public void provideRightList(int leftPosition, MetroSubregions leftBean, int rightPosition, MetroSubregions rightBean) {

						// Picking "不限" in the middle list selects the whole left entry (level 0,
						// left entry's id). Any other pick reports the subregion itself (level 1,
						// its id). Here the title changes only when a listener is set.
						if ("不限".equals(rightBean.getName())) {

							if (null != onFilterDoneListener) {

								String name = leftBean.getName();
								setDropdownMenuTitle(name, dropDownMenu);
								onFilterDoneListener.onFilterAreaDone(position, 0,  name, leftBean.getInternalID(), "", "");
							}

						} else {
							if (null != onFilterDoneListener) {

								setDropdownMenuTitle(rightBean.getName(), dropDownMenu);
								onFilterDoneListener.onFilterAreaDone(position, 1,  rightBean.getName(), rightBean.getInternalID(), "", "");
							}

						}
					}
				});
		// A null list is skipped, so the view stays empty.
		if (subregionList != null) {
			metroSubregions.setLeftList(subregionList, 0);
		}
		return metroSubregions;
	}

	/**
	 * Multi-select list whose checked set is routed with type "house_type", which makes
	 * filterClose call onFilterTypeDone. Price editing is hidden and title becomes the header
	 * name.
	 */
	public View createMultipleListView(final DropDownMenu dropDownMenu, final int pos, List<FilterBean> data, String title) {
		MultipulRecycleView<FilterBean> listView = new MultipulRecycleView<FilterBean>(mContext)
				.adapter(new MultipleTextRecycleviewAdapter<FilterBean>() {
					@Override
					public String provideText(FilterBean bean) {
						return bean.getDesc();
					}
				})
				.onItemClick(array -> {
					handleMutipleData(array, data, dropDownMenu, pos, "house_type");
				}).setEditPriceVisbile(false).setFitlterName(title);
		listView.setList(data, -1);

		return listView;
	}

	/**
	 * Same as the four-argument overload with the custom price input hidden.
	 */
	public View createNewhouseFilterMoreView(int position,HashMap<FilterMoreEnum, List<FilterBean>> gidMap, String justsenzhenTitle) {
		return createNewhouseFilterMoreView(position,gidMap, justsenzhenTitle,false);
	}

	/**
	 * ListView-based price list with three input paths: multiple checks go through
	 * handleMutipleData as "house_price", a single click reports the item directly, and a custom
	 * min/max range reports a formatted title.
	 */
	public View createPriceListOldView(final DropDownMenu dropDownMenu, final int pos,
								  final List<FilterBean> price, String priceDanwei) {
		final FilterPirceListView<FilterBean> priceList = new FilterPirceListView<FilterBean>(mContext)
				.adapter(new MultipleTextAdapter<FilterBean>(mContext, true) {
					@Override
					public String provideText(FilterBean bean) {
						return bean.getDesc();
					}
				})
				.onMultipleItemClick(new MultipItemClickListener() {
					@Override
					public void onMultipleClick(SparseBooleanArray array) {
							handleMutipleData(array, price,dropDownMenu, pos,"house_price");
					}
				})
				.onItemClick(new OnFilterItemClickListener<FilterBean>() {


					@Override
					public void onItemClick(SparseBooleanArray array, FilterBean item, int tabPosition) {

						String value = item.getValue();
						String desc = item.getDesc();
						// The single-click path passes desc as both the title and the description,
						// plus an empty last argument. The keyboard is hidden even when no
						// listener is set.
						if (onFilterDoneListener != null) {


							setDropdownMenuTitle(desc, dropDownMenu,true);
							onFilterDoneListener.onFilterPriceDone(0, pos, desc, value, desc, "");
						}
						//关闭键盘
						InputMethodUtils.hideSoftInput(mContext);
					}
				})
				.setOnCusItemClickListener(priceDanwei, new FilterPirceListView.OnCusItemClickListener() {

					@Override
					public void onCusItemClick(String minPrice, String maxPrice) {

						if (onFilterDoneListener != null) {
							// The title is built from the text "min-max" with "价格" and the unit as
							// the other arguments. For min 100 and max 200 the first argument is
							// "100-200".
							String title = TextHelper.formatWithSuffixOrDefault(minPrice + "-" + maxPrice, "价格", priceDanwei);
							setDropdownMenuTitle(title, dropDownMenu,true);
							onFilterDoneListener.onFilterPriceCustom(pos, title, minPrice, maxPrice);
						}

						//关闭键盘
						InputMethodUtils.hideSoftInput(mContext);
					}
				});
		// Single choice mode, so at most one row is checked at a time through the ListView.
		priceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		priceList.setList(price, -1);
		
		Logger.d("createPriceListView:   ["+priceList.getHeight()+"]");

		return priceList;
	}

	/**
	 * The panel takes the listener and eventType as they are at this moment. Later setter calls on
	 * the factory do not reach it.
	 */
	public View createRecycleMorePrice(int pos, HashMap<FilterMoreEnum, List<FilterBean>> gidMap) {

		FilterRecycleMorePriceView recycleView = new FilterRecycleMorePriceView(mContext,pos)
				.setGidMap(gidMap)
				.setOnFilterDoneListener(onFilterDoneListener)

				.setEventType(eventType).

						build();
		return recycleView;
	}


	/**
	 * Same as the four-argument overload with the 深圳-only option hidden and an empty title.
	 */
	public View createRecycleMoreView(int position,HashMap<FilterMoreEnum, List<FilterBean>> gidMap) {
		return createRecycleMoreView(position,gidMap, false,"");
	}

	/**
	 * Passes justsenzhenTitle on to the constructor, with the 深圳-only option hidden and an empty
	 * text title.
	 */
	public View createNewhouseFilterMoreView(int position, HashMap<FilterMoreEnum, List<FilterBean>> gidMap, String justsenzhenTitle, boolean customPriceVisible) {
		return createNewhouseFilterMoreView(position,gidMap,justsenzhenTitle, customPriceVisible,false,"");
	}
	/**
	 * Like the other "more" panels, this reads the listener and eventType once, when it is built.
	 */
	public View createRecycleMoreView(int position,HashMap<FilterMoreEnum, List<FilterBean>> data, boolean justSenzhenVisible, String justSenzhenTextTitle) {
		return new FilterRecycleMoreView(mContext,position)
				.setGidMap(data)
				.setOnFilterDoneListener(onFilterDoneListener)
				.setEventType(eventType)
				.setJustSenzhenVisible(justSenzhenVisible)
				.setJustSenzhenTextTitle(justSenzhenTextTitle)
				.build();
	}

	/**
	 * RecyclerView-based price list. Checked rows go through handleMutipleData as "house_price",
	 * and a custom range is reported through onFilterPriceCustom. Unlike createPriceListOldView,
	 * it does not hide the keyboard.
	 */
	public View createPriceListView(final DropDownMenu dropDownMenu, final int pos,
			final List<FilterBean> price, String priceDanwei) {
		MultipulRecycleView<FilterBean> priceList = new MultipulRecycleView<FilterBean>(mContext)
				.adapter(new MultipleTextRecycleviewAdapter<FilterBean>() {
					@Override
					public String provideText(FilterBean bean) {
						return bean.getDesc();
					}
				})
				.onItemClick(array -> {
					handleMutipleData(array, price,dropDownMenu, pos,"house_price");
				})
				.setOnCusItemClickListener(priceDanwei, (minPrice, maxPrice) -> {
					if (onFilterDoneListener != null) {
						String title = TextHelper.formatWithSuffixOrDefault(minPrice + "-" + maxPrice, "价格", priceDanwei);
						setDropdownMenuTitle(title, dropDownMenu,true);
						onFilterDoneListener.onFilterPriceCustom(pos, title, minPrice, maxPrice);
					}
				})//自定义价格区间
				.setUnit(priceDanwei)
				.setFitlterName("价格区间")
				.setEditPriceVisbile(true);
		priceList.setList(price, -1);
		return priceList;
	}




	/**
	 * Routes a finished selection by type. "house_price" calls onFilterPriceDone with 0 first and
	 * desc twice at the end. "house_type" calls the three-argument onFilterTypeDone and then the
	 * four-argument one. "house_sale_status" calls onFilterSaleStateDone. Any other type reports
	 * nothing.
	 */
	protected void filterClose(int position,String selectTitle,String type,String value,String desc){

		if("house_price".equals(type)){
			if(onFilterDoneListener!=null){
				onFilterDoneListener.onFilterPriceDone(0,position,selectTitle,value,desc,desc);
			}
		}else if("house_type".equals(type)){
			if(onFilterDoneListener!=null){
				onFilterDoneListener.onFilterTypeDone(position,selectTitle, value);
				onFilterDoneListener.onFilterTypeDone(position,selectTitle, value,desc);
			}
		}else if("house_sale_status".equals(type)){
			if(onFilterDoneListener!=null){
				onFilterDoneListener.onFilterSaleStateDone(position,selectTitle,value);
			}
		}
	}

	//自定义的view中监听到的事件要传到下去:用于点击后关闭：handleMutipleData
	protected void handleMutipleData(SparseBooleanArray booleanSparseArray,List<FilterBean> data,DropDownMenu dropDownMenu,int pos,String type){
		// With nothing checked, the tab keeps its own title and the filter is reported as value
		// "不限" with an empty desc.
		if (booleanSparseArray == null || booleanSparseArray.size() == 0) {
			String currentTitle = dropDownMenu.getCurrentTitle();
			setDropdownMenuTitle(currentTitle,dropDownMenu,true);
			filterClose(pos, currentTitle, type,"不限","");
			return;
		} else {
			StringBuilder valueBuilder = new StringBuilder();
			StringBuilder descBuilder = new StringBuilder();
			int count=0;
			// Each key is used as an index into data, so every key must be less than data.size().
			for (int i = 0; i < booleanSparseArray.size(); i++) {
				int key = booleanSparseArray.keyAt(i);

				boolean checked = booleanSparseArray.valueAt(i);
				if (checked) {
					count++;
					String itemDesc = data.get(key).getDesc();
					// Empty and "不限" descriptions and values are left out of the joined strings,
					// but count still includes them. For example, checking position 0 ("不限") and
					// position 2 (desc "2室", value "2") gives value "2" and count 2.
					if(!TextUtils.isEmpty(itemDesc)&&!"不限".equals(itemDesc)){
						if (descBuilder.length() == 0) {
							descBuilder.append(itemDesc);
						} else {
							descBuilder.append("," + itemDesc);
						}
					}

					String itemValue = data.get(key).getValue();
					if (!TextUtils.isEmpty(itemValue)&&!"不限".equals(itemValue)) {
						if (valueBuilder.length() == 0) {
							valueBuilder.append(itemValue);
						} else {
							valueBuilder.append("," + itemValue);
						}
					}
				}

			}

			String value = valueBuilder.toString();
			String desc = descBuilder.toString();

			// Only "不限" or empty items were checked, so the selection is reported as no filter.
			if(value.length()==0){
				setDropdownMenuTitle("不限",dropDownMenu,true);
				filterClose(pos, "不限", type,"不限","");
			}else{
				// Multiple values are detected by a comma in the joined value, not by count. With
				// values "1" and "3", value is "1,3" and the title becomes the tab title plus
				// "(2)".
				if(value.contains(",")){//大于1条：显示个数
					AnalyticsUtil.logFilters(mContext,eventType ,desc);

					// The count goes after the tab's own title (getCurrentTitle), once.
					String postText = dropDownMenu.getCurrentTitle()+"("+count+")";
					setDropdownMenuTitle(postText,dropDownMenu,true);
					filterClose(pos, postText, type,value,desc);

				}else{//只有一个选项时
					// Only one real value, so the title shows its description and the
					// single-filter analytics call is used.
					AnalyticsUtil.logFilter(mContext,eventType ,desc);
					setDropdownMenuTitle(desc,dropDownMenu,true);
					filterClose(pos, desc, type,value,desc);
				}

			}
		}
	}

	/**
	 * handleMutipleData reads this value on every click. The "more" panels only get it if it is
	 * set before they are created.
	 */
	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	/**
	 * List views already built pick up the new listener on their next click. The "more" panels
	 * keep the listener they were built with.
	 */
	public void setOnFilterDoneListener(OnFilterDoneListenerImpl onFilterDoneListener) {
		this.onFilterDoneListener = onFilterDoneListener;
	}


	/**
	 * 根据所选择标题是否为"不限"和"默认"判断是否给input赋值
	 */
	private void setDropdownMenuTitle(String text, DropDownMenu dropDownMenu, boolean isSetValue) {
		// For "不限" or "默认", the indicator shows the tab's current title again and always passes
		// false. Any other text is shown as given, with isSetValue passed through.
		if ("不限".equals(text) || "默认".equals(text)) {
			text = dropDownMenu.getCurrentTitle();
			dropDownMenu.setCurrentIndicatorText(text, false);
		} else {
			dropDownMenu.setCurrentIndicatorText(text, isSetValue);
		}
	}

	/**
	 * 新房更多
	 */
	public View createNewhouseFilterMoreView(int position, HashMap<FilterMoreEnum, List<FilterBean>> gidMap,
										  String justsenzhenTitle, boolean customPriceVisible,boolean justSenzhenVisible, String justSenzhenTitle) {

		// justsenzhenTitle goes to the constructor and justSenzhenTitle goes to
		// setJustSenzhenTextTitle. The listener and eventType are fixed at build time.
		FilterMoreView filterMoreView=new FilterMoreView<FilterBean>(mContext,position,justsenzhenTitle)
				.setGidMap(gidMap)
				.setOnFilterDoneListener(onFilterDoneListener)
				.setCustomPriceVisibility(customPriceVisible)
				.setJustSenzhenVisible(justSenzhenVisible)
				.setJustSenzhenTextTitle(justSenzhenTitle)
				.setEventType(eventType)
				.build();

		return filterMoreView;
	}
}
