/*
 * Adapter logic for listing rows that mixes two kinds of row: SearchGarden items use a top layout
 * (view type 1) and QFLouPan items use a subclass-supplied layout. getItemView inflates a layout
 * only when it gets no recycled view, wiring the click through onItemConvertView at that point. It
 * binds on every call via onSetValues and then sets the background from checkedPos and
 * visitedItems. A click records the row as checkedPos, marks it visited by its only-id and
 * dispatches by view type to startTopDetailActivity or startDetailActivity. initO creates
 * visitedItems, so it must run before load or onRefresh, both of which clear the set.
 */
package com.valtavan.qfangmobile.viewex;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.qfangmobile.entity.QFSecondHandFangListResult;
import com.valtavan.qfangmobile.util.XListViewHelper;
import com.yongchun.library.R;

import java.util.HashSet;

public abstract class FangListViewHelper  extends XListViewHelper implements ISelChoice {
	public int checkedPos = -1;

	public void onSetTopValues(int position, View convertView, ViewGroup parent) {

		// Each detail view is made visible first, because a recycled view may have been hidden for
		// an earlier row; it is hidden again below when its field is empty.
		QFSecondHandFangListResult.SearchGarden record = (QFSecondHandFangListResult.SearchGarden) getItem(position);
		((TextView) convertView.findViewById(R.id.title)).setText(record.name);
		convertView.findViewById(com.android.qfangpalm.R.id.area).setVisibility(View.VISIBLE);
		convertView.findViewById(com.android.qfangpalm.R.id.buildDate).setVisibility(View.VISIBLE);
		convertView.findViewById(com.android.qfangpalm.R.id.avgPrice).setVisibility(View.VISIBLE);
		convertView.findViewById(com.android.qfangpalm.R.id.fangCount).setVisibility(View.VISIBLE);
		convertView.findViewById(com.android.qfangpalm.R.id.priceState).setVisibility(View.VISIBLE);
		// The area is hidden only when both names are empty; otherwise the parent region and
		// region are joined with a space.
		if (TextUtils.isEmpty(record.regionParentName)
				&& TextUtils.isEmpty(record.regionName)) {
			convertView.findViewById(com.android.qfangpalm.R.id.area)
					.setVisibility(View.INVISIBLE);
		} else
			((TextView) convertView.findViewById(com.android.qfangpalm.R.id.area)).setText(record.regionParentName + " " + record.regionName);
		if (TextUtils.isEmpty(record.completionDate)) {
			convertView.findViewById(com.android.qfangpalm.R.id.buildDate).setVisibility(View.INVISIBLE);
		} else {
			((TextView) convertView.findViewById(com.android.qfangpalm.R.id.buildDate)).setText(TextHelper.formatYear(record.completionDate, "年建造", "暂无"));
		}
		if (record.gardenPrice != null && !TextUtils.isEmpty(record.gardenPrice.getCurrentPrice())) {

			((TextView) convertView.findViewById(com.android.qfangpalm.R.id.avgPrice)).setText(Html.fromHtml(TextHelper.formatPriceWithTwoFloat(record.gardenPrice.getCurrentPrice(), "</b><small><small>元/㎡</small></small>", "<b>")));
		} else {
			convertView.findViewById(com.android.qfangpalm.R.id.avgPrice).setVisibility(View.INVISIBLE);
		}


		// Counts are shown when either one is above zero, so 3 for sale and 0 for rent still gives
		// "售3套 租0套".
		if (record.saleRoomCount > 0 || record.rentRoomCount > 0) {
			((TextView) convertView.findViewById(com.android.qfangpalm.R.id.fangCount)).setText("售" + record.saleRoomCount + "套 租" + record.rentRoomCount + "套");
		} else {
			convertView.findViewById(com.android.qfangpalm.R.id.fangCount).setVisibility(View.INVISIBLE);
		}
		// A leading "-" marks a fall. For "-2.5", "2.5" is formatted with the "↓ " and "%"
		// arguments and shown in green; any other non-empty ratio gets "↑ " and red.
		String radioOutput = record.gardenPrice != null ? record.gardenPrice.getRatio() : null;
		if (TextUtils.isEmpty(radioOutput)) {
			convertView.findViewById(com.android.qfangpalm.R.id.priceState).setVisibility(View.INVISIBLE);
		} else if (radioOutput != null && radioOutput.startsWith("-")) {
			((TextView) convertView.findViewById(com.android.qfangpalm.R.id.priceState)).setText(TextHelper.formatOrDefault(radioOutput.substring(1), "暂无信息", "%", "↓ "));
			((TextView) convertView.findViewById(com.android.qfangpalm.R.id.priceState)).setTextColor(getResources().getColor(com.android.qfangpalm.R.color.bg_green_8bc21));
		} else {
			((TextView) convertView.findViewById(com.android.qfangpalm.R.id.priceState)).setText(TextHelper.formatOrDefault(radioOutput,"暂无信息","%","↑ "));
			((TextView) convertView.findViewById(com.android.qfangpalm.R.id.priceState)).setTextColor(getResources().getColor(com.android.qfangpalm.R.color.red_f00a0a));
		}
		GlideImageManager.loadImage(parent.getContext(),
				record.getIndexPic(),
				((ImageView) convertView.findViewById(com.android.qfangpalm.R.id.imageView1)),
																"386x289");





		// The click listener set in onItemConvertView reads this tag as the row position.
		convertView.setTag(position);



	}


