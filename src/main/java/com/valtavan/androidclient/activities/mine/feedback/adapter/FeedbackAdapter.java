/*
 * Binds feedback session rows for a list. Each row shows the creation time, the content or a
 * picture placeholder, and a status label whose background and colours follow the status text.
 * QuickAdapter calls convert for each item, and convert hands the item to bindSession. getView
 * only defers to the parent.
 */
package com.valtavan.androidclient.activities.mine.feedback.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.model.feedback.FeedBackSessionBean;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

public class FeedbackAdapter<T extends FeedBackSessionBean> extends QuickAdapter<T> {


    public FeedbackAdapter(Activity context) {
        super(context, R.layout.qf_item_feedback);

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View tempView = super.getView(position, convertView, parent);

        return tempView;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, T item) {
        // The cast is a no-op because T is bounded by FeedBackSessionBean, so bindSession can also
        // be called with plain session beans.
        bindSession(helper, (FeedBackSessionBean) item);
    }


    /**
     * A null item leaves the recycled row as it was. Any exception thrown while binding is
     * printed, and the row may then be left partly bound.
     */
    protected void bindSession(BaseAdapterHelper helper, FeedBackSessionBean item) {
        if (null == item) {
            return;
        }
        try {

            TextView tvStatus = helper.getView(R.id.tvStatus);
            TextView tvTime = helper.getView(R.id.tvTime);
            TextView tvContent = helper.getView(R.id.tvContent);
            tvTime.setText(item.getCreateTime());
            tvContent.setText(item.getContent());
            // String.valueOf turns a null content type into the text "null", so the comparison
            // never throws. Only a PICTURE type, in any letter case, shows the placeholder instead
            // of the content.
            if ("PICTURE".equalsIgnoreCase(String.valueOf(item.getContentType()))) {
                tvContent.setText("[图片]");
            } else {
                tvContent.setText(item.getContent());
            }
            // A null or empty status skips the whole styling block, so a recycled row keeps the
            // status text and colours of whatever it showed before.
            if (!TextUtils.isEmpty(item.getStatus())) {
                //等待回复
                if (item.getStatus().equals("等待回复")) {
                    tvStatus.setBackgroundResource(R.drawable.shape_fb_status_unreply_bg);
                    tvStatus.setTextColor(context.getResources().getColor(R.color.grey_888888));
                    tvTime.setTextColor(context.getResources().getColor(R.color.grey_888888));

                    //已回复
                } else if (item.getStatus().equals("已回复")) {
                    tvStatus.setBackgroundResource(R.drawable.shape_fb_status_replyed_bg);
                    tvStatus.setTextColor(context.getResources().getColor(R.color.yellow));
                    tvTime.setTextColor(context.getResources().getColor(R.color.yellow));
                    //已关闭
                } else {
                    // Any status other than the two labels tested above falls here and gets the
                    // closed background with grey status and time text.
                    tvStatus.setBackgroundResource(R.drawable.shape_fb_status_close_bg);
                    tvStatus.setTextColor(context.getResources().getColor(R.color.grey_888888));
                    tvTime.setTextColor(context.getResources().getColor(R.color.grey_888888));
                }

                tvStatus.setText(item.getStatus());
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
