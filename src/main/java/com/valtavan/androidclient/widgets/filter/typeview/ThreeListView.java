/*
 * Lays out three single-choice ListViews side by side as a drill-down: a left tap asks
 * OnLeftItemClickListener for the middle rows, a middle tap asks OnMidItemClickListener for the
 * right rows, and a right tap reports the left position, the middle item and the right item.
 * Adapters and listeners must be set before data or taps arrive, since each step returns early
 * without its adapter. leftCheckedPosition and midCheckedPosition carry the earlier choices to the
 * later steps, and the right column stays hidden until it gets rows.
 */
package com.valtavan.androidclient.widgets.filter.typeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.filter.adapter.SingleRegionAdapter;

import java.util.List;

/**
 * 三级单选列表：点左边刷新中间，点中间刷新右边，点右边完成选择
 */
public class ThreeListView<LEFTD, RIGHTD> extends LinearLayout implements AdapterView.OnItemClickListener {

    /**
     * Found by id in the inflated layout; onItemClick tells the three lists apart by comparing its
     * parent with these references.
     */
    ListView lv_left;
    ListView lv_mid;
    ListView lv_right;

    private SingleRegionAdapter<LEFTD> mLeftAdapter;
    /**
     * The middle adapter holds LEFTD like the left one, so only the right column uses RIGHTD.
     */
    private SingleRegionAdapter<LEFTD> mMidAdapter;
    private SingleRegionAdapter<RIGHTD> mRightAdapter;

    private OnLeftItemClickListener<LEFTD, RIGHTD> mOnLeftItemClickListener;
    private OnMidItemClickListener<LEFTD, RIGHTD> mOnMidItemClickListener;
    private OnRightItemClickListener<LEFTD, RIGHTD> mOnRightItemClickListener;

    /**
     * -1 means nothing chosen; set by setLeftList or a left tap and passed on to the middle and
     * right listeners.
     */
    private int leftCheckedPosition = -1;
    /**
     * -1 means no middle choice; a left tap resets it, and right taps are ignored while it is
     * below 0.
     */
    private int midCheckedPosition = -1;

    public ThreeListView(Context context) {
        this(context, null);
    }

