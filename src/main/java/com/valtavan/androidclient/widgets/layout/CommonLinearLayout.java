/*
 * Builds a horizontal row of equal-width title cells from a list of strings and reports taps on
 * them through a callback. Callers create the layout, can register an OnClickCallback with
 * setClickListener, and then call initViews. Each initViews call clears the existing children and
 * adds one cell per title. The hasDraw flag chooses between plain TextViews with a menu background
 * and cells inflated from the common_title layout. Every cell's listener reads mCallback only when
 * it is tapped, so the callback can be set before or after initViews.
 */
package com.valtavan.androidclient.widgets.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.utils.DisplayUtil;

import java.util.List;

/**
 * 放置标题TextView的横向线性布局
 */
public class CommonLinearLayout extends LinearLayout {

    /**
     * Assigned only in the inflated-cell branch and reused by later rebuilds.
     */
    private LayoutInflater      mInflater;

    /**
     * The context from the most recent initViews call.
     */
    private Context mContext;

    /**
     * Every cell listener reads this when tapped; while it is null, taps are ignored.
     */
    private OnClickCallback mCallback;


    public CommonLinearLayout(Context context) {
        this(context, null);
    }

    public CommonLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Set after super, so it overrides any orientation given in XML attributes and the titles
        // always sit in one row.
        this.setOrientation(LinearLayout.HORIZONTAL);

    }

    /**
     * Uses the inflated common_title cells by default (hasDraw true).
     */
    public void initViews(Context mContext, final List<String> titles) {
        initViews(mContext, titles, true);
    }

    public void initViews(Context mContext, final List<String> titles, boolean hasDraw) {
        this.mContext = mContext;
        setLayoutContent(this.mContext, titles, hasDraw);
    }

    public void setClickListener(OnClickCallback mCallback) {
        this.mCallback = mCallback;
    }

    private void setLayoutContent(Context mContext, final List<String> titles, boolean hasDraw) {
        // Children are removed before the list is checked, so a null or empty list throws
        // RuntimeException and leaves the row empty.
        this.removeAllViews();
        if (titles == null || titles.size() <= 0) {
            throw new RuntimeException("标题个数小于0");
        }
        if (!hasDraw) {
            for (int i = 0; i < titles.size(); i++) {
                TextView textView = new TextView(mContext);
                // Copied on each loop pass so every listener reports its own position; for
                // example, the third title reports index 2.
                final int index = i;
                textView.setText(titles.get(i));
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.qf_area_menu_bg));
                // The dimension is read in pixels and passed through DisplayUtil.px2sp, because
                // setTextSize treats a bare float as sp.
                float titleSize = getContext().getResources().getDimension(R.dimen.xpt_textsize_large);
                textView.setTextSize(DisplayUtil.px2sp(mContext,titleSize));
                textView.setGravity(Gravity.CENTER);
                // Fill-parent width and height with weight 1 make n titles share the row equally;
                // for example, 4 titles each get a quarter.
                LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1.0f);
                params.gravity = Gravity.CENTER;
                textView.setLayoutParams(params);
                this.addView(textView);

                textView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mCallback != null) {
                            mCallback.onItemClick(CommonLinearLayout.this, titles.size(), index);
                        }
                    }
                });
            }
        } else {
            mInflater = LayoutInflater.from(mContext);
            for (int i = 0; i < titles.size(); i++) {
                final int index = i;
                // With a null parent, the root's layout attributes from XML are not applied; the
                // params set below replace them. The cast requires the root of common_title to be
                // a LinearLayout.
                final LinearLayout view = (LinearLayout) mInflater.inflate(R.layout.common_title, null);
                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_title.setText(titles.get(i));
                float titleSize = getContext().getResources().getDimension(R.dimen.xpt_textsize_large);
                tv_title.setTextSize(DisplayUtil.px2sp(mContext, titleSize));
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f);
                params.gravity = Gravity.CENTER;
                view.setLayoutParams(params);
                addView(view);

                // The listener is on the whole inflated cell rather than on tv_title, so a tap
                // anywhere in the cell reports its index.
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mCallback != null) {
                            View childAt = view.getChildAt(index);
                            mCallback.onItemClick(CommonLinearLayout.this, titles.size(), index);
                        }
                    }
                });
            }
        }

    }

    /**
     * ll is this layout, size is the number of titles and position is the zero-based index of the
     * tapped cell.
     */
    public interface OnClickCallback {
        void onItemClick(LinearLayout ll, int size, int position);
    }
}
