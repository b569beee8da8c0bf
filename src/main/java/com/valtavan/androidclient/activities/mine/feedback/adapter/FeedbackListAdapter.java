/*
 * Binds feedback session summaries into list rows showing the creation time, a content preview,
 * the feedback type label and an unread-message badge. Picture messages show a placeholder instead
 * of their content. Text messages are labelled with the sender, either the user or customer
 * service, chosen by the item's user type.
 */
package com.valtavan.androidclient.activities.mine.feedback.adapter;

import android.view.View;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.model.FeedbackTypeEnum;
import com.valtavan.baselibrary.model.feedback.FeedBackSessionBean;
import com.valtavan.baselibrary.model.feedback.FeedContentTypeEnum;
import com.valtavan.baselibrary.model.feedback.UserTypeEnum;
import com.valtavan.baselibrary.utils.TextHelper;

public class FeedbackListAdapter extends BaseQuickAdapter<FeedBackSessionBean, BaseViewHolder> {

    public FeedbackListAdapter() {
        super(R.layout.qf_item_feedback);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackSessionBean item) {
        // Null items leave the row untouched. Any exception while binding is reported through
        // ExceptionReportUtil and swallowed, so one bad row does not break the list.
        if (item != null) {
            try {
                TextView tvStatus = helper.getView(R.id.tvStatus);
                TextView tvTime = helper.getView(com.valtavan.user.map.R.id.tvTime);
                TextView tvContent = helper.getView(com.valtavan.user.map.R.id.tvContent);
                tvTime.setText(item.getCreateTime());
                tvContent.setText(item.getContent());
                // The plain content set just above is always replaced here, either by the picture
                // placeholder or by the content combined with the sender label.
                if (FeedContentTypeEnum.PICTURE == item.getContentType()) {
                    tvContent.setText("[图片]");
                } else {
                    String content = "";
                    if (UserTypeEnum.USER == item.getUserType()) {
                        content = "我: ";
                    } else {
                        content = "示例平台客服: ";
                    }
                    tvContent.setText(TextHelper.formatWithAffixes(item.getContent(), "", content));
                }

                bindFeedbackType(item, tvStatus);

                TextView tvMsgCount = (TextView) helper.getView(R.id.tv_msg_count);
                // Read sessions hide the badge. Unread ones show it only when the unread count is
                // above zero.
                if (item.isReadStatus()) {
                    tvMsgCount.setVisibility(View.GONE);
                } else {
                    int newCount = item.getReadStatusCount();
                    if (newCount > 0) {
                        tvMsgCount.setVisibility(View.VISIBLE);
                        tvMsgCount.setText(String.valueOf(newCount));
                    }
                }
            } catch (Exception e) {
                ExceptionReportUtil.report(FeedbackListAdapter.class, e);
            }
        }
    }

    /**
     * Shows the type's display value when the session has a type and hides the label otherwise, so
     * a recycled row does not keep an earlier label.
     */
    private void bindFeedbackType(FeedBackSessionBean item, TextView tvStatus) {
        FeedbackTypeEnum feedbackType = item.getType();
        if (feedbackType != null) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(feedbackType.getValue());
        } else {
            tvStatus.setVisibility(View.GONE);
        }
    }
}