    public ThreeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ThreeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        // Inflating with this as root attaches the layout's children to this LinearLayout, so the
        // lists are looked up among its descendants.
        View view = inflate(context, R.layout.merge_filter_three_single_selcet_list, this);
        lv_left = (ListView) view.findViewById(R.id.lv_left);
        lv_mid = (ListView) view.findViewById(R.id.lv_mid);
        lv_right = (ListView) view.findViewById(R.id.lv_right);
        lv_left.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lv_mid.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lv_right.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lv_left.setOnItemClickListener(this);
        lv_mid.setOnItemClickListener(this);
        lv_right.setOnItemClickListener(this);
        // Hidden at start; only setRightList shows it, and only when it gets at least one row.
        lv_right.setVisibility(GONE);
    }

    public ThreeListView<LEFTD, RIGHTD> leftAdapter(SingleRegionAdapter<LEFTD> leftAdapter) {
        mLeftAdapter = leftAdapter;
        lv_left.setAdapter(leftAdapter);
        return this;
    }

    public ThreeListView<LEFTD, RIGHTD> midAdapter(SingleRegionAdapter<LEFTD> midAdapter) {
        mMidAdapter = midAdapter;
        lv_mid.setAdapter(midAdapter);
        return this;
    }

    public ThreeListView<LEFTD, RIGHTD> rightAdapter(SingleRegionAdapter<RIGHTD> rightAdapter) {
        mRightAdapter = rightAdapter;
        lv_right.setAdapter(rightAdapter);
        return this;
    }

    public ThreeListView<LEFTD, RIGHTD> onLeftItemClickListener(OnLeftItemClickListener<LEFTD, RIGHTD> listener) {
        mOnLeftItemClickListener = listener;
        return this;
    }

    public ThreeListView<LEFTD, RIGHTD> onMidItemClickListener(OnMidItemClickListener<LEFTD, RIGHTD> listener) {
        mOnMidItemClickListener = listener;
        return this;
    }

    public ThreeListView<LEFTD, RIGHTD> onRightItemClickListener(OnRightItemClickListener<LEFTD, RIGHTD> listener) {
        mOnRightItemClickListener = listener;
        return this;
    }

    /**
     * 设置左边的数据，checkPosition 为 -1 时不选中
     */
    public void setLeftList(List<LEFTD> list, int checkPosition) {
        // Without an adapter the rows are dropped, yet the check and the stored position below are
        // still applied.
        if (mLeftAdapter != null) {
            mLeftAdapter.clear();
            if (list != null) {
                mLeftAdapter.addAll(list);
            }
        }
        // Any value other than -1 goes to the ListView and into leftCheckedPosition as given.
        if (checkPosition != -1) {
            lv_left.setItemChecked(checkPosition, true);
        }
        leftCheckedPosition = checkPosition;
    }

    /**
     * 设置中间的数据，checkPosition 为 -1 时不选中
     */
    public void setMidList(List<LEFTD> list, int checkPosition) {
        if (mMidAdapter != null) {
            mMidAdapter.clear();
            if (list != null) {
                mMidAdapter.addAll(list);
            }
        }
        if (checkPosition != -1) {
            lv_mid.setItemChecked(checkPosition, true);
        }
        midCheckedPosition = checkPosition;
    }

    /**
     * 设置右边的数据，列表为空时隐藏右边
     */
    public void setRightList(List<RIGHTD> list, int checkPosition) {
        if (mRightAdapter != null) {
            mRightAdapter.clear();
            if (list != null) {
                mRightAdapter.addAll(list);
            }
        }
        // Visibility follows the given list rather than the adapter, so a null or empty list
        // always hides the column.
        lv_right.setVisibility(list == null || list.isEmpty() ? GONE : VISIBLE);
        if (checkPosition != -1) {
            lv_right.setItemChecked(checkPosition, true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_left) {
            if (mLeftAdapter == null) {
                return;
            }
            // A new left choice clears the lower levels: the middle choice and checks are cleared
            // and the right column hidden before the new middle rows arrive.
            leftCheckedPosition = position;
            midCheckedPosition = -1;
            lv_mid.clearChoices();
            lv_right.setVisibility(GONE);
            if (mOnLeftItemClickListener != null) {
                // Middle rows are replaced only when a left listener is set; without one the old
                // middle rows stay, though unchecked.
                setMidList(mOnLeftItemClickListener.provideMidList(mLeftAdapter.getItem(position), position), -1);
            }
        } else if (parent == lv_mid) {
            if (mMidAdapter == null) {
                return;
            }
            midCheckedPosition = position;
            lv_right.clearChoices();
            if (mOnMidItemClickListener != null) {
                // The left position comes from stored state, so the listener can tell which left
                // row the middle row belongs to.
                List<RIGHTD> rightList = mOnMidItemClickListener.provideRightList(mMidAdapter.getItem(position), position, leftCheckedPosition);
                setRightList(rightList, -1);
            }
        } else if (parent == lv_right) {
            // A right tap counts only after a middle row was chosen, because the middle item
            // reported is read from the middle adapter at midCheckedPosition.
            if (mRightAdapter == null || mMidAdapter == null || midCheckedPosition < 0) {
                return;
            }
            if (mOnRightItemClickListener != null) {
                mOnRightItemClickListener.onRightItemClick(leftCheckedPosition, mMidAdapter.getItem(midCheckedPosition), mRightAdapter.getItem(position));
            }
        }
    }

    public interface OnLeftItemClickListener<LEFTD, RIGHTD> {
        List<LEFTD> provideMidList(LEFTD item, int position);
    }

    public interface OnMidItemClickListener<LEFTD, RIGHTD> {
        /**
         * leftPosition is the left choice stored at the time of the middle tap, or -1 if none was
         * made.
         */
        List<RIGHTD> provideRightList(LEFTD item, int position, int leftPosition);
    }

    public interface OnRightItemClickListener<LEFTD, RIGHTD> {
        void onRightItemClick(int leftPosition, LEFTD leftItem, RIGHTD rightItem);
    }
}
