/*
 * Feeds a ListView with ExclusiveAgent rows, reading straight from the list it was handed, so its
 * owner's changes show after notifyDataSetChanged. getView reuses rows through a Holder kept in
 * the view's tag, so the lookups run only when a row is first inflated. Each bind reloads the
 * photo and rewrites the texts, because a reused row still shows the previous agent.
 */
package com.valtavan.androidclient.activities.mine.myagent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.mine.myagent.entity.ExclusiveAgent;
import com.valtavan.androidclient.utils.glide.GlideImageManager;

import java.util.List;

/**
 * Rows of the exclusive-agent list: photo, name and the agent's houses for sale and for rent.
 * The list is the fragment's own (it adds, removes and clears it, then notifies).
 */
public class ExclusiveAgentAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The reference is kept as given, and getCount reads its size on each call.
     */
    private final List<ExclusiveAgent> agents;

    public ExclusiveAgentAdapter(Context context, List<ExclusiveAgent> agents) {
        this.context = context;
        this.agents = agents;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return agents == null ? 0 : agents.size();
    }

    @Override
    public ExclusiveAgent getItem(int position) {
        return agents.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when rows are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            // Inflated with attachToRoot false, because the ListView adds the row itself; the
            // parent is passed so the layout params apply.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_exclusive_agent, parent, false);
            holder = new Holder();
            holder.ivAvatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvRoomCount = (TextView) convertView.findViewById(R.id.tv_room_count);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        ExclusiveAgent agent = getItem(position);
        GlideImageManager.loadImage(context, agent.getPictureUrl(), holder.ivAvatar);
        holder.tvName.setText(agent.getName());
        // For example, 3 for sale and 0 for rent shows "在售3套  在租0套".
        holder.tvRoomCount.setText("在售" + agent.getSaleRoomCount() + "套  在租" + agent.getRentRoomCount() + "套");
        return convertView;
    }

    private static class Holder {
        ImageView ivAvatar;
        TextView tvName;
        TextView tvRoomCount;
    }
}
