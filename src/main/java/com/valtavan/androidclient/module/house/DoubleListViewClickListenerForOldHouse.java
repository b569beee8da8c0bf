/*
 * Drives a two-level pull-down filter in which the first list holds category names and the second
 * holds the options of the selected category. curSelMoreEnum, starting at "面积", is the shared
 * state. It decides which loader refresh calls, and which type setValue2 and
 * onRightListViewItemClick cast the second list's items to. A click runs loadMoreType, whose
 * callback replaces dataSource and calls refresh. refresh asks the pull-down menu's
 * CityFilterNetHelper for the current category's options, and that callback replaces dataSource2
 * and calls refresh2. Picking a second-list row writes the option into the menu's selection
 * object, which setValue2 reads back to decide which rows count as checked.
 */
package com.valtavan.androidclient.module.house;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.baselibrary.model.base.QFBaseEnum;
import com.valtavan.qfangmobile.entity.QFMjEnum;
import com.valtavan.qfangmobile.viewex.DoubleListViewClickListener;
import com.valtavan.qfangmobile.viewex.EnumsNetHelper;
import com.valtavan.qfangmobile.viewex.IOldHouseSelChoice;
import com.valtavan.qfangmobile.viewex.MulPullDownMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：二手房下拉菜单点击事件
 */
public class DoubleListViewClickListenerForOldHouse extends DoubleListViewClickListener{
	/**
	 * Category name currently selected in the first list, changed only by onListViewItemClick. It
	 * must equal one of the five literals tested below; any other value leaves the second list
	 * empty.
	 */
	String curSelMoreEnum="面积";
	/**
	 * 加载更多
	 * 重写：子类
	 */
	public void loadMoreType(){
		// Loads the category names with the list loader. The callback turns a null result into an
		// empty list, then calls refresh so the second list is reloaded for curSelMoreEnum.
		n().fPN("pullDownMenu").as(MulPullDownMenu.class).getCityFilterNetHelper().loadMoreTypesForList(gAA(MyBaseActivity.class).dataSource, new ASYNResultHandler(){
			@Override
			public void run() {
				super.run();
				if(getResult() != null)
				dataSource = (List) getResult();
				else dataSource = new ArrayList<>();
				refresh();
			}
		});
	}
	
	/**
	 * 点击
	 */
	@Override
	public void onClick(View view) {
		super.onClick(view);
		// Categories are fetched again on every click, after the superclass has handled the click.
		loadMoreType();
	}
	
