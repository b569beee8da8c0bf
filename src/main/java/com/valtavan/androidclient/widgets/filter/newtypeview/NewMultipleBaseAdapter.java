/*
 * Draws filter-list rows whose selection look follows the hosting ListView's choice mode. In
 * multiple mode, each row shows a check box, and both the box and the text mirror the list's
 * checked positions. In any other mode, the box is hidden and only the text of the list's single
 * checked position is selected. Subclasses supply the row text and may restyle each row after this
 * pass. Row 0 never shows its check box.
 */
package com.valtavan.androidclient.widgets.filter.newtypeview;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

public abstract class NewMultipleBaseAdapter<T> extends QuickAdapter<T> {

	public NewMultipleBaseAdapter(Context context) {
		super(context, R.layout.item_list_filter_multiple_text_new);
	}

	/**
	 * 设置选中状态
	 * @param box
	 * @param view
	 * @param checked
     */
	private void setSelected(CheckBox box, TextView view, boolean checked) {
		box.setChecked(checked);
		view.setSelected(checked);
	}

	@Override
	protected void convert(BaseAdapterHelper helper, T item) {
		CheckBox checkBox = (CheckBox) helper.getView(R.id.cbx_filter);
		TextView textView = (TextView) helper.getView(R.id.tv_filte_text);

		textView.setText(provideText(item));
		// The cast assumes the adapter is attached to a ListView. Checked state is read from that
		// list on each bind, not stored in the adapter.
		ListView listView = (ListView) helper.getParent();

		if(listView.getChoiceMode() == ListView.CHOICE_MODE_MULTIPLE){
			checkBox.setVisibility(View.VISIBLE);
			SparseBooleanArray booleanArray = listView.getCheckedItemPositions();
			// When no checked-positions array exists, the row keeps whatever check state its
			// reused view already had.
			if (booleanArray != null) {
				boolean checked = booleanArray.get(helper.getPosition());
				setSelected(checkBox,textView,checked);
			}
		}else{
			// 单选
			checkBox.setVisibility(View.GONE);
			int checkedItemPosition = listView.getCheckedItemPosition();
			if(helper.getPosition() == checkedItemPosition){
				textView.setSelected(true);
			}else{
				textView.setSelected(false);
			}
			Logger.d("  单选模式   " + checkedItemPosition);
		}
		// Runs after the selection pass, so subclasses can override the visibility or enabled
		// state set above.
		changeTextState(helper,item);

		// This runs after changeTextState, so no subclass can show the check box on position 0.
		if (helper.getPosition() == 0) {
			checkBox.setVisibility(View.GONE);
		}
	}


	/**
	 * 给子类实现的方法
	 * @param item
	 * @return
	 */
	protected abstract String provideText(T item);
	/**
	 * 留给子类变化文字的状态
	 * @param helper
	 * @param item
	 */
	protected void changeTextState(BaseAdapterHelper helper, T item) {

	}
}
