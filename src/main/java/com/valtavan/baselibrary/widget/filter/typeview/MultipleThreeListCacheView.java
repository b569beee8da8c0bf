/*
 * Shows a three-column filter: a single-choice left list, a single-choice middle list and a
 * multiple-choice right list, with buttons to clear or commit. A left click asks
 * OnLeftItemClickListener for middle rows, and a middle click asks OnMidItemClickListener for
 * right rows. Each right click stores a clone of the right check states in cacheMap under the
 * current middle position. filterCache holds the last recorded left and middle positions plus that
 * map, so returning to those rows restores the earlier right checks. Clicks are ignored until all
 * three adapters are set, and the commit button hands filterCache to
 * OnRightItemClickListener.onSubmit.
 */
package com.valtavan.baselibrary.widget.filter.typeview;

import android.content.Context;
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
import com.valtavan.androidclient.widgets.filter.typeview.FilterListCacheItem;
import com.valtavan.baselibrary.R2;
import com.valtavan.baselibrary.widget.filter.newtypeview.NewMultipleBaseAdapter;
import com.valtavan.baselibrary.widget.filter.newtypeview.NewSimpleTextAdapter;
import com.valtavan.baselibrary.widget.filter.util.CommonUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 三级列表筛选视图，右边多选，并按中间列表的位置缓存右边的选中状态
 */

public class MultipleThreeListCacheView<LEFTD, RIGHTD> extends LinearLayout implements AdapterView.OnItemClickListener {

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

    private NewSimpleTextAdapter<LEFTD> leftAdapter;
    private NewSimpleTextAdapter<LEFTD> midAdapter;
    private NewMultipleBaseAdapter<RIGHTD> rightAdapter;
    private OnLeftItemClickListener<LEFTD, RIGHTD> leftClickListener;
    private OnMidItemClickListener<LEFTD, RIGHTD> midClickListener;
    private OnRightItemClickListener<LEFTD, RIGHTD> rightClickListener;

    /**
     * Left row whose middle items are loaded; it starts at 0 and is overwritten at the end of
     * every left click.
     */
    private int currentLeftPos;// 记录左边点击位置
    private int currentMidPos;
    private int currentRightPos;
    /**
     * Equals currentLeftPos only when the last left click produced a middle list that
     * CommonUtil.isListEmpty did not report empty, otherwise -1; a right click clears the
     * selection when the two differ.
     */
    private int leftChildPos;

    /**
     * Taken from lvRight.getCheckedItemPositions() after the choice mode is set, so it is the
     * right list's own check state array: clearing or putting into it changes the right checks
     * directly.
     */
    private SparseBooleanArray rightCheckedItems;// 右边选择的
    private FilterListCacheItem filterCache = new FilterListCacheItem();
    /**
     * Middle position to a clone of the right check states saved while that middle row was
     * current; it is the map obtained from filterCache, so both refer to the same cached state.
     */
    private HashMap<Integer, SparseBooleanArray> cacheMap;
    private int lastRightPos;


    public MultipleThreeListCacheView(Context context) {
        this(context, null);
    }

