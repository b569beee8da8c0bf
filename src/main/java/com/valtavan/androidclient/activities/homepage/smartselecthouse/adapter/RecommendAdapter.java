/*
 * Turns a list of second-hand house entities into home-page list rows. Callers fill it through
 * addList and then attach it to a ListView. getView inflates a row once, caches its text and image
 * views in a Holder stored as the view tag, and on every bind writes the entity's title, layout,
 * garden name, area, checked badge, distance, price, image and up to labelId.length tag labels.
 * Only addList changes the backing list, and it appends without notifying observers.
 */
package com.valtavan.androidclient.activities.homepage.smartselecthouse.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valtavan.androidclient.utils.MapHelper;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.qfangmobile.entity.OldFangListGarden;
import com.valtavan.qfangmobile.entity.OldHouseListEntity;
import com.valtavan.qfangmobile.viewex.CircleCornerTextView;
import com.valtavan.qfangmobile.viewex.OldFangListHelper;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends BaseAdapter {

    private Activity mContext = null;
    private LayoutInflater mInflater = null;
    /**
     * The adapter owns this list: addList adds the caller's elements into it, so later changes to
     * the caller's list itself are not seen here.
     */
    private List<OldHouseListEntity> mlist = new ArrayList<OldHouseListEntity>();

    public RecommendAdapter(Activity context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Appends, and ignores null or empty input. No notifyDataSetChanged is sent, so
     * ForyourHousingFragment calls this before setAdapter and the list reads the full data when it
     * is attached.
     */
    public void addList(ArrayList<OldHouseListEntity> list) {
        if (list != null && list.size() > 0) {
            mlist.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.size() > 0 ? mlist.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id names a slot rather than a particular house.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // A row is built only when no recycled view is offered. Recycled rows keep their Holder
        // tag and their label colours.
        if (convertView == null) {
            holder = new Holder();
            convertView = mInflater.inflate(R.layout.qf_secondhandfanglistitem_for_home,
                    null);

            holder.title = (TextView) convertView.findViewById(R.id.title);// 标题
            holder.name = (TextView) convertView.findViewById(R.id.name);// 名字
            holder.meiji = (TextView) convertView.findViewById(R.id.meiji);// 几室几厅
            holder.mydistance = (TextView) convertView.findViewById(R.id.mydistance);// 距离
            holder.avgPrice = (TextView) convertView.findViewById(R.id.avgPrice);// 价格
            holder.imageView1 = (ImageView) convertView.findViewById(R.id.imageView1);// 图片

            // Border and text colour depend only on the slot index and never on the item, so they
            // are set once per inflated row. Label texts and visibility are reset on every bind
            // below.
            for (int i = 0; i < OldFangListHelper.labelId.length; i++) {
                CircleCornerTextView labelItem = (CircleCornerTextView) convertView.findViewById(OldFangListHelper.labelId[i]);
                labelItem.setBorderAndTextColor(Color.parseColor(OldFangListHelper.labelBorderColor[i]));
            }

            convertView.setTag(holder);
        }
        holder = (Holder) convertView.getTag();
        OldHouseListEntity louPan = mlist.get(position);
        holder.title.setText(louPan.getTitle());
        holder.meiji.setText(louPan.getFangTingChuWeiMieji());
        holder.name.setText(louPan.getGarden().getName());

        // The area view is not cached in the Holder, so it is looked up on each bind. The cast
        // reads the region from the garden, so the garden must be an OldFangListGarden.
        TextView area = (TextView) convertView.findViewById(R.id.area);
        area.setText(louPan.getGarden().getAreaStrForList(((OldFangListGarden) louPan.getGarden()).region));
        // Only the exact string CHECKED shows the verified badge. Null or any other value hides
        // it, which also clears a badge left over from a recycled row.
        if ("CHECKED".equals(louPan.roomSourceEnum)) {
            convertView.findViewById(R.id.label_rz).setVisibility(View.VISIBLE);
        } else {
            convertView.findViewById(R.id.label_rz).setVisibility(View.GONE);
        }

        // DistanceFailure is a sentinel value from MapHelper. Hiding the distance view in that
        // case keeps a recycled row from showing a stale distance.
        if (MapHelper.DistanceFailure.equals(louPan.getMyDistance())) {
            holder.mydistance.setVisibility(View.GONE);
        } else {
            holder.mydistance.setVisibility(View.VISIBLE);
            holder.mydistance.setText(louPan.getMyDistance());
        }
        holder.avgPrice.setText(TextHelper.formatPriceForIntWithWang(louPan.getPrice()));
        holder.avgPrice.getPaint().setFakeBoldText(true);

        // The parent is cast to ListView, so this adapter must be attached to a ListView. The call
        // also receives this adapter, the target ImageView, the row position and a fallback
        // drawable.
        louPan.getImg(mContext, (ListView) parent, this, holder.imageView1, position,
                R.drawable.qf_list_default_pic, false, 4);

        // Slot i shows label i while labels remain. For example, with two labels, slots 0 and 1
        // are visible and the rest are INVISIBLE, which keeps their space rather than collapsing
        // the row as GONE would.
        for (int i = 0; i < OldFangListHelper.labelId.length; i++) {
            CircleCornerTextView labelItem = (CircleCornerTextView) convertView.findViewById(OldFangListHelper.labelId[i]);
            if (i < louPan.getLabels().size()) {
                labelItem.setText(louPan.getLabels().get(i));
                labelItem.setVisibility(View.VISIBLE);
            } else {
                labelItem.setVisibility(View.INVISIBLE);
            }
        }

        return convertView;
    }

    /**
     * View cache kept as the row's tag, so findViewById runs once per inflated row.
     */
    class Holder {

        TextView title = null;// 标题
        TextView name = null;// 名字
        TextView meiji = null;// 几室几厅
        TextView mydistance = null;// 距离
        TextView avgPrice = null;// 价格
        ImageView imageView1 = null;// 图片

    }

}
