// Stands in for ArcMenu of the ArcMenu library (com.capricorn): a round control button (id control_layout,
// holding the view with id control_hint when the layout gives one) over an ArcLayout of items. Tapping the
// control opens or closes the arc; tapping an item runs its listener and closes the arc.
package com.capricorn;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class ArcMenu extends RelativeLayout {
    private final ArcLayout mArcLayout;
    private final FrameLayout mControlLayout;

    public ArcMenu(Context context) {
        this(context, null);
    }

    public ArcMenu(Context context, AttributeSet attrs) {
        // The attrs go to RelativeLayout only. The library's ArcMenu also reads fromDegrees,
        // toDegrees and childSize from them and hands them to its ArcLayout.
        super(context, attrs);
        setClipChildren(false);
        mArcLayout = new ArcLayout(context);
        LayoutParams arcLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        arcLp.addRule(CENTER_IN_PARENT);
        addView(mArcLayout, arcLp);
        mControlLayout = new FrameLayout(context);
        mControlLayout.setId(com.android.qfangpalm.R.id.control_layout);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(Color.parseColor("#FF8800"));
        mControlLayout.setBackground(bg);
        mControlLayout.setClickable(true);
        mControlLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only flips the arc. The library's ArcMenu also turns the control hint with
                // a rotate animation on every tap of the control.
                mArcLayout.switchState(true);
            }
        });
        int size = mArcLayout.getChildSize();
        LayoutParams controlLp = new LayoutParams(size, size);
        controlLp.addRule(CENTER_IN_PARENT);
        addView(mControlLayout, controlLp);
    }

    /** Views the layout put inside the menu (the control hint) go into the control button. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        List<View> extra = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != mArcLayout && c != mControlLayout) extra.add(c);
        }
        for (View c : extra) {
            removeView(c);
            mControlLayout.addView(c, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    public ArcLayout getmArcLayout() {
        return mArcLayout;
    }

    public void addItem(View item, final OnClickListener listener) {
        mArcLayout.addView(item);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(v);
                if (mArcLayout.isExpanded()) mArcLayout.switchState(true);
            }
        });
    }
}