    public MultipleThreeListCacheView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MultipleThreeListCacheView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Choice modes are set before the right check array is fetched, because ListView keeps check
     * states only in a choice mode other than NONE.
     */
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
        cacheMap = filterCache.getCacheHashMap();
    }

    public MultipleThreeListCacheView<LEFTD, RIGHTD> setLeftAdapter(NewSimpleTextAdapter<LEFTD> adapter) {
        leftAdapter = adapter;
        lvLeft.setAdapter(adapter);
        return this;
    }

    public MultipleThreeListCacheView<LEFTD, RIGHTD> setMidAdapter(NewSimpleTextAdapter<LEFTD> adapter) {
        midAdapter = adapter;
        lvMiddle.setAdapter(adapter);
        return this;
    }

    public MultipleThreeListCacheView<LEFTD, RIGHTD> setRightAdapter(NewMultipleBaseAdapter<RIGHTD> adapter) {
        rightAdapter = adapter;
        lvRight.setAdapter(adapter);
        return this;
    }

    /**
     * For a position other than -1, the row is checked and recorded as the cached left position,
     * which the next onItemClick compares against.
     */
    public void addLeftData(List<LEFTD> list, int position) {
        if (leftAdapter != null) {
            leftAdapter.addAll(list);
        }
        // 选中上一次选中的（已缓存）
        if (position != -1) {
            lvLeft.setItemChecked(position, true);
            filterCache.setSelectFirstPos(position);
        }
    }


    public void addMidData(List<LEFTD> list, int position) {
        if (midAdapter != null) {
            midAdapter.addAll(list);
        }
    }


    /**
     * Right rows are appended without clearing the existing ones, and position is checked unless
     * it is -1.
     */
    public void addRightData(List<RIGHTD> list, int position) {
        if (rightAdapter != null) {
            rightAdapter.addAll(list);
        }
        if (position != -1) {
            lvRight.setItemChecked(position, true);
        }
    }

    public NewSimpleTextAdapter<LEFTD> getmLeftAdapter() {
        return leftAdapter;
    }

    public NewSimpleTextAdapter<LEFTD> getmMidAdapter() {
        return midAdapter;
    }

    public NewMultipleBaseAdapter<RIGHTD> getmRightAdapter() {
        return rightAdapter;
    }


    public MultipleThreeListCacheView<LEFTD, RIGHTD> setOnLeftItemClickListener(OnLeftItemClickListener<LEFTD, RIGHTD> listener) {
        leftClickListener = listener;
        return this;
    }

    public MultipleThreeListCacheView<LEFTD, RIGHTD> setOnRightItemClickListener(OnRightItemClickListener<LEFTD, RIGHTD> listener) {
        rightClickListener = listener;
        return this;
    }

    public MultipleThreeListCacheView<LEFTD, RIGHTD> setOnMidItemClickListener(OnMidItemClickListener<LEFTD, RIGHTD> listener) {
        midClickListener = listener;
        return this;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Every handler dereferences all three adapters, so clicks do nothing until each one has
        // been set.
        if (leftAdapter == null || rightAdapter == null || midAdapter == null) {
            return;
        }
        // Positions recorded by the last right click or commit; they decide whether cached right
        // checks are restored.
        int lastLeftPos = filterCache.getSelectFirstPos();
        int lastMidPos = filterCache.getSelectMidPos();
        if (adapterView == lvLeft) {
            // 第一个列表的点击事件
            handleLeftClick(position, lastLeftPos, lastMidPos);
        } else if (adapterView == lvMiddle) {
            // 第二个列表的点击事件
            handleMidClick(position, lastLeftPos, lastMidPos);
        } else {
            // 右简单列表的点击事件
            handleRightClick(position, lastMidPos);
        }
    }

    /**
     * 处理中间list 点击
     *
     * @param position
     * @param lastLeftPos
     * @param midPos
     */
    private void handleMidClick(int position, int lastLeftPos, int midPos) {
        // Right checks are cleared first, then refilled from cacheMap only when both the current
        // left row and the clicked middle row match the cached pair. E.g. cached left 2, mid 1
        // with {3:true}: clicking mid 1 under left 2 re-checks right row 3, while clicking mid 0
        // leaves the right column unchecked.
        currentMidPos = position;

        rightCheckedItems.clear();
        if (lastLeftPos == currentLeftPos && midPos == currentMidPos) {
            Logger.d("上次选择的位置pos" + midPos);
            SparseBooleanArray array = cacheMap.get(position);
            if (array != null) {
                for (int i = 0; i < array.size(); i++) {
                    int key = array.keyAt(i);
                    boolean value = array.get(key);
                    lvRight.getCheckedItemPositions().append(key, value);
                }
            }
        }

        if (midClickListener != null) {
            LEFTD item = midAdapter.getItem(position);
            List<RIGHTD> rightItems = midClickListener.getRightItems(item, position, currentLeftPos);

            rightAdapter.clearData();
            rightAdapter.addAll(rightItems);
            if (rightItems != null && !rightItems.isEmpty()) {
                lvRight.setVisibility(VISIBLE);
            }
            // -1 when the middle row yielded no right rows, otherwise the middle position.
            if (CommonUtil.isListEmpty(rightItems)) {
                currentRightPos = -1;
            } else {
                currentRightPos = currentMidPos;
            }
        }

        lvMiddle.setItemChecked(position, true);

    }

    /**
     * 处理左边点击
     *
     * @param position
     */
    private void handleLeftClick(int position, int lastLeftPos, int midPos) {

        // Middle rows are reloaded on every left click, even when the same left row is clicked
        // again.
        LEFTD item = leftAdapter.getItem(position);

        // 获取类型
        // 获取子类型
        List<LEFTD> leftItems = null;
        if (leftClickListener != null) {
            leftItems = leftClickListener.getMidItems(item, position);
            midAdapter.clearData();
            midAdapter.addAll(leftItems);
        }

        // 前后pos不一致，不保存右边checkedItems ,缓存存在，则之前缓存
        if (position != currentLeftPos) {
            // Switching to another left row resets the tracked positions. Returning to the cached
            // left row restores its cached middle row and right checks; any other row empties and
            // hides the right column.
            currentLeftPos = 0;
            leftChildPos = 0;
            currentMidPos = 0;
            currentRightPos = 0;
            lastRightPos = 0;
            // mid显示右边
            if (position == lastLeftPos) {

                // 取缓存
                SparseBooleanArray cached = cacheMap.get(midPos);
                // A cached entry with no checks is handled the same as no entry.
                if (cached != null && cached.size() != 0) {
                    Logger.d("mid 和 right 缓存都有");
                    // Right rows are refetched for the cached middle row under the clicked left
                    // position, then the cached checks are appended to the right list's live
                    // array.
                    LEFTD midItem = midAdapter.getItem(midPos);
                    List<RIGHTD> rightItems = midClickListener.getRightItems(midItem, midPos, position);
                    rightAdapter.clearData();
                    rightAdapter.addAll(rightItems);
                    lvRight.setVisibility(VISIBLE);
                    // 勾选mid
                    lvMiddle.setItemChecked(midPos, true);

                    // 取缓存
                    SparseBooleanArray array = cacheMap.get(midPos);
                    if (array != null) {
                        for (int i = 0; i < array.size(); i++) {
                            int key = array.keyAt(i);
                            boolean value = array.get(key);
                            lvRight.getCheckedItemPositions().append(key, value);
                        }
                        Logger.i(" mid   check pos :   " + rightCheckedItems.toString());
                        Logger.i(" mid   check pos :   " + array.toString());
                    }

                } else {
                    // Passes the cached middle position to check in the middle column while the
                    // right column is cleared and hidden.
                    showEmptyRight(midPos);
                    Logger.d(" right 缓存没有数据.......");
                }

            } else {
                Logger.d("lvleft 缓存当中没有");
                // -1 means there is no cached middle row to check.
                showEmptyRight(-1);
            }

        }

        currentLeftPos = position;
        // handleRightClick compares leftChildPos with currentLeftPos to detect a left row that had
        // no middle items.
        if (CommonUtil.isListEmpty(leftItems)) {
            leftChildPos = -1;
        } else {
            leftChildPos = currentLeftPos;
        }

    }

    /**
     * Stores a clone because rightCheckedItems is the list's live array and is cleared by later
     * clicks; without the copy every cache entry would follow the current checks.
     */
    private void saveCheckedState() {
        // 每次右边的状态，再次勾选的时候，如果之前的pos一样，则取缓存,
        SparseBooleanArray array = rightCheckedItems.clone();
        cacheMap.put(currentMidPos, array);
    }


    /**
     * 处理右边点击
     *
     * @param position
     */
    private void handleRightClick(int position, int midPos) {
        // By the time this runs, the multiple-choice list has already toggled the clicked row, so
        // rightCheckedItems holds the new state.
        lastRightPos = position;

        // 清楚缓存后点击
        if (leftChildPos != currentLeftPos) {
            // A right click after a left row whose middle list was empty clears the selection
            // first.
            clearSelection();
        }
        // Row 0 is exclusive: clicking it drops every other check and saves only row 0, without
        // recording the left and middle positions in filterCache.
        if (position == 0) {
            clearSelection();
            lvRight.setItemChecked(0, true);
            saveCheckedState();
        } else {
            // 点击右边的item
            if (currentMidPos == midPos) {
                // On the cached middle row, the toggled checks are saved as they are.
                saveCheckedState();
            } else {
                // 清空，并且改变选中状态
                clearSelection();
                // On a different middle row, the cache restarts with only the clicked row checked
                // and the other checks dropped.
                rightCheckedItems.put(position, true);
                saveCheckedState();
            }
            // 缓存改变
            int currPos = currentMidPos;

            // Recording this pair is what lets later left and middle clicks restore from cacheMap.
            filterCache.setSelectFirstPos(currentLeftPos);
            filterCache.setSelectMidPos(currPos);

            // Redraws the right rows so their views match the changed checks.
            rightAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 清空并隐藏右边列表
     */
    private void showEmptyRight(int current) {
        // Checks the given middle row, then empties and hides the right column.
        lvMiddle.setItemChecked(current, true);
        lvRight.getCheckedItemPositions().clear();
        rightAdapter.clearData();
        lvRight.setVisibility(GONE);
    }

    @OnClick({R2.id.btn_clear_select, R2.id.btn_filter_commit})
    void submitClick(View view) {
        int id = view.getId();
        // Clear drops the right and middle checks and invalidates both adapters so the rows redraw
        // unchecked; the left check stays.
        if (id == R.id.btn_clear_select) {
            clearSelection();
            lvMiddle.getCheckedItemPositions().clear();
            midAdapter.notifyDataSetInvalidated();
            rightAdapter.notifyDataSetInvalidated();
        } else if (id == R.id.btn_filter_commit) {
            logChecked(lvLeft, "left  ");
            logChecked(lvMiddle, "mid  ");
            logChecked(lvRight, "ringth  ");
            if (rightClickListener != null) {
                // 左边列表的位置
                int selectFirstPos = findCheckedPos(lvLeft);
                filterCache.setSelectFirstPos(selectFirstPos);
                // 中间选中的position位置
                int selectMidPos = findCheckedPos(lvMiddle);
                filterCache.setSelectMidPos(selectMidPos);

                // 多选右边线性列表的选择item
                filterCache.setCacheHashMap(cacheMap);

                rightClickListener.onSubmit(filterCache);

            }
        }

    }

    private void clearSelection() {
        rightCheckedItems.clear();
        filterCache.clear();
    }


    private int findCheckedPos(ListView listView) {
        // Returns the smallest position whose value is true, because SparseBooleanArray keys are
        // sorted ascending; e.g. {1:false, 4:true} gives 4, and an array with no true entry gives
        // -1.
        SparseBooleanArray array = listView.getCheckedItemPositions();
        for (int i = 0; i < array.size(); i++) {
            int key = array.keyAt(i);
            boolean value = array.get(key);
            if (value) {
                return key;
            }
        }
        return -1;
    }

    private void logChecked(ListView listView, String text) {
        Logger.d(text + listView.getCheckedItemPositions().toString());
    }


    /**
     * Supplies the middle rows for the clicked left item and its position.
     */
    public interface OnLeftItemClickListener<LEFTD, RIGHTD> {
        List<LEFTD> getMidItems(LEFTD midItem, int mPosition);
    }

    /**
     * Supplies the right rows for a middle item; mPosition is the middle position and rPosition
     * receives the left position.
     */
    public interface OnMidItemClickListener<LEFTD, RIGHTD> {
        List<RIGHTD> getRightItems(LEFTD leftItem, int mPosition, int rPosition);
    }

    /**
     * onSubmit receives filterCache holding the committed left and middle positions and cacheMap.
     */
    public interface OnRightItemClickListener<LEFTD, RIGHTD> {
        void onRightItemClick(int position, LEFTD leftItem);

        void onSubmit(FilterListCacheItem filterCache);
    }


}
