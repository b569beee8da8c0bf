package com.valtavan.baselibrary.widget.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.RadioGroup;

/**
 * This grid expands to show all rows only when its height is wrap_content. Otherwise it measures
 * like a plain GridView.
 */
public class MyGridView2 extends GridView {

    /**
     * Instantiates a new gridview.
     *
     * @param context the context
     */
    public MyGridView2(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = heightMeasureSpec;
        // Only a wrap_content height is expanded to full content height. A fixed or match_parent
        // height keeps the spec passed in. getLayoutParams() must be non-null here, so the view
        // needs layout params before it is measured.
        if(getLayoutParams().height == RadioGroup.LayoutParams.WRAP_CONTENT){
            // The value is shifted right by 2 because the top two bits of a MeasureSpec carry the
            // mode. A full MAX_VALUE would overflow into them.
            expandSpec= MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        } 
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * Instantiates a new gridview.
     *
     * @param context the context
     * @param attrs an AttributeSet object which contains attributes for MyGridView
     */
    public MyGridView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Instantiates a new gridview.
     *
     * @param context            the context
     * @param attrs              an AttributeSet object which contains attributes for MyGridView
     * @param defStyleAttr       the def style attr setting.
     */
    public MyGridView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