	public void onSetValues(int position, View convertView, ViewGroup parent) {
		// Type 1 rows are bound directly. Other rows are first converted by the subclass into an
		// ItemObject, which setControlValues then writes into the views.
		switch (getItemViewType(position)) {

		case 1:
			onSetTopValues(position, convertView, parent);
			break;
		default:
			QFLouPan record = (QFLouPan) getItem(position);
			ItemObject itemObj = convertLoupanFormat(position, convertView,
					parent, record);

			setControlValues(position, convertView, parent, itemObj);

			break;
		}

	}

	// ///////////listView 不同的 convertView

	public abstract int getItemLayoutRes(int position);

	public int getTopItemLayoutRes(int position) {
		return com.android.qfangpalm.R.layout.qf_search_garden_list_item;
	}
	public abstract ItemObject convertLoupanFormat(int position,
			View convertView, ViewGroup parent, QFLouPan record);

	public abstract void setControlValues(int position, View convertView,
			ViewGroup parent, ItemObject itemObj);

	/**
	 * The layout choice must match getItemViewType, because the list recycles views per type.
	 */
	public int onGetLayoutRes(int position) {
		switch (getItemViewType(position)) {
		case 1:
			return getTopItemLayoutRes(position);
		default:
			break;
		}
		return getItemLayoutRes(position);

	}

	@Override
	public int getItemViewType(int position) {
		// SearchGarden items get type 1 and everything else falls back to the parent's type.
		// getViewTypeCount adds one slot for this extra type.
		Object item = getItem(position);
		if (item instanceof QFSecondHandFangListResult.SearchGarden) {
			return 1;
		}
		return super.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		return super.getViewTypeCount() + 1;
	}

	// //////////////总是支持上一个下一个的切换，
	private boolean canLastAndNext;

	public boolean isCanLastAndNext() {
		return canLastAndNext;
	}

	public void setCanLastAndNext(boolean canLastAndNext) {
		this.canLastAndNext = canLastAndNext;
	}

	@Override
	public void oBDN(YAON eventNode) {
		super.oBDN(eventNode);
		// Switching between the previous and next item is turned on by default once oBDN has run.
		setCanLastAndNext(true);
	}

	protected HashSet<String> visitedItems;

	@Override
	public void initO() {
		super.initO();
		visitedItems = new HashSet<String>();
	}

	public void startDetailActivity(Context context, int position,
			String dataSource) {
	}
	public void startTopDetailActivity(Context context, int position,
						 String dataSource) {
	}

	public void startItemActivity(Context context, int position,
								  String dataSource) {
		switch (getItemViewType(position)) {

			case 1:
				this.startTopDetailActivity( context,position,dataSource);
				break;
			default:
				startDetailActivity( context,position,dataSource);

				break;
		}
	}

