/*
 * Binds a list of entrust agents to list rows that show each agent's name, phone and avatar, plus
 * a chat button that opens IMChatActivity. Row views are inflated once and then reused: their
 * child views are cached in a Holder stored as the view's tag. The adapter keeps the caller's list
 * reference and reads it on every call, so the caller must call notifyDataSetChanged after
 * changing that list.
 */
package com.valtavan.androidclient.activities.mine.entrust.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valtavan.androidclient.activities.mine.entrust.entity.EntrustAgent;
import com.valtavan.androidclient.widgets.imageview.CircularImage;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;

/**
 * 我的委托顾问界面适配器
 */
public class MyEntrustAdapter extends BaseAdapter {
    /**
     * Stored as passed in, not copied; getCount, getItem and getView all read this same list, so
     * it must be non-null before the list view first asks for a count.
     */
    private ArrayList<EntrustAgent> entrustAgents;
    private Context mContext = null;
    private LayoutInflater mInflater = null;
    private DisplayImageOptions options;
    private ImageLoader imageLoader;

    public MyEntrustAdapter(Context context, ArrayList<EntrustAgent> entrustAgents, DisplayImageOptions options, ImageLoader imageLoader) {
        this.mContext = context;
        this.entrustAgents = entrustAgents;
        mInflater = LayoutInflater.from(this.mContext);
        this.options = options;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        return entrustAgents.size();
    }

    @Override
    public Object getItem(int position) {
        return entrustAgents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycling pattern: a fresh row is inflated and its lookups are cached in a Holder
        // through setTag, and a recycled row gets its Holder back through getTag, so findViewById
        // runs once per row view.
        Holder holder = null;
        if (null == convertView) {
            holder = new Holder();
            // Inflating with a null parent means the row's root layout parameters from XML are not
            // resolved against the list.
            convertView = mInflater.inflate(R.layout.entrust_item_myentrust, null);
            holder.tv_expertname = (TextView) convertView.findViewById(R.id.tv_expertname);
            holder.tv_expertphone = (TextView) convertView.findViewById(R.id.tv_expertphone);
            holder.btn_qliao = (Button) convertView.findViewById(R.id.btn_qliao);
            holder.iv_avatar = (CircularImage) convertView.findViewById(R.id.iv_avatar);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();

        }
        final EntrustAgent entrustAgent = entrustAgents.get(position);
        // For a null entry no field is rebound, so a recycled row keeps whatever it last
        // displayed.
        if(entrustAgent!=null){

            String picurl= entrustAgent.getPictureUrl();
            holder.tv_expertname.setText(entrustAgent.getName());
            holder.tv_expertphone.setText(entrustAgent.getPhone());

            imageLoader.displayImage(picurl,holder.iv_avatar,options);

            // The button shows only when the agent has a non-empty chat user id; both branches set
            // visibility because a recycled row may carry the other state.
            if (TextUtils.isEmpty(entrustAgent.getRcUserId())) {
                holder.btn_qliao.setVisibility(View.GONE);
            } else {
                holder.btn_qliao.setVisibility(View.VISIBLE);
            }
            //聊一聊点击
            holder.btn_qliao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The chat screen gets the agent's chat id as receiver_id and the agent's own
                    // id as userid, which are two different identifiers.
                    Intent intent = new Intent(mContext, IMChatActivity.class);
                    intent.putExtra("receiver_id", entrustAgent.getRcUserId());
                    intent.putExtra("receiver_name", entrustAgent.getName());
                    intent.putExtra("userid", entrustAgent.getId());
                    intent.putExtra("agent_head", entrustAgent.getPictureUrl());
                    mContext.startActivity(intent);
                }
            });
        }

        return convertView;
    }

    /**
     * Per-row cache of child views, filled once in getView when the row is inflated.
     */
    class Holder {

        TextView tv_expertname;
        TextView tv_expertphone;
        Button btn_qliao;
        CircularImage iv_avatar;

    }
}
