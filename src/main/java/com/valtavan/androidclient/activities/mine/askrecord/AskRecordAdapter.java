/*
 * Feeds a ListView with QFCallLog rows, reusing row views through a Holder stored as each view's
 * tag. Every row shows the getLoupanName value and the formatted date. A log with a person name
 * also shows that name and an SMS button. A log without one shows its phone number instead, with
 * the getPhoneChange value appended when present. The call button opens the dialer and the SMS
 * button opens messaging, both for the log's phone.
 */
package com.valtavan.androidclient.activities.mine.askrecord;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.base.QFCallLog;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.utils.TextHelper;

import java.util.ArrayList;

public class AskRecordAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private ArrayList<QFCallLog> callLogs;

    public AskRecordAdapter(Context context, ArrayList<QFCallLog> callLogs) {
        this.context = context;
        this.callLogs = callLogs;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing.
        return callLogs != null ? callLogs.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // An empty list yields null; otherwise i is passed straight to the list and must be below
        // getCount().
        if (callLogs.size() > 0) {
            return callLogs.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids shift when the list changes.
        return i;

    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {

        // A new Holder is filled only for a freshly inflated row; for a recycled row it is
        // replaced by the one stored in the tag.
        Holder holder = new Holder();

        // 通过每一个convertView的setTag方法设置一个可以存数据的bean实例
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_lv_ask_record, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.customerView = (TextView) convertView.findViewById(R.id.tvCustomer);
            holder.timeView = (TextView) convertView.findViewById(R.id.tvTime);
            holder.phoneView = (TextView) convertView.findViewById(R.id.tvXinFangTel);
            holder.callButton = (ImageButton) convertView.findViewById(R.id.ibtnCall);
            holder.smsButton = (ImageButton) convertView.findViewById(R.id.ibtnSms);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // getCount is 0 for a null or empty list, so the ListView never asks for a row then; this
        // guard covers direct calls.
        if (callLogs != null && callLogs.size() > 0) {
            final QFCallLog callLog = callLogs.get(pos);

            // A non-empty person name selects the customer layout: name, time and SMS button are
            // shown and the phone line is hidden.
            if (!TextUtils.isEmpty(callLog.getPersonName())) {
                holder.titleView.setText(callLog.getLoupanName());
                holder.customerView.setText(callLog.getPersonName());
                holder.timeView.setText(TextHelper.formatDate(callLog.getLogDate()));

                holder.smsButton.setVisibility(View.VISIBLE);
                holder.customerView.setVisibility(View.VISIBLE);
                holder.timeView.setVisibility(View.VISIBLE);
                holder.phoneView.setVisibility(View.GONE);
            } else {
                // Visibility is set in both branches because a recycled row may still carry the
                // other branch's state.
                holder.phoneView.setVisibility(View.VISIBLE);
                holder.titleView.setText(callLog.getLoupanName());
                holder.timeView.setText(TextHelper.formatDate(callLog.getLogDate()));
                // For example, phone 123 with change 456 shows "123 转 456"; an empty change shows
                // only 123.
                if (!TextUtils.isEmpty(callLog.getPhoneChange()))
                    holder.phoneView.setText(callLog.getPhone() + " 转 " + callLog.getPhoneChange());
                else
                    holder.phoneView.setText(callLog.getPhone());
                holder.smsButton.setVisibility(View.GONE);
                holder.customerView.setVisibility(View.GONE);
            }


            //打电话
            holder.callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An analytics event is recorded first. ACTION_DIAL only opens the dialer with
                    // the number filled in and does not place the call itself.
                    AnalyticsUtil.trackEvent(context, AnalyticsUtil.CONTACT_EVENT_IDS[1], "咨询记录", "tel:" + callLog.getPhone());
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + callLog.getPhone()));
                    context.startActivity(intent);
                }
            });
            //发短信
            holder.smsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse("smsto:" + callLog.getPhone());
                    Intent intentMessage = new Intent(Intent.ACTION_SENDTO, uri);
                    context.startActivity(intentMessage);
                }
            });

        }

        return convertView;

    }

    /**
     * Caches a row's child views so findViewById runs once per inflated row rather than on every
     * bind.
     */
    class Holder {
        TextView titleView = null;
        TextView customerView = null;
        TextView phoneView = null;
        TextView timeView = null;
        ImageButton callButton = null;
        ImageButton smsButton = null;
    }

}