	public String getDataSource(int position) {
		// An item without its own data source falls back to the activity's "dataSource" intent
		// extra.
		return (((QFLouPan) getItem(position)).getDataSource() == null ? gA()
				.getIntent().getStringExtra("dataSource")
				: ((QFLouPan) getItem(position)).getDataSource());
	}

	// 这个方法中可以监听点击事件(变色) 之后开启另一个页面
	public void onItemConvertView(final int position, View convertView,
			final ViewGroup parent) {
		// The listener reads the position from the tag rather than capturing position, since the
		// view may be reused for another row.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				fixRepeatSubmit(v);
				checkedPos = (Integer) v.getTag();
				// The background is set at once for immediate feedback; notifyDataSetChanged then
				// rebinds every row, moving the checked colour off the previous row.
				v.setBackgroundResource(com.android.qfangpalm.R.color.white_f5f5f9);
				notifyDataSetChanged();
				setVisited(checkedPos);

				startItemActivity(
						v.getContext(),
						checkedPos,
						getDataSource(checkedPos));
			}
		});
		// Only type 0 gets onNewConvertView; any other type, including 1, goes to
		// onNewTopConvertView.
		switch (getItemViewType(position)) {
		case 0:

			onNewConvertView(position, convertView, parent);
			break;
		default:
			onNewTopConvertView(position, convertView, parent);

			break;
		}
	}

	   public void onNewConvertView(int position, View convertView,
					final ViewGroup parent){

	   }
	public void onNewTopConvertView(int position, View convertView,
								 final ViewGroup parent){

	}
	@Override
	public void load() {
		super.load();
		// super.load() has already reset the page counter and items, and the selection state is
		// cleared along with them.
		checkedPos = -1;
		visitedItems.clear();
	}

	@Override
	public void onRefresh() {
		checkedPos = -1;
		visitedItems.clear();
		super.onRefresh();
	}

	// 标记为已浏览
	public void setVisited(int position) {
		// Visited state is keyed by getOnlyId, so it follows the listing rather than its position
		// when the list changes.
		visitedItems.add(((QFLouPan) getItem(position)).getOnlyId());
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = ((Activity) parent.getContext()).getLayoutInflater()
					.inflate(onGetLayoutRes(position), parent, false);
			onItemConvertView(position, convertView, parent);
		}
		onSetValues(position, convertView, parent);

		// 设置背景
        switch (getItemViewType(position)) {
        // Background states apply only to type 0 rows: the checked row, visited rows and unvisited
        // rows each get their own colour. Other row types are left untouched here.
        case 0:
            if (position == checkedPos )
                onSeletingItemView(position, convertView, parent);
            else {
                if( visitedItems.contains(((QFLouPan) getItem(position)).getOnlyId()) )
                    onSeletedItemView(position, convertView, parent);
                else
                    onUnSeleteItemView(position, convertView, parent);
            }
            break;
        default:

            break;
        }


		return convertView;
	}

    /**
     * 选中状态正在查看
     * @param position
     * @param convertView
     * @param parent
     */
    public  void onSeletingItemView(int position, View convertView,
                                    ViewGroup parent){
        // Same colour the click handler applies immediately, so the row looks the same before and
        // after rebinding.
        convertView.setBackgroundResource(com.android.qfangpalm.R.color.white_f5f5f9);
    }
    /**
     * 查看完毕，再次浏览
     * @param position
     * @param convertView
     * @param parent
     */
    public  void onSeletedItemView(int position, View convertView,
                                   ViewGroup parent){
        convertView.setBackgroundResource(com.android.qfangpalm.R.color.xpt_listitem_color2);
    }
    /**
     * 默认是没被选过的状态
     * @param position
     * @param convertView
     * @param parent
     */
    public  void onUnSeleteItemView(int position, View convertView,
                                    ViewGroup parent){
        convertView.setBackgroundResource(com.android.qfangpalm.R.color.xpt_listitem_color);
        return ;
    }
}
