/*
 * Shows a three-column filter picker: the single-choice left list decides what the single-choice
 * middle list holds, and the middle choice decides what the multi-choice right list holds, with
 * clear and commit buttons below. Callers set all three adapters and the listeners through chained
 * setters, and item clicks do nothing until every adapter is set. A left click asks
 * OnLeftItemClickListener for middle items, and a middle click asks OnMidItemClickListener for
 * right items. Commit hands the left and middle choices and the right list's checked-position
 * array to OnSubmitItemClickListener.
 */
package com.valtavan.androidclient.widgets.filter.typeview;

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

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.pojo.newhouse.module.model.SubregionsBean;
import com.valtavan.androidclient.widgets.filter.newtypeview.NewMultipleBaseAdapter;
import com.valtavan.androidclient.widgets.filter.newtypeview.NewSimpleTextAdapter;
import com.valtavan.baselibrary.widget.filter.util.DoubleClickUtils;

import java.util.List;

/**
 * LEFTD is the item type shared by the left and middle lists, and RIGHTD is the item type of the
 * right list.
 */
public class MultipleThreeListView<LEFTD, RIGHTD> extends LinearLayout implements AdapterView.OnItemClickListener {
    @BindView(R.id.lv_left)
    ListView lvLeft;
    @BindView(R.id.lv_mid)
    ListView lvMiddle;
    @BindView(R.id.lv_right)
    ListView lvRight;
    @BindView(R.id.btn_clear_select)
    Button btnClearSelect;
    @BindView(R.id.btn_filter_commit)
    Button btnFilterCommit;

    private NewSimpleTextAdapter<LEFTD> mLeftAdapter;
    private NewSimpleTextAdapter<LEFTD> mMidAdapter;
    private NewMultipleBaseAdapter<RIGHTD> mRightAdapter;
    /**
     * Position last recorded as the left choice, or -1 before any; leftHandle ignores a click on
     * this same position.
     */
    private int leftCurrentCheckedPos = -1;
    /**
     * Middle choice as tracked here, -1 when none; leftHandle sets it to -1, then to 0 once new
     * middle items load.
     */
    private int midCurrentCheckedPos = -1;
    /**
     * Checked state of the right list, keyed by position; an entry can stay with a false value
     * after its row is unchecked, which rightHandle has to count.
     */
    private SparseBooleanArray rightListSparseArray;
    private OnLeftItemClickListener<LEFTD,RIGHTD> mOnLeftItemClickListener;
    private OnMidItemClickListener<LEFTD,RIGHTD> mOnMidItemClickListener;
    private OnSubmitItemClickListener<LEFTD,RIGHTD> onSubmitItemClickListener;

    /**
     * Delegates to the two-argument form, so the same init runs.
     */
    public MultipleThreeListView(Context context) {
        this(context, null);
    }

    public MultipleThreeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MultipleThreeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Must finish before any setter is called: it inflates the layout into this view and binds the
     * list and button fields that every other method uses.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.merge_filter_multiple_three_list, this);
        ButterKnife.bind(this);
        lvLeft.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvMiddle.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvRight.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lvLeft.setOnItemClickListener(this);
        lvMiddle.setOnItemClickListener(this);
        lvRight.setOnItemClickListener(this);
        // Read only after the right list is put into multiple choice mode, because a list keeps
        // checked positions only in a choice mode; later clear() calls and the submit callback all
        // work on this same array object.
        rightListSparseArray = lvRight.getCheckedItemPositions();
    }

