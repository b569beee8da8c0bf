/*
 * Shows a multi-choice ListView with a submit button and an optional clear button, and reports
 * choices through a MultipItemClickListener. The ListView holds the checked state itself in
 * CHOICE_MODE_MULTIPLE, while the adapter given to setAdapter supplies and redraws rows.
 * setAdapter must therefore run before addItems, clicks or clear. Submit hands the listener the
 * list's checked positions. Clear, or a tap on row 0 when no clear button is shown, resets the
 * checks, and in the row-0 case the listener also receives null.
 */
package com.valtavan.baselibrary.widget.filter.typeview;

import android.content.Context;
import android.graphics.Color;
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

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.R2;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.filter.adapter.MultipleTextAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.MultipItemClickListener;

import java.util.List;

/**
 * 多选的ListView
 * 配合：MultipleTextAdapter 使用
 */
public class MultipulListView<DATA> extends LinearLayout implements AdapterView.OnItemClickListener {


    private MultipItemClickListener itemClickListener;
    private QuickAdapter<DATA> adapter;
    /**
     * Fixed at construction. When false, the clear button is hidden and row 0 acts as the reset
     * row instead.
     */
    private boolean showClear;
    @BindView(R2.id.listview)
    ListView listview;
    @BindView(R2.id.btn_submit)
    Button btnSubmit;
    @BindView(R2.id.btn_clear)
    Button btnClear;

    /**
     * showClear must be assigned before initView, which reads it to hide or show the clear button.
     */
    public MultipulListView(Context context, AttributeSet attrs, boolean showClear) {
        super(context, attrs);
        this.showClear = showClear;
        initView(context);
    }


    private void initView(Context context) {

        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.white));
        inflate(context, R.layout.filter_multiple_listview, this);
        // Binding must follow inflate, since the bound views only exist once the layout is
        // attached to this view.
        ButterKnife.bind(this);
        // In multiple choice mode the ListView toggles a tapped row's checked state itself before
        // onItemClick runs, so the click handler only has to redraw.
        listview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listview.setDivider(new ColorDrawable(getResources().getColor(R.color.grey_e5e5e5)));
        listview.setDividerHeight(1);
        listview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listview.setOnItemClickListener(this);

        btnClear.setVisibility(showClear ? View.VISIBLE : View.GONE);


    }

    @OnClick({R2.id.btn_submit, R2.id.btn_clear})
    void btnOnclick(View view) {
        int id = view.getId();
        if (id == R.id.btn_clear) {
            // The list's own checks and checked count are cleared; notifyDataSetChanged then
            // redraws rows unchecked.
            listview.clearChoices();
            adapter.notifyDataSetChanged();
        } else if (id == R.id.btn_submit) {
            // Passes the ListView's own SparseBooleanArray. Positions that were checked and later
            // unchecked can stay in it with the value false, so the listener must test each value.
            dispatchCheckedChange(listview.getCheckedItemPositions());
        }
    }


    public int getCheckItemCount() {
        return listview.getCheckedItemCount();
    }

    /**
     * Scans entries in ascending position order and returns the adapter item for the first one
     * marked true, or null when none is; e.g. {1=false, 3=true, 5=true} returns item 3.
     */
    public DATA getFirstCheckItem() {
        SparseBooleanArray sparseBooleanArray = listview.getCheckedItemPositions();
        Logger.d("checkedItemPositions:   " + sparseBooleanArray.toString());
        if (sparseBooleanArray != null) {
            for (int i = 0; i < sparseBooleanArray.size(); i++) {
                if (sparseBooleanArray.valueAt(i)) {
                    int index = sparseBooleanArray.keyAt(i);
                    return adapter.getItem(index);
                }
            }
        }
        return null;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a clear button, row 0 works as a reset: its own toggle is undone along with
        // every other check, and the listener gets null rather than a position array.
        if (position == 0 && !showClear) {
            listview.clearChoices();
            dispatchCheckedChange((SparseBooleanArray) null);
        }
        // Runs on every tap so rows repaint their checked look after the ListView has changed its
        // state.
        adapter.notifyDataSetChanged();
    }

    public MultipulListView<DATA> setAdapter(MultipleTextAdapter<DATA> adapter) {
        this.adapter = adapter;
        listview.setAdapter(adapter);
        return this;
    }

    public MultipulListView<DATA> setItemClickListener(MultipItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }


    /**
     * Appends data to the adapter rather than replacing it. A checkedItem of -1 means check
     * nothing; any other value is a list position to check.
     */
    public void addItems(List<DATA> data, int checkedItem) {
        adapter.addAll(data);
        if (checkedItem != -1) {
            listview.setItemChecked(checkedItem, true);
        }
    }


    public void setItemChecked(int position, boolean checked) {
        listview.setItemChecked(position, checked);
    }

    @SuppressWarnings("unchecked")
    public void selectMatching(String title, IntentTitle intentTitle) {
        if (TextUtils.isEmpty(title)) {
            return;
        }

        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            if (intentTitle.isMatch(i, adapter.getItem(i))) {
                return;
            }
        }

    }

    public interface IntentTitle<DATA> {
        boolean isMatch(int pos, DATA item);
    }


    /**
     * The listener is optional; with none set, submit and reset only change the view's own state.
     */
    private void dispatchCheckedChange(SparseBooleanArray checkedItemPositions) {
        if (itemClickListener != null) {
            itemClickListener.onMultipleClick(checkedItemPositions);
        }
    }
}
