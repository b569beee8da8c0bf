/*
 * Builds a pop-up panel with two side-by-side lists for a two-level picker. oBDN inflates
 * qf_doublelistview, finds both ListViews and attaches one adapter to each; row counts come from
 * dataSource and dataSource2. Subclasses fill and highlight rows through setValue and setValue2
 * and react through the two click hooks. By default a left click clears dataSource2 and a right
 * click dismisses the pull-down panel found under "pullDownMenu". After changing data, callers use
 * refresh for the left list and refresh2 for the right one, which also hides the right list while
 * it is empty.
 */
package com.valtavan.qfangmobile.viewex;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.utils.YAON;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级联动的Listview(左右两个listView),用来初始化写点击时间用的
 *
 */
public  abstract class  DoubleListViewClickListener extends NewOnClickListener {

	ListView listView;
	ListView listView2;

    protected List  dataSource = new ArrayList();
    protected List  dataSource2 = new ArrayList();

	//调用 getPopPanel()取得
	@Override
	public void oBDN(YAON eventNode) {
		super.oBDN(eventNode);
		this.setPopPanel(gA().getLayoutInflater().inflate(
				R.layout.qf_doublelistview, null));
		upArrow = getPopPanel().findViewById(R.id.upArrow);
		listView =(ListView) getPopPanel().findViewById(R.id.listView1);
		listView2 =(ListView) getPopPanel().findViewById(R.id.listView2);
	// getItem returns the position itself, so row content comes from setValue; only the row count
	// is read from dataSource.
	baseAdapter = new BaseAdapter() {

			@Override
			public View getView(final int position, View convertView,
								ViewGroup parent) {
				// The click listener is attached only when a row is first inflated. Recycled views
				// keep it, which is why the tag below is rewritten with the current position on
				// every bind.
				if (convertView == null) {

					convertView =   gA().getLayoutInflater()
							.inflate(R.layout.xpt_text_checked_item , parent, false);
					convertView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							onListViewItemClick(v);
						}
					});
				}
				TextView txt = (TextView) convertView
						.findViewById(R.id.txt);
				ImageView view = (ImageView) convertView
						.findViewById(com.yongchun.library.R.id.icon);
				// The left list forces the icon visible on every row; the right adapter leaves
				// icon visibility to setValue2.
				view.setVisibility(View.VISIBLE);
				// A true return from setValue marks the row as selected and paints its text
				// qf_yellow; otherwise black_33333 is used, so a recycled view never keeps an old
				// highlight.
				if (setValue(position, convertView, txt, view)){
					txt.setTextColor(txt.getContext().getResources().getColor(R.color.qf_yellow));
				}else {
					txt.setTextColor(txt.getContext().getResources().getColor(R.color.black_33333));
				}


				convertView.setTag(position);

				return convertView;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public Object getItem(int position) {
				return position;
			}

			@Override
			public int getCount() {
				return  dataSource.size();
			}
		};
	baseAdapter2 = new BaseAdapter() {

			@Override
			public View getView(final int position, View convertView,
								ViewGroup parent) {
				if (convertView == null) {

					convertView =   gA().getLayoutInflater()
							.inflate(R.layout.xpt_text_checked_item , parent, false);
					convertView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							onRightListViewItemClick(v);
						}
					});
				}
				TextView txt = (TextView) convertView
						.findViewById(R.id.txt);
				ImageView view = (ImageView) convertView
						.findViewById(com.yongchun.library.R.id.icon);
				// Unlike the left adapter, no position tag is set here, so anything
				// onRightListViewItemClick needs from the row must come from setValue2.
				if (setValue2(position, convertView, txt, view)){
					txt.setTextColor(txt.getContext().getResources().getColor(R.color.qf_yellow));
				}else {
					txt.setTextColor(txt.getContext().getResources().getColor(R.color.black_33333));
				}

				return convertView;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public Object getItem(int position) {
				return position;
			}

			@Override
			public int getCount() {
				return  dataSource2.size();
			}
		};
		listView.setAdapter(baseAdapter);
		listView2.setAdapter(baseAdapter2);
	}

	/**
	 * Both hooks return false by default, so no row is highlighted unless a subclass overrides
	 * them.
	 */
	public  boolean setValue(int position, View convertView, TextView txt,ImageView icon){
        return  false;
    }

    public  boolean setValue2(int position, View convertView, TextView txt,ImageView icon){
		return  false;
	}

	protected BaseAdapter baseAdapter ,baseAdapter2;
	//根据业务，点击列表后动作
	protected  void onListViewItemClick(View v){
		// A new left choice starts the second level from empty; refresh2 then hides the right list
		// until dataSource2 is refilled.
		dataSource2.clear();

	}

	protected  void onRightListViewItemClick(View v) {
		// The panel is looked up on each click from the "pullDownMenu" node and its
		// "pullDownPanel" child, and the pop-up closes once a final choice is made.
		PullDownPanel panel = n().fPN("pullDownMenu").c("pullDownPanel")
				.as(PullDownPanel.class);
		panel.dismissPopupWindow();
	}

	@Override
	public void refresh() {

		super.refresh();
		baseAdapter.notifyDataSetChanged();

	}

	public void refresh2() {
		baseAdapter2.notifyDataSetChanged();
		// With dataSource2 empty the right list is GONE, so a left choice that has no second level
		// shows only one list.
		if( dataSource2.size() == 0 ){
			listView2.setVisibility(View.GONE);
		}else
			listView2.setVisibility(View.VISIBLE);
	}

}
