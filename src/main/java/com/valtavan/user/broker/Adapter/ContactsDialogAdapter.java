/*
 * Backs a contact-broker list as a plain ListView BaseAdapter over BrokerBean rows. getView builds
 * each row from scratch: it fills name, companies, rating, recommendation badge and role text, and
 * wires the avatar, name, chat, phone and credentials controls. User actions are not handled here
 * but passed to the OnContactBrokerListener given to the constructor; credentials open a
 * HouseEvaluateDialog instead. Rating visibility also depends on the cached city through
 * ShieldUtil.
 */
package com.valtavan.user.broker.Adapter;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.ShieldUtil;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.dialog.HouseEvaluateDialog;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;
import com.valtavan.user.broker.R;
import com.valtavan.user.broker.presenter.impl.OnContactBrokerListener;

import java.util.ArrayList;
import java.util.List;

public class ContactsDialogAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<BrokerBean> brokers;
    private LayoutInflater inflater;

    /**
     * Receives every row action; when null, taps on the avatar, name, chat and phone controls do
     * nothing.
     */
    private OnContactBrokerListener listener;


    public ContactsDialogAdapter(Context context, ArrayList<BrokerBean> brokers, OnContactBrokerListener listener) {
        this.context = context;
        this.brokers = brokers;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero rows, but getItem and getView index brokers directly,
        // so they rely on callers honouring this count.
        return brokers != null && !brokers.isEmpty() ? brokers.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return brokers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids follow positions when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call and convertView is not reused, so every visibility
        // set below starts from the layout's defaults, not from an earlier row.
        convertView = inflater.inflate(R.layout.broker_rv_item_list_contact_agent, null);
        final BrokerBean info = brokers.get(position);
        // A null entry returns the bare inflated layout with no data and no listeners.
        if (info == null) {
            return convertView;
        }
        CircleImageView iv_header = (CircleImageView) convertView.findViewById(R.id.iv_header);

        ClipDrawable imageDrawable = (ClipDrawable) iv_header.getDrawable();
        // The layout's avatar drawable must be a ClipDrawable for this cast; ClipDrawable levels
        // run from 0 to 10000, so 8000 shows 80% of it.
        imageDrawable.setLevel(8000);
        LinearLayout layout_message = (LinearLayout) convertView.findViewById(R.id.layout_message);
        // 经纪人姓名
        TextView tv_agent_name = (TextView) convertView.findViewById(R.id.tv_agent_name);
        // 所属母公司
        TextView tv_parent_company = (TextView) convertView.findViewById(R.id.tv_parent_company);
        // 经纪人所属公司
        TextView tv_agent_shop = (TextView) convertView.findViewById(R.id.tv_agent_shop);
        // 推荐角标
        TextView tv_recommend = (TextView) convertView.findViewById(R.id.tv_recommend);
        // 相关咨询
        TextView tv_message = (TextView) convertView.findViewById(R.id.tv_message);
        // 经纪人及公司信息
        ImageView iv_agent_info = (ImageView) convertView.findViewById(R.id.iv_agent_info);
        // 经纪人评分
        TextView tv_agent_evaluation = (TextView) convertView.findViewById(R.id.tv_grade);
        // 经纪人对话
        ImageView iv_qchat = (ImageView) convertView.findViewById(R.id.iv_qchat);
        // 经纪人电话
        ImageView iv_phone = (ImageView) convertView.findViewById(R.id.iv_phone);
        View view_divider_line = convertView.findViewById(R.id.view_divider_line);
        // The last row hides its divider with INVISIBLE, which keeps its space; with 3 brokers
        // only position 2 loses it.
        if (position == brokers.size() - 1) {
            view_divider_line.setVisibility(View.INVISIBLE);
        } else {
            view_divider_line.setVisibility(View.VISIBLE);
        }

        // Rating shows only when evaluation is open for the broker and the cached city is not
        // shielded. An average below 3 shows a no-score placeholder instead of the formatted
        // person count and score.
        if (info.isOpenEvalute() && !ShieldUtil.isShieldedCity(context, CacheManager.getCity())) {
            tv_agent_evaluation.setVisibility(View.VISIBLE);
            if (info.getEvaluatedAvgScore() < 3) {
                tv_agent_evaluation.setText("暂无评分");
            } else {
                tv_agent_evaluation.setText(context.getResources().getString(R.string.fmt_broker_grade, info.getEvaluatedPersons(), info.getEvaluatedAvgScore()));
            }
        } else {
            tv_agent_evaluation.setVisibility(View.GONE);
        }
        // 头像
        GlideImageManager.loadImage(context, info.getPictureUrl(), iv_header);
        // 点击头像
        iv_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share fires only for a broker with a non-empty id.
                if (listener != null && info != null && !TextUtils.isEmpty(info.getId())) {
                    listener.onBrokerShare(info);
                }
            }
        });
        // 点击经纪人姓名
        tv_agent_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && info != null && !TextUtils.isEmpty(info.getId())) {
                    listener.onBrokerShare(info);
                }
            }
        });
        // 经纪人名字
        tv_agent_name.setText(info.getName());
        // 母公司
        if (!TextUtils.isEmpty(info.getParentCompany())) {
            tv_parent_company.setVisibility(View.VISIBLE);
            tv_parent_company.setText(info.getParentCompany());
        } else {
            tv_parent_company.setVisibility(View.GONE);
        }

        // 所属公司
        if (TextUtils.isEmpty(info.getErpScoreLevel())) {
            tv_agent_shop.setText(info.getCompany());
        } else {
            tv_agent_shop.setText(info.getErpScoreLevel() + " " + info.getCompany());
        }
        // 推荐
        tv_recommend.setVisibility(info.isRecommend() ? View.VISIBLE : View.GONE);
        // 有经纪人ID时显示对话按钮
        if (!TextUtils.isEmpty(info.getId()) && !"0".equals(info.getId())) {
            iv_qchat.setVisibility(View.VISIBLE);
        } else {
            iv_qchat.setVisibility(View.GONE);
        }
        // The role description fills the message row; an empty one removes the whole row with
        // GONE.
        if (TextUtils.isEmpty(info.getRoleDesc())) {
            layout_message.setVisibility(View.GONE);
        } else {
            // 角色
            layout_message.setVisibility(View.VISIBLE);
            tv_message.setText(info.getRoleDesc());
        }
        // 与经纪人聊天
        if (!TextUtils.isEmpty(info.getRcUserId())) {
            iv_qchat.setImageResource(R.drawable.icon_contact_qchat);
            iv_qchat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBrokerSelected(info);
                    }
                }
            });
        } else {
            iv_qchat.setImageResource(R.mipmap.broker_icon_contact_sms);
            iv_qchat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBrokerChat(info);
                    }
                }
            });
        }
        // 呼叫经纪人
        iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBrokerCall(info);
                }
            }
        });
        // An empty or null auth list hides the info icon and attaches no handler; otherwise the
        // raw list is handed to the dialog on tap.
        final List brokerAuth = info.getBrokerAuth();
        // 经纪人及公司信息
        if (brokerAuth == null || brokerAuth.isEmpty()) {
            iv_agent_info.setVisibility(View.GONE);
        } else {
            iv_agent_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HouseEvaluateDialog dialog = new HouseEvaluateDialog(context, brokerAuth, "经纪人及公司信息");
                    dialog.show();
                }
            });
        }
        return convertView;
    }


}
