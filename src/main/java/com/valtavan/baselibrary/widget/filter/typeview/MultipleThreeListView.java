/*
 * Shows a three-column filter without a cache: single-choice left and middle lists, and a
 * multiple-choice right list whose row 0 is the unrestricted option. A left click loads middle
 * rows and selects middle row 0, and a middle click loads right rows with row 0 checked. Right
 * clicks keep row 0 exclusive of the other rows. currentLeftPos and currentMidPos start at -1 and
 * can be seeded through the add methods or setters. The commit button reports the positions and
 * right check states to OnSubmitItemClickListener, and the clear button resets to middle row 0.
 */
package com.valtavan.baselibrary.widget.filter.typeview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.R2;
import com.valtavan.androidclient.pojo.newhouse.module.model.SubregionsBean;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.filter.util.DoubleClickUtils;

import java.util.List;

/**
 * 三级列表筛选视图，右边多选
 */

public class MultipleThreeListView<LEFTD, RIGHTD> extends LinearLayout implements AdapterView.OnItemClickListener {

    @BindView(R2.id.lv_left)
    ListView lvLeft;
    @BindView(R2.id.lv_mid)
    ListView lvMiddle;
    @BindView(R2.id.lv_right)
    ListView lvRight;
    @BindView(R2.id.btn_clear_select)
    Button btnClearSelect;
    @BindView(R2.id.btn_filter_commit)
    Button btnFilterCommit;

    private QuickAdapter<LEFTD> leftAdapter;
    private QuickAdapter<LEFTD> midAdapter;
    private QuickAdapter<RIGHTD> rightAdapter;
    private OnLeftItemClickListener<LEFTD, RIGHTD> leftClickListener;
    private OnMidItemClickListener<LEFTD, RIGHTD> midClickListener;  // mid -- right
    private OnSubmitItemClickListener<LEFTD, RIGHTD> submitClickListener;

    /**
     * -1 means no left row is loaded; handleLeftClick ignores a click on this position, so seeding
     * it through addLeftData or setLeftCurrentCheckedPos suppresses reloading that row.
     */
    private int currentLeftPos = -1;// 记录左边点击位置
    private int currentMidPos = -1;

    /**
     * The right list's own check state array, fetched after the choice mode is set, so clearing it
     * clears the right checks.
     */
    private SparseBooleanArray rightCheckedItems;// 右边选择的

    public MultipleThreeListView(Context context) {
        this(context, null);
    }