	/**
	 * 设置值
	 */
	@Override
	public boolean setValue(int pos, View convertView, TextView textView,ImageView checkIcon) {
		// The position stored as the tag is what onListViewItemClick reads back to find the
		// clicked category.
		convertView.setTag(pos);
		String item = (String) dataSource.get(pos);
		textView.setText(item);
		// True only for the row whose text equals the current category, e.g. the "面积" row before
		// any category is picked.
		return item.equals(curSelMoreEnum);
	}
	/**
	 * 设置值2
	 */
	@Override
	public boolean setValue2(int pos, View convertView, TextView textView,ImageView checkIcon) {
		convertView.setTag(pos);
		boolean checked = false;
		// Each branch casts dataSource2's items to the type that refresh's loader supplies for the
		// same category. A row counts as checked when its description equals the one stored in the
		// menu's selection.
		if(curSelMoreEnum.equals("面积")){
			QFMjEnum item = (QFMjEnum) dataSource2.get(pos);
			textView.setText(item.getDesc());
			checked = item.getDesc().equals(n().fPN("pullDownMenu")
					.as(MulPullDownMenu.class).getQfSelChoice()
					.getQfAreaEnum().getDesc());
		}
		
		else if(curSelMoreEnum.equals("装修")){
			QFBaseEnum item = (QFBaseEnum) dataSource2.get(pos);
			textView.setText(item.getDesc());
			checked = item.getDesc().equals(n().fPN("pullDownMenu")
					.as(MulPullDownMenu.class).getQfSelChoice()
					.getQfDecoration().getDesc());
		}
		
		else if(curSelMoreEnum.equals("标签")){
			// Labels allow several picks, so a row is checked when the selection's label set
			// contains its description, not when it equals a single stored value.
			EnumsNetHelper.QFRoomLabel item = (EnumsNetHelper.QFRoomLabel) dataSource2.get(pos);
			textView.setText(item.getDesc());
			checked = (n().fPN("pullDownMenu")
					.as(IOldHouseSelChoice.class).getQFOldHouseSelChoice()
					.containsLabel(item.getDesc()));
		}
		
		else if(curSelMoreEnum.equals("房龄")){
			EnumsNetHelper.QFRoomAge item = (EnumsNetHelper.QFRoomAge) dataSource2.get(pos);
			textView.setText(item.getDesc());
			checked = item.getDesc().equals(n().fPN("pullDownMenu")
					.as(MulPullDownMenu.class).getQfSelChoice().getQfRoomAge()
					.getDesc());
		}
		
		else if(curSelMoreEnum.equals("排序")){
			EnumsNetHelper.QFOrderBy item = (EnumsNetHelper.QFOrderBy) dataSource2.get(pos);
			textView.setText(item.getDesc());
			checked = item.getDesc().equals(n().fPN("pullDownMenu")
					.as(MulPullDownMenu.class).getQfSelChoice().getQfOrderBy()
					.getDesc());
		}
		
		return checked;
	}
	@Override
	protected void onListViewItemClick(View view) {
		super.onListViewItemClick(view);
		// The tag is the position written by setValue. Storing the new category and calling
		// refresh loads that category's options into the second list.
		int pos = (Integer)view.getTag();
		String item = (String) dataSource.get(pos);
		curSelMoreEnum = item;
		refresh();
	}
	
	/**
	 * 刷新
	 */
	@Override
	public void refresh(){
		super.refresh();
		if(curSelMoreEnum.equals("面积")){
			n().fPN("pullDownMenu")
					.as(MulPullDownMenu.class)
					.getCityFilterNetHelper()
					.loadProportionTypes(
							gAA(MyBaseActivity.class).dataSource,
							n().fPN("pullDownMenu")
									.as(MulPullDownMenu.class)
									.getQfSelChoice().getBizType(),
							new ASYNResultHandler() {
								@Override
								public void run() {
									// Checks the category again when the result arrives. If
									// another category was chosen while this request was pending,
									// the result is dropped without calling super.run or touching
									// dataSource2, so a late reply cannot overwrite the newer
									// category's options; each callback below uses the same guard.
									if (curSelMoreEnum.equals("面积")) {
										super.run();
										if (getResult() != null)
											dataSource2 = (List) getResult();
										else
											dataSource2 = new ArrayList<>();
										refresh2();
									}
								}

							});
		}
		
		else if(curSelMoreEnum.equals("排序")){
			n().fPN("pullDownMenu")
					.as(MulPullDownMenu.class)
					.getCityFilterNetHelper()
					.loadOrderBy(gAA(MyBaseActivity.class).dataSource,
							n().fPN("pullDownMenu")
								.as(MulPullDownMenu.class)
								.getQfSelChoice().getBizType(),true,
							new ASYNResultHandler() {
								@Override
								public void run() {
									if (curSelMoreEnum.equals("排序")) {
										super.run();
										if (getResult() != null)
											dataSource2 = (List) getResult();
										else
											dataSource2 = new ArrayList<>();
										refresh2();
									}
								}

							});
		}
		
		else if(curSelMoreEnum.equals("装修")){
			n().fPN("pullDownMenu")
			.as(MulPullDownMenu.class).getCityFilterNetHelper()
			.loadDecorationEnums(
					gAA(MyBaseActivity.class).dataSource,
					n().fPN("pullDownMenu")
						.as(MulPullDownMenu.class).getQfSelChoice().getBizType(),
					new ASYNResultHandler() {
						@Override
						public void run() {
							if (curSelMoreEnum.equals("装修")) {
								super.run();
								if (getResult() != null)
									dataSource2 = (List) getResult();
								else
									dataSource2 = new ArrayList<>();
								refresh2();
							}
						}

					});
		}
		
		else if(curSelMoreEnum.equals("标签")){
			n().fPN("pullDownMenu")
			.as(MulPullDownMenu.class).getCityFilterNetHelper()
			.loadRoomLabel(
					gAA(MyBaseActivity.class).dataSource,
					n().fPN("pullDownMenu")
						.as(MulPullDownMenu.class).getQfSelChoice().getBizType(),
					new ASYNResultHandler() {
						@Override
						public void run() {
							if (curSelMoreEnum.equals("标签")) {
								super.run();
								if (getResult() != null)
									dataSource2 = (List) getResult();
								else
									dataSource2 = new ArrayList<>();
								refresh2();
							}
						}

					});
		}
		
		else if(curSelMoreEnum.equals("房龄")){
			n().fPN("pullDownMenu")
			.as(MulPullDownMenu.class).getCityFilterNetHelper()
			.loadRoomAge(
					gAA(MyBaseActivity.class).dataSource,
					n().fPN("pullDownMenu")
						.as(MulPullDownMenu.class).getQfSelChoice().getBizType(),
					new ASYNResultHandler() {
						@Override
						public void run() {
							if (curSelMoreEnum.equals("房龄")) {
								super.run();
								if (getResult() != null)
									dataSource2 = (List) getResult();
								else
									dataSource2 = new ArrayList<>();
								refresh2();
							}
						}

					});
		}
		
		else {
			// A category with no loader gets an empty second list, so options from the previous
			// category do not stay in dataSource2.
			dataSource2 = new ArrayList<>();
			refresh2();
		}
	}