//====================public方法区========================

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
     * The setters return this so that adapters and listeners can be chained while the view is
     * built.
     */
    public MultipleThreeListView<LEFTD, RIGHTD> leftAdapter(NewSimpleTextAdapter<LEFTD> leftAdapter) {
        this.mLeftAdapter = leftAdapter;
        lvLeft.setAdapter(leftAdapter);
        return this;
    }

    public MultipleThreeListView<LEFTD, RIGHTD> midAdapter(NewSimpleTextAdapter<LEFTD> midAdapter) {
        this.mMidAdapter = midAdapter;
        lvMiddle.setAdapter(midAdapter);
        return this;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mLeftAdapter != null && mRightAdapter != null && mMidAdapter != null) {
            if (parent == lvLeft) {
                leftHandle(position);
            } else if (parent == lvMiddle) {
                middleHandle(position, leftCurrentCheckedPos);
            } else {
                rightHandle(position);
            }
        }
    }

    public MultipleThreeListView<LEFTD, RIGHTD> onLeftItemClickListener(OnLeftItemClickListener<LEFTD,RIGHTD> onLeftItemClickListener) {
        this.mOnLeftItemClickListener = onLeftItemClickListener;
        return this;
    }

    public MultipleThreeListView<LEFTD, RIGHTD> onMidItemClickListener(OnMidItemClickListener<LEFTD,RIGHTD> onMidItemClickListener) {
        this.mOnMidItemClickListener = onMidItemClickListener;
        return this;
    }

    public MultipleThreeListView<LEFTD, RIGHTD> onSubmitClickListener(OnSubmitItemClickListener<LEFTD,RIGHTD> onSubmitItemClickListener) {
        this.onSubmitItemClickListener = onSubmitItemClickListener;
        return this;
    }

    /**
     * Clears the right checks and hides the right list, then checks the first middle item. The
     * left choice and the left list's checks are left as they are.
     */
    public void resetView() {
        rightListSparseArray.clear();
        lvRight.setVisibility(GONE);
        lvMiddle.setItemChecked(0, true);
        midCurrentCheckedPos = 0;
    }

    public MultipleThreeListView<LEFTD, RIGHTD> rightAdapter(NewMultipleBaseAdapter<RIGHTD> rightAdapter) {
        this.mRightAdapter = rightAdapter;
        lvRight.setAdapter(rightAdapter);
        return this;
    }

    /**
     * Changes only the tracked value; the left list's own check does not move.
     */
    public void setLeftCurrentCheckedPos(int leftCurrentCheckedPos) {
        this.leftCurrentCheckedPos = leftCurrentCheckedPos;
    }

    /**
     * 设置左边的Data数据集合
     *
     * @param listData
     */
    public void setLeftList(List<LEFTD> listData, int checkPosition) {
        // Adds to whatever the adapter already holds instead of replacing it. A checkPosition of
        // -1 leaves the left check and the tracked value unchanged.
        if (mLeftAdapter != null) {
            mLeftAdapter.addAll(listData);
        }
        if (checkPosition != -1) {
            lvLeft.setItemChecked(checkPosition, true);
            this.leftCurrentCheckedPos = checkPosition;
        }
    }

    public void setMidCurrentCheckedPos(int midCurrentCheckedPos) {
        this.midCurrentCheckedPos = midCurrentCheckedPos;
    }

    /**
     * 设置中间的Data数据集合
     *
     * @param listData
     */
    public void setMidList(List<LEFTD> listData, int checkPosition) {
        // Same rules as setLeftList: items are appended, and -1 leaves the middle check and
        // tracked value unchanged.
        if (mMidAdapter != null) {
            mMidAdapter.addAll(listData);
        }
        if (checkPosition != -1) {
            lvMiddle.setItemChecked(checkPosition, true);
            this.midCurrentCheckedPos = checkPosition;
        }
    }

    /**
     * 设置右边的Data数据集合
     *
     * @param listData
     */
    public void setRightList(List<RIGHTD> listData, int checkPosition) {
        // Old right checks are dropped before the data is swapped, so positions checked for the
        // previous items do not carry over. The right list's visibility is not changed here.
        rightListSparseArray.clear();
        if (mRightAdapter != null) {
            mRightAdapter.clearData();
            mRightAdapter.addAll(listData);
        }
        if (checkPosition != -1) {
            lvRight.setItemChecked(checkPosition, true);
        }
    }

