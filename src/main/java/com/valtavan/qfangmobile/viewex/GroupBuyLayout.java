/*
 * Lays out one child per adapter item side by side in a horizontal row, each item half the screen
 * width less 48 px. Taps on a child go to the registered OnClickCallback with that item's
 * GroupBuy, the adapter's count and the item's position. `setClickListener` must be called before
 * any tap, or the click throws. `setAdapter` expects every adapter item to be a GroupBuy.
 */
package com.valtavan.qfangmobile.viewex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.valtavan.androidclient.activities.homepage.groupbuy.model.GroupBuy;

public class GroupBuyLayout extends LinearLayout {
    private int width;

    public GroupBuyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        // The screen width is read once here, so every item width in `setAdapter` comes from it.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        //获取屏幕宽度对象
        width = wm.getDefaultDisplay().getWidth();
    }


    private OnClickCallback mCallback;

    public void setClickListener(OnClickCallback callback) {
        mCallback = callback;
    }

    public void setAdapter(final BaseAdapter adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            int index = i;
            final GroupBuy groupBuy = (GroupBuy) adapter.getItem(i);
            // The adapter is asked for a fresh view with no convertView and no parent; this layout
            // then adds the view itself.
            View view = adapter.getView(i, null, null);
            // For example, on a 1080 px wide screen each item is 492 px wide, with 8 px margins on
            // its left and right.
            LinearLayout.LayoutParams lp = new LayoutParams(width / 2 - 48, LayoutParams.WRAP_CONTENT);
            lp.setMargins(8, 0, 8, 0);
            view.setLayoutParams(lp);
            addView(view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null) {
                        // totalPeriod receives the adapter's item count at the moment of the tap,
                        // not at bind time.
                        mCallback.onItemClick(GroupBuyLayout.this, groupBuy, adapter.getCount(), index);
                    } else {
                        throw new RuntimeException("You shoud regist the OnClickCallback first");
                    }
                }
            });
        }
    }

    public interface OnClickCallback {
        void onItemClick(LinearLayout parent, GroupBuy groupBuy, int totalPeriod, int position);
    }
}
