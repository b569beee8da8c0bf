/*
 * Binds common-question entries into item views that show each entry's title, with every item
 * forced to the width passed to either constructor.
 */
package com.valtavan.androidclient.activities.mine.feedback.adapter;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.feedback.CommonQuestionBean;

import java.util.List;

public class FeedbackIndicatorAdapter extends BaseQuickAdapter<CommonQuestionBean, BaseViewHolder> {
    private final int itemWidth;

    public FeedbackIndicatorAdapter(int itemWidth) {
        super(R.layout.item_feedback_question);
        this.itemWidth = itemWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonQuestionBean item) {
        // Overwrites the width on the view's existing layout params at each bind, so recycled
        // views keep this width whatever the item layout declares.
        helper.itemView.getLayoutParams().width = itemWidth;
        helper.setText(R.id.tv_feedbac_question, item.getTitle());
    }

    public FeedbackIndicatorAdapter(@Nullable List<CommonQuestionBean> data, int itemWidth) {
        super(R.layout.item_feedback_question, data);
        this.itemWidth = itemWidth;
    }
}