//=========================private方法区======================

    @OnClick({R.id.btn_filter_commit, R.id.btn_clear_select})
    void submitClick(View view) {
        // The binding class routes both buttons here, and the switch tells them apart by view id.
        switch (view.getId()) {
            case R.id.btn_clear_select:
                // Clear is ignored when DoubleClickUtils reports a click within 1000 ms. Otherwise
                // the view resets and clearButtonCommit runs, if a listener is set.
                if (!DoubleClickUtils.isFastClickWithin(1000)) {
                    resetView();
                    if (onSubmitItemClickListener != null) {
                        onSubmitItemClickListener.clearButtonCommit();
                    }
                }
                break;
            case R.id.btn_filter_commit:
                // Logs the checked positions of each list before reporting them.
                printListselcet(lvLeft,"left  ");
                printListselcet(lvMiddle,"mid  ");
                printListselcet(lvRight,"ringth  ");
                // The tracked middle value is overwritten with the list's own check, so
                // midPosition and midStatus in the callback carry the same number. The right array
                // passed on is the live one that this view keeps clearing.
                midCurrentCheckedPos = lvMiddle.getCheckedItemPosition();
                if (onSubmitItemClickListener != null) {
                    onSubmitItemClickListener.submitCommit(leftCurrentCheckedPos, midCurrentCheckedPos, lvMiddle.getCheckedItemPosition(),rightListSparseArray);
                }
                Logger.e("submitClick:   ----------------");
                break;
        }
    }

    /**
     * Clicking the current left item again changes nothing. Otherwise the right list is hidden and
     * unchecked and the middle choice is reset. Only when a left listener is set is the middle
     * list refilled, its first item checked and the left choice recorded. With no listener the
     * left choice stays unrecorded, so the same click repeats this reset next time.
     */
    private void leftHandle(int position) {
        if (position == leftCurrentCheckedPos) {
            return;
        }
        lvRight.setVisibility(GONE);
        rightListSparseArray.clear();
        midCurrentCheckedPos = -1;

        LEFTD itemData = mLeftAdapter.getItem(position);
        if (mOnLeftItemClickListener != null) {
            // The returned list replaces the middle items, which are cleared first.
            List<LEFTD> middleList = mOnLeftItemClickListener.provideMidList(itemData, position);
            mMidAdapter.clearData();
            mMidAdapter.addAll(middleList);

            lvMiddle.setItemChecked(0, true);
            midCurrentCheckedPos = 0;
            leftCurrentCheckedPos = position;
        }


    }

    /**
     * currentCheckPosition is the left choice and reaches provideRightList as leftPosition. The
     * provider runs before the repeat check, so it is called on every middle click. Clicking the
     * current item again returns early, except at position 0, which always rebuilds. Example: with
     * choice 2, a click on 2 leaves the right list untouched; with choice 0, a click on 0 clears
     * the right checks and reloads the list. With no mid listener nothing changes, not even the
     * tracked choice.
     */
    private void middleHandle(int position, int currentCheckPosition) {
        LEFTD itemData = mMidAdapter.getItem(position);
        if (mOnMidItemClickListener != null) {
            List<RIGHTD> rightList = mOnMidItemClickListener.provideRightList(itemData, position, currentCheckPosition);

            if (position == midCurrentCheckedPos && position != 0) {
                return;
            }


            rightListSparseArray.clear();
            mRightAdapter.clearData();

            // A null or empty result hides the right list; otherwise the first right item is
            // checked and the list is shown.
            if (rightList == null || rightList.isEmpty()) {
                lvRight.setVisibility(GONE);
            } else {
                mRightAdapter.addAll(rightList);
                lvRight.setItemChecked(0, true);
                lvRight.setVisibility(VISIBLE);
            }
            midCurrentCheckedPos = position;
        }
    }

    private void printAdapterData(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            SubregionsBean item = (SubregionsBean) adapter.getItem(i);
            if (item != null) {
                Logger.d("parent= " + item.getFullPinyin() + "useCacheView:  desc " + item.getName());
            }
        }
    }

    /**
     * Logs a list's checked positions; a list with no choice mode gives null and is skipped.
     */
    private void printListselcet(ListView listView, String tag) {
        SparseBooleanArray checkedItemPositions = listView.getCheckedItemPositions();
        if (checkedItemPositions != null) {
            Logger.d(tag + checkedItemPositions.toString());
        }
    }

    /**
     * Treats item 0 of the right list as an exclusive catch-all. Clicking 0 wipes every other
     * check and leaves 0 checked. Clicking any other item unchecks 0, and if no entry is left
     * true, 0 is checked again so the list never ends with nothing checked.
     */
    private void rightHandle(int position) {
        if (position == 0) {
            rightListSparseArray.clear();
            lvRight.setItemChecked(0, true);
        } else {
            if (rightListSparseArray.get(0)) {
                lvRight.setItemChecked(0, false);
            }
            // Counts the entries whose value is false. Example: {0:false, 3:false} gives flag 2,
            // equal to size 2, so 0 is checked again; {0:false, 3:true} gives flag 1 and leaves 0
            // unchecked. An empty array gives 0 == 0 and also checks 0.
            int flag = 0;
            for (int i = 0; i < rightListSparseArray.size(); i++) {
                int posi = rightListSparseArray.keyAt(i);
                if (!rightListSparseArray.get(posi)) {
                    flag++;
                }
            }
            if (flag == rightListSparseArray.size()) {
                lvRight.setItemChecked(0, true);
            }
            // Redraws the rows so the adapter can reflect the new check states.
            mRightAdapter.notifyDataSetChanged();
        }
    }

    //==============自定义监听器接口区=======================

    public interface OnLeftItemClickListener<LEFTD,RIGHTD> {

        /**
         * Returns the items for the middle list when the left item at position is chosen.
         */
        List<LEFTD> provideMidList(LEFTD data,int position);
    }

    /**
     * provideRightList gets the middle item, its position and the current left choice as
     * leftPosition, which is still -1 if no left choice has been recorded.
     */
    public interface OnMidItemClickListener<LEFTD,RIGHTD> {
        // position 为中间listview 的position
         List<RIGHTD> provideRightList(LEFTD data,int position,int leftPosition);
    }

    public interface OnSubmitItemClickListener<LEFTD,RIGHTD>{
        /**
         * leftStatus is the tracked left choice, midPosition and midStatus are both the middle
         * list's checked position, and rightArray is the right list's checked-position array
         * itself.
         */
        void submitCommit(int leftStatus,int midPosition,int midStatus,SparseBooleanArray rightArray);

        void clearButtonCommit();
    }
}
