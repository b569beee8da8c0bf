/*
 * Shows a panel of grade choices that starts hidden and is toggled by the caller.
 * operateCollectType either closes an open panel and tells the listener, or rebuilds one row per
 * grade and shows it. Tapping a row hides the panel and reports that grade.
 */
package com.valtavan.androidclient.widgets.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavan.androidclient.pojo.school.GradeEnum;

import java.util.List;

/**
 * 大学区类型选择: a drop-down of school grades (小学 / 初中) shown under the title. operateCollectType
 * opens it with the given grades, or closes it when it is open; picking a grade closes it and
 * tells the listener.
 */
public class BigschoolTypeView extends LinearLayout {

    /**
     * Closing by toggle and closing by picking report through different methods. A pick does not
     * also call closeCollectTypeViewListener.
     */
    public interface CollectTypeListener {
        void closeCollectTypeViewListener();

        void collectTypeItemClickListener(GradeEnum gradeEnum);
    }

    private CollectTypeListener listener;

    public BigschoolTypeView(Context context) {
        this(context, null);
    }

    public BigschoolTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Starts hidden, so the first operateCollectType call opens the panel.
        setVisibility(GONE);
    }

    public void setListener(CollectTypeListener listener) {
        this.listener = listener;
    }

    public void operateCollectType(List<GradeEnum> gradeEnums) {
        if (getVisibility() == VISIBLE) {
            close();
            return;
        }
        // Rows are rebuilt on every open, so they always match the grades passed this time. A null
        // list shows an empty white panel.
        removeAllViews();
        if (gradeEnums != null) {
            // 14dp in pixels for this screen, used on all four sides of each row.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
            for (final GradeEnum gradeEnum : gradeEnums) {
                TextView item = new TextView(getContext());
                item.setText(gradeEnum.getDesc());
                item.setTextColor(Color.parseColor("#333333"));
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                item.setGravity(Gravity.CENTER);
                item.setPadding(padding, padding, padding, padding);
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hides the panel directly rather than through close(), so only the pick
                        // callback fires.
                        setVisibility(GONE);
                        if (listener != null) {
                            listener.collectTypeItemClickListener(gradeEnum);
                        }
                    }
                });
                addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
        setVisibility(VISIBLE);
    }

    private void close() {
        setVisibility(GONE);
        if (listener != null) {
            listener.closeCollectTypeViewListener();
        }
    }
}