    public MultipleThreeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MultipleThreeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.merge_filter_multiple_three_list, this);
        ButterKnife.bind(this);
        lvLeft.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvMiddle.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvRight.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        lvLeft.setOnItemClickListener(this);
        lvMiddle.setOnItemClickListener(this);
        lvRight.setOnItemClickListener(this);

        rightCheckedItems = lvRight.getCheckedItemPositions();
    }

    public MultipleThreeListView<LEFTD, RIGHTD> setLeftAdapter(QuickAdapter<LEFTD> adapter) {
        leftAdapter = adapter;
        lvLeft.setAdapter(adapter);
        return this;
    }

    public MultipleThreeListView<LEFTD, RIGHTD> setMidAdapter(QuickAdapter<LEFTD> adapter) {
        midAdapter = adapter;
        lvMiddle.setAdapter(adapter);
        return this;
    }

    public MultipleThreeListView<LEFTD, RIGHTD> setRightAdapter(QuickAdapter<RIGHTD> adapter) {
        rightAdapter = adapter;
        lvRight.setAdapter(adapter);
        return this;
    }

    public void addLeftData(List<LEFTD> list, int position) {
        if (leftAdapter != null) {
            leftAdapter.addAll(list);
        }
        // 选中上一次选中的（已缓存）
        if (position != -1) {
            lvLeft.setItemChecked(position, true);
            currentLeftPos = position;
        }
    }


    public void addMidData(List<LEFTD> list, int position) {
        if (midAdapter != null) {
            midAdapter.addAll(list);
        }
        // Seeding currentMidPos makes a later click on that middle row leave the right column
        // unchanged, unless it is row 0.
        if (position != -1) {
            lvMiddle.setItemChecked(position, true);
            currentMidPos = position;
        }
    }


    /**
     * Unlike the other add methods, right data replaces the current rows.
     */
    public void addRightData(List<RIGHTD> list, int position) {
        if (rightAdapter != null) {
            rightAdapter.clearData();
            rightAdapter.addAll(list);
        }
        if (position != -1) {
            lvRight.setItemChecked(position, true);
        }
    }

    public QuickAdapter<LEFTD> getmLeftAdapter() {
        return leftAdapter;
    }

    public QuickAdapter<LEFTD> getmMidAdapter() {
        return midAdapter;
    }

    public QuickAdapter<RIGHTD> getmRightAdapter() {
        return rightAdapter;
    }


    public MultipleThreeListView<LEFTD, RIGHTD> setOnLeftItemClickListener(OnLeftItemClickListener<LEFTD, RIGHTD> listener) {
        leftClickListener = listener;
        return this;
    }

    public MultipleThreeListView<LEFTD, RIGHTD> setOnMidItemClickListener(OnMidItemClickListener<LEFTD, RIGHTD> listener) {
        midClickListener = listener;
        return this;
    }

    public MultipleThreeListView<LEFTD, RIGHTD> setOnSubmitItemClickListener(OnSubmitItemClickListener<LEFTD, RIGHTD> listener) {
        submitClickListener = listener;
        return this;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // All three adapters must be set, since each handler dereferences them.
        if (leftAdapter == null || rightAdapter == null || midAdapter == null) {
            return;
        }
        if (adapterView == lvLeft) {
            // 第一个列表的点击事件
            handleLeftClick(position);
        } else if (adapterView == lvMiddle) {
            // 第二个列表的点击事件
            handleMidClick(position, currentLeftPos);
        } else {
            // 右简单列表的点击事件
            handleRightClick(position);
        }
    }

    public void setLeftCurrentCheckedPos(int position) {
        currentLeftPos = position;
    }

    public void setMidCurrentCheckedPos(int position) {
        currentMidPos = position;
    }

    @OnClick({R2.id.btn_clear_select, R2.id.btn_filter_commit})
    void submitClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_clear_select) {
            // Clear clicks that DoubleClickUtils.isFastClickWithin(1000) reports as repeats are
            // dropped before any reset.
            if (DoubleClickUtils.isFastClickWithin(1000)) {
                return;
            }
            resetSelection();
            if (submitClickListener != null) {
                submitClickListener.onClear();
            }
        } else if (id == R.id.btn_filter_commit) {
            logChecked(lvLeft, "left  ");
            logChecked(lvMiddle, "mid  ");
            logChecked(lvRight, "ringth  ");
            // Refreshed from the list, which in single-choice mode gives -1 when no middle row is
            // checked.
            currentMidPos = lvMiddle.getCheckedItemPosition();
            if (submitClickListener != null) {
                // The middle position is passed twice, and the check array is the right list's
                // live array captured in initView, not a copy.
                submitClickListener.onSubmit(currentLeftPos, currentMidPos, lvMiddle.getCheckedItemPosition(), rightCheckedItems);
            }
            Logger.e("submitClick:   ----------------");
        }

    }

    /**
     * 处理中间list 点击
     *
     * @param position
     * @param leftPosition
     */
    private void handleMidClick(int position, int leftPosition) {
        // Right rows are fetched before the early return, so the listener runs even when nothing
        // changes. Clicking the current middle row again returns early unless it is row 0, which
        // always reloads the right column.
        LEFTD item = midAdapter.getItem(position);
        if (midClickListener != null) {
            List<RIGHTD> rightItems = midClickListener.getRightItems(item, position, leftPosition);

            if (position == currentMidPos && position != 0) {
                return;
            }
            rightCheckedItems.clear();
            rightAdapter.clearData();
            // A null or empty result hides the right column; otherwise row 0 is checked as the
            // default.
            if (rightItems == null || rightItems.isEmpty()) {
                lvRight.setVisibility(GONE);
            } else {
                rightAdapter.addAll(rightItems);
                // 默认选中第一个不限
                lvRight.setItemChecked(0, true);
                lvRight.setVisibility(VISIBLE);
            }
            currentMidPos = position;
        }
    }

    /**
     * 处理左边点击
     *
     * @param position
     */
    private void handleLeftClick(int position) {
        // 位置未变化则不处理
        if (position == currentLeftPos) {
            return;
        }
        // A new left row hides the right column and clears its checks before the middle rows are
        // replaced.
        lvRight.setVisibility(GONE);
        rightCheckedItems.clear();
        currentMidPos = -1;
        LEFTD item = leftAdapter.getItem(position);
        // 获取类型
        // 获取子类型
        List<LEFTD> leftItems = null;
        if (leftClickListener != null) {
            leftItems = leftClickListener.getMidItems(item, position);
            midAdapter.clearData();
            midAdapter.addAll(leftItems);
            // Middle row 0 is selected by default. currentLeftPos changes only when a listener
            // supplied the rows, so without one every click on that row reruns the reset.
            lvMiddle.setItemChecked(0, true);
            currentMidPos = 0;
            currentLeftPos = position;

        }


    }

    /**
     * 处理右边点击
     *
     * @param position
     */
    private void handleRightClick(int position) {
        // The list has already toggled the clicked row before this runs.
        SparseBooleanArray checkedItems = rightCheckedItems;
        // 选中0不限
        if (position == 0) {
            checkedItems.clear();
            lvRight.setItemChecked(0, true);
        } else {
            // Any other row unchecks row 0, and row 0 is checked again when no entry is true.
            // Unchecked rows can stay as false entries, so false values are counted against the
            // size. E.g. {0:false, 3:false} after unchecking row 3 gives count 2 of size 2 and
            // re-checks row 0; an empty array gives 0 of 0.
            if (checkedItems.get(0)) {
                lvRight.setItemChecked(0, false);
            }
            // 判断是否全部都没选中
            int count = 0;
            for (int i = 0; i < checkedItems.size(); i++) {
                int key = checkedItems.keyAt(i);
                boolean value = checkedItems.get(key);
                if (!value) {
                    count++;
                }
            }
            if (count == checkedItems.size()) {
                lvRight.setItemChecked(0, true);
            }
            rightAdapter.notifyDataSetChanged();

        }

    }

    /**
     * 重置选中状态
     */
    public void resetSelection() {
        // Selects middle row 0 and hides the right column, leaving the left check and the loaded
        // middle rows as they are.
        rightCheckedItems.clear();
        lvRight.setVisibility(GONE);
        lvMiddle.setItemChecked(0, true);
        currentMidPos = 0;
    }

    private void logChecked(ListView listView, String text) {
        SparseBooleanArray array = listView.getCheckedItemPositions();
        // A list in choice mode NONE returns null here.
        if (array != null) {
            Logger.d(text + listView.getCheckedItemPositions().toString());
        }
    }

    private void logSubregions(ListView listView) {
        // Casts every item to SubregionsBean, so it suits only a list whose adapter holds that
        // type; null items are skipped.
        ListAdapter adapter = listView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            SubregionsBean subregionsBean = (SubregionsBean) adapter.getItem(i);
            if (subregionsBean != null) {
                Logger.d("parent= " + subregionsBean.getFullPinyin() + "useCacheView:  desc " + subregionsBean.getName());
            }
        }

    }


    public interface OnLeftItemClickListener<LEFTD, RIGHTD> {
        List<LEFTD> getMidItems(LEFTD midItem, int mPosition);
    }

    /**
     * getRightItems receives the middle item, its position and the left position.
     */
    public interface OnMidItemClickListener<LEFTD, RIGHTD> {
        List<RIGHTD> getRightItems(LEFTD leftItem, int mPosition, int rPosition);
    }

    /**
     * onSubmit receives the left position, the middle position, the checked middle position again
     * and the right check states; onClear is called after a reset.
     */
    public interface OnSubmitItemClickListener<LEFTD, RIGHTD> {
        void onSubmit(int leftPosition, int midPosition, int rstPosition, SparseBooleanArray multipleItems);

        void onClear();
    }


}
