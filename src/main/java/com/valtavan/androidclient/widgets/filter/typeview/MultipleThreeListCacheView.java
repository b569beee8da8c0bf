/*
 * Runs a three-column filter picker. The left list allows one choice and feeds the middle list,
 * which also allows one choice and feeds a right list that allows many. A left click asks the left
 * listener for middle data. A middle click asks the mid listener for right data. Each right click
 * clones the right list's checks into a map keyed by middle position, and records the left and
 * middle positions in a shared cache item, so returning to that left/middle pair restores the
 * earlier right checks. Commit copies the live left and middle checks into that item and passes it
 * to the right listener.
 */
package com.valtavan.androidclient.widgets.filter.typeview;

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

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.widgets.filter.newtypeview.NewMultipleBaseAdapter;
import com.valtavan.androidclient.widgets.filter.newtypeview.NewSimpleTextAdapter;
import com.valtavan.baselibrary.widget.filter.util.CommonUtil;

import java.util.HashMap;
import java.util.List;

public class MultipleThreeListCacheView<LEFTD, RIGHTD> extends LinearLayout
        implements AdapterView.OnItemClickListener {
    
    /**
     * Supplies the middle list's data for a clicked left item; the returned list replaces the
     * middle adapter's contents.
     */
    public interface OnLeftItemClickListener<LEFTD, RIGHTD> {
        
        List<LEFTD> provideMidList(LEFTD item, int leftPosition);
    }
    
    private OnLeftItemClickListener<LEFTD, RIGHTD> mOnLeftItemClickListener;
    
    public interface OnMidItemClickListener<LEFTD, RIGHTD> {
        
        /**
         * @param middleItem  middle item
         * @param midPosition middle position
         * @param leftIndex   left list position
         * @return provide data for right list
         */
        List<RIGHTD> provideRightList(LEFTD middleItem, int midPosition, int leftIndex);
    }
    
    private OnMidItemClickListener<LEFTD, RIGHTD> mOnMidItemClickListener;
    
    /**
     * Live checked-state array of the right list, taken once in init; clearing it clears the right
     * list's checks directly, and putCachMap stores clones of it.
     */
    private SparseBooleanArray currentCheckPosSparseArray;
    /**
     * Maps a middle position to cloned right-list checks; obtained from cachelistSelctedItem in
     * init and set back on it at commit.
     */
    private HashMap<Integer, SparseBooleanArray> cacheHashMap;
    private FilterListCacheItem cachelistSelctedItem = new FilterListCacheItem();
    
    /**
     * Snapshots the current right checks under mMidCurrentPosition; the clone keeps later clears
     * of the live array from changing the stored entry. Example: middle 2 with right rows 1 and 3
     * checked stores {1=true, 3=true} under key 2.
     */
    private void putCachMap() {
        SparseBooleanArray cloneCheOnRightIte = currentCheckPosSparseArray.clone();
        cacheHashMap.put(mMidCurrentPosition, cloneCheOnRightIte);
    }
    
    /**
     * submitCommit receives the cache item after its left and middle positions are refreshed from
     * the lists' checks.
     */
    public interface OnRightItemClickListener<LEFTD, RIGHTD> {
        
        void onRightItemClick(int leftPosition, LEFTD item);
        
        void submitCommit(FilterListCacheItem leftSelectPos);
    }
    
    private OnRightItemClickListener<LEFTD, RIGHTD> mOnRightItemClickListener;
    
    @BindView(R.id.lv_left)
    ListView lvLeft;
    @BindView(R.id.lv_mid)
    ListView lvMiddle;
    @BindView(R.id.lv_right)
    ListView lvRight;
    
    /**
     * Holds the left position whose middle list was non-empty, or -1 when the last left click
     * produced no middle data; rightHandle compares it with mLeftLastPosition.
     */
    private int leftLastCheckedPosition;
    /**
     * Middle position last clicked; used as the key when right checks are cached.
     */
    private int mMidCurrentPosition;
    /**
     * Set to the clicked middle position, or -1 when that middle item produced no right data.
     */
    private int mMidLastCheckedPosition;
    /**
     * Left position last clicked; passed to the mid listener as the left index.
     */
    private int mLeftLastPosition;
    @BindView(R.id.btn_clear_select)
    Button btnClearSelect;
    @BindView(R.id.btn_filter_commit)
    Button btnFilterCommit;
    private int mRightLastChecked;
    
    public MultipleThreeListCacheView(Context context) {
        this(context, null);
    }
    
    public MultipleThreeListCacheView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    public MultipleThreeListCacheView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    
    private NewSimpleTextAdapter<LEFTD> mLeftAdapter;
    private NewMultipleBaseAdapter<RIGHTD> mRightAdapter;
    private NewSimpleTextAdapter<LEFTD> mMidAdapter;
    
    private void init(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.merge_filter_multiple_three_list, this);
        // Binding must follow inflation so the generated binding can find the lists and buttons by
        // id.
        ButterKnife.bind(this);
        
        lvLeft.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvMiddle.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvRight.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lvLeft.setOnItemClickListener(this);
        lvMiddle.setOnItemClickListener(this);
        lvRight.setOnItemClickListener(this);
        // Read after the right list switches to multiple-choice mode, since a ListView with no
        // choice mode has no checked-state array to return.
        currentCheckPosSparseArray = lvRight.getCheckedItemPositions();
        cacheHashMap = cachelistSelctedItem.getCacheHashMap();
    }
    
    public NewSimpleTextAdapter<LEFTD> getmLeftAdapter() {
        return mLeftAdapter;
    }
    
    public NewSimpleTextAdapter<LEFTD> getmMidAdapter() {
        return mMidAdapter;
    }
    
    public NewMultipleBaseAdapter<RIGHTD> getmRightAdapter() {
        return mRightAdapter;
    }
    
    /**
     * Each adapter setter also attaches the adapter to its ListView and returns this, so setup
     * calls can be chained.
     */
    public MultipleThreeListCacheView<LEFTD, RIGHTD> leftAdapter(NewSimpleTextAdapter<LEFTD> leftAdapter) {
        mLeftAdapter = leftAdapter;
        lvLeft.setAdapter(leftAdapter);
        return this;
    }
    
    public MultipleThreeListCacheView<LEFTD, RIGHTD> rightAdapter(NewMultipleBaseAdapter<RIGHTD> rightAdapter) {
        mRightAdapter = rightAdapter;
        lvRight.setAdapter(rightAdapter);
        return this;
    }
    
    public MultipleThreeListCacheView<LEFTD, RIGHTD> midAdapter(NewSimpleTextAdapter<LEFTD> midAdapter) {
        mMidAdapter = midAdapter;
        lvMiddle.setAdapter(midAdapter);
        return this;
    }
    
    public MultipleThreeListCacheView<LEFTD, RIGHTD> onRightItemClickListener(
            OnRightItemClickListener<LEFTD, RIGHTD> onRightItemClickListener) {
        mOnRightItemClickListener = onRightItemClickListener;
        return this;
    }
    
    public MultipleThreeListCacheView<LEFTD, RIGHTD> onLeftItemClickListener(
            OnLeftItemClickListener<LEFTD, RIGHTD> leftItemClickListener) {
        mOnLeftItemClickListener = leftItemClickListener;
        return this;
    }
    
    public MultipleThreeListCacheView<LEFTD, RIGHTD> onMidItemClickListener(
            OnMidItemClickListener<LEFTD, RIGHTD> middleItemClickListener) {
        mOnMidItemClickListener = middleItemClickListener;
        return this;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view,
                            int position,
                            long id) {
        // Clicks are ignored until all three adapters are set. The cached left and middle
        // positions are read before dispatch, so each handler compares against the state saved by
        // the last right click or commit.
        if (mLeftAdapter != null && mRightAdapter != null && mMidAdapter != null) {
            int selectFirstPos = cachelistSelctedItem.getSelectFirstPos();
            int selectMidPos = cachelistSelctedItem.getSelectMidPos();
            if (parent == lvLeft) {
                //left handle
                leftHandle(position, selectFirstPos, selectMidPos);
            } else if (parent == lvMiddle) {
                // midddle handle
                middleHandle(position, selectFirstPos, selectMidPos);
            } else {
                //right handle
                rightHandle(position, selectMidPos);
            }
        }
    }
    
    /**
     * Shared handler for both buttons, wired by the generated binding.
     */
    @OnClick({R.id.btn_clear_select, R.id.btn_filter_commit})
    void submitClick(View view) {
        switch (view.getId()) {
            case R.id.btn_clear_select:
                // Clears the right checks and the cache item, then the middle checks; invalidating
                // the middle and right adapters redraws their rows without the cleared checks.
                // Left checks and all list contents stay.
                clearAll();
                lvMiddle.getCheckedItemPositions().clear();
                mMidAdapter.notifyDataSetInvalidated();
                mRightAdapter.notifyDataSetInvalidated();
                break;
            case R.id.btn_filter_commit:
                printListselcet(lvLeft, "left  ");
                printListselcet(lvMiddle, "mid  ");
                printListselcet(lvRight, "ringth  ");
                if (mOnRightItemClickListener != null) {
                    // Reads checks straight from the lists, so commit reflects what is shown even
                    // if no right item was clicked; -1 means nothing is checked.
                    int checkPos = getCheckPos(lvLeft);
                    cachelistSelctedItem.setSelectFirstPos(checkPos);
                    int midCheckPos = getCheckPos(lvMiddle);
                    cachelistSelctedItem.setSelectMidPos(midCheckPos);
                    cachelistSelctedItem.setCacheHashMap(cacheHashMap);
                    mOnRightItemClickListener.submitCommit(cachelistSelctedItem);
                }
                break;
        }
    }
    
    private void clearAll() {
        currentCheckPosSparseArray.clear();
        cachelistSelctedItem.clear();
    }
    
    /**
     * Returns the first key whose value is true, scanning in key order; unchecked rows can remain
     * as false entries, which is why the value is tested. Example: {0=false, 4=true} gives 4, and
     * an empty array gives -1.
     */
    private int getCheckPos(ListView listView) {
        SparseBooleanArray checkedItemPositions = listView.getCheckedItemPositions();
        for (int i = 0; i < checkedItemPositions.size(); i++) {
            int keyAt = checkedItemPositions.keyAt(i);
            boolean checked = checkedItemPositions.get(keyAt);
            if (checked) {
                return keyAt;
            }
        }
        return -1;
    }
    
    /**
     * Clears the right checks, then restores the cached ones only when the active left and clicked
     * middle match the cached pair. Example: with cache left 1 and middle 2, and left 1 active,
     * clicking middle 2 reapplies map entry 2, while clicking middle 3 leaves the right list
     * unchecked.
     */
    private void middleHandle(int position, int selectFirstPos, int selectMidPos) {
        mMidCurrentPosition = position;
        currentCheckPosSparseArray.clear();
        if (selectFirstPos == mLeftLastPosition && selectMidPos == mMidCurrentPosition) {
            Logger.d("上次选择的位置pos" + selectMidPos);
            SparseBooleanArray sparseBooleanArray = cacheHashMap.get(position);
            if (sparseBooleanArray != null) {
                for (int i = 0; i < sparseBooleanArray.size(); i++) {
                    int keyAt = sparseBooleanArray.keyAt(i);
                    boolean checked = sparseBooleanArray.get(keyAt);
                    lvRight.getCheckedItemPositions().append(keyAt, checked);
                }
            }
        }
        if (mOnMidItemClickListener != null) {
            LEFTD item = mMidAdapter.getItem(position);
            // The right list is only made visible here; hiding it is left to resetRight.
            List<RIGHTD> data = mOnMidItemClickListener.provideRightList(item, position, mLeftLastPosition);
            mRightAdapter.clearData();
            mRightAdapter.addAll(data);
            if (data != null && !data.isEmpty()) {
                lvRight.setVisibility(VISIBLE);
            }
            if (CommonUtil.isListEmpty(data)) { //如果右侧数据为空 并且记录右侧最后位置，
                mMidLastCheckedPosition = -1;
            } else {
                mMidLastCheckedPosition = mMidCurrentPosition;
            }
        }
        //设置当前的选中状态
        lvMiddle.setItemChecked(position, true);
        
    }
    
    private void printListselcet(ListView listView, String str) {
        Logger.d(str + listView.getCheckedItemPositions().toString());
        
    }
    
    /**
     * Refills the middle list. When a different left item is clicked, it then restores or clears
     * the middle and right state, depending on whether this left position is the cached one.
     */
    private void leftHandle(int position, int selectFirstPos, int selectMidPos) {
        LEFTD item = mLeftAdapter.getItem(position);
        List<LEFTD> data = null;
        if (mOnLeftItemClickListener != null) {
            data = mOnLeftItemClickListener.provideMidList(item, position);
            mMidAdapter.clearData();
            mMidAdapter.addAll(data);
        }
        if (position != mLeftLastPosition) { // 左侧不同直接 清除中间和右侧的数据
            // These fields are zeroed here; mLeftLastPosition and leftLastCheckedPosition are set
            // again at the end of this method.
            mLeftLastPosition = 0;
            leftLastCheckedPosition = 0;
            mMidCurrentPosition = 0;
            mMidLastCheckedPosition = 0;
            mRightLastChecked = 0;
            if (position == selectFirstPos) { // 如果左侧和缓存中相同
                SparseBooleanArray cacheSelectMidSpAr = cacheHashMap.get(selectMidPos);
                // Restore path: the cached middle item's right data is fetched again, the cached
                // middle row is checked and its cached right checks are appended to the live
                // array.
                if (cacheSelectMidSpAr != null && cacheSelectMidSpAr.size() != 0) {
                    Logger.d("mid 和 right 缓存都有");
                    //左侧和中间都有缓存
                    LEFTD midItem = mMidAdapter.getItem(selectMidPos);
                    // The clicked left position is passed as the left index, as middleHandle
                    // passes mLeftLastPosition.
                    List<RIGHTD> rightData = mOnMidItemClickListener.provideRightList(midItem, selectMidPos, position);
                    mRightAdapter.clearData();
                    mRightAdapter.addAll(rightData);
                    lvRight.setVisibility(VISIBLE);
                    lvMiddle.setItemChecked(selectMidPos, true);
                    SparseBooleanArray sparseBooleanArray = cacheHashMap.get(selectMidPos);
                    if (sparseBooleanArray != null) {
                        for (int i = 0; i < sparseBooleanArray.size(); i++) {
                            int keyAt = sparseBooleanArray.keyAt(i);
                            boolean checked = sparseBooleanArray.get(keyAt);
                            lvRight.getCheckedItemPositions().append(keyAt, checked);
                        }
                        Logger.i(" mid   check pos :   " + currentCheckPosSparseArray.toString());
                        Logger.i(" mid   check pos :   " + sparseBooleanArray.toString());
                    }
                    
                } else {
                    // The cached middle position is passed, since resetRight uses it as a middle
                    // index to check.
                    resetRight(selectMidPos);
                    Logger.d(" right 缓存没有数据.......");
                }
            } else {
                Logger.d("lvleft 缓存当中没有");
                // The clicked left item differs from the cached one, so the right list is emptied
                // and hidden.
                resetRight(-1);
            }
        }//end if
        // Assigned after the branch so the comparison above still sees the previous left position.
        mLeftLastPosition = position;
        // Example: a left item whose middle list is empty sets leftLastCheckedPosition to -1, so
        // the next right click starts by clearing all cached state.
        if (CommonUtil.isListEmpty(data)) { //如果中间数据为空 并且记录中间最后位置，
            leftLastCheckedPosition = -1;
        } else {
            leftLastCheckedPosition = mLeftLastPosition;
        }
        
    }
    
    /**
     * Checks the given middle row, then clears the right checks and data and hides the right list.
     */
    private void resetRight(int selectFirstPos) {
        lvMiddle.setItemChecked(selectFirstPos, true);
        lvRight.getCheckedItemPositions().clear();
        mRightAdapter.clearData();
        lvRight.setVisibility(GONE);
    }
    
    /**
     * Row 0 is exclusive: clicking it drops every other check and caches only row 0. For other
     * rows, the live checks are cached as they are when the current middle matches the cached
     * middle. Otherwise earlier state is cleared and only this row is cached. The cached left and
     * middle positions are then updated.
     */
    private void rightHandle(int position, int selectMidPos) {
        mRightLastChecked = position;
        if (leftLastCheckedPosition != mLeftLastPosition) { // 之前左侧对应的中间数据为空
            clearAll();
        }
        
        if (position == 0) { //不限
            clearAll();
            // Re-checks row 0 because clearAll just emptied the live array.
            lvRight.setItemChecked(0, true); //保持选中不限状态
            putCachMap();
        } else {
            if (mMidCurrentPosition == selectMidPos) { // 如果中间的当前位置 和 上次缓存的位置一样
                putCachMap();
            } else { // 中间不同直接清除并缓存数据
                clearAll();
                currentCheckPosSparseArray.put(position, true);
                putCachMap();
            }
            //缓存左侧和中间的选中位置
            int midSelectPos = mMidCurrentPosition;
            cachelistSelctedItem.setSelectFirstPos(mLeftLastPosition);
            cachelistSelctedItem.setSelectMidPos(midSelectPos);
            // Refreshes the right rows after the checks change.
            mRightAdapter.notifyDataSetChanged();
        }
        
    }
    
    /**
     * Appends rather than replaces. A selectPos other than -1 checks that left row and records it
     * as the cached left position, without loading middle data.
     */
    public void setLeftList(List<LEFTD> list, int selectPos) {
        if (null != mLeftAdapter) {
            mLeftAdapter.addAll(list);
        }
        if (selectPos != -1) {
            lvLeft.setItemChecked(selectPos, true);
            cachelistSelctedItem.setSelectFirstPos(selectPos);
        }
    }
    
    /**
     * Only appends data; no middle row is checked here.
     */
    public void setMidList(List<LEFTD> list, int selectPos) {
        if (null != mMidAdapter) {
            mMidAdapter.addAll(list);
        }
    }
    
    /**
     * Appends data and, unless selectPos is -1, checks that row in the right list.
     */
    public void setRightList(List<RIGHTD> list, int selectPos) {
        if (null != mRightAdapter) {
            mRightAdapter.addAll(list);
        }
        if (selectPos != -1) {
            lvRight.setItemChecked(selectPos, true);
        }
    }
}
