/*
 * Shows a multi-choice filter list with a submit button and an optional clear button. Callers set
 * a MultipleTextAdapter and a MultipItemClickListener through chained setters, then fill the list
 * with setList. Submit hands the list's checked-position array to the listener. When the clear
 * button is hidden, item 0 works as an instant reset that clears every check and reports null,
 * while the clear button, when shown, only clears checks and reports nothing.
 */
package com.valtavan.androidclient.widgets.filter.typeview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.androidclient.widgets.filter.adapter.MultipleTextAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.MultipItemClickListener;

import java.util.List;

public class MultipulListView<DATA> extends LinearLayout implements AdapterView.OnItemClickListener {
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_clear)
    Button btnClear;

    private QuickAdapter<DATA> mAdapter;
    private MultipItemClickListener multipItemClickListener;
    /**
     * Set in the constructor before init reads it; it decides whether the clear button shows and
     * whether tapping item 0 resets the list.
     */
    private boolean showClear;

    /**
     * This is the only constructor, so the view is built in code with showClear known up front.
     */
    public MultipulListView(Context context, AttributeSet attrs, boolean showClear) {
        super(context, attrs);
        this.showClear = showClear;
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(com.yongchun.library.R.color.white));
        inflate(context, R.layout.filter_multiple_listview, this);
        ButterKnife.bind(this);
        listview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listview.setDivider(new ColorDrawable(getResources().getColor(R.color.grey_e5e5e5)));
        listview.setDividerHeight(1);
        // A fully transparent selector hides the pressed-row highlight.
        listview.setSelector(new ColorDrawable(0x00000000));
        listview.setOnItemClickListener(this);
        btnClear.setVisibility(showClear?VISIBLE:GONE);
    }

    /**
     * Callback for setTitleItemChecked; returning true stops the scan at that item.
     */
    public interface IntentTitle<DATA>{
        boolean dealTitle(int position,DATA data);
    }

    /**
     * Passes the checked positions, or null for the item-0 reset, to the listener if one is set.
     */
    private void performItemClick(SparseBooleanArray sparseBooleanArray) {
        if(multipItemClickListener!=null){
            multipItemClickListener.onMultipleClick(sparseBooleanArray);
        }
    }

    public MultipulListView<DATA> adapter(MultipleTextAdapter<DATA> adapter) {
        this.mAdapter = adapter;
        listview.setAdapter(adapter);
        return this;
    }

    @OnClick({R.id.btn_submit, R.id.btn_clear})
    void btnOnclick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                performItemClick(listview.getCheckedItemPositions());
                break;
            case R.id.btn_clear:
                // The list's own checks and checked count are cleared, then the adapter redraws
                // without checks.
                listview.clearChoices();
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    public int getCheckItemCount() {
        return listview.getCheckedItemCount();
    }

    /**
     * SparseBooleanArray keeps its keys in ascending order, so this returns the item at the lowest
     * checked position. Example: {1:false, 4:true, 6:true} returns the item at 4. It returns null
     * when no entry is true.
     */
    public DATA getFirstCheckItem() {
        SparseBooleanArray checkedItemPositions = listview.getCheckedItemPositions();
        Logger.d("checkedItemPositions:   " + checkedItemPositions.toString());
        if (checkedItemPositions != null) {
            for (int i = 0; i < checkedItemPositions.size(); i++) {
                if (checkedItemPositions.valueAt(i)) {
                    int posi = checkedItemPositions.keyAt(i);
                    return mAdapter.getItem(posi);
                }
            }
        }
        return null;
    }


    public MultipulListView<DATA> onItemClick(MultipItemClickListener mmultipItemClickListener) {
        this.multipItemClickListener = mmultipItemClickListener;
        return this;
    }

    public void setItemChecked(int position, boolean value) {
        listview.setItemChecked(position, value);
    }

    /**
     * Appends to the adapter's items; a checkPos of -1 checks nothing.
     */
    public void setList(List<DATA> mList, int checkPos) {
        mAdapter.addAll(mList);
        if (checkPos != -1) {
            listview.setItemChecked(checkPos, true);
        }
    }

    /**
     * Only whether titleChecked is empty matters here. The callback gets each position and item,
     * does its own matching and checking, and the first true it returns ends the loop.
     */
    public void setTitleItemChecked(String titleChecked, IntentTitle<DATA> intentTitle) {
        if (!TextUtils.isEmpty(titleChecked)) {
            int count = mAdapter.getCount();
            for (int i = 0; i < count; i++) {
                DATA item = mAdapter.getItem(i);
                if (intentTitle.dealTitle(i,item)){
                    return;
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0 && !showClear) {
            listview.clearChoices();
            performItemClick(null);
        }
        mAdapter.notifyDataSetChanged();
    }
}