	@Override
	protected void onRightListViewItemClick(View view) {
		// Stores the clicked option in the menu's selection for the current category. Every branch
		// replaces a single value except "标签", which adds to the label set through addQfRoomLabel.
		if(curSelMoreEnum.equals("面积")){
			QFMjEnum item = (QFMjEnum) dataSource2.get((Integer)view.getTag());
			n().fPN("pullDownMenu")
			.as(MulPullDownMenu.class).getQfSelChoice().setQfAreaEnum(item);
		}
		
		else if(curSelMoreEnum.equals("装修")){
			QFBaseEnum item = (QFBaseEnum) dataSource2.get((Integer)view.getTag());
			n().fPN("pullDownMenu")
			.as(MulPullDownMenu.class).getQfSelChoice().setQfDecoration(item);
		}
		
		else if(curSelMoreEnum.equals("标签")){
			EnumsNetHelper.QFRoomLabel item = (EnumsNetHelper.QFRoomLabel) dataSource2.get((Integer)view.getTag());
			n().fPN("pullDownMenu")
			.as(IOldHouseSelChoice.class).getQFOldHouseSelChoice().addQfRoomLabel(item);
		}
		
		else if(curSelMoreEnum.equals("房龄")){
			EnumsNetHelper.QFRoomAge item = (EnumsNetHelper.QFRoomAge) dataSource2.get((Integer)view.getTag());
			n().fPN("pullDownMenu")
			.as(MulPullDownMenu.class).getQfSelChoice().setQfRoomAge(item);
		}
		
		else if(curSelMoreEnum.equals("排序")){
			EnumsNetHelper.QFOrderBy item = (EnumsNetHelper.QFOrderBy) dataSource2.get((Integer)view.getTag());
			n().fPN("pullDownMenu")
			.as(MulPullDownMenu.class).getQfSelChoice().setQfOrderBy(item);
		}
		
		// refresh2 runs before the superclass handler, so the second list is refreshed with the
		// updated selection first.
		refresh2();
		super.onRightListViewItemClick(view);
	}
}
